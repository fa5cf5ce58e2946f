/*
 * Maps a TemplateClass value to a printer template built with the given Context: JS and NATIVE
 * each get their own template class, and any other value returns null.
 */
package com.dorsaza.upos.sdk.printer.template;

import android.content.Context;

import com.dorsaza.upos.sdk.SdkComponent;

public class TemplateFactory implements SdkComponent {
    public static PrinterTemplate createTemplate(TemplateClass tc, Context context){
        BasePrinterTemplate template = null;
        switch(tc){
            case JS:
                template = new JsPrinterTemplate(context);
                break;
            case NATIVE:
                template = new NativePrinterTemplate(context);
                break;
            default:
                break;
        }
        return template;
    }
}
