/*
 * Binds each activity category to an item_act row holding a nested RecyclerView, whose layout and
 * inner adapter depend on the category's listType. A More tap is forwarded through
 * OnRecycleMoreClick, set with setOnMoreClick.
 */
package cn.priromex.module.huodong;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.priromex.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ActRecycleAdapter extends BaseQuickAdapter<ActivityCategoryEntity, BaseViewHolder> {


    public ActRecycleAdapter(List<ActivityCategoryEntity> list) {
        super(R.layout.item_act, list);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ActivityCategoryEntity item) {
        RecyclerView rvAct = helper.getView(R.id.rvAct);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        RelativeLayout rlMore = helper.getView(R.id.rlMore);

        // listType 1 builds a two-column grid of TwoRowAdapter under the category name, and 2 a
        // vertical OneRowAdapter list under a fixed title; other values leave the row's nested
        // list and title as they were.
        if (item.getListType() == 1) {
            tvTitle.setText(item.getName());

            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
            rvAct.setLayoutManager(gridLayoutManager);
            TwoRowAdapter twoRowAdapter = new TwoRowAdapter(item.getActivityList(), mContext);
            rvAct.setAdapter(twoRowAdapter);

        } else if (item.getListType() == 2) {
            tvTitle.setText("热门活动");

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            rvAct.setLayoutManager(linearLayoutManager);
            OneRowAdapter oneRowAdapter = new OneRowAdapter(item.getActivityList(), mContext);
            rvAct.setAdapter(oneRowAdapter);
        }

        rlMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called without a null check, so setOnMoreClick must run before any tap; the
                // holder's layout position is reduced by one before being passed on.
                onMoreClick.MoreClick(v, helper.getLayoutPosition()-1);
            }
        });
    }

    public interface OnRecycleMoreClick {
        void MoreClick(View v, int position);
    }

    private OnRecycleMoreClick onMoreClick;

    public void setOnMoreClick(OnRecycleMoreClick onMoreClick) {
        this.onMoreClick = onMoreClick;
    }
}
