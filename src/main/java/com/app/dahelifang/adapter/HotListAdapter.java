/*
 * Fills hot-question rows with a title, a hot value, a rank icon for the first three, a divider on
 * all but the last, and a thumbnail from the first video poster or first image.
 */
package com.app.dahelifang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.bean.NewsDataBean;
import com.app.dahelifang.util.Util;
import com.renvivel.dahelifang.R;
import com.renvivel.dahelifang.databinding.ItemHotListBinding;

import java.util.List;

/**
 * 热门列表适配器
 */
public class HotListAdapter extends BaseBindRecyclerViewAdapter<NewsDataBean.PageRecordsBean, ItemHotListBinding> {


    public HotListAdapter(Context context, List<NewsDataBean.PageRecordsBean> mList) {
        super(context, mList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_list, parent, false);
        ItemHotListBinding itemBinding = ItemHotListBinding.bind(view);
        return new ViewHolder(itemBinding);
    }

    @Override
    public void onBindMyViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        holder.itemView.setTag(position);
        NewsDataBean.PageRecordsBean pageRecordsBean = mList.get(position);
        // Only the last list item hides its divider; visibility is set both ways because holders
        // are recycled.
        if (position == (mList.size() - 1)) {
            viewHolder.binding.itemHotListLine.setVisibility(View.GONE);
        } else {
            viewHolder.binding.itemHotListLine.setVisibility(View.VISIBLE);
        }
        ImageView imageView = viewHolder.binding.itemHotListImg;
        TextView titleTv = viewHolder.binding.itemHotListTitle;
        TextView hotNum = viewHolder.binding.itemHotListHotNum;
        titleTv.setText(pageRecordsBean.getQuestionTitle());
        // A null or non-numeric hot value makes parseInt throw NumberFormatException.
        int numS = Integer.parseInt(pageRecordsBean.getHotValue());
        // Values below 10000 show as plain digits; larger ones are formatted by
        // Util.numberToKNumber with the units 千 and 万.
        if (numS < 10000) {
            hotNum.setText("热度值" + numS);
        } else {
            hotNum.setText("热度值" + Util.numberToKNumber(numS,"千","万"));
        }
        // Index 0 gets hot1, 1 gets hot2, 2 gets hot3; from index 3 on the icon is hidden.
        if (position < 3) {
            viewHolder.binding.fireIcDh.setVisibility(View.VISIBLE);
            if (position == 1) {
                viewHolder.binding.fireIcDh.setImageResource(R.mipmap.hot2);
            } else if (position == 2) {
                viewHolder.binding.fireIcDh.setImageResource(R.mipmap.hot3);
            } else {
                viewHolder.binding.fireIcDh.setImageResource(R.mipmap.hot1);
            }
        } else {
            viewHolder.binding.fireIcDh.setVisibility(View.GONE);
        }
        // A video wins over images, and only the video case shows the play button.
        if(pageRecordsBean.getVideoList()!=null&&pageRecordsBean.getVideoList().size()>0){//带视频的列表
            //初始时设置为显示播放按钮
            viewHolder.binding.rightPlayBtn.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
            // default_big_image is the placeholder while the poster loads.
            Util.loadImage(pageRecordsBean.getVideoList().get(0).getPoster(), context, imageView, context.getResources().getDrawable(R.drawable.default_big_image));
        }else if(pageRecordsBean.getImageList()!=null&&pageRecordsBean.getImageList().size()>0){
            //带图片列表
            imageView.setVisibility(View.VISIBLE);
            viewHolder.binding.rightPlayBtn.setVisibility(View.GONE);
            Util.loadImage( pageRecordsBean.getImageList().get(0), context, imageView, context.getResources().getDrawable(R.drawable.default_big_image));
        }else{
            //无视频和图片时的样式
            viewHolder.binding.rightPlayBtn.setVisibility(View.GONE);
            // With neither video nor image, both the thumbnail and the play button are hidden.
            imageView.setVisibility(View.GONE);

        }



    }


}
