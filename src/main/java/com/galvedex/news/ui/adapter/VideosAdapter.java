/*
 * Backs a list of video items. updateList replaces the adapter's own copy of the items and
 * notifies the list, and getView binds each item's thumbnail, title and formatted comment count
 * into a row. Each row is inflated once, and its child views are cached in a ViewHolder stored as
 * the row's tag, so scrolling reuses them without further lookups.
 */
package com.galvedex.news.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.priromex.R;

import com.galvedex.news.model.VideoDetailBean;
import com.galvedex.news.tool.ImageUtility;
import com.galvedex.news.tool.Options;

import java.util.ArrayList;
import java.util.List;

public class VideosAdapter extends BaseAdapter {

    private LayoutInflater inflater = null;
    /**
     * Owned by the adapter: updateList copies the incoming items into it, so later changes to the
     * caller's list do not show here until updateList is called again.
     */
    private List<VideoDetailBean> dataList = new ArrayList<VideoDetailBean>();
    private Activity activity;

    public VideosAdapter(Activity activity) {
        this.inflater = activity.getLayoutInflater();
        this.activity = activity;
    }

    /**
     * Clears both the bitmap and the drawable slots, so the view is left holding no image at all.
     */
    public void clearBitmap(ImageView imageView) {
        imageView.setImageBitmap(null);
        imageView.setImageDrawable(null);
    }

    public int getCount() {
        return dataList.size();
    }

    public VideoDetailBean getItem(int position) {
        return dataList.get(position);
    }

    @SuppressWarnings("unchecked")
    public void updateList(List<VideoDetailBean> list) {
        this.dataList.clear();
        // A null or empty list leaves the adapter empty, and notifyDataSetChanged still runs so
        // the list redraws blank.
        if (list != null && !list.isEmpty())
            this.dataList.addAll(list);
        notifyDataSetChanged();
    }

    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot be used to tell items apart.
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        VideoDetailBean bean = getItem(position);
        // A null convertView means no row is free for reuse, so one is inflated and its child
        // views are cached in the tag; otherwise the holder from an earlier inflation is read
        // back.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.video_list_item, null);
            viewHolder = new ViewHolder();
            viewHolder.title = (TextView) convertView.findViewById(R.id.pic_title);
            viewHolder.subTitle = (TextView) convertView.findViewById(R.id.pic_count);
            viewHolder.image = (ImageView) convertView.findViewById(R.id.pic_image);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Image, title and count are set on every call, reused rows included, so nothing from a
        // row's previous item stays visible.
        ImageUtility.displayImage(bean.getThumbnail(), viewHolder.image, Options.getTopLargeDisplayOptions());
        viewHolder.title.setText(bean.getTitle());
        // The comment count is formatted into the comment_count string resource.
        viewHolder.subTitle.setText(activity.getString(R.string.comment_count, bean.getCommentNum()));
        return convertView;
    }

    private class ViewHolder {
        TextView title;
        TextView subTitle;
        ImageView image;
    }

}
