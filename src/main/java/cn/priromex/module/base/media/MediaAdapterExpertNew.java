/*
 * Binds Media items to list_item_expert_column_new rows. Each row shows a trimmed nickname, a
 * clickable avatar, and the author's news item with its title, time, favourite and comment counts
 * and a wide picture taken from the item's first icon. The listener constructor also builds one
 * LayoutParams object, sized from the window width, which each newly inflated row gives to its
 * picture. getView reuses rows through a ViewHolder stored in the view tag and hides or clears
 * views whose data is missing or zero. The add and clear methods change the list held by
 * NewDhbBaseAdapter.
 */
package cn.priromex.module.base.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.adapter.NewDhbBaseAdapter;
import cn.priromex.framework.RoundImageView.RoundedImageView;
import cn.priromex.module.base.news.News;
import cn.priromex.tool.BaseTools;
import cn.priromex.tool.DateUtils;

import java.util.List;

public class MediaAdapterExpertNew extends NewDhbBaseAdapter<Media> {

    private LayoutInflater inflater;
    private Context mContext;

    /**
     * One instance is shared by all rows, with full width and a height of nine sixteenths of the
     * window width. Only the listener constructor builds it.
     */
    RelativeLayout.LayoutParams layoutParams;

    private View.OnClickListener onClickListener;

    public MediaAdapterExpertNew(Context context) {
        super(null);
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Delegates to the one-argument constructor first, so mContext is set before the window width
     * is read.
     */
    public MediaAdapterExpertNew(Context context, View.OnClickListener onClickListener) {
        this(context);
        this.onClickListener = onClickListener;

        int width = BaseTools.getWindowsWidth(mContext);
        // For example, a window width of 1080 gives 1080 * 9 / 16 = 9720 / 16 = 607 after integer
        // division.
        int height = width * 9/16;

        layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Media media = mData.get(position);
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.list_item_expert_column_new, null);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.textView_name);
            viewHolder.ivAvatar = (RoundedImageView) convertView.findViewById(R.id.imageView_avatar);
            viewHolder.tvNewsTitle = (TextView) convertView.findViewById(R.id.textView_title);
            viewHolder.tvNewsTime = (TextView) convertView.findViewById(R.id.textView_time);
            viewHolder.tvNewsFavCount = (TextView) convertView.findViewById(R.id.textView_fav_count);
            viewHolder.tvNewsCommentCount = (TextView) convertView.findViewById(R.id.textView_comment_count);
            viewHolder.ivPic = (ImageView) convertView.findViewById(R.id.imageView_pic);
            // Places the picture below the name view. The rule is added to the shared params
            // object each time a row is inflated, setting the same anchor again.
            layoutParams.addRule(RelativeLayout.BELOW, R.id.textView_name);
            viewHolder.ivPic.setLayoutParams(layoutParams);
            viewHolder.ivFav = (ImageView) convertView.findViewById(R.id.imageView_fav);
            viewHolder.ivComment = (ImageView) convertView.findViewById(R.id.imageView_comment);
            convertView.setTag(viewHolder);
        }
        ((ViewGroup) convertView).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        viewHolder = (ViewHolder) convertView.getTag();


        // The name is cut at the first half-width parenthesis, or else at the first full-width
        // one, so "Ann（Tax）" shows as "Ann". Names without either are shown whole.
        if (media.getNickname().contains("(")) {
            viewHolder.tvName.setText(media.getNickname().substring(0, media.getNickname().indexOf("(")));
        }else if(media.getNickname().contains("（")){
            viewHolder.tvName.setText(media.getNickname().substring(0, media.getNickname().indexOf("（")));
        }
        else {
            viewHolder.tvName.setText(media.getNickname());
        }

        // Tagging the avatar with its Media lets the shared listener tell which row's avatar was
        // tapped.
        viewHolder.ivAvatar.setTag(media);
        viewHolder.ivAvatar.setOnClickListener(onClickListener);

        // Null or empty icon skips loading and clears the avatar left by a recycled row.
        if (media.getUserIcon() != null&&!media.getUserIcon().equals(""))
            BaseTools.picassoDayShowImg(media.getUserIcon() + "?imageView2/0/w/80", viewHolder.ivAvatar);
        else
            viewHolder.ivAvatar.setImageDrawable(null);


        // Without news, the news texts are cleared and the counts and picture are hidden.
        if (media.getNews() != null) {
            News news = media.getNews();
            viewHolder.tvNewsTitle.setText(news.getTitle());
            viewHolder.tvNewsTime.setText(DateUtils.getTimestampString(news.getPublishedDate()));
            viewHolder.tvNewsFavCount.setText(String.valueOf(news.getStarTotal()));
            viewHolder.tvNewsCommentCount.setText(String.valueOf(news.getCommentTotal()));

            // A zero count hides the icon and the number together. A non-zero count makes both
            // visible again for rows that were hidden before being recycled.
            if (news.getStarTotal() == 0) {
                viewHolder.ivFav.setVisibility(View.GONE);
                viewHolder.tvNewsFavCount.setVisibility(View.GONE);
            } else {
                viewHolder.ivFav.setVisibility(View.VISIBLE);
                viewHolder.tvNewsFavCount.setVisibility(View.VISIBLE);
                viewHolder.tvNewsFavCount.setText(String.valueOf(news.getStarTotal()));
            }

            if (news.getCommentTotal() == 0) {
                viewHolder.ivComment.setVisibility(View.GONE);
                viewHolder.tvNewsCommentCount.setVisibility(View.GONE);
            } else {
                viewHolder.ivComment.setVisibility(View.VISIBLE);
                viewHolder.tvNewsCommentCount.setVisibility(View.VISIBLE);
                viewHolder.tvNewsCommentCount.setText(String.valueOf(news.getCommentTotal()));
            }
            // A null or empty icons string hides the picture.
            String[] icons = news.getIcons() == null ? new String[0] : news.getIcons().split(",");
            // Only the first comma-separated entry is used, requested at width 500. "a.jpg,b.jpg"
            // loads a.jpg, while "" or ",b.jpg" leaves icons[0] empty and hides the picture.
            if (icons.length > 0 && !icons[0].isEmpty()) {
                viewHolder.ivPic.setVisibility(View.VISIBLE);
                BaseTools.picassoDanAndNight(icons[0] + "?imageView2/0/w/500", viewHolder.ivPic);
            }else{
                viewHolder.ivPic.setVisibility(View.GONE);
            }
        } else {
            viewHolder.tvNewsTitle.setText("");
            viewHolder.tvNewsTime.setText("");
            viewHolder.ivFav.setVisibility(View.GONE);
            viewHolder.tvNewsFavCount.setVisibility(View.GONE);
            viewHolder.ivComment.setVisibility(View.GONE);
            viewHolder.tvNewsCommentCount.setVisibility(View.GONE);
            viewHolder.ivPic.setVisibility(View.GONE);
        }

        return convertView;
    }


    /**
     * Appends to the end of the base list and redraws; add(Media) instead inserts at position 0.
     */
    public void add(List<Media> newData) {
        mData.addAll(newData);
        notifyDataSetChanged();
    }

    public void add(Media media) {
        mData.add(0, media);
        notifyDataSetChanged();
    }

    /**
     * Clears without notifying, so the rows change only after the next notifyDataSetChanged.
     */
    public void clear() {
        mData.clear();
    }


    class ViewHolder {
        private TextView tvName, tvNewsTitle, tvNewsTime, tvNewsFavCount, tvNewsCommentCount;
        private RoundedImageView ivAvatar;
        private ImageView ivFav, ivComment;
        private ImageView ivPic;
    }
}
