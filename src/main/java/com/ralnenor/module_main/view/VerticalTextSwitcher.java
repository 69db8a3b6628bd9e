/*
 * Cycles a list of strings on a timer and reports which string was tapped. The rotation runs on
 * the Handler made by setTextStillTime, which must be called before startAutoScroll because
 * startAutoScroll uses handler without a null check. Each start message shows the next string and
 * reposts itself after the still time, until a stop message or detaching clears it. makeView
 * builds each TextView with the current size, padding and colour.
 */
package com.ralnenor.module_main.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.ralnenor.module_main.R;

import java.util.ArrayList;

public class VerticalTextSwitcher extends TextSwitcher implements ViewSwitcher.ViewFactory {


    /**
     * Receives the index in the list of the string being shown.
     */
    public interface OnItemClickListener {
        void onItemClick(int id);
    }

    private float mTextSize = 16f;
    private int mPadding = 0;
    private int textColor = Color.BLACK;
    private Context mContext;
    private ArrayList<String> textList;

    /**
     * Message codes for the handler. The STATE values are kept only for isScroll and isPause.
     */
    private static final int FLAG_START_AUTO_SCROLL = 0;
    private static final int FLAG_STOP_AUTO_SCROLL = 1;
    private static final int STATE_PAUSE = 2;//未开启
    private static final int STATE_SCROLL = 3;//开启
    private int mScrollState = STATE_PAUSE;

    private long animDuration = 500;
    /**
     * -1 means nothing has been shown yet, and the first tick raises it to 0.
     */
    private int currentId = -1;

    private Handler handler;

    private OnItemClickListener itemClickListener;

    public VerticalTextSwitcher(Context context) {
        this(context, null);
    }

    public VerticalTextSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        textList = new ArrayList<>();
        setFactory(this);
    }

    /**
     * textSize is in sp, as TextView.setTextSize(float) reads it. The padding in pixels goes on
     * all four sides.
     */
    public void setText(float textSize, int padding, int textColor) {
        mTextSize = textSize;
        mPadding = padding;
        this.textColor = textColor;
        // The factory made both text views in the constructor: they take the settings too.
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            tv.setPadding(padding, padding, padding, padding);
            tv.setTextColor(textColor);
            tv.setTextSize(textSize);
        }
    }

    /**
     * 设置文字切换动画时间
     *
     * @param duration 毫秒值
     */
    public void setAnimTime(long duration) {
        // Offsets are in pixels: new text starts 100 below and slides up into place while the old
        // text slides 100 up, both decelerating over the same duration.
        Animation in = new TranslateAnimation(0, 0, 100, 0);
        in.setDuration(duration);
        in.setInterpolator(new DecelerateInterpolator());
        Animation out = new TranslateAnimation(0, 0, 0, -100);
        out.setDuration(duration);
        out.setInterpolator(new DecelerateInterpolator());
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * 设置文字停留时间
     *
     * @param textStillTime 毫秒值
     */
    public void setTextStillTime(final long textStillTime) {
        // A Handler made without a Looper binds to the calling thread, so call this on the main
        // thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case FLAG_START_AUTO_SCROLL:
                        if (textList.size() > 0) {
                            // The index wraps around the list: with three strings, currentId 0, 1,
                            // 2, 3 shows items 0, 1, 2, 0. An empty list shows nothing but keeps
                            // the timer running.
                            currentId++;
                            setText(textList.get(currentId % textList.size()));
                        }
                        // Removing before reposting leaves at most one delayed tick pending, so
                        // repeated startAutoScroll calls do not speed up the rotation.
                        handler.removeMessages(FLAG_START_AUTO_SCROLL);
                        handler.sendEmptyMessageDelayed(FLAG_START_AUTO_SCROLL, textStillTime);
                        break;
                    case FLAG_STOP_AUTO_SCROLL:
                        // Only pending ticks are dropped, so the current text stays shown.
                        handler.removeMessages(FLAG_START_AUTO_SCROLL);
                        break;
                }
            }
        };
    }

    public void setTextList(ArrayList<String> textList) {
        this.textList.clear();
        this.textList.addAll(textList);
        // The next tick shows the first string; the text shown now does not change.
        currentId = -1;
    }

    public void startAutoScroll() {
        mScrollState = STATE_SCROLL;
        // Sent without delay, so the next string appears at once and later ones follow after each
        // still time.
        handler.sendEmptyMessage(FLAG_START_AUTO_SCROLL);
    }

    public void stopAutoScroll() {
        mScrollState = STATE_PAUSE;
        if (handler != null) {
            handler.sendEmptyMessage(FLAG_STOP_AUTO_SCROLL);
        }
    }

    @Override
    public View makeView() {
        TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_main_top_text, this, false);
        tv.setPadding(mPadding, mPadding, mPadding, mPadding);
        tv.setTextColor(textColor);
        tv.setTextSize(mTextSize);
        tv.setClickable(true);
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Reports the shown string's index, or 0 before the first tick or when the
                    // list is empty.
                    if (textList.size() > 0 && currentId != -1) {
                        itemClickListener.onItemClick(currentId % textList.size());
                    } else {
                        itemClickListener.onItemClick(0);
                    }
                }
            }
        });
        return tv;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public boolean isScroll() {
        return mScrollState == STATE_SCROLL;
    }

    public boolean isPause() {
        return mScrollState == STATE_PAUSE;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears every pending tick so none runs after detaching. mScrollState is not changed, so
        // isScroll still returns true.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
