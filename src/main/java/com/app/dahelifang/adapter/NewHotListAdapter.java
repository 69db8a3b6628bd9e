/*
 * Binds hot-list rows, each showing a question title, its hot value, a rank marker and an optional
 * thumbnail. The first three positions get a medal image and a fire icon variant, and later
 * positions show their 1-based rank as text. The thumbnail prefers the first video's poster with a
 * play button, then the first image, and is otherwise hidden.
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
import com.renvivel.dahelifang.databinding.ItemHotListNewBinding;

import java.util.ArrayList;
import java.util.List;

public class NewHotListAdapter extends BaseBindRecyclerViewAdapter<NewsDataBean.PageRecordsBean, ItemHotListNewBinding> {

    public NewHotListAdapter(Context context, List<NewsDataBean.PageRecordsBean> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context and wraps the view with the generated binding's bind,
        // instead of inflating through DataBindingUtil.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_list_new, parent, false);
        return new BaseBindRecyclerViewAdapter.ViewHolder(ItemHotListNewBinding.bind(view));
    }

    @Override
    public void onBindMyViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        // Stores the adapter position on the row view so handlers holding only the view can
        // recover it.
        mHolder.itemView.setTag(position);
        NewsDataBean.PageRecordsBean dataListBean = mList.get(position);

        // The separator line is hidden only under the last row; the else branch restores it for
        // recycled rows.
        if (position == mList.size() - 1) {
            mHolder.binding.itemHotListLine.setVisibility(View.GONE);
        } else {
            mHolder.binding.itemHotListLine.setVisibility(View.VISIBLE);
        }

        ImageView itemHotListIvId = mHolder.binding.itemHotListIvId;
        TextView itemHotListTvId = mHolder.binding.itemHotListTvId;
        ImageView itemHotListImg = mHolder.binding.itemHotListImg;
        TextView itemHotListTitle = mHolder.binding.itemHotListTitle;
        TextView itemHotListHotNum = mHolder.binding.itemHotListHotNum;


        itemHotListTitle.setText(dataListBean.getQuestionTitle());
        // Example: a hot value of 120 is shown as "120 热度".
        itemHotListHotNum.setText(dataListBean.getHotValue() + " 热度");

        // The medal list is rebuilt on every bind and indexed by position, which stays in range
        // only inside the position < 3 branch below.
        List<Integer> imageList = new ArrayList<>();
        imageList.add(R.mipmap.hot1);
        imageList.add(R.mipmap.hot2);
        imageList.add(R.mipmap.hot3);
        if (position < 3) {// 0,1,2 //前三条热榜
            itemHotListIvId.setVisibility(View.VISIBLE);
            itemHotListTvId.setVisibility(View.GONE);
            itemHotListIvId.setImageResource(imageList.get(position));

            mHolder.binding.fireIcDh.setVisibility(View.VISIBLE);
            // Position 0 falls to the else branch and gets the default fire icon; positions 1 and
            // 2 get their own variants.
            if (position ==1){
                mHolder.binding.fireIcDh.setImageResource(R.mipmap.fire_ic_dh2_od);
            }else if (position ==2){
                mHolder.binding.fireIcDh.setImageResource(R.mipmap.fire_ic_dh3_od);
            }else {
                mHolder.binding.fireIcDh.setImageResource(R.mipmap.fire_ic_dh_od);
            }


        } else {
            itemHotListIvId.setVisibility(View.GONE);
            mHolder.binding.fireIcDh.setVisibility(View.GONE);
            itemHotListTvId.setVisibility(View.VISIBLE);
            // Rows from the fourth on show their rank as a number, e.g. position 3 shows "4".
            itemHotListTvId.setText(String.valueOf(position + 1));
        }

        // A video takes priority over images, and the play button appears only over the video
        // poster; every branch sets both views because rows are recycled.
        if (dataListBean.getVideoList() != null && dataListBean.getVideoList().size() > 0){
            mHolder.binding.rightPlayBtn.setVisibility(View.VISIBLE);
            itemHotListImg.setVisibility(View.VISIBLE);
            Util.loadImage(dataListBean.getVideoList().get(0).getPoster(), context, itemHotListImg, context.getResources().getDrawable(R.drawable.default_big_image));
        } else {
            if (dataListBean.getImageList() != null && dataListBean.getImageList().size() > 0) {
                itemHotListImg.setVisibility(View.VISIBLE);
                mHolder.binding.rightPlayBtn.setVisibility(View.GONE);
                Util.loadImage(dataListBean.getImageList().get(0), context, itemHotListImg, context.getResources().getDrawable(R.drawable.default_big_image));
            } else {
                itemHotListImg.setVisibility(View.GONE);
                mHolder.binding.rightPlayBtn.setVisibility(View.GONE);
            }
        }

    }
}
