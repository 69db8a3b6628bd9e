/*
 * Binds each column section into a row that shows a title and a nested vertical list of news
 * items, limited to five until the expand bar is tapped. When a section has news, a nested
 * WealthNewsAdapter is built over either the first five items or all of them, and setAdapterClick
 * wires each nested row to open its news item through NewsJumpUtil.newsJump. Sections without news
 * hide their header, expand bar and nested list. The expand state is stored on the section item
 * through setIs_show, and the bar's click listener toggles it, swapping in a new nested adapter
 * over the short or full list on each tap.
 */
package cn.priromex.view.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.utils.NewsJumpUtil;
import cn.priromex.utils.RecycleViewDivider;
import cn.priromex.view.bean.SpecialInfo;
import cn.priromex.view.bean.WealthInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 专栏
 */
public class SpecialAdapter extends BaseQuickAdapter<SpecialInfo.ModelDataListBean, BaseViewHolder> {

    /**
     * Takes the section list, which may be null, and inflates every row from the adapter_special
     * layout.
     */
    public SpecialAdapter(@Nullable List<SpecialInfo.ModelDataListBean> data) {
        super(R.layout.adapter_special, data);
    }

    /**
     * Sets every piece of view state again on each call, because holders are reused across
     * sections: visibility, layout manager, nested adapter, bar texts and the bar's click
     * listener.
     */
    @Override
    protected void convert(BaseViewHolder helper, SpecialInfo.ModelDataListBean item) {

        // A null or empty news list falls through to the else branch, which hides the row's
        // content.
        if (item.getNewsList() != null && item.getNewsList().size() > 0) {
            // In this holder, setGone(id, true) makes the view visible and setGone(id, false)
            // hides it with GONE.
            helper.setGone(R.id.rl_select_more, true).
                    setText(R.id.tv_title_type, item.getModelName());
            RecyclerView recyclerView = helper.getView(R.id.recyclerView);

            recyclerView.setVerticalScrollBarEnabled(false);
            // Needed because a reused holder may have last shown an empty section, whose branch
            // hid this list.
            recyclerView.setVisibility(View.VISIBLE);
            LinearLayout ll_show = helper.getView(R.id.ll_show);
            TextView tv_showAll = helper.getView(R.id.tv_showAll);
            ImageView iv_showAll = helper.getView(R.id.iv_showAll);
            //垂直
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            // A fresh vertical manager replaces whatever manager the reused view had before.
            recyclerView.setLayoutManager(linearLayoutManager);
            // The divider decoration is added only once per nested list, so a recycled row keeps a
            // single divider.
            if (recyclerView.getTag(R.id.recyclerView) == null) {
                recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL));
                recyclerView.setTag(R.id.recyclerView, Boolean.TRUE);
            }
            final List<WealthInfo.DataListBean> itemList = item.getNewsList();
            // With 8 items the bar appears and rows 0 to 4 are shown; with exactly 5 the bar is
            // hidden and all 5 rows are shown.
            if (itemList.size() > 5) {
                ll_show.setVisibility(View.VISIBLE);
                tv_showAll.setText("展开更多");
                iv_showAll.setImageResource(R.drawable.icon_btn_open);
                item.setIs_show(true);
                // subList is a view of the first five entries backed by itemList, not a copy, so
                // the short and full adapters hold the same item objects.
                WealthNewsAdapter zixunAdapter = new WealthNewsAdapter(itemList.subList(0, 5));
                recyclerView.setAdapter(zixunAdapter);
                setAdapterClick(zixunAdapter, itemList.subList(0, 5));
            } else {
                // The is_show flag is left unchanged here, because the bar that reads it is
                // hidden.
                ll_show.setVisibility(View.GONE);
                WealthNewsAdapter zixunAdapter = new WealthNewsAdapter(itemList);
                recyclerView.setAdapter(zixunAdapter);
                setAdapterClick(zixunAdapter, itemList);
            }
            // The listener is replaced on every bind, so it always acts on this bind's item, list
            // and views rather than on a section the holder showed earlier.
            ll_show.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag lives on the data item. Each bind shows five rows and resets the
                    // flag and the bar to match.
                    if (item.isIs_show()) {
                        tv_showAll.setText("收缩本组");
                        iv_showAll.setImageResource(R.drawable.icon_btn_take);
                        // Expanding puts a new adapter over the full list in place of the five-row
                        // one, and the flag becomes false so the next tap collapses the list.
                        WealthNewsAdapter zixunAdapterShrink = new WealthNewsAdapter(itemList);
                        recyclerView.setAdapter(zixunAdapterShrink);
                        item.setIs_show(false);
                        recyclerView.setAdapter(zixunAdapterShrink);
                        setAdapterClick(zixunAdapterShrink, itemList);
                    } else {
                        tv_showAll.setText("展开更多");
                        iv_showAll.setImageResource(R.drawable.icon_btn_open);
                        // Collapsing is safe from range errors: the bar is shown only when the
                        // list has more than five items, so subList(0, 5) stays in range.
                        WealthNewsAdapter zixunAdapterShrink = new WealthNewsAdapter(itemList.subList(0, 5));
                        recyclerView.setAdapter(zixunAdapterShrink);
                        setAdapterClick(zixunAdapterShrink, itemList.subList(0, 5));
                        item.setIs_show(true);
                    }
                }
            });
        } else {
            // Hides the header, the expand bar and the nested list together, so a reused holder
            // shows none of an earlier section's content.
            helper.setGone(R.id.rl_select_more, false)
                    .setGone(R.id.ll_show, false)
                    .setGone(R.id.recyclerView, false);
        }
    }

    /**
     * Gives each new nested adapter its own tap handler. The handler reads the tapped item from
     * that adapter's data, so it always matches the rows currently shown, short or full.
     */
    private void setAdapterClick(WealthNewsAdapter zixunAdapter, final List<WealthInfo.DataListBean> itemListBeans) {
        zixunAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Skips taps at positions that have no data item, so the cast and jump below only
                // run on a real entry.
                if (adapter.getItem(position) != null) {
                    WealthInfo.DataListBean dataListBean = (WealthInfo.DataListBean) adapter.getData().get(position);
                    NewsJumpUtil.newsJump(dataListBean, mContext);
                }
            }
        });
    }
}
