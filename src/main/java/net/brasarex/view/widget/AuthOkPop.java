/*
 * Shows a full-screen popup with a title, a content text and one button. A click on the button is
 * passed, with the popup itself, to the OKListener given at construction. The popup can also run a
 * countdown that rewrites the content text once a second by posting a Runnable on the title view.
 * The startTime flag drives that chain, and stopTime or dismiss end it at the next tick.
 */
package net.brasarex.view.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import net.brasarex.R;

public class AuthOkPop extends PopupWindow {

    View rootView;
    Context mContext;
    TextView tv_title;
    TextView tv_content;
    Button btn_ok;
    RadioGroup rg;
    OKListener okListener;

    public AuthOkPop(Context context, OKListener listener) {
        super();
        mContext = context;
        okListener = listener;
        init(context);
    }

    private void init(Context context) {

        rootView = LayoutInflater.from(context).inflate(
                R.layout.auth_ok_dialog_layout, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // These lookups go through the private findViewById below, which searches rootView, so
        // they must follow the inflate.
        btn_ok = (Button) findViewById(R.id.btn_ok);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_content = (TextView) findViewById(R.id.tv_content);
        btn_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (okListener != null) {
                    okListener.onClick(v,AuthOkPop.this);
                }
            }
        });
        setContentView(rootView);
        setAnimationStyle(R.style.mystyle);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);

        // 设置弹出窗体可获取焦点，点击外部可关闭
        this.setFocusable(true);
        this.setOutsideTouchable(true);

    }

    public interface OKListener {
        void onClick(View view,PopupWindow popupWindow);
    }

    public void setTitle(String s) {
        tv_title.setText(s);
    }

    public void setContent(String s) {
        tv_content.setText(s);
    }
    
    boolean startTime;
    int time_mini;
    Runnable tick;
    /**
     * Does nothing while a countdown is already running; otherwise it drops any pending tick and
     * restarts from 29.
     */
    public void startTime() {
        if (!startTime) {
            startTime = true;
            tv_title.removeCallbacks(tick);
            time_mini = 29;
            notifyTEXT();
        }
    }
    
    /**
     * Each tick comes one second after the last, shows the current count and decrements it, so the
     * text runs from 29 down to 1 and the tick after that clears the flag. A tick also stops
     * rescheduling once the popup is no longer showing.
     */
    public void notifyTEXT(){
        tv_title.postDelayed(tick = new Runnable() {
            
            @Override
            public void run() {
                if (tv_title != null && isShowing()) {
                    if (startTime && time_mini > 0) {
                        tv_content.setText("等待倒计时 "+time_mini+" 秒");
                        time_mini--;
                        notifyTEXT();
                    } else {
                        startTime = false;
                    }
                }
            }
        }, 1000);
    }
    
    public void setBtnStr(String s){
        btn_ok.setText(s);
    }
    
    /**
     * Only clears the flag; the tick already posted still runs and then ends the chain without
     * changing the text.
     */
    public void stopTime(){
        startTime = false;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        startTime = false;
    }
    
    private View findViewById(int viewId) {
        return rootView.findViewById(viewId);
    }

}
