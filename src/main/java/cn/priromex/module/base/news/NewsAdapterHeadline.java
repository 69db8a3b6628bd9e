/*
 * Renders each News in mData as a large-picture headline row with title, author nickname, publish
 * time, star and comment counts and the first icon image. Rows are recycled: a ViewHolder stored
 * as the view tag caches the child views, so every text and visibility is set again on each call.
 * The clear and add methods change the inherited mData list and call notifyDataSetChanged so the
 * list redraws.
 */
package cn.priromex.module.base.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.adapter.NewDhbBaseAdapter;
import cn.priromex.tool.BaseTools;
import cn.priromex.tool.DateUtils;

import java.util.List;

public class NewsAdapterHeadline extends NewDhbBaseAdapter<News> {

    private Context mContext;
    private LayoutInflater inflater;

    public NewsAdapterHeadline(Context context) {
        super(null);
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        ViewHolder viewHolder = null;
        // A null entry leaves view null, so null is returned for that position.
        News news = mData.get(position);
        if (news != null) {
            // icons is split on commas and only the first piece is used; a null icons value gives
            // an empty array.
            String[] icon = news.getIcons() == null ? new String[0] : news.getIcons().split(",");
            if (convertView == null) {
                // Inflated without a parent, then tagged with its holder so later reuses skip the
                // findViewById lookups.
                convertView = inflater.inflate(R.layout.list_item_news_pic_big, null);
                viewHolder = new ViewHolder();
                viewHolder.ivPic = (ImageView) convertView.findViewById(R.id.imageView_pic);
                viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.textView_title);
                viewHolder.tvMediaName = (TextView) convertView.findViewById(R.id.textView_media_name);
                viewHolder.tvTime = (TextView) convertView.findViewById(R.id.textView_time);
                viewHolder.tvFavCount = (TextView) convertView.findViewById(R.id.textView_fav_count);
                viewHolder.tvCommentCount = (TextView) convertView.findViewById(R.id.textView_comment_count);
                viewHolder.ivFav = (ImageView) convertView.findViewById(R.id.imageView_fav);
                viewHolder.ivComment = (ImageView) convertView.findViewById(R.id.imageView_comment);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Visibility is set in both branches because a recycled row may still hold the state
            // of an earlier item.
            if (news.getAuthorInfo() != null) {
                viewHolder.tvMediaName.setVisibility(View.VISIBLE);
                viewHolder.tvMediaName.setText(news.getAuthorInfo().getNickname());
            } else {
                viewHolder.tvMediaName.setVisibility(View.GONE);
            }
            viewHolder.tvTitle.setText(news.getTitle());
            viewHolder.tvFavCount.setText(String.valueOf(news.getStarTotal()));
            viewHolder.tvCommentCount.setText(String.valueOf(news.getCommentTotal()));
            viewHolder.tvTime.setText(DateUtils.getTimestampString(news.getPublishedDate()));
            // An empty icons string splits into one empty piece, which the isEmpty check catches.
            // Example: icons "a.jpg,b.jpg" loads "a.jpg?imageView2/0/w/500".
            if(icon.length>0 && !icon[0].isEmpty())
            {
                viewHolder.ivPic.setVisibility(View.VISIBLE);
                String url=icon[0]+ "?imageView2/0/w/500";
                BaseTools.picassoDanAndNight(url,viewHolder.ivPic);
            }else{
                viewHolder.ivPic.setVisibility(View.GONE);
            }
            view = convertView;
        }
        return view;
    }

    public void clear() {
        this.mData.clear();
        notifyDataSetChanged();
    }

    public void add(List<News> newData) {
        this.mData.addAll(newData);
        notifyDataSetChanged();
    }

    /**
     * Inserts at position 0, so a single item appears at the top, while the list overload appends
     * at the end.
     */
    public void add(News news) {
        this.mData.add(0, news);
        notifyDataSetChanged();
    }

    class ViewHolder {
        private TextView tvTitle;
        private TextView tvMediaName;
        private ImageView ivPic;// 图片
        private TextView tvTime; // 时间
        private TextView tvCommentCount; // 评论的数量
        private ImageView ivDelete; // 删除
        private ImageView ivFav;
        private ImageView ivComment;
        private TextView tvFavCount;
    }

}
