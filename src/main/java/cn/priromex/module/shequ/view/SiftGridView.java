package cn.priromex.module.shequ.view;

import cn.priromex.framework.NoScrollGridView;

import android.content.Context;
import android.util.AttributeSet;

/** The grid of pictures picked for a post, as tall as its rows. */
public class SiftGridView extends NoScrollGridView {

    public SiftGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
