/*
 * Draws a round countdown badge: a filled circle, a ring arc over it that shrinks as time passes,
 * and the fixed text "跳过" centred inside. The constructor reads colours, sizes and max from XML
 * attributes, with defaults. startCountDown runs a linear ValueAnimator from 0 to 100. Each frame
 * writes the value as 0 to 360 degrees into progress and redraws, and onDraw turns that angle into
 * the arc's sweep. When the animator ends, whether on its own or through cancel(), the single
 * registered OnCountDownFinishListener is told.
 */
package com.fenralia.app.assembly.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.fenralia.app.reslib.R;

/**
 * 倒计时圆环，中间显示“跳过”文字
 */

public class RoundProgressBar extends View {

    public final static int STROKE = 0;
    public final static int FILL = 1;
    private Paint paint = new Paint();
    private int roundColor;//圆形的颜色
    private int roundProgressColor;//圆弧的颜色
    private int textColor;//文字的颜色
    private float textSize;//文字的大小
    private float roundWidth;//圆形的宽度


    public String getTextContnet() {
        return textContnet;
    }

    public void setTextContnet(String textContnet) {
        this.textContnet = textContnet;
    }

    private String textContnet;
    private int max;//最大进度
    private int progress;//当前进度
    private boolean textIsDisplayable;//是否显示中间的进度
    private int style;//进度环的风格

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Each attribute falls back to a default when it is absent: red circle and ring, green text,
     * text size 15 and ring width 5 (raw pixels, since getDimension returns pixels), max 100, and
     * text shown.
     */
    public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        //这个就是去拿我们自定义的属性
        TypedArray mytypeArray = context.obtainStyledAttributes(attrs, R.styleable.HqyRoundProgressBar);

        //获取自定义属性和默认值
        roundColor = mytypeArray.getColor(R.styleable.HqyRoundProgressBar_mediacloudapp_roundColor, Color.RED);
        roundProgressColor = mytypeArray.getColor(R.styleable.HqyRoundProgressBar_mediacloudapp_roundProgressColor, Color.RED);
        textColor = mytypeArray.getColor(R.styleable.HqyRoundProgressBar_mediacloudapp_textColor, Color.GREEN);
        textSize = mytypeArray.getDimension(R.styleable.HqyRoundProgressBar_mediacloudapp_textSize, 15);

        roundWidth = mytypeArray.getDimension(R.styleable.HqyRoundProgressBar_mediacloudapp_roundProgressWidth, 5);
        max = mytypeArray.getInteger(R.styleable.HqyRoundProgressBar_mediacloudapp_max, 100);
        textIsDisplayable = mytypeArray.getBoolean(R.styleable.HqyRoundProgressBar_mediacloudapp_textIsDisplayable, true);
        style = mytypeArray.getInt(R.styleable.HqyRoundProgressBar_mediacloudapp_style, 0);

        // The TypedArray must be recycled only after every attribute has been read from it.
        mytypeArray.recycle();

    }

    @Override
    //第一步在内容区域内画一个带颜色的圆
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);//去锯齿
        //画最外层的大圆环
        int centre = getWidth() / 2;//获取圆心
        // Keeps the circle inside the view. For example, width 100 and roundWidth 5 give centre 50
        // and radius (int) 47.5 = 47.
        int radius = (int) (centre - roundWidth / 2);//圆环的半径

        paint.setColor(roundColor);//设置圆环的颜色
        paint.setStyle(Paint.Style.FILL);//设置实心
        paint.setStrokeWidth(roundWidth);//设置圆环宽度
        paint.setAntiAlias(true);//抗锯齿
        canvas.drawCircle(centre, centre, radius, paint);

        paint.setAntiAlias(true);//消除锯齿

        //画圆弧，即剩余进度
        paint.setColor(roundProgressColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth);


        mWidth = getMeasuredWidth();

        mHeight = getMeasuredHeight();


        //定义的圆弧的形状和大小的限制
        mRectF = new RectF(0 + roundWidth / 2 + 4, 0 + roundWidth / 2 + 4, mWidth - roundWidth / 2 - 4, mHeight - roundWidth / 2 - 4);

        // Starting at -90 (the top), the sweep is progress - 360, which is negative and so drawn
        // counter-clockwise. Progress 0 draws a full ring, 90 draws a 270-degree arc, and 360
        // draws nothing, so the ring empties as the countdown advances.
        canvas.drawArc(mRectF, -90, progress-360, false, paint);

        // A separate Paint for the text, so the arc's STROKE style and width do not carry over to
        // the glyphs.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // Centres the text vertically in the arc box. With top 6.5, bottom 93.5, fontMetrics.top
        // -16 and bottom 4, the baseline is (100 + 12) / 2 = 56.
        int baseline = (int) ((mRectF.bottom + mRectF.top - fontMetrics.bottom - fontMetrics.top) / 2);


        canvas.drawText("跳过", mRectF.centerX(), baseline, paint);

    }

    public synchronized int getMax() {
        return max;
    }

    public synchronized void setMax(int max) {
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    public synchronized int getProgress() {
        return progress;
    }

    /**
     * Negative values throw. Values above max are clamped, so with max 100 a call with 150 stores
     * 100. postInvalidate lets this be called from a non-UI thread.
     */
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            this.progress = progress;
            postInvalidate();//调用postInvalidate( )方法刷新视图
        }

    }

    private int mWidth;
    private int mHeight;
    private RectF mRectF;

    private float mCurrentProgress;
    private ValueAnimator valueAnimator;

    private ValueAnimator getValA(long duration) {

        // Runs once (repeat count 0) from 0 to 100 at a constant rate over the given milliseconds.
        ValueAnimator valA_s = ValueAnimator.ofFloat(0, 100).setDuration(duration);
        valA_s.setInterpolator(new LinearInterpolator());
        valA_s.setRepeatCount(0);//值为-1时，将会一直重复执行

        return valA_s;
    }

    public void startCountDown(long durationtime) {
        valueAnimator = getValA(durationtime);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                String test = String.valueOf(animation.getAnimatedValue());

                float val = Float.valueOf(test);
                // Maps the percentage to degrees for onDraw: 50 becomes (50 / 100) * 360 = 180.
                // This writes progress directly, without setProgress's clamp to max.
                progress = (int) ((val / 100) * 360);

                invalidate();
            }
        });

        valueAnimator.start();


        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // The listener is read when the animation ends, so one set after startCountDown is
                // still called.
                if (mListener != null) {
                    mListener.countDownFinished();
                }

            }
        });
    }

    /**
     * 如果外部要使用我们的view的话要实现我们提供的一个OnCountDownFinishListener接口的回调
     */

    private OnCountDownFinishListener mListener;

    /**
     * Holds only one listener; a later call replaces the earlier one.
     */
    public void setAddCountDownListener(OnCountDownFinishListener listener) {
        this.mListener = listener;
    }

    public void cancel() {

        // This does nothing unless a countdown has been started.
        if (valueAnimator != null) {
            // Calling end() leaves the animator in its final state and calls onAnimationEnd
            // once, which reaches the listener.
            valueAnimator.end();
        }
    }


    /**
     * Called once the countdown animator reaches its end, including when cancel() ends it early.
     */
    public interface OnCountDownFinishListener {
        public void countDownFinished();
    }


    public int getCricleColor() {
        return roundColor;

    }

    /**
     * These setters only store the value. The change appears the next time the view is drawn.
     */
    public void setCricleColor(int cricleColor) {
        this.roundColor = cricleColor;
    }

    public int getCricleProgressColor() {
        return roundProgressColor;
    }

    public void setCricleProgressColor(int cricleProgressColor) {
        this.roundProgressColor = cricleProgressColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public float getRoundWidth() {
        return roundWidth;
    }

    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }

}
