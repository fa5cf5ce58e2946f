/*
 * Shows short messages as a standard Toast or as a centred ToastView, and checks whether a string
 * parses as an int.
 */
package net.brasarex.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import net.brasarex.view.ToastView;

public class ToastUtil {
	public static void show(Context ctx, String msg) {
			// msg is trimmed first, so a null msg throws.
			Toast.makeText(ctx, msg.trim(), Toast.LENGTH_SHORT).show();
	}
	
    public static void showToastView(Context ctx, String msg){
    	ToastView toast = new ToastView(ctx, msg);
      	toast.setGravity(Gravity.CENTER, 0, 0);
      	toast.show();
    }
    
    public static void showToastView(Context ctx, String msg,int time){
    	ToastView toast = new ToastView(ctx, msg);
    	toast.setDuration(time);
      	toast.setGravity(Gravity.CENTER, 0, 0);
      	toast.show();
    }
    
    public static boolean isInteger( String input){
		try {
			// Null, blank, non-numeric and out-of-range input all return false.
			Integer.parseInt( input );					
			return true;
		} catch( NumberFormatException e) {
			return false;
		}
	}
}
