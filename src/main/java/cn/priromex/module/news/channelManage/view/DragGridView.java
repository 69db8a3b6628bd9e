package cn.priromex.module.news.channelManage.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.priromex.framework.NoScrollGridView;

/** The grid of the user's channels, as tall as its rows. */
public class DragGridView extends NoScrollGridView {

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
