/*
 * Feeds a ListView-style widget with topic rows built from PackageObjectBean entries, each drawn
 * as a MySwipeItem showing the topic logo, name and follow and question counts. The adapter owns
 * its own ArrayList; setMetas, addMetas and removerItem change it and then call
 * notifyDataSetChanged so the list redraws. getView recycles rows through a Holder stored in the
 * view tag, so the findViewById lookups run only when a new row is created.
 */
package com.app.dahelifang.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.dahelifang.bean.PackageObjectBean;
import com.app.dahelifang.ui.views.MySwipeItem;
import com.app.dahelifang.util.Util;
import com.renvivel.dahelifang.R;

import java.util.ArrayList;
import java.util.List;

public class SwipeListAdapter extends BaseAdapter {
    private Context context;
    private List<PackageObjectBean> metas;
    private LayoutInflater inflater;
    /**
     * Loaded once in the constructor and passed to Util.loadImage as the default image for every
     * row.
     */
    private Drawable defaultDrawable;

    public SwipeListAdapter(@NonNull Context context) {
        this.context = context;
        metas = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        defaultDrawable = context.getDrawable(R.drawable.default_big_image);
    }

    /**
     * Clears first and then appends, so the adapter keeps its own list; the caller's list is only
     * copied from, not kept.
     */
    public void setMetas(List<PackageObjectBean> metas) {
        this.metas.clear();
        addMetas(metas);
    }

    public void addMetas(List<PackageObjectBean> metas) {
        this.metas.addAll(metas);
        notifyDataSetChanged();
    }

    public List<PackageObjectBean> getMetas() {
        return metas;
    }

    public PackageObjectBean getMeta(int index) {

        // An index at or past the end gives null instead of throwing.
        return index < metas.size() ? metas.get(index) : null;
    }

    @Override
    public int getCount() {
        return metas.size();
    }

    /**
     * Shifts every later row up by one before the redraw.
     */
    public void removerItem(int position) {
        metas.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public PackageObjectBean getItem(int position) {
        return metas.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parentView) {


        Holder holder;
        // A null convertView means a new row is needed; a recycled row already carries its Holder
        // as its tag.
        if (convertView == null) {
            holder = new Holder();
            convertView = new MySwipeItem(context);
            holder.imageView = convertView.findViewById(R.id.item_dynamic_topic_image);
            holder.name = convertView.findViewById(R.id.item_dynamic_topic_text);
            holder.aSum = convertView.findViewById(R.id.item_dynamic_topic_question_att);
            holder.out = convertView.findViewById(R.id.item_dynamic_topic_out);

            convertView.setTag(holder);
        } else holder = (Holder) convertView.getTag();
        // Each entry must hold a non-null Topic, since every text and image below reads from it.
        PackageObjectBean wxOpenOnWxDataBean = metas.get(i);


        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        };

        // Set on every bind, whatever visibility the recycled view had before.
        holder.out.setVisibility(View.VISIBLE);


        Util.loadImage(wxOpenOnWxDataBean.getTopic().getTopicLogo(), context, holder.imageView, defaultDrawable);
        holder.name.setText("# " + wxOpenOnWxDataBean.getTopic().getTopicName());
        // Counts are formatted through Util.numberToKNumber, given a suffix label, and joined with
        // " · ".
        String followSum = Util.numberToKNumber(wxOpenOnWxDataBean.getTopic().getFollowSum()) + "关注";
        String questionSum = Util.numberToKNumber(wxOpenOnWxDataBean.getTopic().getQuestionSum()) + "问题";
        holder.aSum.setText(followSum + " · " + questionSum);
        setImageDirection(holder);

        return convertView;
    }

    private void setImageDirection(Holder holder) {
    }

    class Holder {
        ImageView imageView;
        TextView name, aSum;
        LinearLayout out;
    }


}
