/*
 * Builds a single row item from an optional left icon, a left title, an optional right value text
 * and a trailing arrow, all set from XML attributes at construction. The constructor reads the
 * styled attributes, inflates custormview_arrow_row into this FrameLayout and binds the child
 * views to fields. The public setters and getRightText then work on those same fields. The only
 * constructor takes an AttributeSet, so creating the view needs one, as XML inflation provides.
 */
package cn.priromex.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.priromex.R;

/**
 *
 * 文字+点击标示
 *
 */
public class WhtArrowRowView extends FrameLayout {

    private TextView      leftTitleValue; // ① 左侧 TextView
    private TextView rightTextValue; // ② 右侧 值
    private boolean         arrowVisibility; // ③ 箭头显示控制

    /**
     * Kept so the setters can resolve color resources after construction.
     */
    private Context context;

    private ImageView leftImg;
    private ImageView arrowImg;

    public WhtArrowRowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(attrs);
    }

    private void initView(@Nullable AttributeSet attrs) {
        // No default style attribute or resource is passed, so only values from the XML tag or its
        // style apply; the array is recycled once every value is read.
        TypedArray typeArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.WhtArrowRowView, 0, 0);

        String titleText = typeArray.getString(R.styleable.WhtArrowRowView_tvLeftText);
        int titleTextColor = typeArray.getColor(R.styleable.WhtArrowRowView_tvLeftTextColor, ContextCompat.getColor(context, R.color.color_FF333333));
        // getDimension returns pixels, so the fallback 16 means 16 px, not sp, and it is later
        // applied as a pixel size.
        float titleTextSize = typeArray.getDimension(R.styleable.WhtArrowRowView_tvLeftTextSize,16);

        String SubText = typeArray.getString(R.styleable.WhtArrowRowView_tvRightText);
        int SubTextColor = typeArray.getColor(R.styleable.WhtArrowRowView_tvRightTextColor, ContextCompat.getColor(context, R.color.color_FF666666));
        float SubTextSize = typeArray.getDimension(R.styleable.WhtArrowRowView_tvRightTextSize,14);

        Drawable drawable = typeArray.getDrawable(R.styleable.WhtArrowRowView_leftimgSrc);
        // The arrow is shown when ifArrow is absent.
        arrowVisibility = typeArray.getBoolean(R.styleable.WhtArrowRowView_ifArrow, true);
        typeArray.recycle();

        // Inflating with this view as root attaches the layout to it, so the returned view is this
        // FrameLayout and the lookups search its new children.
        View view = LayoutInflater.from(context).inflate(R.layout.custormview_arrow_row, this);
        leftTitleValue = (TextView) view.findViewById(R.id.title_txtv);
        rightTextValue = (TextView) view.findViewById(R.id.sub_title_txtv);

        leftImg = (ImageView) view.findViewById(R.id.image_imgv);
        arrowImg = (ImageView) view.findViewById(R.id.arrow_imgv);

        // These params replace the title's own, so only its left margin differs between the two
        // cases below.
        RelativeLayout.LayoutParams  params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);

        // With an icon, the left margin is distance10, distance5 and distance25 summed and
        // truncated, so dimens of 10.5, 5 and 25 px give 40.5 and a 40 px margin; without one,
        // only distance10 applies.
        if(drawable!=null){
            Float titlePadding = context.getResources().getDimension(R.dimen.distance10) + getResources().getDimension(R.dimen.distance5) + getResources().getDimension(R.dimen.distance25);
            params.setMargins(titlePadding.intValue(), 0, 0, 0);
            leftImg.setBackground(drawable);
        }else {
            Float titlePadding = context.getResources().getDimension(R.dimen.distance10) ;
            params.setMargins(titlePadding.intValue(), 0, 0, 0);
        }

        // INVISIBLE rather than GONE keeps the arrow's space in the layout.
        if (arrowVisibility) {
            arrowImg.setVisibility(VISIBLE);
        } else {
            arrowImg.setVisibility(INVISIBLE);
        }
        leftTitleValue.setLayoutParams(params);
        leftTitleValue.setText(titleText);
        leftTitleValue.setTextColor(titleTextColor);

        leftTitleValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        // A null, empty or literal "null" right text removes the value view with GONE.
        if (isEmpty(SubText)) {
            rightTextValue.setVisibility(GONE);
        } else {
            rightTextValue.setVisibility(VISIBLE);
            rightTextValue.setText(SubText);
        }

        // Color and size are applied even while hidden, so a later setRightText shows already
        // styled text.
        rightTextValue.setTextColor(SubTextColor);
        rightTextValue.setTextSize(SubTextSize);
        rightTextValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, SubTextSize);

    }

    public void setLeftText(String text) {
        // A null text leaves the current title unchanged.
        if (leftTitleValue != null && text != null) {
            leftTitleValue.setText(text);
        }
    }

    public void setRightText(String rightText) {
        // When the view exists it is made visible and set even for an empty string, unlike the
        // hiding done at construction.
        if (!isEmpty(rightText) || rightTextValue != null) {
            rightTextValue.setVisibility(VISIBLE);
            rightTextValue.setText(rightText);
        }
    }

    /**
     * The argument is a color resource id, resolved through the context; setting it also makes the
     * value view visible.
     */
    public void setRightTextColor(int color) {
        if (rightTextValue != null) {
            rightTextValue.setVisibility(VISIBLE);
            rightTextValue.setTextColor(ContextCompat.getColor(context, color));
        }
    }

    /**
     * Returns an empty string instead of null when the view is not bound.
     */
    public String getRightText() {
        if (rightTextValue == null) {
            return "";
        }

        return rightTextValue.getText().toString();
    }

    public void setArrowVisibility(boolean b){
        arrowVisibility = b;
        if (arrowVisibility) {
            arrowImg.setVisibility(VISIBLE);
        } else {
            arrowImg.setVisibility(INVISIBLE);
        }
    }


    /**
     * Treats the literal text "null" in any letter case as empty, besides null and "".
     */
    public boolean isEmpty(String string) {
        if (string == null) {
            return true;
        }
        if (string.equals("")) {
            return true;
        }
        if ("null".equalsIgnoreCase(string)) {
            return true;
        }

        return false;
    }
}
