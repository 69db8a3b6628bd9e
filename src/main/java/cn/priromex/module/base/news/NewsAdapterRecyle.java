/*
 * Feeds a RecyclerView with a mixed list of News records whose entity field may hold JSON for a
 * nested news item, a live entry or a question-and-answer entry. getItemViewType unwraps nested
 * news, parses the entity with Gson and picks one of seventeen view types from the entity type,
 * the icon count and the icon style. onCreateViewHolder folds those types into five layouts plus
 * an empty fallback, and onBindViewHolder hands each holder to a matching bind method. The from
 * value given at construction decides, for the whole adapter, whether author names are hidden and
 * whether a delete button opens a confirm dialog; that dialog posts a delete request and drops the
 * row when the server reports success. Batch adds skip content ids found in a small window of
 * recent ids, and each list change made through the adapter ends in notifyDataSetChanged.
 */
package cn.priromex.module.base.news;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.framework.CustomDialogPrompt;
import cn.priromex.framework.RoundImageView.RoundedImageView;
import cn.priromex.module.base.BaseData;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.RecyleViewAdapter;
import cn.priromex.module.base.UniformAdapter;
import cn.priromex.module.base.live.Live;
import cn.priromex.module.base.qa.Qanswers;
import cn.priromex.tool.BaseTools;
import cn.priromex.tool.DateUtils;
import cn.priromex.tool.DensityUtil;
import cn.priromex.tool.TimestampIsToday;
import cn.priromex.tool.praise.PraiseHelper;
import cn.priromex.tool.recyleView.RecyleViewItemClickListener;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.NetworkError;
import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsAdapterRecyle extends RecyleViewAdapter implements UniformAdapter {
    /**
     * Backing rows in display order. Entries may be null: getItemViewType maps them to -1 and
     * onBindViewHolder leaves them unbound. getNewsList hands out this same list object.
     */
    private List<News> newsList;

    private Context mContext;
    /**
     * Where the list is shown. The value is fixed for each adapter. Every news binder reads it to
     * decide on author-name hiding and the delete button, and cancelArticle sends it as the type
     * parameter of the delete request.
     */
    public static final int FROM_NORMAL = 0; // 从任何其他地方
    public static final int FROM_MY_ARTICLE = 1; // 我的文章/我的投稿
    public static final int FROM_MY_DRAFT = 2; // 我的草稿箱
    public static final int FROM_MEDIA_PAGE = 3; // 媒体页
    /**
     * Shared LayoutParams objects, built once in the constructor and handed to every holder's
     * picture views, so all rows of one adapter get identical picture sizes.
     */
    LinearLayout.LayoutParams layoutParamsRelative;
    RelativeLayout.LayoutParams layoutParamsRelativeBig;
    LinearLayout.LayoutParams layoutParamsLinear1;
    LinearLayout.LayoutParams layoutParamsLinear2;
    /**
     * Built once from the context and reused for every holder that onCreateViewHolder inflates.
     */
    private LayoutInflater inflater;

    /**
     * View types returned by getNestedType. onCreateViewHolder groups them by picture count into
     * one layout each, and the bind methods compare against the exact value to choose a badge or
     * the live branch. -1 stands for any unrecognised row.
     */
    private final int TYPE_NEWS_ZERO = 0;
    private final int TYPE_NEWS_ONE = 1;
    private final int TYPE_NEWS_THREE = 2;
    private final int TYPE_NEWS_BIG = 3;
    private final int TYPE_NEWS_BIG_TOPIC = 4;
    private final int TYPE_NEWS_ZERO_TOPIC = 5;
    private final int TYPE_NEWS_ONE_TOPIC = 6;
    private final int TYPE_NEWS_THREE_TOPIC = 7;
    private final int TYPE_NEWS_BIG_PHOTOS = 8;
    private final int TYPE_NEWS_ZERO_PHOTOS = 9;
    private final int TYPE_NEWS_ONE_PHOTOS = 10;
    private final int TYPE_NEWS_THREE_PHOTOS = 11;
    private final int TYPE_LIVE_ZERO = 12;
    private final int TYPE_LIVE_ONE = 13;
    private final int TYPE_LIVE_THREE = 14;
    private final int TYPE_QA = 15;
    private final int TYPE_LIVE_BIG = 16;

    /**
     * Parses entity JSON on every getItemViewType call and every bind call. Nothing parsed is
     * cached between calls.
     */
    Gson mGson = new Gson();
    private int from = FROM_NORMAL;
    /**
     * Paging counter kept for callers through getPage, setPage and pageAdd1. No other code in this
     * class reads or changes it.
     */
    private int page;
    /**
     * Praise key for the row being bound. onBindViewHolder writes it just before calling a bind
     * method, and the news binders read it through PraiseHelper.getStarCount, so it only ever
     * holds the latest row's key.
     */
    private String key;
    /**
     * Content ids that add(List) uses to skip items already shown. After the first load it is
     * trimmed from the front, so only recently accepted ids are checked.
     */
    private List<String> idStringList = new ArrayList<>();

    /**
     * Picture sizes are computed here once from the window width, so rows keep these sizes even if
     * the window width changes later.
     */
    public NewsAdapterRecyle(Context context, int from) {
        super();
        mContext = context;
        inflater = LayoutInflater.from(context);
        newsList = new ArrayList<>();
        this.from = from;

        // Three small pictures share the window width minus 30dp. With a 1080 px window and dip2px
        // returning 90 for 30, each picture is (1080 - 90) / 3 = 330 px wide and 330 * 3 / 4 = 247
        // px tall after integer division.
        int width = (BaseTools.getWindowsWidth(mContext) - DensityUtil.dip2px(mContext, 30)) / 3;
        int height = width * 3 / 4;
        // The big picture spans the window width minus 20dp at a 16:9 ratio. With dip2px returning
        // 60, it is 1020 px wide and 1020 * 9 / 16 = 573 px tall.
        int widthBig = BaseTools.getWindowsWidth(mContext) - DensityUtil.dip2px(mContext, 20);
        int heightBig = widthBig * 9 / 16;
        layoutParamsRelative = new LinearLayout.LayoutParams(width, height);
        layoutParamsRelativeBig = new RelativeLayout.LayoutParams(widthBig, heightBig);
        layoutParamsLinear1 = new LinearLayout.LayoutParams(width, height);
        layoutParamsLinear2 = new LinearLayout.LayoutParams(width, height);
        // Only the middle of the three pictures gets 5dp side margins. The outer two share
        // layoutParamsLinear1, whose margins stay at zero.
        layoutParamsLinear2.leftMargin = DensityUtil.dip2px(mContext, 5);
        layoutParamsLinear2.rightMargin = DensityUtil.dip2px(mContext, 5);
    }

    /**
     * Receives row taps along with the position captured when the row was bound. It must be set
     * before any bound row is tapped, because bindItemClick calls it without a check.
     */
    private RecyleViewItemClickListener mRecyleViewItemClickListener; // 集合点击事件接口

    public void setmRecyleViewItemClickListener(
            RecyleViewItemClickListener mRecyleViewItemClickListener) {
        this.mRecyleViewItemClickListener = mRecyleViewItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        switch (viewType) {
            case TYPE_NEWS_BIG:
            case TYPE_NEWS_BIG_TOPIC:
            case TYPE_NEWS_BIG_PHOTOS:
            case TYPE_LIVE_BIG:
                view = inflater.inflate(R.layout.list_item_news_pic_big, parent, false);
                viewHolder = new ViewHolderBig(view);
                break;
            case TYPE_NEWS_ONE:
            case TYPE_NEWS_ONE_TOPIC:
            case TYPE_NEWS_ONE_PHOTOS:
            case TYPE_LIVE_ONE:
                view = inflater.inflate(R.layout.list_item_news_pic_one, parent, false);
                viewHolder = new ViewHolderOne(view);
                break;
            case TYPE_NEWS_THREE:
            case TYPE_NEWS_THREE_TOPIC:
            case TYPE_NEWS_THREE_PHOTOS:
            case TYPE_LIVE_THREE:
                view = inflater.inflate(R.layout.list_item_news_pic_three, parent, false);
                viewHolder = new ViewHolderThree(view);
                break;
            case TYPE_QA:
                view = inflater.inflate(R.layout.list_item_qa_in_news, parent, false);
                viewHolder = new ViewHolderQa(view);
                break;
            case TYPE_NEWS_ZERO:
            case TYPE_NEWS_ZERO_TOPIC:
            case TYPE_NEWS_ZERO_PHOTOS:
            case TYPE_LIVE_ZERO:
                view = inflater.inflate(R.layout.list_item_news_pic_zero, parent, false);
                viewHolder = new ViewHolderZero(view);
                break;
            default:
                view = inflater.inflate(R.layout.list_item_null, parent, false);
                viewHolder = new ViewHolderNull(view);
                Log.e("NewsAdapterRecyle", "there is no type that matches the type! ");
                break;
        }
        return viewHolder;
    }

    // holder.itemView是整一个布局，也就是list_item_news_pic_zero（或相当的文件）
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A row of entity type 2 is unwrapped to its nested News first, so the binders see the
        // inner record. A null slot, or nested JSON that Gson parses to null, returns here and
        // leaves the recycled view showing whatever it held before.
        News news = newsList.get(position) == null ? null : getNews(newsList.get(position));
        if (news == null) {
            return;
        }
        // key must be set before the bind call below, because the news binders read this field for
        // the star count of this row.
        key = PraiseHelper.getKey(news.getType(), news.getContentId());
        // A missing icons string gives an empty array. Live rows replace the array with the Live
        // entity's icons inside their bind method, and Q&A rows do not read it.
        String[] icons = news.getIcons() == null ? new String[0] : news.getIcons().split(",");
        // Computed again from the outer item, which goes through the same unwrapping, so type
        // matches the holder that was created for this position.
        int type = getItemViewType(position);
        // ViewHolderNull matches none of these branches, so rows of type -1 get neither content
        // nor a click listener.
        if (holder instanceof ViewHolderBig) {
            ViewHolderBig viewHolderBig = (ViewHolderBig) holder;
            bindViewHolderBig(viewHolderBig, position, news, icons, type);
            bindItemClick(viewHolderBig, position);
        } else if (holder instanceof ViewHolderOne) {
            ViewHolderOne viewHolderOne = (ViewHolderOne) holder;
            bindViewHolderOne(viewHolderOne, position, news, icons, type);
            bindItemClick(viewHolderOne, position);
        } else if (holder instanceof ViewHolderThree) {
            ViewHolderThree viewHolderThree = (ViewHolderThree) holder;
            bindViewHolderThree(viewHolderThree, position, news, icons, type);
            bindItemClick(viewHolderThree, position);
        } else if (holder instanceof ViewHolderZero) {
            ViewHolderZero viewHolderZero = (ViewHolderZero) holder;
            bindViewHolderZero(viewHolderZero, position, news, icons, type);
            bindItemClick(viewHolderZero, position);
        } else if (holder instanceof ViewHolderQa) {
            ViewHolderQa viewHolderQa = (ViewHolderQa) holder;
            bindViewHolderQa(viewHolderQa, position, news, icons, type);
            bindItemClick(viewHolderQa, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null slot is a legal entry in newsList and is shown as the empty fallback row.
        News news = newsList.get(position);
        if (news == null) {
            return -1; // 所有没识别到内容的item的type为-1
        }
        // An entity type 2 item is classified by its nested News. The nested record goes straight
        // to getNestedType, which has no case for type 2, so a nested item of type 2 becomes -1
        // instead of being unwrapped again.
        if (news.getEntityType() == 2) {
            News newsInNews = mGson.fromJson(news.getEntity(), News.class);
            return getNestedType(newsInNews);
        } else {
            return getNestedType(news);
        }
    }

    /**
     * Maps entity types 1, 9 and 10 to the plain, photos and topic families, type 3 to the live
     * family after parsing a Live, and type 4 to TYPE_QA after parsing a Qanswers. Any other
     * value, or a null parse, gives -1. Within a family an empty icon string is checked first,
     * then icon style 2 selects the big layout whatever the icon count, and otherwise the comma
     * count decides.
     */
    int getNestedType(News news) {
        if (news == null) {
            return -1;
        } else if (news.getEntityType() == 1) {
            // Null and "" are treated alike, so a record with no icons gets the text-only layout
            // even when its icon style is 2.
            if (news.getIcons() == null || news.getIcons().equals("")) {
                return TYPE_NEWS_ZERO;
            } else if (news.getIconsType() == 2) {
                return TYPE_NEWS_BIG;
            } else {
                // String.split drops trailing empty strings, so "a" and "a," both count as one
                // icon and give ONE, "a,b,c" gives THREE, and "a,b" or "a,b,c,d" fall back to
                // ZERO.
                String[] icons = news.getIcons().split(",");
                return icons.length == 1 ? TYPE_NEWS_ONE : (icons.length == 3 ? TYPE_NEWS_THREE : TYPE_NEWS_ZERO);
            }
        } else if (news.getEntityType() == 9) {
            if (news.getIcons() == null || news.getIcons().equals("")) {
                return TYPE_NEWS_ZERO_PHOTOS;
            } else if (news.getIconsType() == 2) {
                return TYPE_NEWS_BIG_PHOTOS;
            } else {
                String[] icons = news.getIcons().split(",");
                return icons.length == 1 ? TYPE_NEWS_ONE_PHOTOS : (icons.length == 3 ? TYPE_NEWS_THREE_PHOTOS : TYPE_NEWS_ZERO_PHOTOS);
            }
        } else if (news.getEntityType() == 10) {
            if (news.getIcons() == null || news.getIcons().equals("")) {
                return TYPE_NEWS_ZERO_TOPIC;
            } else if (news.getIconsType() == 2) {
                return TYPE_NEWS_BIG_TOPIC;
            } else {
                String[] icons = news.getIcons().split(",");
                return icons.length == 1 ? TYPE_NEWS_ONE_TOPIC : (icons.length == 3 ? TYPE_NEWS_THREE_TOPIC : TYPE_NEWS_ZERO_TOPIC);
            }
        } else if (news.getEntityType() == 3) {
            // Live rows are classified from the entity JSON, not from the outer icons field. A
            // live entity with empty icons gets the text-only layout.
            Live live = mGson.fromJson(news.getEntity(), Live.class);
            if (live == null) {
                return -1;
            } else if (live.getIcons() == null || live.getIcons().equals("")) {
                return TYPE_LIVE_ZERO;
            } else if (live.getIconsType() == 2) {
                return TYPE_LIVE_BIG;
            } else {
                String[] icons = live.getIcons().split(",");
                return icons.length == 1 ? TYPE_LIVE_ONE : (icons.length == 3 ? TYPE_LIVE_THREE : TYPE_LIVE_ZERO);
            }
        } else if (news.getEntityType() == 4) {
            // The Q&A layout has no picture variants, so only whether the entity parses matters.
            Qanswers qa = mGson.fromJson(news.getEntity(), Qanswers.class);
            return qa == null ? -1 : TYPE_QA;
        } else {
            return -1;
        }
    }

    // 针对news，从entity里转换出newsInNews
    private News getNews(News news) {
        // Any entity type other than 2 is returned as is. The result is null if the nested JSON
        // parses to null, and both onBindViewHolder and cancelArticle check for that.
        News newsItem = news;
        if (news.getEntityType() == 2) {
            newsItem = mGson.fromJson(news.getEntity(), News.class);
        }
        return newsItem;
    }

    @Override
    public int getItemCount() {
        // Null slots are counted too; they are shown as -1 rows.
        return newsList.size();
    }

    // 新闻列表清空
    public void clear() {
        // Both lists are emptied, so the next add(List) takes the first-load branch and accepts
        // every item.
        newsList.clear();
        idStringList.clear();
        notifyDataSetChanged();
    }

    public void remove(News news) {
        // Removes the first element equal to news, as judged by News.equals. Its content id stays
        // in idStringList, so add(List) still skips that id while it remains in the window.
        newsList.remove(news);
        notifyDataSetChanged();
    }

    /**
     * 新闻列表加入（多条新闻）
     */
    public void add(List<News> newData) {
        // Null or empty input returns before notifying, so no redraw happens.
        if (newData == null || newData.size() == 0) {
            return;
        }
        List<News> newDataNew = new ArrayList<>();
        // A non-empty id window means earlier data exists, so each incoming item is checked
        // against it. An id is recorded as soon as its item is accepted, which also drops later
        // repeats within the same batch.
        if (idStringList.size() > 0) { // 不是首次加载时
            for (News news : newData) {
                if (!idStringList.contains(news.getContentId())) {
                    newDataNew.add(news);
                    idStringList.add(news.getContentId());
                    // Each accepted id beyond 20 drops the oldest one, so in this branch the
                    // window never grows past the larger of its size on entry and 20. Starting at
                    // 5 and accepting 20 ids ends at 20; starting at 30 it stays at 30.
                    if (idStringList.size() > 20) {
                        idStringList.remove(0);
                    }
                }
            }
            newsList.addAll(newDataNew);
        } else { // 首次加载时
            // The first load records every id without checking for repeats or trimming. The window
            // therefore starts as large as the first batch, and duplicates inside that batch are
            // all shown.
            for (News news : newData) {
                idStringList.add(news.getContentId());
            }
            newsList.addAll(newData);
        }
        notifyDataSetChanged();
    }

    /**
     * 新闻添加（单条新闻）
     */
    public void add(News news) {
        // The id is recorded only if it is new, so a later add(List) skips this item's id.
        if (!idStringList.contains(news.getContentId())) {
            idStringList.add(news.getContentId());
        }
        // Appended even when the content id is already in the list.
        newsList.add(news);
        notifyDataSetChanged();
    }

    /**
     * 空布局
     */
    class ViewHolderNull extends RecyclerView.ViewHolder {
        /**
         * Holds no views. Rows of an unrecognised type use it, and onBindViewHolder leaves them
         * blank.
         */
        public ViewHolderNull(View itemView) {
            super(itemView);
        }
    }

    /**
     * 问答布局
     */
    class ViewHolderQa extends RecyclerView.ViewHolder {
        private TextView textViewQuestion;
        private TextView textViewAnswererNickname;
        private TextView textViewAnswers;
        private TextView textViewFavCount;
        private TextView textViewCommentCount;
        private TextView textViewTime;
        private RoundedImageView imageViewAnswererIcon;
        private ImageView imageViewFav;
        private ImageView imageViewComment;

        /**
         * Looks up every view once per holder. bindViewHolderQa fills them and sets the avatar
         * click on each bind.
         */
        public ViewHolderQa(View itemView) {
            super(itemView);
            textViewQuestion = (TextView) itemView
                    .findViewById(R.id.textView_question);
            textViewAnswererNickname = (TextView) itemView
                    .findViewById(R.id.textView_answerer_nickname);
            textViewAnswers = (TextView) itemView
                    .findViewById(R.id.textView_answers);
            textViewFavCount = (TextView) itemView
                    .findViewById(R.id.textView_fav_count);
            textViewCommentCount = (TextView) itemView
                    .findViewById(R.id.textView_comment_count);
            textViewTime = (TextView) itemView
                    .findViewById(R.id.textView_time);
            imageViewAnswererIcon = (RoundedImageView) itemView
                    .findViewById(R.id.imageView_answerer_icon);
            imageViewFav = (ImageView) itemView
                    .findViewById(R.id.imageView_fav);
            imageViewComment = (ImageView) itemView.findViewById(R.id.imageView_comment);
        }
    }

    /**
     * 0张图的布局
     */
    class ViewHolderZero extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvMediaName;
        private TextView tvTime;
        private TextView tvFavCount;
        private TextView tvCommentCount;
        private ImageView ivDelete;
        private TextView ivFav;
        private TextView ivComment;
        private ImageView ivIcon;

        /**
         * Looks up the text-only row's views. ivIcon carries the topic, photos or live badge, and
         * ivDelete is made visible only in the article and draft lists.
         */
        public ViewHolderZero(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.textView_title);
            tvMediaName = (TextView) itemView
                    .findViewById(R.id.textView_media_name);
            tvTime = (TextView) itemView.findViewById(R.id.textView_time);
            tvFavCount = (TextView) itemView.findViewById(R.id.textView_fav_count);
            tvCommentCount = (TextView) itemView.findViewById(R.id.textView_comment_count);
            ivDelete = (ImageView) itemView
                    .findViewById(R.id.imageView_delete);
            ivFav = (TextView) itemView
                    .findViewById(R.id.imageView_fav);
            ivComment = (TextView) itemView
                    .findViewById(R.id.imageView_comment);
            ivIcon = (ImageView) itemView.findViewById(R.id.imageView_icon);
        }
    }

    /**
     * 1张图的布局
     */
    class ViewHolderOne extends RecyclerView.ViewHolder {
        private RelativeLayout layoutRightPanel;
        private ImageView ivPic;
        private TextView tvTitle;
        private TextView tvMediaName;
        private TextView tvTime;
        private TextView tvFavCount;
        private TextView tvCommentCount;
        private ImageView ivDelete;
        private TextView ivFav;
        private TextView ivComment;
        private ImageView ivIcon;

        public ViewHolderOne(View itemView) {
            super(itemView);
            ivPic = (ImageView) itemView.findViewById(R.id.imageView_pic);
            // Every single-picture holder points at the same shared params object, which sizes the
            // picture to one third of the usable width at a 4:3 ratio.
            ivPic.setLayoutParams(layoutParamsRelative);
            tvTitle = (TextView) itemView
                    .findViewById(R.id.textView_title);
            tvMediaName = (TextView) itemView
                    .findViewById(R.id.textView_media_name);
            tvTime = (TextView) itemView.findViewById(R.id.textView_time);
            tvFavCount = (TextView) itemView.findViewById(R.id.textView_fav_count);
            tvCommentCount = (TextView) itemView.findViewById(R.id.textView_comment_count);
            ivDelete = (ImageView) itemView
                    .findViewById(R.id.imageView_delete);
            ivFav = (TextView) itemView
                    .findViewById(R.id.imageView_fav);
            ivComment = (TextView) itemView
                    .findViewById(R.id.imageView_comment);
            ivIcon = (ImageView) itemView.findViewById(R.id.imageView_icon);
        }
    }

    /**
     * 3张图的布局
     */
    class ViewHolderThree extends RecyclerView.ViewHolder {
        private ImageView ivPic1;
        private ImageView ivPic2;
        private ImageView ivPic3;
        private TextView tvTitle;
        private TextView tvMediaName;
        private TextView tvTime;
        private TextView tvFavCount;
        private TextView tvCommentCount;
        private ImageView ivDelete;
        private TextView ivFav;
        private TextView ivComment;
        private ImageView ivIcon;

        public ViewHolderThree(View itemView) {
            super(itemView);
            ivPic1 = (ImageView) itemView.findViewById(R.id.imageView_pic1);
            ivPic2 = (ImageView) itemView.findViewById(R.id.imageView_pic2);
            ivPic3 = (ImageView) itemView.findViewById(R.id.imageView_pic3);
            // The outer pictures share one params object and the middle picture uses the copy with
            // margins, giving 5dp gaps on both sides of it.
            ivPic1.setLayoutParams(layoutParamsLinear1);
            ivPic2.setLayoutParams(layoutParamsLinear2);
            ivPic3.setLayoutParams(layoutParamsLinear1);
            tvTitle = (TextView) itemView
                    .findViewById(R.id.textView_title);
            tvMediaName = (TextView) itemView
                    .findViewById(R.id.textView_media_name);
            tvTime = (TextView) itemView.findViewById(R.id.textView_time);
            tvFavCount = (TextView) itemView.findViewById(R.id.textView_fav_count);
            tvCommentCount = (TextView) itemView.findViewById(R.id.textView_comment_count);
            ivDelete = (ImageView) itemView
                    .findViewById(R.id.imageView_delete);
            ivFav = (TextView) itemView
                    .findViewById(R.id.imageView_fav);
            ivComment = (TextView) itemView
                    .findViewById(R.id.imageView_comment);
            ivIcon = (ImageView) itemView.findViewById(R.id.imageView_icon);
        }
    }

    /**
     * 大图的布局
     */
    class ViewHolderBig extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private ImageView ivPic;
        private TextView tvMediaName;
        private TextView tvTime;
        private TextView tvFavCount;
        private TextView tvCommentCount;
        private TextView ivFav;
        private TextView ivComment;
        private ImageView ivDelete;
        private ImageView ivIcon;

        public ViewHolderBig(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView
                    .findViewById(R.id.textView_title);
            ivPic = (ImageView) itemView.findViewById(R.id.imageView_pic);
            // The BELOW rule is set on the shared params each time a big holder is built, so every
            // big picture sits under its title and all big holders carry the same rule.
            layoutParamsRelativeBig.addRule(RelativeLayout.BELOW, R.id.textView_title);
            ivPic.setLayoutParams(layoutParamsRelativeBig);
            tvMediaName = (TextView) itemView
                    .findViewById(R.id.textView_media_name);
            tvTime = (TextView) itemView.findViewById(R.id.textView_time);
            tvFavCount = (TextView) itemView.findViewById(R.id.textView_fav_count);
            tvCommentCount = (TextView) itemView.findViewById(R.id.textView_comment_count);
            ivFav = (TextView) itemView
                    .findViewById(R.id.imageView_fav);
            ivComment = (TextView) itemView
                    .findViewById(R.id.imageView_comment);
            ivDelete = (ImageView) itemView
                    .findViewById(R.id.imageView_delete);
            ivIcon = (ImageView) itemView.findViewById(R.id.imageView_icon);
        }
    }

    /**
     * The position is captured at bind time and passed to the listener unchanged. Every list
     * change made through this adapter's methods calls notifyDataSetChanged, which rebinds the
     * rows and so refreshes the captured positions.
     */
    private void bindItemClick(RecyclerView.ViewHolder viewHolder, final int position) {
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mRecyleViewItemClickListener.onItemClick(v, position);
            }
        });
    }

    /**
     * Fills a big-picture row either from the news record or, for TYPE_LIVE_BIG, from the Live
     * parsed from its entity. It then loads the first icon and applies the list-specific changes
     * that from selects.
     */
    private void bindViewHolderBig(final ViewHolderBig viewHolderBig, final int position, final News news, String[] icons, final int type) {
        // Hidden first, so a badge left by a recycled row shows again only if this row's branch
        // turns it back on.
        viewHolderBig.ivIcon.setVisibility(View.GONE);
        if (type == TYPE_NEWS_BIG || type == TYPE_NEWS_BIG_PHOTOS || type == TYPE_NEWS_BIG_TOPIC) {
            viewHolderBig.tvMediaName.setVisibility(View.VISIBLE);
            // Without author info, the name that was just made visible is hidden again.
            if (news.getAuthorInfo() != null) {
                viewHolderBig.tvMediaName.setText(news.getAuthorInfo().getNickname());
            } else {
                viewHolderBig.tvMediaName.setVisibility(View.GONE);
            }
            viewHolderBig.tvTitle.setText(news.getTitle());
            if (news.getStarTotal() == 0) { // 收藏数和收藏图标都隐藏起来
                viewHolderBig.ivFav.setVisibility(View.GONE);
                viewHolderBig.tvFavCount.setVisibility(View.GONE);
            } else {
                viewHolderBig.tvFavCount.setVisibility(View.VISIBLE);
                viewHolderBig.ivFav.setVisibility(View.VISIBLE);
                // The star count text comes from PraiseHelper.getStarCount, using this row's key
                // and starTotal. The comment count below is shown as its plain number.
                viewHolderBig.tvFavCount.setText(PraiseHelper
                        .getStarCount(key, news.getStarTotal()));
            }
            if (news.getCommentTotal() == 0) { // 评论数和评论图标都隐藏起来
                viewHolderBig.ivComment.setVisibility(View.GONE);
                viewHolderBig.tvCommentCount.setVisibility(View.GONE);
            } else {
                viewHolderBig.ivComment.setVisibility(View.VISIBLE);
                viewHolderBig.tvCommentCount.setVisibility(View.VISIBLE);
                viewHolderBig.tvCommentCount.setText(String
                        .valueOf(news.getCommentTotal()));
            }
            // publishedDate is scaled by 1000 in long arithmetic before toLabel sees it; a value
            // of 1,600 becomes 1,600,000.
            viewHolderBig.tvTime.setText(TimestampIsToday.toLabel(news
                    .getPublishedDate() * 1000L));
            // Plain news rows keep the badge hidden; only topic and photos rows show one.
            if (type == TYPE_NEWS_BIG_TOPIC) {
                viewHolderBig.ivIcon.setVisibility(View.VISIBLE);
                viewHolderBig.ivIcon.setImageResource(R.mipmap.icon_news_topic);
            } else if (type == TYPE_NEWS_BIG_PHOTOS) {
                viewHolderBig.ivIcon.setVisibility(View.VISIBLE);
                viewHolderBig.ivIcon.setImageResource(R.mipmap.icon_news_photos);
            }
        } else if (type == TYPE_LIVE_BIG) {
            // Live rows never show favourite or comment counts. Their icons are split again from
            // the Live entity, because that entity's icons are what chose this type.
            viewHolderBig.ivFav.setVisibility(View.GONE);
            viewHolderBig.tvFavCount.setVisibility(View.GONE);
            viewHolderBig.ivComment.setVisibility(View.GONE);
            viewHolderBig.tvCommentCount.setVisibility(View.GONE);
            Live live = mGson.fromJson(news.getEntity(), Live.class);
            icons = live.getIcons().split(",");
            viewHolderBig.ivIcon.setVisibility(View.VISIBLE);
            viewHolderBig.tvMediaName.setText(live.getAuthor());
            viewHolderBig.tvTitle.setText(live.getTitle());
            // Status values 1, 2 and 3 pick the waiting, playing and over badges. Any other value
            // clears the image but leaves the badge view visible.
            if (live.getStatus() == 1) {
                viewHolderBig.ivIcon.setImageResource(R.mipmap.icon_live_waiting);
            } else if (live.getStatus() == 2) {
                viewHolderBig.ivIcon.setImageResource(R.mipmap.icon_live_playing);
            } else if (live.getStatus() == 3) {
                viewHolderBig.ivIcon.setImageResource(R.mipmap.icon_live_over);
            } else {
                viewHolderBig.ivIcon.setImageDrawable(null);
            }
        }
        // 大图用宽为600的缩略图
        BaseTools.picassoDanAndNight(icons[0] + "?imageView2/0/w/600", viewHolderBig.ivPic);
        // These list-specific steps run after the content branch, so they override its visibility
        // choices. The normal list and the media page never touch ivDelete.
        if (from == FROM_MEDIA_PAGE) { // 媒体页
            viewHolderBig.tvMediaName.setVisibility(View.GONE);
        } else if (from == FROM_MY_ARTICLE) { // 我的文章
            viewHolderBig.tvMediaName.setVisibility(View.GONE);
            // The delete button is rebound on every bind, so a recycled holder deletes the content
            // id of the row it now shows.
            viewHolderBig.ivDelete.setVisibility(View.VISIBLE);
            viewHolderBig.ivDelete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // After a successful delete the row whose item has this content id is
                    // removed.
                    alertCancelWarn(news.getContentId(), position);
                }
            });
        } else if (from == FROM_MY_DRAFT) { // 我的草稿箱
            // Drafts hide the media name, both counts and their markers, even when the content
            // branch showed them, and use the same delete confirmation.
            viewHolderBig.tvMediaName.setVisibility(View.GONE);
            viewHolderBig.tvFavCount.setVisibility(View.GONE);
            viewHolderBig.tvCommentCount.setVisibility(View.GONE);
            viewHolderBig.ivComment.setVisibility(View.GONE);
            viewHolderBig.ivFav.setVisibility(View.GONE);
            viewHolderBig.ivDelete.setVisibility(View.VISIBLE);
            viewHolderBig.tvTime.setText(TimestampIsToday.toLabel(news
                    .getPublishedDate() * 1000L));
            viewHolderBig.ivDelete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    alertCancelWarn(news.getContentId(), position);
                }
            });
        }
    }

    /**
     * Same flow as bindViewHolderBig but without a picture. A live row here has no icons to load,
     * so only its text and status badge are set.
     */
    private void bindViewHolderZero(final ViewHolderZero viewHolderZero, final int position, final News news, String[] icons, final int type) {
        viewHolderZero.ivIcon.setVisibility(View.GONE);
        if (type == TYPE_NEWS_ZERO || type == TYPE_NEWS_ZERO_PHOTOS || type == TYPE_NEWS_ZERO_TOPIC) {
            viewHolderZero.tvMediaName.setVisibility(View.VISIBLE);
            if (news.getAuthorInfo() != null) {
                viewHolderZero.tvMediaName.setText(news.getAuthorInfo().getNickname());
            } else {
                viewHolderZero.tvMediaName.setVisibility(View.GONE);
            }
            viewHolderZero.tvTitle.setText(news.getTitle());
            // Time is set before the counts here. The order does not matter, because each view is
            // written only once in this branch.
            viewHolderZero.tvTime.setText(TimestampIsToday.toLabel(news.getPublishedDate() * 1000L));
            if (news.getStarTotal() == 0) { // 收藏数和收藏图标都隐藏起来
                viewHolderZero.ivFav.setVisibility(View.GONE);
                viewHolderZero.tvFavCount.setVisibility(View.GONE);
            } else {
                viewHolderZero.tvFavCount.setVisibility(View.VISIBLE);
                viewHolderZero.ivFav.setVisibility(View.VISIBLE);
                viewHolderZero.tvFavCount.setText(PraiseHelper
                        .getStarCount(key, news.getStarTotal()));
            }
            if (news.getCommentTotal() == 0) { // 评论数和评论图标都隐藏起来
                viewHolderZero.ivComment.setVisibility(View.GONE);
                viewHolderZero.tvCommentCount.setVisibility(View.GONE);
            } else {
                viewHolderZero.ivComment.setVisibility(View.VISIBLE);
                viewHolderZero.tvCommentCount.setVisibility(View.VISIBLE);
                viewHolderZero.tvCommentCount.setText(String
                        .valueOf(news.getCommentTotal()));
            }
            if (type == TYPE_NEWS_ZERO_TOPIC) {
                viewHolderZero.ivIcon.setVisibility(View.VISIBLE);
                viewHolderZero.ivIcon.setImageResource(R.mipmap.icon_news_topic);
            } else if (type == TYPE_NEWS_ZERO_PHOTOS) {
                viewHolderZero.ivIcon.setVisibility(View.VISIBLE);
                viewHolderZero.ivIcon.setImageResource(R.mipmap.icon_news_photos);
            }
        } else if (type == TYPE_LIVE_ZERO) {
            // The text-only live row also hides both counts and their markers and shows only its
            // title, author and status badge.
            viewHolderZero.ivFav.setVisibility(View.GONE);
            viewHolderZero.tvFavCount.setVisibility(View.GONE);
            viewHolderZero.ivComment.setVisibility(View.GONE);
            viewHolderZero.tvCommentCount.setVisibility(View.GONE);
            Live live = mGson.fromJson(news.getEntity(), Live.class);
            viewHolderZero.ivIcon.setVisibility(View.VISIBLE);
            viewHolderZero.tvMediaName.setText(live.getAuthor());
            viewHolderZero.tvTitle.setText(live.getTitle());
            if (live.getStatus() == 1) {
                viewHolderZero.ivIcon.setImageResource(R.mipmap.icon_live_waiting);
            } else if (live.getStatus() == 2) {
                viewHolderZero.ivIcon.setImageResource(R.mipmap.icon_live_playing);
            } else if (live.getStatus() == 3) {
                viewHolderZero.ivIcon.setImageResource(R.mipmap.icon_live_over);
            } else {
                viewHolderZero.ivIcon.setImageDrawable(null);
            }
        }
        // The media page hides author names, because every row there comes from the same source.
        if (from == FROM_MEDIA_PAGE) { // 媒体页
            viewHolderZero.tvMediaName.setVisibility(View.GONE);
        } else if (from == FROM_MY_ARTICLE) { // 我的文章
            viewHolderZero.tvMediaName.setVisibility(View.GONE);
            viewHolderZero.ivDelete.setVisibility(View.VISIBLE);
            viewHolderZero.ivDelete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    alertCancelWarn(news.getContentId(), position);
                }
            });
        } else if (from == FROM_MY_DRAFT) { // 我的草稿箱
            // In the draft list this binder hides only the media name. The counts keep the
            // visibility the content branch gave them.
            viewHolderZero.tvMediaName.setVisibility(View.GONE);
            viewHolderZero.ivDelete.setVisibility(View.VISIBLE);
            viewHolderZero.ivDelete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    alertCancelWarn(news.getContentId(), position);
                }
            });
        }
    }

    /**
     * Same flow as bindViewHolderBig, except that a 200-wide thumbnail of the first icon goes into
     * the single picture slot. Icons holds exactly one entry here, because getNestedType picks a
     * ONE type only when the same string splits into one part.
     */
    private void bindViewHolderOne(final ViewHolderOne viewHolderOne, final int position, final News news, String[] icons, final int type) {
        viewHolderOne.ivIcon.setVisibility(View.GONE);
        if (type == TYPE_NEWS_ONE || type == TYPE_NEWS_ONE_PHOTOS || type == TYPE_NEWS_ONE_TOPIC) {
            viewHolderOne.tvMediaName.setVisibility(View.VISIBLE);
            if (news.getAuthorInfo() != null) {
                viewHolderOne.tvMediaName.setText(news.getAuthorInfo().getNickname());
            } else {
                viewHolderOne.tvMediaName.setVisibility(View.GONE);
            }
            viewHolderOne.tvTitle.setText(news.getTitle());
            if (news.getStarTotal() == 0) { // 收藏数和收藏图标都隐藏起来
                viewHolderOne.ivFav.setVisibility(View.GONE);
                viewHolderOne.tvFavCount.setVisibility(View.GONE);
            } else {
                viewHolderOne.tvFavCount.setVisibility(View.VISIBLE);
                viewHolderOne.ivFav.setVisibility(View.VISIBLE);
                viewHolderOne.tvFavCount.setText(PraiseHelper
                        .getStarCount(key, news.getStarTotal()));
            }
            if (news.getCommentTotal() == 0) { // 评论数和评论图标都隐藏起来
                viewHolderOne.ivComment.setVisibility(View.GONE);
                viewHolderOne.tvCommentCount.setVisibility(View.GONE);
            } else {
                viewHolderOne.ivComment.setVisibility(View.VISIBLE);
                viewHolderOne.tvCommentCount.setVisibility(View.VISIBLE);
                viewHolderOne.tvCommentCount.setText(String
                        .valueOf(news.getCommentTotal()));
            }
            viewHolderOne.tvTime.setText(TimestampIsToday.toLabel(news
                    .getPublishedDate() * 1000L));
            if (type == TYPE_NEWS_ONE_TOPIC) {
                viewHolderOne.ivIcon.setVisibility(View.VISIBLE);
                viewHolderOne.ivIcon.setImageResource(R.mipmap.icon_news_topic);
            } else if (type == TYPE_NEWS_ONE_PHOTOS) {
                viewHolderOne.ivIcon.setVisibility(View.VISIBLE);
                viewHolderOne.ivIcon.setImageResource(R.mipmap.icon_news_photos);
            }
        } else if (type == TYPE_LIVE_ONE) {
            viewHolderOne.ivFav.setVisibility(View.GONE);
            viewHolderOne.tvFavCount.setVisibility(View.GONE);
            viewHolderOne.ivComment.setVisibility(View.GONE);
            viewHolderOne.tvCommentCount.setVisibility(View.GONE);
            Live live = mGson.fromJson(news.getEntity(), Live.class);
            // The Live entity's icon string chose TYPE_LIVE_ONE, so splitting it again gives the
            // one picture address.
            icons = live.getIcons().split(",");
            viewHolderOne.ivIcon.setVisibility(View.VISIBLE);
            viewHolderOne.tvMediaName.setText(live.getAuthor());
            viewHolderOne.tvTitle.setText(live.getTitle());
            if (live.getStatus() == 1) {
                viewHolderOne.ivIcon.setImageResource(R.mipmap.icon_live_waiting);
            } else if (live.getStatus() == 2) {
                viewHolderOne.ivIcon.setImageResource(R.mipmap.icon_live_playing);
            } else if (live.getStatus() == 3) {
                viewHolderOne.ivIcon.setImageResource(R.mipmap.icon_live_over);
            } else {
                viewHolderOne.ivIcon.setImageDrawable(null);
            }
        }
        BaseTools.picassoDanAndNight(icons[0] + "?imageView2/0/w/200", viewHolderOne.ivPic);
        // Same list-specific handling as in the big row. In the draft list the title is also
        // written again from the record passed in.
        if (from == FROM_MEDIA_PAGE) { // 媒体页
            viewHolderOne.tvMediaName.setVisibility(View.GONE);
        } else if (from == FROM_MY_ARTICLE) { // 我的文章
            viewHolderOne.tvMediaName.setVisibility(View.GONE);
            viewHolderOne.ivDelete.setVisibility(View.VISIBLE);
            viewHolderOne.ivDelete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    alertCancelWarn(news.getContentId(), position);
                }
            });
        } else if (from == FROM_MY_DRAFT) { // 我的草稿箱
            viewHolderOne.tvMediaName.setVisibility(View.GONE);
            viewHolderOne.tvTitle.setText(news.getTitle());
            viewHolderOne.tvFavCount.setVisibility(View.GONE);
            viewHolderOne.tvCommentCount.setVisibility(View.GONE);
            viewHolderOne.ivComment.setVisibility(View.GONE);
            viewHolderOne.ivFav.setVisibility(View.GONE);
            viewHolderOne.ivDelete.setVisibility(View.VISIBLE);
            viewHolderOne.tvTime.setText(TimestampIsToday.toLabel(news
                    .getPublishedDate() * 1000L));
            viewHolderOne.ivDelete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    alertCancelWarn(news.getContentId(), position);
                }
            });
        }
    }

    /**
     * Loads three thumbnails from icons[0] to icons[2]. getNestedType picks a THREE type only when
     * the news or Live icon string splits into exactly three parts, and the same string is split
     * here.
     */
    private void bindViewHolderThree(final ViewHolderThree viewHolderThree, final int position, final News news, String[] icons, final int type) {
        viewHolderThree.ivIcon.setVisibility(View.GONE);
        if (type == TYPE_NEWS_THREE || type == TYPE_NEWS_THREE_PHOTOS || type == TYPE_NEWS_THREE_TOPIC) {
            viewHolderThree.tvMediaName.setVisibility(View.VISIBLE);
            if (news.getAuthorInfo() != null) {
                viewHolderThree.tvMediaName.setText(news.getAuthorInfo().getNickname());
            } else {
                viewHolderThree.tvMediaName.setVisibility(View.GONE);
            }
            viewHolderThree.tvTitle.setText(news.getTitle());
            viewHolderThree.tvTime.setText(TimestampIsToday.toLabel(news
                    .getPublishedDate() * 1000L));
            if (news.getStarTotal() == 0) { // 收藏数和收藏图标都隐藏起来
                viewHolderThree.ivFav.setVisibility(View.GONE);
                viewHolderThree.tvFavCount.setVisibility(View.GONE);
            } else {
                viewHolderThree.tvFavCount.setVisibility(View.VISIBLE);
                viewHolderThree.ivFav.setVisibility(View.VISIBLE);
                viewHolderThree.tvFavCount.setText(PraiseHelper
                        .getStarCount(key, news.getStarTotal()));
            }
            if (news.getCommentTotal() == 0) { // 评论数和评论图标都隐藏起来
                viewHolderThree.ivComment.setVisibility(View.GONE);
                viewHolderThree.tvCommentCount.setVisibility(View.GONE);
            } else {
                viewHolderThree.ivComment.setVisibility(View.VISIBLE);
                viewHolderThree.tvCommentCount.setVisibility(View.VISIBLE);
                viewHolderThree.tvCommentCount.setText(String
                        .valueOf(news.getCommentTotal()));
            }
            if (type == TYPE_NEWS_THREE_TOPIC) {
                viewHolderThree.ivIcon.setVisibility(View.VISIBLE);
                viewHolderThree.ivIcon.setImageResource(R.mipmap.icon_news_topic);
            } else if (type == TYPE_NEWS_THREE_PHOTOS) {
                viewHolderThree.ivIcon.setVisibility(View.VISIBLE);
                viewHolderThree.ivIcon.setImageResource(R.mipmap.icon_news_photos);
            }
        } else if (type == TYPE_LIVE_THREE) {
            viewHolderThree.ivFav.setVisibility(View.GONE);
            viewHolderThree.tvFavCount.setVisibility(View.GONE);
            viewHolderThree.ivComment.setVisibility(View.GONE);
            viewHolderThree.tvCommentCount.setVisibility(View.GONE);
            Live live = mGson.fromJson(news.getEntity(), Live.class);
            // Replaces the outer news icons with the Live entity's three picture addresses before
            // the thumbnails load below.
            icons = live.getIcons().split(",");
            viewHolderThree.ivIcon.setVisibility(View.VISIBLE);
            viewHolderThree.tvMediaName.setText(live.getAuthor());
            viewHolderThree.tvTitle.setText(live.getTitle());
            if (live.getStatus() == 1) {
                viewHolderThree.ivIcon.setImageResource(R.mipmap.icon_live_waiting);
            } else if (live.getStatus() == 2) {
                viewHolderThree.ivIcon.setImageResource(R.mipmap.icon_live_playing);
            } else if (live.getStatus() == 3) {
                viewHolderThree.ivIcon.setImageResource(R.mipmap.icon_live_over);
            } else {
                viewHolderThree.ivIcon.setImageDrawable(null);
            }
        }
        // Each thumbnail gets the same 200-wide suffix and goes into its own fixed-size slot from
        // the constructor.
        BaseTools.picassoDanAndNight(icons[0] + "?imageView2/0/w/200", viewHolderThree.ivPic1);
        BaseTools.picassoDanAndNight(icons[1] + "?imageView2/0/w/200", viewHolderThree.ivPic2);
        BaseTools.picassoDanAndNight(icons[2] + "?imageView2/0/w/200", viewHolderThree.ivPic3);
        if (from == FROM_MEDIA_PAGE) { // 媒体页
            viewHolderThree.tvMediaName.setVisibility(View.GONE);
        } else if (from == FROM_MY_ARTICLE) { // 我的文章
            viewHolderThree.tvMediaName.setVisibility(View.GONE);
            viewHolderThree.ivDelete.setVisibility(View.VISIBLE);
            viewHolderThree.ivDelete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    alertCancelWarn(news.getContentId(), position);
                }
            });
        } else if (from == FROM_MY_DRAFT) { // 我的草稿箱
            // Drafts hide both counts and their markers and show the delete button. Unlike the big
            // and single-picture rows, the time label is not set again here.
            viewHolderThree.tvMediaName.setVisibility(View.GONE);
            viewHolderThree.tvFavCount.setVisibility(View.GONE);
            viewHolderThree.tvCommentCount.setVisibility(View.GONE);
            viewHolderThree.ivComment.setVisibility(View.GONE);
            viewHolderThree.ivFav.setVisibility(View.GONE);
            viewHolderThree.ivDelete.setVisibility(View.VISIBLE);
            viewHolderThree.ivDelete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    alertCancelWarn(news.getContentId(), position);
                }
            });
        }
    }

    /**
     * Parses the Qanswers entity again and fills the question, answerer, answer and time. Unlike
     * news rows, the star count is shown as its plain number rather than through PraiseHelper, the
     * time goes to DateUtils without scaling by 1000, and from has no effect on these rows.
     */
    private void bindViewHolderQa(final ViewHolderQa viewHolderQa, final int position, final News news, String[] icons, final int type) {
        final Qanswers qa = mGson.fromJson(news.getEntity(), Qanswers.class);
        viewHolderQa.textViewQuestion.setText(qa.getQuestions());
        viewHolderQa.textViewAnswererNickname.setText(qa.getaNickname());
        viewHolderQa.textViewAnswers.setText(qa.getAnswers());
        viewHolderQa.textViewTime
                .setText(DateUtils.getTimestampString((qa
                        .getPublishedDate())));
        // As in the news rows, a zero count hides both the number and its marker.
        if (qa.getStarTotal() == 0) { // 收藏数和收藏图标都隐藏起来
            viewHolderQa.imageViewFav.setVisibility(View.GONE);
            viewHolderQa.textViewFavCount.setVisibility(View.GONE);
        } else {
            viewHolderQa.textViewFavCount.setVisibility(View.VISIBLE);
            viewHolderQa.imageViewFav.setVisibility(View.VISIBLE);
            viewHolderQa.textViewFavCount.setText(String
                    .valueOf(qa.getStarTotal()));
        }
        if (qa.getCommentTotal() == 0) { // 评论数和评论图标都隐藏起来
            viewHolderQa.imageViewComment.setVisibility(View.GONE);
            viewHolderQa.textViewCommentCount.setVisibility(View.GONE);
        } else {
            viewHolderQa.imageViewComment.setVisibility(View.VISIBLE);
            viewHolderQa.textViewCommentCount.setVisibility(View.VISIBLE);
            viewHolderQa.textViewCommentCount.setText(String
                    .valueOf(qa.getCommentTotal()));
        }
        // An empty avatar address skips loading and clears the image left by a recycled row.
        if (!"".equals(qa.getaUserIcon())) {
            BaseTools.picassoDanAndNight(qa.getaUserIcon() + "?imageView2/0/w/200", viewHolderQa.imageViewAnswererIcon);
        } else {
            viewHolderQa.imageViewAnswererIcon.setImageDrawable(null);
        }
        // Opens the answerer's page by calling goPersonalPage with the answerer's user id, the
        // constant 3 and the adapter's context. The listener is set on every bind, replacing the
        // one the recycled row carried.
        viewHolderQa.imageViewAnswererIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goPersonalPage(qa.getaUserId(), 3, mContext);
            }
        });
    }

    @Override
    public void updateUI() {
        notifyDataSetChanged();
    }

    /**
     * Asks for confirmation before deleting. Cancel only closes the dialog. OK starts the delete
     * request and closes the dialog at once, without waiting for the server's reply.
     */
    private void alertCancelWarn(final String contentId, final int index) {
        final CustomDialogPrompt customDialog = new CustomDialogPrompt(mContext,
                R.style.dialog, "确定删除？");
        customDialog.show();
        customDialog.getWindow().findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() { // 弹出框取消按钮被点击时

            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });

        customDialog.getWindow().findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() { // 弹出框确认按钮被点击时

            @Override
            public void onClick(View v) {
                // The request runs in the background; its reply decides whether the row is
                // removed.
                cancelArticle(contentId, index);
                customDialog.dismiss();

            }
        });

    }

    // 删除文章
    private void cancelArticle(final String contentId, final int index) {
        // Posts the delete as form fields built in getParams and handles the reply in the response
        // listener. A zero status removes the matching row and redraws. Any other status shows the
        // server's message, and the one extra code checked logs the user out before showing it.
        GsonRequest<BaseData> mGsonRequest = new GsonRequest<BaseData>(
                Method.POST, "https://api.news.example/news/delete", BaseData.class,
                new Response.Listener<BaseData>() {
                    @Override
                    public void onResponse(BaseData response) {
                        if (response.getStatusCode() == 0) {
                            // The row is removed by content id, not by the index captured at
                            // bind time.
                            for (int i = 0; i < newsList.size(); i++) {
                                News item = newsList.get(i);
                                // Rows are compared after unwrapping, so they match the inner
                                // record whose content id the delete button captured. Null slots
                                // and null ids are skipped.
                                News inner = item == null ? null : getNews(item);
                                if (inner != null && inner.getContentId() != null
                                        && inner.getContentId().equals(contentId)) {
                                    // Only the first match is removed. Its id stays in
                                    // idStringList.
                                    NewsAdapterRecyle.this.newsList.remove(i);
                                    break;
                                }
                            }
                            notifyDataSetChanged();
                        } else if (response.getStatusCode() == 11002) {
                            MainApplication.getInstance().logout();
                            MainApplication.getInstance().myToast(
                                    response.getMessage(), false, false);
                        } else {
                            MainApplication.getInstance().myToast(
                                    response.getMessage(), false, false);
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Only network failures produce a toast; other Volley errors end without any
                // message.
                if (error instanceof NetworkError) {
                    MainApplication.getInstance()
                            .myToast(
                                    mContext.getString(R.string.net_error),
                                    false, false);
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // These fields are sent as the POST body. type carries this adapter's from value,
                // so the server receives 1 from the article list and 2 from the draft list. The
                // user id, version, device id and token are read from MainApplication when Volley
                // builds the body.
                Map<String, String> params = new HashMap<String, String>();
                params.put("userId", MainApplication.getInstance()
                        .getUserId_2());
                params.put("contentId", contentId);
                params.put("type", String.valueOf(from));
                params.put("v", MainApplication.version);
                params.put("ty", "a");
                params.put("appid", "1234567890");
                params.put("dt", MainApplication.deviceId);
                params.put("tn", MainApplication.getInstance().getToken());
                return params;
            }
        };

        // Queued on the shared request queue. This method returns at once, and the listeners above
        // run when the reply arrives.
        RequestManager.getRequestQueue().add(mGsonRequest);
    }

    public int getPage() {
        return page;
    }

    /**
     * Replaces the counter without any check, so callers can reset it to any value before loading
     * again.
     */
    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Advances the counter by one; callers read it back through getPage.
     */
    public void pageAdd1() {
        page++;
    }

    /**
     * Returns the backing list itself. Changes made through it skip notifyDataSetChanged and the
     * id window, so callers must refresh the view themselves.
     */
    public List<News> getNewsList() {
        return newsList;
    }
}
