/*
 * A plain FrameLayout subclass serving as the root view of the floating button and mask windows.
 */
package org.ixvito.sdk.autotrack.circle;

import android.content.Context;
import android.widget.FrameLayout;

public class FloatViewContainer extends FrameLayout {
    public FloatViewContainer(Context context) {
        super(context);
    }
}
