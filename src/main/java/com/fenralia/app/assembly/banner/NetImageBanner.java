/*
 * Keeps three parallel lists (items, pictures, titles) that add and cleanAll always change
 * together, so one index means the same page in each. A ViewPager with the inner Pages adapter
 * reads these lists. Each page is a new FrameLayout holding a network picture with a title bar
 * along its bottom, built when the pager asks for it and removed when it leaves. Every list change
 * calls notifyDataSetChanged, and because getItemPosition answers POSITION_NONE, the pager
 * rebuilds its pages rather than keeping stale ones.
 */
package com.fenralia.app.assembly.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenralia.app.assembly.views.NetImageViewX;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture banner over a news list: one page an item (its picture with its title over it), defaultHeight high
 * (0 folds it); a tap on a page is handed to the click listener with the page's place and item.
 */
public class NetImageBanner extends FrameLayout {
    public interface OnBannerClickListener {
        void onClick(NetImageBanner banner, int position, Object object);
    }

    /**
     * Starts at a 16:9 height for the screen width; callers may change it before updateLayout
     * applies it.
     */
    public int defaultHeight;
    private final ViewPager pager;
    private final List<Object> items = new ArrayList<>();
    private final List<String> pictures = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private OnBannerClickListener listener;

    public NetImageBanner(Context context) {
        super(context);
        // Integer arithmetic: a 1080px width gives 1080 * 9 / 16 = 607px.
        defaultHeight = context.getResources().getDisplayMetrics().widthPixels * 9 / 16;
        pager = new ViewPager(context);
        pager.setAdapter(new Pages());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.listener = listener;
    }

    /** Puts an item in the banner as its next page. */
    public void add(Object item, String picture, String title) {
        items.add(item);
        pictures.add(picture);
        titles.add(title);
        pager.getAdapter().notifyDataSetChanged();
    }

    public void cleanAll() {
        items.clear();
        pictures.clear();
        titles.clear();
        pager.getAdapter().notifyDataSetChanged();
    }

    /** Takes defaultHeight as its height. */
    public void updateLayout() {
        ViewGroup.LayoutParams params = getLayoutParams();
        // A view not yet attached has no layout params, so new full-width ones are made here.
        if (params == null) params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, defaultHeight);
        params.height = defaultHeight;
        setLayoutParams(params);
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page view is its own key object, so a view matches only the page that returned
            // it.
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes every data change drop and recreate the existing pages, keeping
            // them in step after add or cleanAll.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            FrameLayout page = new FrameLayout(getContext());
            NetImageViewX picture = new NetImageViewX(getContext());
            picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
            picture.setBackgroundColor(Color.rgb(0xcc, 0xcc, 0xcc));
            picture.load(pictures.get(position));
            page.addView(picture, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            TextView title = new TextView(getContext());
            title.setText(titles.get(position));
            title.setTextColor(Color.WHITE);
            title.setBackgroundColor(Color.argb(0x80, 0, 0, 0));
            // These paddings are raw pixels, not dp.
            title.setPadding(20, 10, 20, 10);
            page.addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            // position is fixed when the page is built; since pages are rebuilt on each change, it
            // still indexes the right item.
            page.setOnClickListener(v -> {
                if (listener != null) listener.onClick(NetImageBanner.this, position, items.get(position));
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The object is the page view returned by instantiateItem, so this removes exactly
            // what that method added.
            container.removeView((View) object);
        }
    }
}
