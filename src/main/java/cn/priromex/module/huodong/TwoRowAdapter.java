/*
 * Binds activity entries to two-column tiles. Each tile's image and title are stretched to half of
 * the screen width left after margins, and the image is requested at a fixed pixel size. Tapping a
 * tile opens the detail screen with the entry.
 */
package cn.priromex.module.huodong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.tool.BaseTools;
import cn.priromex.tool.DensityUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TwoRowAdapter extends BaseQuickAdapter<ActivityEntity, BaseViewHolder> {

    /**
     * Pixel values of 115dp and 119dp, computed once; 119 is the requested image width and 115 its
     * height.
     */
    private int dp115;
    private int dp119;

    public TwoRowAdapter(List<ActivityEntity> data, Context context) {
        super(R.layout.item_act_above, data);

        dp115 = DensityUtil.dip2px(context, 115f);
        dp119 = DensityUtil.dip2px(context, 119f);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ActivityEntity item) {

        RelativeLayout rlRelative = helper.getView(R.id.rlRelative);
        ImageView ivImg = helper.getView(R.id.ivImg);
        TextView tvTitle = helper.getView(R.id.tvTitle);

        // 每行两列，图片宽度为屏幕宽度减去边距后的一半
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        // For example, on a 1080 px wide screen where 36dp converts to 108 px, each tile is (1080
        // - 108) / 2 = 486 px wide; integer division drops any odd pixel.
        int imgWidth = (width - DensityUtil.dip2px(mContext, 36f)) / 2;

        // The cast requires the image's parent in item_act_above to be a RelativeLayout; any other
        // parent type throws ClassCastException here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivImg.getLayoutParams();
        layoutParams.width = imgWidth;
        ivImg.setLayoutParams(layoutParams);

        // The title gets the same width as the image, so its text wraps within the tile.
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
        layoutParams1.width = imgWidth;
        tvTitle.setLayoutParams(layoutParams1);

        // The requested image size is the fixed dp119 by dp115, not the computed tile width.
        BaseTools.picassoDanAndNight(item.getIcon() + "?imageView2/1/w/" + dp119 + "/h/" + dp115 + "/interlace/1", ivImg);
        tvTitle.setText(item.getTitle());

        rlRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ActDetailActivity.class);
                Bundle bundle = new Bundle();
                // Same hand-off as OneRowAdapter: the entry is passed as a Parcelable under
                // "activity".
                bundle.putParcelable("activity",item);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }
}
