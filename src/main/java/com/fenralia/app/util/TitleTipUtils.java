/*
 * Builds text with a tip label placed before the content, sets it on the TextView and returns it.
 */
package com.fenralia.app.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

/**
 * 标题前tip标签处理
 */
public class TitleTipUtils {
    /**
     * @param text_view 控件
     * @param tip  tip文本
     * @param content  要显示的文本
     * @param tipTextSize tip 大小
     * @param corner   圆角值
     */
    public static CharSequence titleTipUtils(TextView text_view,String tip ,String content,float tipTextSize,int corner){
        // The trailing space separates the label from the content. Both spans cover only the tip's
        // characters, so the space and the content keep the view's own style; the label colours
        // are fixed.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(tip+" ");
        //设置半径，可根据使用的TextView字号调节
        stringBuilder.setSpan(new RadiusBackgroundSpan(text_view.getContext(),0xfff49525, 0xffffffff, corner, (int)text_view.getTextSize()), 0, tip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //tip的文字大小
        stringBuilder.setSpan(new AbsoluteSizeSpan((int)tipTextSize), 0, tip.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        SpannableStringBuilder n_txt = new SpannableStringBuilder();
        n_txt.append(stringBuilder);
        n_txt.append(content);
        text_view.setText(n_txt);
        return n_txt;
    }
}
