/*
 * Abstract base for one kind of chat message row: it holds a Context, and subclasses supply a row
 * type number, a row View from a possibly reused convertView, and a bound View for a YYMessage.
 */
package net.brasarex.html.adapter.chat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.galnovex.sns.im.entity.YYMessage;

public abstract class BaseMessageRow {
    
    private Context context;
    
    public BaseMessageRow(Context context) {
        this.context = context;
    }
    
    public Context getContext() {
        return context;
    }

    /**
     * 是否需要绑定公共视图
     */
    public boolean isBindCommonView() {
        // Defaults to true; subclasses may override it to return false.
        return true;
    }
    
    /**
     * 获取行的ViewType
     */
    public abstract int getRowType();

    /**
     * 获取行View
     */
    public abstract View getView(View convertView, ViewGroup parent);
    
    /**
     * 绑定视图
     */
    public abstract View bindView(View convertView, YYMessage message);
    
}
