/*
 * Adapts a MediaData's media list to list_item_expert_column rows. Each row shows a shortened
 * nickname, a clickable avatar and the author's news item with its time, favourite count and
 * comment count. The list is taken from the MediaData once, at construction, and getCount,
 * getItem, getView and the add and clear methods all work on that same list object. Rows are
 * reused through a ViewHolder stored as the view tag. The branches in getView reset whatever they
 * hide or clear, so a recycled row does not keep another item's values.
 */
package cn.priromex.module.base.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.framework.RoundImageView.RoundedImageView;
import cn.priromex.module.base.news.News;
import cn.priromex.tool.BaseTools;
import cn.priromex.tool.DateUtils;

import java.util.List;

public class MediaAdapterExpert extends BaseAdapter {

    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Kept so that callers can get the source MediaData back through getMediaData.
     */
    private MediaData mMediaData;

    /**
     * Obtained from newData.getMediaList() in the constructors; the adapter reads and changes this
     * list directly.
     */
    private List<Media> mediaList;
    private View.OnClickListener onClickListener;

    public MediaAdapterExpert(Context context, MediaData newData) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        mediaList = newData.getMediaList();
        mMediaData = newData;

    }

    /**
     * Same as the two-argument constructor, plus the listener attached to each row's avatar.
     */
    public MediaAdapterExpert(Context context, MediaData newData, View.OnClickListener onClickListener) {
        mContext = context;
        this.onClickListener = onClickListener;
        inflater = LayoutInflater.from(context);
        mediaList = newData.getMediaList();
        mMediaData = newData;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Media media = mediaList.get(position);

        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.list_item_expert_column, null);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.textView_name);
            viewHolder.ivAvatar = (RoundedImageView) convertView.findViewById(R.id.imageView_avatar);
            viewHolder.tvNewsTitle = (TextView) convertView.findViewById(R.id.textView_title);
            viewHolder.tvNewsDesc = (TextView) convertView.findViewById(R.id.textView_describe);
            viewHolder.tvNewsTime = (TextView) convertView.findViewById(R.id.textView_time);
            viewHolder.tvNewsFavCount = (TextView) convertView.findViewById(R.id.textView_fav_count);
            viewHolder.tvNewsCommentCount = (TextView) convertView.findViewById(R.id.textView_comment_count);
            viewHolder.ivFav = (ImageView) convertView.findViewById(R.id.imageView_fav);
            viewHolder.ivComment = (ImageView) convertView.findViewById(R.id.imageView_comment);
            convertView.setTag(viewHolder);
        }

        ((ViewGroup) convertView).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        viewHolder = (ViewHolder) convertView.getTag();

        // The name is cut at the first half-width parenthesis, or else at the first full-width
        // one. For example, "Ann(Tax)" becomes "Ann". A name with no parenthesis is shown whole,
        // and a name that starts with one is shown as empty.
        if (media.getNickname().contains("(")) {
            viewHolder.tvName.setText(media.getNickname().substring(0, media.getNickname().indexOf("(")));
        }else if(media.getNickname().contains("（")){
            viewHolder.tvName.setText(media.getNickname().substring(0, media.getNickname().indexOf("（")));
        }
        else {
            viewHolder.tvName.setText(media.getNickname());
        }

        // The avatar carries its Media as a tag, so the shared listener can tell which expert was
        // tapped.
        viewHolder.ivAvatar.setTag(media);
        viewHolder.ivAvatar.setOnClickListener(onClickListener);

        // An empty or null icon skips loading and clears the avatar a recycled row showed.
        if (media.getUserIcon() != null&&!media.getUserIcon().equals(""))
            BaseTools.picassoDayShowImg(media.getUserIcon() + "?imageView2/0/w/80", viewHolder.ivAvatar);
        else
            viewHolder.ivAvatar.setImageDrawable(null);


        // Without a news item the news fields are cleared and hidden, so recycled rows show no old text.
        if (media.getNews() != null) {
            News news = media.getNews();
            viewHolder.tvNewsTitle.setText(news.getTitle());
            viewHolder.tvNewsDesc.setText(news.getDescribe());
            viewHolder.tvNewsTime.setText(DateUtils.getTimestampString(news.getPublishedDate()));
            viewHolder.tvNewsFavCount.setText(String.valueOf(news.getStarTotal()));
            viewHolder.tvNewsCommentCount.setText(String.valueOf(news.getCommentTotal()));

            // Zero favourites hides both the icon and the number. A non-zero count shows them,
            // undoing a hide left by a recycled row.
            if (news.getStarTotal() == 0) {
                viewHolder.ivFav.setVisibility(View.GONE);
                viewHolder.tvNewsFavCount.setVisibility(View.GONE);
            } else {
                viewHolder.ivFav.setVisibility(View.VISIBLE);
                viewHolder.tvNewsFavCount.setVisibility(View.VISIBLE);
                viewHolder.tvNewsFavCount.setText(String.valueOf(news.getStarTotal()));
            }

            // Comments follow the same rule: a count of 0 hides both the icon and the number.
            if (news.getCommentTotal() == 0) {
                viewHolder.ivComment.setVisibility(View.GONE);
                viewHolder.tvNewsCommentCount.setVisibility(View.GONE);
            } else {
                viewHolder.ivComment.setVisibility(View.VISIBLE);
                viewHolder.tvNewsCommentCount.setVisibility(View.VISIBLE);
                viewHolder.tvNewsCommentCount.setText(String.valueOf(news.getCommentTotal()));
            }
        } else {
            viewHolder.tvNewsTitle.setText("");
            viewHolder.tvNewsDesc.setText("");
            viewHolder.tvNewsTime.setText("");
            viewHolder.ivFav.setVisibility(View.GONE);
            viewHolder.tvNewsFavCount.setVisibility(View.GONE);
            viewHolder.ivComment.setVisibility(View.GONE);
            viewHolder.tvNewsCommentCount.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public int getCount() {
        // The row count is the size of the shared media list, so add and clear change it directly.
        return mediaList.size();
    }

    @Override
    public Media getItem(int i) {
        return mediaList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so ids shift by one for every existing row after
        // add(Media).
        return i;
    }

    public MediaData getMediaData() {
        return mMediaData;
    }

    /**
     * There is no notifyDataSetChanged here; the list shows the change only after a later notify,
     * such as the one in add.
     */
    public void clear() {
        mediaList.clear();
    }

    public void add(List<Media> newData) {
        mediaList.addAll(newData);
        notifyDataSetChanged();
    }

    /**
     * Prepends at position 0; add(List) appends at the end instead.
     */
    public void add(Media media) {
        mediaList.add(0, media);
        notifyDataSetChanged();
    }


    class ViewHolder {
        private TextView tvName, tvNewsTitle, tvNewsDesc, tvNewsTime, tvNewsFavCount, tvNewsCommentCount;
        private RoundedImageView ivAvatar;
        private ImageView ivFav, ivComment;
    }
}
