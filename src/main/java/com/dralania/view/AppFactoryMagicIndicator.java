/*
 * A tab strip built on MagicIndicator. setTitles turns a list of strings into clickable
 * colour-fading title views and a line indicator, and installs a custom navigator. Titles are cut
 * to textCont characters, and each title and the indicator take the main colour from the server
 * config. Once attached, the navigator puts fixed gaps between titles and stretches its scroll
 * frame. Before the first draw it either left-aligns the titles at their natural width (more than
 * three) or spreads them across the parent and centres them. Clicks go to the optional
 * OnTitleClickListener with the index and full title.
 */
package com.dralania.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.fenralia.app.newsmodule.R;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.fenralia.app.util.AppFontToolKt;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class AppFactoryMagicIndicator extends MagicIndicator {

    private CommonNavigator commonNavigator;

    /**
     * Sets the largest number of characters a title shows. getTitleView reads it each time it
     * builds a title, so a change only affects titles built afterwards; set it before setTitles.
     */
    public void setTextCont(int textCont) {
        this.textCont = textCont;
    }

    /**
     * With the default of 6, a 10-character title such as "ABCDEFGHIJ" shows as "ABCDEF", and
     * titles of 6 or fewer characters show unchanged.
     */
    private int textCont = 6;
    private ArrayList<String> titles;

    public void setOnTitleClickListener(OnTitleClickListener onTitleClickListener) {
        this.onTitleClickListener = onTitleClickListener;
    }

    /**
     * Checked for null only when a title is clicked, so it may be set before or after setTitles,
     * or left unset.
     */
    private OnTitleClickListener onTitleClickListener;

    public AppFactoryMagicIndicator(Context context) {
        super(context);
    }

    public AppFactoryMagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call builds a new adapter and a new navigator, replacing the previous ones. The adapter
     * closes over the list passed in here, so later changes to that list show up in its count and
     * titles.
     */
    public void setTitles(ArrayList<String> titles) {
        this.titles = titles;
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list gives zero titles, so getTitleView is never asked for an index.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                AppFontToolKt.setTextViewFont(colorTransitionPagerTitleView);
                String value = titles.get(index);
                // A null or empty title is passed through as is; only titles longer than textCont
                // are cut with subSequence(0, textCont).
                colorTransitionPagerTitleView.setText(!TextUtils.isEmpty(value) && value.length() > textCont ? value.subSequence(0, textCont) : value);
                colorTransitionPagerTitleView.setSelectedColor(AppFactoryGlobalConfig.getAppServerConfigInfo(context).getMainColor());
                colorTransitionPagerTitleView.setNormalColor(0xff666666);
                // getDimension already returns pixels, so the size is given in PX units to avoid
                // scaling it a second time.
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.size_16));
                colorTransitionPagerTitleView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The index is captured when the view is built, but the title is read from
                        // the list at click time, and it is the full string, not the cut one.
                        if (onTitleClickListener != null)
                            onTitleClickListener.onTitleClick(index, titles.get(index));
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In wrap-content mode the line's width follows the width of the selected title's
                // content.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(context.getResources().getDimension(R.dimen.dimen1));
                indicator.setLineWidth(context.getResources().getDimension(R.dimen.dimen44));
                indicator.setRoundRadius(context.getResources().getDimension(R.dimen.dimen3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                // The start edge accelerates and the end edge decelerates with factor 2, so the
                // line stretches toward the new tab before it shrinks behind it.
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(AppFactoryGlobalConfig.getAppServerConfigInfo(context).getMainColor());
                return indicator;
            }
        };
        commonNavigator = new AppFactoryCommonNavigator(getContext());
        commonNavigator.setAdapter(commonNavigatorAdapter);
        // Attaching the navigator runs onAttachToMagicIndicator, which calls layoutTitle on the
        // new title container.
        setNavigator(commonNavigator);
    }


    /**
     * A CommonNavigator that, once attached, adds spacing between titles and picks their alignment
     * from how many titles there are.
     */
    public static class AppFactoryCommonNavigator extends CommonNavigator {

        public AppFactoryCommonNavigator(Context context) {
            super(context);
        }

        @Override
        public void onAttachToMagicIndicator() {
            super.onAttachToMagicIndicator();
            // Runs after super because the title container exists only once the base class has
            // built its layout.
            layoutTitle(getContext());
        }

        private void layoutTitle(Context context) {
            final LinearLayout titleContainer = getTitleContainer(); // 标题容器
            titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            int dividerPadding = context.getResources().getDimensionPixelOffset(R.dimen.dimen20);
            // SHOW_DIVIDER_MIDDLE places the divider only between titles, not at the ends. The
            // divider is a blank alpha-only bitmap used only for its width of dimen20 pixels and
            // its height of 1 pixel.
            titleContainer.setDividerDrawable(new BitmapDrawable(context.getResources(), Bitmap.createBitmap(dividerPadding, 1, Bitmap.Config.ALPHA_8)));
            // Assumes the title container's parent is a FrameLayout whose params are
            // FrameLayout.LayoutParams; any other layout would throw ClassCastException here.
            FrameLayout frameLayout = (FrameLayout) titleContainer.getParent();
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) frameLayout.getLayoutParams();
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            frameLayout.setLayoutParams(layoutParams);
            // Child counts and sizes are set by the time pre-draw runs, so the width decision is
            // made then.
            titleContainer.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    try {
                        int i;
                        final int count = titleContainer.getChildCount();
                        System.out.println("AppFactoryMagicIndicator  childCount " + count);
                        FrameLayout.LayoutParams titleParams;
                        int width = titleContainer.getWidth();
                        for (i = 0; i < count - 1; i++) {
                            if (titleContainer.getChildAt(i).getRight() > width) {
                                break;
                            }
                        }
                        // With more than three titles, for example five, the container wraps its
                        // content and starts at the left edge. With three or fewer, for example
                        // two, it takes the full width of the navigator's parent and centres the
                        // titles.
                        if (count > 3) {
                            titleParams = (FrameLayout.LayoutParams) titleContainer.getLayoutParams();
                            titleParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                            titleContainer.setGravity(Gravity.NO_GRAVITY);
                            titleContainer.setLayoutParams(titleParams);
                        } else {
                            titleParams = (FrameLayout.LayoutParams) titleContainer.getLayoutParams();
                            titleParams.width = ((ViewGroup) getParent()).getWidth();
                            titleContainer.setGravity(Gravity.CENTER_HORIZONTAL);
                            titleContainer.setLayoutParams(titleParams);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }


                    // Removing the listener makes this run once. Returning true lets the current
                    // frame draw.
                    titleContainer.getViewTreeObserver().removeOnPreDrawListener(this);
                    return true;
                }
            });
        }

        @Override
        public void setAdapter(CommonNavigatorAdapter adapter) {
            super.setAdapter(adapter);
        }
    }


    /**
     * Receives the clicked position and the uncut title string from the list given to setTitles.
     */
    public interface OnTitleClickListener {
        void onTitleClick(int index, String title);

    }
}
