/*
 * Adapts a MediaData's media list to list_item_expert_column_1 rows. Each row shows a nickname, an
 * avatar, a news title, a description, a time, and favourite and comment counts. The list is taken
 * once from the MediaData at construction, and the count, item lookup, row building, add and clear
 * all operate on it. Rows are recycled through a ViewHolder stored in the view tag. Each getView
 * call rewrites every text field, so no old value survives reuse.
 */
package cn.priromex.module.base.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.framework.RoundImageView.RoundedImageView;
import cn.priromex.tool.BaseTools;
import cn.priromex.tool.DateUtils;

import java.util.List;

public class MediaAdapterExpert1 extends BaseAdapter{

    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Returned as-is by getMediaData.
     */
    private MediaData mMediaData;

    private List<Media> mediaList;
    private View.OnClickListener onClickListener;

    public MediaAdapterExpert1(Context context, MediaData newData) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        mediaList = newData.getMediaList();
        mMediaData = newData;

    }

    public MediaAdapterExpert1(Context context, MediaData newData, View.OnClickListener onClickListener) {
        mContext = context;
        this.onClickListener = onClickListener;
        inflater = LayoutInflater.from(context);
        mediaList = newData.getMediaList();
        mMediaData = newData;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Media media = mediaList.get(i);

        // The split result is unused.
        if (media.getNews() != null && media.getNews().getIcons() != null) {
            media.getNews().getIcons().split(",");
        }
        ViewHolder viewHolder = null;
        if (view == null) {
            viewHolder = new ViewHolder();
            // The layout is inflated without a parent, so the outer view's layout attributes in
            // the layout file give no layout params here; the list assigns its own.
            view = inflater.inflate(R.layout.list_item_expert_column_1, null);
            viewHolder.tvName = (TextView) view.findViewById(R.id.textView_name);
            viewHolder.ivAvatar = (RoundedImageView) view.findViewById(R.id.imageView_avatar);
            viewHolder.tvNewsTitle = (TextView) view.findViewById(R.id.textView_title);
            viewHolder.tvNewsDesc = (TextView) view.findViewById(R.id.textView_describe);
            viewHolder.tvNewsTime = (TextView) view.findViewById(R.id.textView_time);
            viewHolder.tvNewsFavCount = (TextView) view.findViewById(R.id.textView_fav_count);
            viewHolder.tvNewsCommentCount = (TextView) view.findViewById(R.id.textView_comment_count);
            view.setTag(viewHolder);
        }

        ((ViewGroup) view).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        viewHolder = (ViewHolder) view.getTag();

        // The full nickname is shown here, with no trimming at parentheses.
        viewHolder.tvName.setText(media.getNickname());

        // Null or empty icons skip loading and clear the avatar. 200 px is
        // requested here, not 80.
        if (media.getUserIcon() != null&&!media.getUserIcon().equals(""))
            BaseTools.picassoDayShowImg(media.getUserIcon() + "?imageView2/0/w/200", viewHolder.ivAvatar);
        else
            viewHolder.ivAvatar.setImageDrawable(null);


        // Without news, the title, time and count fields are cleared.
        if (media.getNews() != null) {
            viewHolder.tvNewsTitle.setText(media.getNews().getTitle());
            viewHolder.tvNewsDesc.setText(media.getNews().getDescribe());
            viewHolder.tvNewsTime.setText(DateUtils.getTimestampString(media.getNews().getPublishedDate()));
            // Counts are shown even when zero, for example "0"; nothing is hidden in this layout.
            viewHolder.tvNewsFavCount.setText(String.valueOf(media.getNews().getStarTotal()));
            viewHolder.tvNewsCommentCount.setText(String.valueOf(media.getNews().getCommentTotal()));
        } else {
            viewHolder.tvNewsTitle.setText("");
            viewHolder.tvNewsDesc.setText("");
            viewHolder.tvNewsTime.setText("");
            viewHolder.tvNewsFavCount.setText("");
            viewHolder.tvNewsCommentCount.setText("");
        }
        return view;
    }

    @Override
    public int getCount() {
        // This is the size of the list held since construction, so add and clear change the row
        // count directly.
        return mediaList.size();
    }

    @Override
    public Media getItem(int i) {
        return mediaList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id; inserting with add(Media) shifts the ids of all existing
        // rows.
        return i;
    }

    public MediaData getMediaData() {
        return mMediaData;
    }

    /**
     * This does not notify, so the list redraws only after a later notifyDataSetChanged call.
     */
    public void clear() {
        mediaList.clear();
    }

    public void add(List<Media> newData) {
        mediaList.addAll(newData);
        notifyDataSetChanged();
    }

    /**
     * Prepends at index 0, while add(List) appends to the end; both then notify.
     */
    public void add(Media media) {
        mediaList.add(0, media);
        notifyDataSetChanged();
    }


    class ViewHolder {
        private TextView tvName, tvNewsTitle, tvNewsDesc, tvNewsTime, tvNewsFavCount, tvNewsCommentCount;
        private RoundedImageView ivAvatar;
    }
}
