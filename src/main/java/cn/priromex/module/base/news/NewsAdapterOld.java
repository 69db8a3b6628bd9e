/*
 * Feeds a ListView with news rows in three layouts, with no picture, one picture or three
 * pictures. The layout is chosen by how many comma-separated entries an item's icons string holds.
 * The from value fixed at construction decides what each row shows. The normal list shows the
 * author nickname, the media page hides it, and the user's own articles and drafts add a delete
 * button. Drafts show the creation date and hide the star and comment counts. Delete asks for
 * confirmation in alertCancelWarn, then cancelArticle posts a request and removes the item by
 * content id when the server answers 0.
 */
package cn.priromex.module.base.news;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.framework.CustomDialogPrompt;
import cn.priromex.module.base.BaseData;
import cn.priromex.module.base.MainApplication;
import cn.priromex.tool.DateUtils;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsAdapterOld extends BaseAdapter {

    private final String TAG = "NewsAdapter";
    private Context mContext;
    /**
     * The list returned by newData.getNewsList(); clear, both add methods and a successful delete
     * all change this list in place.
     */
    private List<News> newsList;
    private LayoutInflater inflater;
    private NewsData mNewsData;
    /**
     * Row layout types. They must run from 0 to TYPE_COUNT - 1, because ListView uses them as
     * indexes into its recycle bins.
     */
    private final int TYPE_ZERO = 0;
    private final int TYPE_ONE = 1;
    private final int TYPE_THREE = 2;
    private final int TYPE_COUNT = 3;
    /**
     * Where the list is shown. The value picks the row branch in getView and is also sent as the
     * "type" parameter of the delete request.
     */
    public static final int FROM_NORMAL = 0;
    public static final int FROM_MY_ARTICLE = 1;
    public static final int FROM_MY_DRAFT = 2;
    public static final int FROM_MEDIA_PAGE = 3;
    private int from = 0;


    /**
     * The from value is never changed after construction, so every recycled row always goes
     * through the same branch of getView; the views a branch hides therefore never need to be
     * shown again.
     */
    public NewsAdapterOld(Context context, NewsData newData, int from) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        newsList = newData.getNewsList();
        mNewsData = newData;
        this.from = from;
    }

    @Override
    public int getCount() {
        return newsList.size();
    }

    @Override
    public News getItem(int position) {
        return newsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public NewsData getNewsData() {
        return mNewsData;
    }

    /**
     * Empties the list and refreshes the view, for example before a reload.
     */
    public void clear() {
        newsList.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends a page of items at the end and refreshes the view.
     */
    public void add(List<News> newData) {
        newsList.addAll(newData);
        Log.w("news-size:", String.valueOf(newsList.size()));
        notifyDataSetChanged();
    }

    /**
     * Inserts the item at the top (index 0) instead of the end, so a new entry shows first.
     */
    public void add(News news) {
        newsList.add(0, news);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // A null or empty icons string means no picture. Otherwise the string is split on commas;
        // for example, "a.jpg" gives 1 entry (TYPE_ONE) and "a,b,c" gives 3 entries (TYPE_THREE).
        if (newsList.get(position).getIcons() == null || newsList.get(position).getIcons().equals("")) {
            return TYPE_ZERO;
        } else {
            String[] icons = newsList.get(position).getIcons().split(",");
            if (icons.length == 1)
                return TYPE_ONE;
            else if (icons.length == 3)
                return TYPE_THREE;
            // Any other count falls back to the no-picture layout; for example, "a,b" gives 2
            // entries, so neither picture is shown.
            return TYPE_ZERO;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Tells ListView to keep one recycle bin per layout, so the convertView passed to getView
        // always has the layout of the requested type.
        return TYPE_COUNT;
    }

    /**
     * Each holder caches the views of one layout so findViewById runs once per inflated row; only
     * the picture fields differ between the three holders.
     */
    class ViewHolderZero {
        private TextView tvMediaName;
        private TextView tvTitle;
        private TextView tvTime;
        private TextView tvFavCount;
        private TextView tvCommentCount;
        private ImageView ivComment;
        private ImageView ivFav;
        private ImageView ivDelete;
    }

    class ViewHolderOne {
        private ImageView ivPic;
        private TextView tvMediaName;
        private TextView tvTitle;
        private TextView tvTime;
        private TextView tvFavCount;
        private TextView tvCommentCount;
        private ImageView ivComment;
        private ImageView ivFav;
        private ImageView ivDelete;
    }

    class ViewHolderThree {
        private ImageView ivPic1, ivPic2, ivPic3;
        private TextView tvMediaName;
        private TextView tvTitle;
        private TextView tvTime;
        private TextView tvFavCount;
        private TextView tvCommentCount;
        private ImageView ivComment;
        private ImageView ivFav;
        private ImageView ivDelete;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final News news = newsList.get(position);
        // A null entry in the list gets no row view.
        if (news == null) {
            return null;
        }

        int type = getItemViewType(position);
        // 无图新闻的icons可能为空，此时只会用到无图布局
        String[] icons = news.getIcons() != null ? news.getIcons().split(",") : new String[0];

        ViewHolderZero holder0 = null;
        ViewHolderOne holder1 = null;
        ViewHolderThree holder3 = null;

        // A new row is inflated for its layout and tagged with its holder. A recycled row reuses
        // the holder stored in its tag.
        if (convertView == null) {
            if (type == TYPE_ONE) {
                convertView = inflater.inflate(R.layout.list_item_news_pic_one, null);
                holder1 = new ViewHolderOne();
                holder1.ivPic = (ImageView) convertView.findViewById(R.id.imageView_pic);
                holder1.tvTitle = (TextView) convertView.findViewById(R.id.textView_title);
                holder1.tvMediaName = (TextView) convertView.findViewById(R.id.textView_media_name);
                holder1.tvTime = (TextView) convertView.findViewById(R.id.textView_time);
                holder1.tvFavCount = (TextView) convertView.findViewById(R.id.textView_fav_count);
                holder1.tvCommentCount = (TextView) convertView.findViewById(R.id.textView_comment_count);
                holder1.ivDelete= (ImageView) convertView.findViewById(R.id.imageView_delete);
                holder1.ivFav= (ImageView) convertView.findViewById(R.id.imageView_fav);
                holder1.ivComment= (ImageView) convertView.findViewById(R.id.imageView_comment);

                convertView.setTag(holder1);
            } else if (type == TYPE_THREE) {
                convertView = inflater.inflate(R.layout.list_item_news_pic_three, null);
                holder3 = new ViewHolderThree();
                holder3.ivPic1 = (ImageView) convertView.findViewById(R.id.imageView_pic1);
                holder3.ivPic2 = (ImageView) convertView.findViewById(R.id.imageView_pic2);
                holder3.ivPic3 = (ImageView) convertView.findViewById(R.id.imageView_pic3);
                holder3.tvTitle = (TextView) convertView.findViewById(R.id.textView_title);
                holder3.tvMediaName = (TextView) convertView.findViewById(R.id.textView_media_name);
                holder3.tvTime = (TextView) convertView.findViewById(R.id.textView_time);
                holder3.tvFavCount = (TextView) convertView.findViewById(R.id.textView_fav_count);
                holder3.tvCommentCount = (TextView) convertView.findViewById(R.id.textView_comment_count);
                holder3.ivDelete= (ImageView) convertView.findViewById(R.id.imageView_delete);
                holder3.ivFav= (ImageView) convertView.findViewById(R.id.imageView_fav);
                holder3.ivComment= (ImageView) convertView.findViewById(R.id.imageView_comment);

                convertView.setTag(holder3);
            } else {
                convertView = inflater.inflate(R.layout.list_item_news_pic_zero, null);
                holder0 = new ViewHolderZero();
                holder0.tvTitle = (TextView) convertView.findViewById(R.id.textView_title);
                holder0.tvMediaName = (TextView) convertView.findViewById(R.id.textView_media_name);
                holder0.tvTime = (TextView) convertView.findViewById(R.id.textView_time);
                holder0.tvFavCount = (TextView) convertView.findViewById(R.id.textView_fav_count);
                holder0.tvCommentCount = (TextView) convertView.findViewById(R.id.textView_comment_count);
                holder0.ivDelete= (ImageView) convertView.findViewById(R.id.imageView_delete);
                holder0.ivFav= (ImageView) convertView.findViewById(R.id.imageView_fav);
                holder0.ivComment= (ImageView) convertView.findViewById(R.id.imageView_comment);

                convertView.setTag(holder0);
            }
        } else {
            // The cast is valid because the recycled view comes from the bin for the same type
            // (see getViewTypeCount).
            if (type == TYPE_ONE) {
                holder1 = (ViewHolderOne) convertView.getTag();
            } else if (type == TYPE_THREE) {
                holder3 = (ViewHolderThree) convertView.getTag();
            } else {
                holder0 = (ViewHolderZero) convertView.getTag();
            }
        }
        if (type == TYPE_ONE) {

            // The media page omits the media name, since every row there belongs to the same
            // account.
            if(from==FROM_MEDIA_PAGE){
                holder1.tvMediaName.setVisibility(View.GONE);
                holder1.tvTitle.setText(news.getTitle());
                holder1.tvFavCount.setText(String.valueOf(news.getStarTotal()));
                holder1.tvCommentCount.setText(String.valueOf(news.getCommentTotal()));
                holder1.tvTime.setText(DateUtils.getTimestampString(news.getPublishedDate()));
            }

            else if(from==FROM_MY_ARTICLE){
                holder1.tvMediaName.setVisibility(View.GONE);
                holder1.tvTitle.setText(news.getTitle());
                holder1.tvFavCount.setText(String.valueOf(news.getStarTotal()));
                holder1.tvCommentCount.setText(String.valueOf(news.getCommentTotal()));
                holder1.tvTime.setText(DateUtils.getTimestampString(news.getPublishedDate()));
                // The delete button is shown, and a new listener is attached on every bind, so it
                // always refers to the news item and position of the current binding.
                holder1.ivDelete.setVisibility(View.VISIBLE);
                holder1.ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both the content id and the position are captured when the row is bound;
                        // the delete removes the item with that content id.
                        alertCancelWarn(news.getContentId(),position);
                    }
                });

            }

            else if(from==FROM_MY_DRAFT){
                // Drafts hide the counts and their icons and date the row by getCreateDate rather
                // than getPublishedDate.
                holder1.tvMediaName.setVisibility(View.GONE);
                holder1.tvTitle.setText(news.getTitle());
                holder1.tvFavCount.setVisibility(View.GONE);
                holder1.tvCommentCount.setVisibility(View.GONE);
                holder1.ivComment.setVisibility(View.GONE);
                holder1.ivFav.setVisibility(View.GONE);
                holder1.ivDelete.setVisibility(View.VISIBLE);
                holder1.tvTime.setText(DateUtils.getTimestampString(news.getCreateDate()));
                holder1.ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertCancelWarn(news.getContentId(),position);
                    }
                });

            }


            else {
                // The normal list shows the author's nickname only when author info is present.
                // Visibility is set both ways because a recycled row may come from an item that
                // had it hidden.
                if (news.getAuthorInfo() != null) {
                    holder1.tvMediaName.setVisibility(View.VISIBLE);
                    holder1.tvMediaName.setText(news.getAuthorInfo().getNickname());
                } else {
                    holder1.tvMediaName.setVisibility(View.GONE);
                }

                holder1.tvTitle.setText(news.getTitle());
                holder1.tvFavCount.setText(String.valueOf(news.getStarTotal()));
                holder1.tvCommentCount.setText(String.valueOf(news.getCommentTotal()));
                holder1.tvTime.setText(DateUtils.getTimestampString(news.getPublishedDate()));
            }

            // The first icon entry gets a fixed suffix and goes through MainApplication.getUrl.
            // The logo is shown while loading and also when loading fails.
            Picasso.with(mContext)
                    .load(MainApplication.getInstance().getUrl(icons[0] + "?imageView2/0/w/250"))
                    .placeholder(R.mipmap.logo_dh_white)
                    .error(R.mipmap.logo_dh_white)
                    .into(holder1.ivPic);
        } else if (type == TYPE_THREE) {

            // The three-picture branch applies the same per-from rules as the one-picture branch;
            // only the holder and the picture loading differ.
            if(from==FROM_MEDIA_PAGE){
                holder3.tvMediaName.setVisibility(View.GONE);
                holder3.tvTitle.setText(news.getTitle());
                holder3.tvTime.setText(DateUtils.getTimestampString(news.getPublishedDate()));
                holder3.tvFavCount.setText(String.valueOf(news.getStarTotal()));
                holder3.tvCommentCount.setText(String.valueOf(news.getCommentTotal()));
            }

            else if(from==FROM_MY_ARTICLE){
                holder3.tvMediaName.setVisibility(View.GONE);
                holder3.tvTitle.setText(news.getTitle());
                holder3.tvTime.setText(DateUtils.getTimestampString(news.getPublishedDate()));
                holder3.tvFavCount.setText(String.valueOf(news.getStarTotal()));
                holder3.tvCommentCount.setText(String.valueOf(news.getCommentTotal()));
                holder3.ivDelete.setVisibility(View.VISIBLE);
                holder3.ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertCancelWarn(news.getContentId(),position);
                    }
                });

            }

            else if(from==FROM_MY_DRAFT){
                holder3.tvMediaName.setVisibility(View.GONE);
                holder3.tvTitle.setText(news.getTitle());
                holder3.tvTime.setText(DateUtils.getTimestampString(news.getCreateDate()));
                holder3.tvFavCount.setVisibility(View.GONE);
                holder3.tvCommentCount.setVisibility(View.GONE);
                holder3.ivComment.setVisibility(View.GONE);
                holder3.ivFav.setVisibility(View.GONE);
                holder3.ivDelete.setVisibility(View.VISIBLE);
                holder3.ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertCancelWarn(news.getContentId(),position);
                    }
                });
            }
            else {
                if (news.getAuthorInfo() != null) {
                    holder3.tvMediaName.setVisibility(View.VISIBLE);
                    holder3.tvMediaName.setText(news.getAuthorInfo().getNickname());
                } else {
                    holder3.tvMediaName.setVisibility(View.GONE);
                }
                holder3.tvTitle.setText(news.getTitle());
                holder3.tvTime.setText(DateUtils.getTimestampString(news.getPublishedDate()));
                holder3.tvFavCount.setText(String.valueOf(news.getStarTotal()));
                holder3.tvCommentCount.setText(String.valueOf(news.getCommentTotal()));
            }

            // The three pictures are loaded in icons order into the three image views, each with
            // the same suffix, placeholder and error image.
            Picasso.with(mContext)
                    .load(MainApplication.getInstance().getUrl(icons[0] + "?imageView2/0/w/250"))
                    .placeholder(R.mipmap.logo_dh_white)
                    .error(R.mipmap.logo_dh_white)
                    .into(holder3.ivPic1);
            Picasso.with(mContext)
                    .load(MainApplication.getInstance().getUrl(icons[1] + "?imageView2/0/w/250"))
                    .placeholder(R.mipmap.logo_dh_white)
                    .error(R.mipmap.logo_dh_white)
                    .into(holder3.ivPic2);
            Picasso.with(mContext)
                    .load(MainApplication.getInstance().getUrl(icons[2] + "?imageView2/0/w/250"))
                    .placeholder(R.mipmap.logo_dh_white)
                    .error(R.mipmap.logo_dh_white)
                    .into(holder3.ivPic3);

        } else {

            // The no-picture branch applies the same per-from rules but loads no images.
            if(from==FROM_MEDIA_PAGE){
                holder0.tvMediaName.setVisibility(View.GONE);
                holder0.tvTitle.setText(news.getTitle());
                holder0.tvTime.setText(DateUtils.getTimestampString(news.getPublishedDate()));
                holder0.tvFavCount.setText(String.valueOf(news.getStarTotal()));
                holder0.tvCommentCount.setText(String.valueOf(news.getCommentTotal()));
            }

            else if(from==FROM_MY_ARTICLE){
                holder0.tvMediaName.setVisibility(View.GONE);
                holder0.tvTitle.setText(news.getTitle());
                holder0.tvTime.setText(DateUtils.getTimestampString(news.getPublishedDate()));
                holder0.tvFavCount.setText(String.valueOf(news.getStarTotal()));
                holder0.tvCommentCount.setText(String.valueOf(news.getCommentTotal()));
                holder0.ivDelete.setVisibility(View.VISIBLE);
                holder0.ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertCancelWarn(news.getContentId(),position);
                    }
                });

            }

            else if(from==FROM_MY_DRAFT){
                holder0.tvMediaName.setVisibility(View.GONE);
                holder0.tvTitle.setText(news.getTitle());
                holder0.tvTime.setText(DateUtils.getTimestampString(news.getCreateDate()));
                holder0.tvFavCount.setVisibility(View.GONE);
                holder0.tvCommentCount.setVisibility(View.GONE);
                holder0.ivComment.setVisibility(View.GONE);
                holder0.ivFav.setVisibility(View.GONE);
                holder0.ivDelete.setVisibility(View.VISIBLE);
                holder0.ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertCancelWarn(news.getContentId(),position);
                    }
                });

            }
            else {
                if (news.getAuthorInfo() != null) {
                    holder0.tvMediaName.setVisibility(View.VISIBLE);
                    holder0.tvMediaName.setText(news.getAuthorInfo().getNickname());
                } else {
                    holder0.tvMediaName.setVisibility(View.GONE);
                }

                holder0.tvTitle.setText(news.getTitle());
                holder0.tvTime.setText(DateUtils.getTimestampString(news.getPublishedDate()));
                holder0.tvFavCount.setText(String.valueOf(news.getStarTotal()));
                holder0.tvCommentCount.setText(String.valueOf(news.getCommentTotal()));
            }

        }


        return convertView;
    }

    /**
     * Shows a yes/no prompt. Cancel only dismisses it; OK sends the delete request and then
     * dismisses it, without waiting for the reply.
     */
    private void alertCancelWarn(String contentId, final int position) {
        final CustomDialogPrompt customDialog = new CustomDialogPrompt(mContext,R.style.dialog,"确定删除？");
        customDialog.show();
        customDialog.getWindow().findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        final String finalContentId = contentId;
        customDialog.getWindow().findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelArticle(finalContentId, position);
                customDialog.dismiss();
            }
        });
    }


    /**
     * Posts the delete request; on success the item with the given content id is removed from the
     * shared list and the list is refreshed.
     */
    private void cancelArticle(final String contentId, final int position) {
        // The reply's status code decides the outcome. 0 removes the item, 11002 logs the user out
        // and shows the message, and any other code only shows the message. A network failure
        // shows the error's message.
        GsonRequest<BaseData> jsObjRequest = new GsonRequest<BaseData>(Request.Method.POST,
                "https://api.newsapp.example/news/delete",
                BaseData.class, new Response.Listener<BaseData>() {
            @Override
            public void onResponse(BaseData response) {
                // The position argument is not used here; the loop removes only the first item
                // whose content id matches. A null content id removes nothing, but the list is
                // still refreshed.
                if (response.getStatusCode() == 0) {
                    // Removes by content id, since the list may have changed since the row was bound.
                    for (int i = 0; i < newsList.size(); i++) {
                        if (contentId != null && contentId.equals(newsList.get(i).getContentId())) {
                            newsList.remove(i);
                            break;
                        }
                    }
                    notifyDataSetChanged();
                } else if (response.getStatusCode() == 11002) {
                    MainApplication.getInstance().logout();
                    MainApplication.getInstance().myToast(response.getMessage(), false, false);
                } else {
                    MainApplication.getInstance().myToast(response.getMessage(), false, false);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                MainApplication.getInstance().myToast(error.getMessage(), false, false);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("userId", MainApplication.getInstance().getUserId_2());
                params.put("contentId", contentId);
                params.put("type", String.valueOf(from));
                params.put("v", MainApplication.version);
                params.put("ty", "a");
                params.put("appid", "YOUR_APP_ID");
                params.put("dt", MainApplication.deviceId);
                params.put("tn", MainApplication.getInstance().getToken());
                return params;
            }
        };
        // Add the request to the RequestQueue.
        RequestManager.getRequestQueue().add(jsObjRequest);
    }


}
