/*
 * Draws a row of two or three tab labels whose count and texts come from XML attributes, and keeps
 * at most one of them selected. A tap selects the tapped label, clears the others, raises that
 * label's own tap counter and passes the count to its listener if one is set. defSelect only
 * changes the selection, without counting or calling back.
 */
package cn.priromex.framework;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.priromex.R;

/**
 * 半圆头导航栏（仅有头的半圆，尾部没有）左，中间，右！
 */
public class HalfCircleNavigator extends LinearLayout {


    /**
     * 显示为几列
     */
    private int column = 2;
    private String txtLeft;
    private String txtMiddle;
    private String txtRight;

    /**
     * Per-tab tap counters start at 0 and are never reset, so the first tap on a tab reports 1,
     * the next 2, and so on.
     */
    private int newClickCount = 0;
    private int middleClickCount=0;
    private int hotClickCount = 0;
    private LeftOnClick leftClick;
    private MiddleOnClick middleClick;
    private RightOnClick rightClick;

    private TextView tvLeft;
    private TextView tvRight;
    private TextView tvMiddle;

    /**
     * This is the only constructor, so the view must be created from a layout with attributes.
     */
    public HalfCircleNavigator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context, attrs);

    }


    public void setLeftClick(LeftOnClick leftClick) {
        this.leftClick = leftClick;
    }

    public void setMiddleClick(MiddleOnClick middleClick) {
        this.middleClick = middleClick;
    }

    public void setRightClick(RightOnClick rightClick) {
        this.rightClick = rightClick;
    }

    /**
     * 初始化布局，从xml属性中读取列数和各标签文字
     */
    private void initView(Context context, AttributeSet attrs) {
        // Indices 0 to 3 must follow the attribute order of the HalfCircleNavigator styleable;
        // column defaults to 2, and a missing label comes back null.
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.HalfCircleNavigator);
        this.column = a.getInt(0, 2);
        this.txtLeft = a.getString(1);
        this.txtMiddle = a.getString(2);
        this.txtRight = a.getString(3);
        a.recycle();

        View.inflate(context, R.layout.layout_like_or_subscibe, this);//增加条目

        tvLeft = (TextView) this.findViewById(R.id.tvleft);
        tvRight = (TextView) this.findViewById(R.id.tvRight);
        tvMiddle = (TextView) this.findViewById(R.id.tvMiddle);
        // Only a value of exactly 2 hides the middle label; any other column value leaves all
        // three labels visible.
        if (this.column == 2) {
            tvMiddle.setVisibility(View.GONE);
        }
        // A null or empty attribute keeps the text already set in the inflated layout.
        if (!TextUtils.isEmpty(txtLeft)) {
            tvLeft.setText(txtLeft);
        }
        if (!TextUtils.isEmpty(txtMiddle)) {
            tvMiddle.setText(txtMiddle);
        }
        if (!TextUtils.isEmpty(txtRight)) {
            tvRight.setText(txtRight);
        }

        // onClick is a field initializer, which runs before the constructor body, so it is already
        // set when initView is called.
        tvRight.setOnClickListener(onClick);
        tvMiddle.setOnClickListener(onClick);
        tvLeft.setOnClickListener(onClick);


    }


    private OnClickListener onClick = new OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Each branch selects its own label and clears the other two before calling back, so
            // the listener sees the new selection already drawn.
            if (id == R.id.tvleft) {
                newClickCount++;
                tvLeft.setSelected(true);
                tvRight.setSelected(false);
                tvMiddle.setSelected(false);
                if (leftClick != null) {
                    leftClick.onClick(v, newClickCount);
                }
            } else if (id == R.id.tvRight) {
                hotClickCount++;
                tvRight.setSelected(true);
                tvLeft.setSelected(false);
                tvMiddle.setSelected(false);
                if (rightClick != null) {
                    rightClick.onClick(v, hotClickCount);
                }
            }else if(id==R.id.tvMiddle){
                middleClickCount++;
                tvMiddle.setSelected(true);
                tvLeft.setSelected(false);
                tvRight.setSelected(false);
                if (middleClick != null) {
                    middleClick.onClick(v, middleClickCount);
                }
            }
        }
    };

    public interface LeftOnClick {
        public void onClick(View v, int newClickCount);
    }

    public interface MiddleOnClick {
        public void onClick(View v, int middleClickCount);
    }

    public interface RightOnClick {
        public void onClick(View v, int hotClickCount);
    }


    /**
     * 默认选中哪一个标签
     *
     * @param type
     */
    public void defSelect(int type) {
        // Any value other than LEFT, RIGHT or MIDDLE changes nothing, and no counter moves and no
        // listener fires on any path.
        if (type == LEFT) {
            tvLeft.setSelected(true);
            tvMiddle.setSelected(false);
            tvRight.setSelected(false);
        } else if (type == RIGHT) {
            tvRight.setSelected(true);
            tvMiddle.setSelected(false);
            tvLeft.setSelected(false);
        }else if(type==MIDDLE){
            tvMiddle.setSelected(true);
            tvLeft.setSelected(false);
            tvRight.setSelected(false);
        }
    }

    /**
     * Values accepted by defSelect.
     */
    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    public static final int MIDDLE = 3;
}
