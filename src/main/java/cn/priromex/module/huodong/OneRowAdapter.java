/*
 * Binds each activity entry to a single-column row. Each row shows a resized thumbnail, the title,
 * a badge and participant count that depend on the entry's type, and the start-to-end time span.
 * Tapping the row opens the detail screen with the entry. The thumbnail's pixel size is computed
 * once in the constructor and reused in every row's image URL.
 */
package cn.priromex.module.huodong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.tool.BaseTools;
import cn.priromex.tool.DateUtils;
import cn.priromex.tool.DensityUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

class OneRowAdapter extends BaseQuickAdapter<ActivityEntity, BaseViewHolder> {

    /**
     * 100dp converted to pixels once per adapter; used as both the requested width and height of
     * each thumbnail.
     */
    private int dp100;

    public OneRowAdapter(List<ActivityEntity> data, Context mContext) {
        super(R.layout.item_act_bottom, data);

        dp100 = DensityUtil.dip2px(mContext, 100f);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ActivityEntity item) {

        RelativeLayout rlRelative = helper.getView(R.id.rlRelative);
        ImageView ivImg = helper.getView(R.id.ivImg);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvCount = helper.getView(R.id.tvCount);
        ImageView ivState = helper.getView(R.id.ivState);
        TextView tvTime = helper.getView(R.id.tvTime);

        // The pixel size goes into the query string twice; e.g. if 100dp converts to 300 px the
        // URL ends "?imageView2/1/w/300/h/300/interlace/1".
        BaseTools.picassoDanAndNight(item.getIcon() + "?imageView2/1/w/" + dp100 + "/h/" + dp100 + "/interlace/1", ivImg);
        tvTitle.setText(item.getTitle());

        // 1 报名   2 投票   3 问卷   4 抽奖
        if (item.getType() == 1) {
            // Only types 1 to 4 set the badge and count text; any other type value sets neither
            // view.
            ivState.setImageResource(R.mipmap.act_enter);
            tvCount.setText(item.getTotal() + "人已报名");
        } else if (item.getType() == 2) {
            ivState.setImageResource(R.mipmap.act_vote);
            tvCount.setText(item.getTotal() + "人已投票");
        } else if (item.getType() == 3) {
            ivState.setImageResource(R.mipmap.act_ask);
            tvCount.setText(item.getTotal() + "人已参见问卷");
        } else if (item.getType() == 4) {
            ivState.setImageResource(R.mipmap.act_reward);
            tvCount.setText(item.getTotal() + "人已抽奖");
        }

        // The start and end times are formatted separately and joined with "至", so the text reads
        // start, then "至", then end.
        tvTime.setText(DateUtils.getActTime(item.getStartTime()) + "至" + DateUtils.getActTime(item.getEndTime()));

        rlRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext here is the context field inherited from BaseQuickAdapter, not the
                // constructor argument, which is only used to compute dp100.
                Intent intent = new Intent(mContext, ActDetailActivity.class);
                Bundle bundle = new Bundle();
                // The entry is passed as a Parcelable under the key "activity", so ActivityEntity
                // must stay Parcelable for ActDetailActivity to read it.
                bundle.putParcelable("activity",item);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

    }
}
