/*
 * Shows the text-size choices from a string array resource and stores the picked size in
 * preferences through SharedPreferencesHelper. The displayed labels and the int values in
 * text_size_num are matched by index. onCreate marks the row whose value equals the saved size,
 * and a click saves the value at the clicked index. The adapter draws an arrow only on the
 * selected row.
 */
package com.galvedex.news.ui.tab.user;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.priromex.R;

import com.galvedex.news.SharedPreferencesHelper;
import com.galvedex.news.tool.ActivityUtils;
import com.galvedex.news.ui.base.BaseActivity;
import com.galvedex.news.ui.base.TitleBarContainer;

/**
 * 字体大小
 */
public class FontSizeActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {
    private ListAdapter mListAdapter;
    private SharedPreferencesHelper sp;
    private TitleBarContainer mTitleBar;
    /**
     * Values from text_size_num, indexed like the labels from text_size. onItemClick reads it with
     * a list position, so both arrays need the same order and at least as many values as labels.
     */
    private int[] sizes = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.font_size);
        sizes = getResources().getIntArray(R.array.text_size_num);
        sp = new SharedPreferencesHelper(this);
        mTitleBar = new TitleBarContainer(findViewById(R.id.title_layout), R.string.font);
        mTitleBar.setRightMenuVisible(false).setLeftMenuResource(R.drawable.back, false);
        mTitleBar.setLeftOnClickListener(this);

        ListView listview = (ListView) findViewById(R.id.item_list);
        mListAdapter = new ListAdapter();
        listview.setAdapter(mListAdapter);
        listview.setOnItemClickListener(this);
        // The first row whose value equals the stored size gets the arrow. If none matches, the
        // selection stays -1 and no row shows it.
        for (int i = 0; i < sizes.length; i++) {
            if (sp.getTextSize() == sizes[i]) {
                mListAdapter.setSelectedPosition(i);
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityUtils.goBack(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_icon_left_layout:// 返回
                onBackPressed();
                break;

            default:
                break;
        }
    }

    private class ListAdapter extends BaseAdapter {
        private String[] texts;
        /**
         * -1 means no row is selected, since no list position equals it.
         */
        private int mSelectedPosition = -1;

        public ListAdapter() {
            texts = getResources().getStringArray(R.array.text_size);
        }

        @Override
        public int getCount() {
            return texts.length;
        }

        @Override
        public String getItem(int position) {
            return texts[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public void setSelectedPosition(int position) {
            mSelectedPosition = position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a fresh row without reusing convertView, so every
            // notifyDataSetChanged rebuilds all visible rows with the arrow in its new place.
            View view = getLayoutInflater().inflate(R.layout.menu_item_fontsize, null);
            if(position == 1)
                view.setTag(1);
            String item = getItem(position);
            ImageView arrow = (ImageView)view.findViewById(R.id.abs_arrow);
            arrow.setVisibility(mSelectedPosition == position?View.VISIBLE:View.GONE);

            TextView text = (TextView)view.findViewById(R.id.abs_title);
            text.setText(item);
            text.setTextAppearance(FontSizeActivity.this, android.R.style.TextAppearance_Medium);
            text.setTextColor(Color.GRAY);
            view.setBackgroundResource(R.drawable.common_selector_white);
            return view;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The arrow moves on screen at once, but the preference is written only when the size
        // actually changes. For example, tapping the row already saved does nothing more.
        mListAdapter.setSelectedPosition(position);
        mListAdapter.notifyDataSetChanged();
        int oldTextsize = sp.getTextSize();
        int newTextSize = sizes[position];
        if(oldTextsize != newTextSize)
            sp.updateTextSize(newTextSize);
    }
}
