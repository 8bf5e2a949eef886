/*
 * Caches child views of one root by id, so repeated lookups skip findViewById. Every setter
 * fetches its view through findView and casts it to TextView wherever text or text color is set.
 */
package com.pelbelor.xxxx.aphone.common.dialog;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class ViewHolder {
    private SparseArray<View> views;
    private View rootView;

    private ViewHolder(View rootView){
        this.rootView = rootView;
        this.views = new SparseArray<>();
    }

    public static ViewHolder create(View rootView){
        return new ViewHolder(rootView);
    }

    public View getRootView(){
        return rootView;
    }

    /**
     * 获取view
     * 如果没找到则实例化之后再保存在集合中
     */
    public <T extends View> T findView(int viewID){
        // A cached null looks the same as a miss, so an id absent from the layout is searched
        // again on each call; the unchecked cast means a wrong T fails at the caller's use, not
        // here.
        T view = (T) views.get(viewID);
        if (view == null){
            view = (T) rootView.findViewById(viewID);
            views.put(viewID,view);
        }
        return view;
    }

    /**
     * 设置字符描述
     */
    public void setStringText(int viewID,String text){
        ((TextView)findView(viewID)).setText(text);
    }

    public void setText(int viewID, CharSequence text){
        ((TextView)findView(viewID)).setText(text);
    }
    /**
     * 设置字符描述
     */
    public void setTextRes(int viewID,int textID){
        ((TextView)findView(viewID)).setText(textID);
    }

    /**
     * 设置字符颜色
     */
    public void setTextColor(int viewID,int textColorID){
        ((TextView)findView(viewID)).setTextColor(textColorID);
    }

    /**
     * 设置view的背景颜色
     */
    public void setBackgroundColor(int viewID,int bgColorID){
        // The int is passed to setBackgroundColor as a color value, not as a resource id.
        findView(viewID).setBackgroundColor(bgColorID);
    }

    /**
     * 设置view的背景资源
     */
    public void setBackgroundRes(int viewID,int bgResourseID){
        // Here the int is a drawable or color resource id, unlike setBackgroundColor.
        findView(viewID).setBackgroundResource(bgResourseID);
    }

    /**
     * 设置点击事件
     */
    public void setOnClickListener(int viewID, View.OnClickListener listener){
        findView(viewID).setOnClickListener(listener);
    }
}
