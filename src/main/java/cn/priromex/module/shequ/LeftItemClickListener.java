/*
 * Handles clicks on the left category list of AllCommLeftFragment, reading and writing that
 * fragment's package-visible fields directly. On each click it resets every row to the unselected
 * look, clears each CategoryBean's select flag, and then marks the clicked row, using night or day
 * colours by theme. Finally it stores the clicked category id on the fragment and forwards it to
 * the fragment's leftClickListener.
 */
package cn.priromex.module.shequ;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.shequ.CategoryBean;

class LeftItemClickListener implements AdapterView.OnItemClickListener {
    final AllCommLeftFragment fragment;

    LeftItemClickListener(AllCommLeftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (MainApplication.getInstance().getNightTheme()) {
            for (int i = 0; i < fragment.leftList.size(); i++) {
                // getChildAt counts visible child views, not data positions, so it returns null
                // past the rows on screen. Those rows are skipped, but every item's select flag is
                // still cleared.
                TextView textView = (TextView) fragment.lvLeft.getChildAt(i);
                if (textView != null) {
                    textView.setBackgroundResource(R.color.white_night);
                    textView.setTextColor(Color.rgb(84, 84, 84));
                }
                ((CategoryBean) fragment.leftList.get(i)).setSelect(false);
            }
            ((CategoryBean) fragment.leftList.get(position)).setSelect(true);
            // view is the clicked row itself, so it is restyled directly; position indexes the
            // data list.
            TextView textView = (TextView) view;
            textView.setBackgroundResource(R.mipmap.night_bg_comm_left);
            textView.setTextColor(Color.rgb(205, 102, 103));
        } else {
            for (int i = 0; i < fragment.leftList.size(); i++) {
                TextView textView = (TextView) fragment.lvLeft.getChildAt(i);
                if (textView != null) {
                    textView.setBackgroundResource(R.color.quanzi_bg_f8f8f8);
                    textView.setTextColor(Color.rgb(51, 51, 51));
                }
                ((CategoryBean) fragment.leftList.get(i)).setSelect(false);
            }
            ((CategoryBean) fragment.leftList.get(position)).setSelect(true);
            TextView textView = (TextView) view;
            textView.setBackgroundResource(R.mipmap.bg_comm_left);
            textView.setTextColor(Color.rgb(221, 30, 32));
        }

        // leftClickListener must be set before any click reaches here, since it is called without
        // a null check.
        fragment.categoryId = ((CategoryBean) fragment.leftList.get(position)).getCategoryId();
        fragment.leftClickListener.leftClick(fragment.categoryId, position);
    }
}
