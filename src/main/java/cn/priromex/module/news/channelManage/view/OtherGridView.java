package cn.priromex.module.news.channelManage.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.priromex.framework.NoScrollGridView;

/** The grid of the other channels, as tall as its rows. */
public class OtherGridView extends NoScrollGridView {

    public OtherGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
