/*
 * Binds a mixed feed of articles, topics, photo sets, activities, votes, questions, lotteries,
 * live shows and Q&A items to ListView rows, and lets the owner delete an article or draft.
 * getItemViewType picks a row type from the item's entityType, its icon string and its iconsType.
 * An entityType 2 item is first unwrapped from its JSON entity. getView maps that type to one of
 * four picture layouts or a Q&A layout, reuses the holder stored in the view's tag, and fills the
 * row according to the 'from' mode chosen at construction. add keeps a short list of recent
 * content ids to drop repeated items. alertCancelWarn asks for confirmation, then cancelArticle
 * posts the delete and removes the row once the server reports success.
 */
package cn.priromex.module.base.news;

import android.content.Context;
import android.text.TextUtils;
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
import cn.priromex.module.base.DhbBaseAdapter;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.live.Live;
import cn.priromex.module.base.qa.Qanswers;
import cn.priromex.tool.BaseTools;
import cn.priromex.tool.DateUtils;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ListView adapter over a NewsData list. Row types are plain ints that getNestedType returns as
 * literals, so each literal there must match one of the constants below and stay under TYPE_COUNT.
 * The 'from' mode is fixed for the adapter's life, so a recycled view is always rebound in the
 * same mode.
 */
public class NewsAdapter extends DhbBaseAdapter {
    private final String TAG = NewsAdapter.class.getSimpleName();

    /**
     * Each content kind has four row types: no picture (ZERO), one picture (ONE), three pictures
     * (THREE) and one wide picture (BIG). getView groups types by layout, so a new kind needs its
     * four values added to every layout test as well as to getNestedType.
     */
    private final int TYPE_NEWS_ZERO = 0;
    private final int TYPE_NEWS_ONE = 1;
    private final int TYPE_NEWS_THREE = 2;
    /**
     * The BIG types 13 to 17 sit apart from their kinds' other values. getNestedType returns them
     * when iconsType is 2, whatever the number of icons.
     */
    private final int TYPE_NEWS_BIG = 13;

    private final int TYPE_NEWS_BIG_TOPIC = 14;
    private final int TYPE_NEWS_ZERO_TOPIC = 3;
    private final int TYPE_NEWS_ONE_TOPIC = 4;
    private final int TYPE_NEWS_THREE_TOPIC = 5;

    /**
     * getNestedType also starts from 6 (TYPE_NEWS_ZERO_PHOTOS) as its default value. An entityType
     * 9 item without icons, or with a count other than one or three, therefore keeps type 6.
     */
    private final int TYPE_NEWS_BIG_PHOTOS = 15;
    private final int TYPE_NEWS_ZERO_PHOTOS = 6;
    private final int TYPE_NEWS_ONE_PHOTOS = 7;
    private final int TYPE_NEWS_THREE_PHOTOS = 8;

    private final int TYPE_NEWS_BIG_ACTIVITY = 17;
    private final int TYPE_NEWS_ZERO_ACTIVITY = 18;
    private final int TYPE_NEWS_ONE_ACTIVITY = 19;
    private final int TYPE_NEWS_THREE_ACTIVITY = 20;

    private final int TYPE_NEWS_BIG_VOTE = 21;
    private final int TYPE_NEWS_ZERO_VOTE = 22;
    private final int TYPE_NEWS_ONE_VOTE = 23;
    private final int TYPE_NEWS_THREE_VOTE = 24;

    private final int TYPE_NEWS_BIG_QUESTION = 25;
    private final int TYPE_NEWS_ZERO_QUESTION = 26;
    private final int TYPE_NEWS_ONE_QUESTION = 27;
    private final int TYPE_NEWS_THREE_QUESTION = 28;

    private final int TYPE_NEWS_BIG_LOTTERY = 29;
    private final int TYPE_NEWS_ZERO_LOTTERY = 30;
    private final int TYPE_NEWS_ONE_LOTTERY = 31;
    private final int TYPE_NEWS_THREE_LOTTERY = 32;

    /**
     * Live types are chosen from a Live object parsed from the item's entity. TYPE_QA has one
     * layout only and is used whenever an entityType 4 entity parses to a non-null Qanswers.
     */
    private final int TYPE_LIVE_ZERO = 9;
    private final int TYPE_LIVE_ONE = 10;
    private final int TYPE_LIVE_THREE = 11;
    private final int TYPE_QA = 12;
    private final int TYPE_LIVE_BIG = 16;

    /**
     * Returned by getViewTypeCount. ListView needs every non-negative type to be below this count.
     * The largest type getNestedType returns is 32, so the count is 33.
     */
    private final int TYPE_COUNT = 33;

    /**
     * Bind modes. MEDIA_PAGE hides the author. MY_ARTICLE and MY_DRAFT hide the author and show a
     * delete button on most layouts. MY_DRAFT also hides the counts and shows the creation date.
     * NORMAL shows the author, counts and badges. cancelArticle sends the mode as its "type"
     * parameter.
     */
    public static final int FROM_NORMAL = 0;
    public static final int FROM_MY_ARTICLE = 1;
    public static final int FROM_MY_DRAFT = 2;
    public static final int FROM_MEDIA_PAGE = 3;
    /**
     * Set once by the constructor and read on every bind. getView compares it only with the FROM_
     * constants; any other value falls into the NORMAL branch.
     */
    private int from = 0;

    /**
     * Content ids of recent items that add(List) uses to drop repeats. The ids are read from the
     * raw list items, so for an entityType 2 wrapper the wrapper's id is stored, not the inner
     * article's.
     */
    private List<String> idStringList;
    /**
     * Picture sizes computed once in the constructor. Each object is shared by every row that sets
     * it on an ImageView, so changing one changes all rows using it.
     */
    RelativeLayout.LayoutParams layoutParamsRelative;
    RelativeLayout.LayoutParams layoutParamsRelativeBig;
    LinearLayout.LayoutParams layoutParamsLinear1;
    LinearLayout.LayoutParams layoutParamsLinear2;

    /**
     * Parses entity JSON strings into News, Live and Qanswers. The same entity is parsed again in
     * getItemViewType, getNestedType and getView for each bind, since no parsed result is cached.
     */
    Gson mGson = new Gson();
    private LayoutInflater inflater;
    private List<News> newsList;
    private NewsData mNewsData;
    private Context mContext;

    /**
     * Keeps the data object and the list it returns. The list is then changed in place by add,
     * remove, clear and the delete callback. The screen width is read once, so the row picture
     * sizes do not follow a later width change.
     */
    public NewsAdapter(Context context, NewsData newData, int from) {
        idStringList = new ArrayList<>();
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        newsList = newData.getNewsList();
        mNewsData = newData;
        this.from = from;

        // Three small pictures share the screen width minus 30dp. For example, if the window is
        // 1080px wide and dip2px(30) gives 90, then photoWidth = (1080 - 90) / 3 = 330 and
        // photoHeight = 330 * 3 / 4 = 247 after integer division. The one-picture layout uses the
        // same size.
        int photoWidth = (BaseTools.getWindowsWidth(mContext) - BaseTools.dip2px(mContext, 30)) / 3;
        int photoHeight = photoWidth * 3 / 4;
        // The wide picture spans the window minus 20dp at 16:9. For a 1080px window where
        // dip2px(20) gives 60, the width is 1020 and the height is 1020 * 9 / 16 = 573 after
        // integer division.
        int photoWidthBig = BaseTools.getWindowsWidth(mContext) - BaseTools.dip2px(mContext, 20);
        int photoHeightBig = photoWidthBig * 9 / 16;
        layoutParamsRelative = new RelativeLayout.LayoutParams(
                photoWidth, photoHeight);
        layoutParamsRelativeBig = new RelativeLayout.LayoutParams(
                photoWidthBig, photoHeightBig);
        layoutParamsLinear1 = new LinearLayout.LayoutParams(photoWidth,
                photoHeight);
        // A separate params object for the middle picture of the three-picture row, so only that
        // picture gets the side margins.
        layoutParamsLinear2 = new LinearLayout.LayoutParams(photoWidth,
                photoHeight);
        // 5dp on each side of the middle picture, so the three pictures are spaced by 10dp in
        // total out of the 30dp the width calculation set aside.
        layoutParamsLinear2.leftMargin = BaseTools.dip2px(mContext, 5);
        layoutParamsLinear2.rightMargin = BaseTools.dip2px(mContext, 5);
    }

    /**
     * View lookups for list_item_news_pic_big, stored in the row's tag so a reused row skips
     * findViewById. ivIcon shows the kind badge or live status, and ivDelete appears in the owner
     * modes.
     */
    class ViewHolderBig {
        private ImageView ivPic, ivIcon;
        private TextView tvTitle, tvMediaName, tvTime, tvFavCount, tvCommentCount;
        private ImageView ivFav, ivComment, ivDelete;
    }

    /**
     * Holder for list_item_news_pic_zero. It has no picture view, so getView loads no images for
     * ZERO types.
     */
    class ViewHolderZero {
        private ImageView ivIcon;
        private TextView tvTitle, tvMediaName, tvTime, tvFavCount, tvCommentCount;
        private ImageView ivFav, ivComment, ivDelete;
    }

    /**
     * Holder for list_item_news_pic_one. layoutRightPanel is declared but getView never assigns
     * it, so it stays null.
     */
    class ViewHolderOne {
        private RelativeLayout layoutRightPanel;
        private ImageView ivIcon;
        private ImageView ivPic;
        private ImageView ivFav, ivComment, ivDelete;
        private TextView tvTitle, tvMediaName, tvTime, tvFavCount, tvCommentCount;
    }

    /**
     * Holder for list_item_news_pic_three. Its three pictures are filled from icons[0], icons[1]
     * and icons[2].
     */
    class ViewHolderThree {
        private ImageView ivPic1, ivPic2, ivPic3;
        private ImageView ivFav, ivComment, ivIcon, ivDelete;
        private TextView tvTitle, tvMediaName, tvTime, tvFavCount, tvCommentCount;
    }

    /**
     * Holder for list_item_qa_in_news. Every field is filled from a Qanswers parsed from the
     * item's entity rather than from the News fields.
     */
    class ViewHolderQa {
        private TextView textViewQuestion;
        private TextView textViewAnswererNickname;
        private TextView textViewAnswers;
        private TextView textViewCommentCount;
        private TextView textViewFavCount;
        private RoundedImageView imageViewAnswererIcon;
        private ImageView imageViewFav;
        private ImageView imageViewComment;
        private TextView textViewTime;
    }

    /**
     * Builds or reuses a row in three steps: get the type, inflate or take the holder from the
     * tag, then bind. The type from getItemViewType chooses both the layout and the holder class.
     * Each type maps to exactly one layout, so a convertView handed back for that type carries the
     * matching holder. Adding a type to only one of the three if-chains would leave its holder
     * null at the bind step.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Only the holder for this row's layout is set. The others stay null and are never read on
        // this call.
        ViewHolderBig viewHolderBig = null;
        ViewHolderZero viewHolderZero = null;
        ViewHolderOne viewHolderOne = null;
        ViewHolderThree viewHolderThree = null;
        ViewHolderQa viewHolderQa = null;

        int type = getItemViewType(position);
        // Type -1 covers a null list item, an unknown entityType, and a Live or Qanswers entity
        // that parses to null. The bind code below is therefore never reached with those items.
        if (type == -1) {
            // Android treats view type -1 as "ignore", so these placeholder rows are not recycled
            // and a fresh empty layout is inflated each time.
            convertView = inflater.inflate(R.layout.list_item_null, null);
        } else {
            // getNews is given the raw list item, and entityType 2 is unwrapped so that the inner
            // article is bound. The icon split below reads the unwrapped item's icons, so every
            // row reads getIcons here. A null icons string is split as an empty one, for
            // no-picture, live and Q&A rows alike.
            final News news = getNews(newsList.get(position));
            String icons[] = (news.getIcons() != null ? news.getIcons() : "").split(",");
            // A null convertView means the ListView has no recycled row of this type, so the
            // layout is inflated and its views are looked up once and kept in a new holder.
            if (convertView == null) {
                if (type == TYPE_NEWS_BIG
                        || type == TYPE_LIVE_BIG
                        || type == TYPE_NEWS_BIG_PHOTOS
                        || type == TYPE_NEWS_BIG_TOPIC
                        || type == TYPE_NEWS_BIG_ACTIVITY
                        || type == TYPE_NEWS_BIG_LOTTERY
                        || type == TYPE_NEWS_BIG_QUESTION
                        || type == TYPE_NEWS_BIG_VOTE) {
                    convertView = inflater.inflate(R.layout.list_item_news_pic_big, null);
                    viewHolderBig = new ViewHolderBig();
                    viewHolderBig.tvTitle = (TextView) convertView
                            .findViewById(R.id.textView_title);
                    viewHolderBig.ivPic = (ImageView) convertView.findViewById(R.id.imageView_pic);
                    // The shared big-picture params get the BELOW rule again on each inflate.
                    // Adding the same rule twice only sets it again, so repeated inflates leave
                    // the params unchanged.
                    layoutParamsRelativeBig.addRule(RelativeLayout.BELOW,
                            R.id.textView_title);
                    viewHolderBig.ivPic.setLayoutParams(layoutParamsRelativeBig);
                    viewHolderBig.tvMediaName = (TextView) convertView
                            .findViewById(R.id.textView_media_name);
                    viewHolderBig.tvTime = (TextView) convertView
                            .findViewById(R.id.textView_time);
                    viewHolderBig.tvFavCount = (TextView) convertView
                            .findViewById(R.id.textView_fav_count);
                    viewHolderBig.tvCommentCount = (TextView) convertView
                            .findViewById(R.id.textView_comment_count);
                    viewHolderBig.ivFav = (ImageView) convertView
                            .findViewById(R.id.imageView_fav);
                    viewHolderBig.ivComment = (ImageView) convertView
                            .findViewById(R.id.imageView_comment);
                    viewHolderBig.ivDelete = (ImageView) convertView.findViewById(R.id.imageView_delete);
                    viewHolderBig.ivIcon = (ImageView) convertView.findViewById(R.id.imageView_icon);
                    // The holder is stored in the tag so the reuse branch below can read it back
                    // by casting.
                    convertView.setTag(viewHolderBig);
                } else if (type == TYPE_NEWS_ONE
                        || type == TYPE_LIVE_ONE
                        || type == TYPE_NEWS_ONE_PHOTOS
                        || type == TYPE_NEWS_ONE_ACTIVITY
                        || type == TYPE_NEWS_ONE_QUESTION
                        || type == TYPE_NEWS_ONE_VOTE
                        || type == TYPE_NEWS_ONE_LOTTERY
                        || type == TYPE_NEWS_ONE_TOPIC) {
                    convertView = inflater.inflate(R.layout.list_item_news_pic_one, null);
                    viewHolderOne = new ViewHolderOne();
                    viewHolderOne.ivPic = (ImageView) convertView
                            .findViewById(R.id.imageView_pic);
                    // The single picture takes the same size as one of the three small pictures,
                    // computed in the constructor.
                    viewHolderOne.ivPic.setLayoutParams(layoutParamsRelative);
                    viewHolderOne.tvTitle = (TextView) convertView
                            .findViewById(R.id.textView_title);
                    viewHolderOne.tvMediaName = (TextView) convertView
                            .findViewById(R.id.textView_media_name);
                    viewHolderOne.tvTime = (TextView) convertView
                            .findViewById(R.id.textView_time);
                    viewHolderOne.tvFavCount = (TextView) convertView
                            .findViewById(R.id.textView_fav_count);
                    viewHolderOne.tvCommentCount = (TextView) convertView
                            .findViewById(R.id.textView_comment_count);
                    viewHolderOne.ivFav = (ImageView) convertView
                            .findViewById(R.id.imageView_fav);
                    viewHolderOne.ivComment = (ImageView) convertView
                            .findViewById(R.id.imageView_comment);
                    viewHolderOne.ivDelete = (ImageView) convertView.findViewById(R.id.imageView_delete);
                    viewHolderOne.ivIcon = (ImageView) convertView.findViewById(R.id.imageView_icon);
                    convertView.setTag(viewHolderOne);
                } else if (type == TYPE_NEWS_THREE
                        || type == TYPE_LIVE_THREE
                        || type == TYPE_NEWS_THREE_PHOTOS
                        || type == TYPE_NEWS_THREE_ACTIVITY
                        || type == TYPE_NEWS_THREE_QUESTION
                        || type == TYPE_NEWS_THREE_VOTE
                        || type == TYPE_NEWS_THREE_LOTTERY
                        || type == TYPE_NEWS_THREE_TOPIC) {
                    convertView = inflater.inflate(R.layout.list_item_news_pic_three, null);
                    viewHolderThree = new ViewHolderThree();
                    viewHolderThree.ivPic1 = (ImageView) convertView
                            .findViewById(R.id.imageView_pic1);
                    viewHolderThree.ivPic2 = (ImageView) convertView
                            .findViewById(R.id.imageView_pic2);
                    viewHolderThree.ivPic3 = (ImageView) convertView
                            .findViewById(R.id.imageView_pic3);
                    // Outer pictures share layoutParamsLinear1. The middle one uses
                    // layoutParamsLinear2, which adds the 5dp side margins.
                    viewHolderThree.ivPic1.setLayoutParams(layoutParamsLinear1);
                    viewHolderThree.ivPic2.setLayoutParams(layoutParamsLinear2);
                    viewHolderThree.ivPic3.setLayoutParams(layoutParamsLinear1);
                    viewHolderThree.tvTitle = (TextView) convertView
                            .findViewById(R.id.textView_title);
                    viewHolderThree.tvMediaName = (TextView) convertView
                            .findViewById(R.id.textView_media_name);
                    viewHolderThree.tvTime = (TextView) convertView
                            .findViewById(R.id.textView_time);
                    viewHolderThree.tvFavCount = (TextView) convertView
                            .findViewById(R.id.textView_fav_count);
                    viewHolderThree.tvCommentCount = (TextView) convertView
                            .findViewById(R.id.textView_comment_count);
                    viewHolderThree.ivFav = (ImageView) convertView
                            .findViewById(R.id.imageView_fav);
                    viewHolderThree.ivComment = (ImageView) convertView
                            .findViewById(R.id.imageView_comment);
                    viewHolderThree.ivDelete = (ImageView) convertView.findViewById(R.id.imageView_delete);
                    viewHolderThree.ivIcon = (ImageView) convertView.findViewById(R.id.imageView_icon);
                    convertView.setTag(viewHolderThree);
                } else if (type == TYPE_NEWS_ZERO
                        || type == TYPE_LIVE_ZERO
                        || type == TYPE_NEWS_ZERO_TOPIC
                        || type == TYPE_NEWS_ZERO_PHOTOS
                        || type == TYPE_NEWS_ZERO_ACTIVITY
                        || type == TYPE_NEWS_ZERO_LOTTERY
                        || type == TYPE_NEWS_ZERO_QUESTION
                        || type == TYPE_NEWS_ZERO_VOTE) {
                    convertView = inflater.inflate(R.layout.list_item_news_pic_zero, null);
                    viewHolderZero = new ViewHolderZero();
                    viewHolderZero.tvTitle = (TextView) convertView
                            .findViewById(R.id.textView_title);
                    viewHolderZero.tvMediaName = (TextView) convertView
                            .findViewById(R.id.textView_media_name);
                    viewHolderZero.tvTime = (TextView) convertView
                            .findViewById(R.id.textView_time);
                    viewHolderZero.tvFavCount = (TextView) convertView
                            .findViewById(R.id.textView_fav_count);
                    viewHolderZero.tvCommentCount = (TextView) convertView
                            .findViewById(R.id.textView_comment_count);
                    viewHolderZero.ivDelete = (ImageView) convertView.findViewById(R.id.imageView_delete);
                    viewHolderZero.ivFav = (ImageView) convertView
                            .findViewById(R.id.imageView_fav);
                    viewHolderZero.ivComment = (ImageView) convertView
                            .findViewById(R.id.imageView_comment);
                    viewHolderZero.ivIcon = (ImageView) convertView.findViewById(R.id.imageView_icon);
                    convertView.setTag(viewHolderZero);
                } else if (type == TYPE_QA) {
                    // Q&A rows use their own layout and holder, and bind from the parsed Qanswers
                    // entity instead of the News fields.
                    convertView = inflater.inflate(R.layout.list_item_qa_in_news, null);
                    viewHolderQa = new ViewHolderQa();
                    viewHolderQa.textViewQuestion = (TextView) convertView.findViewById(R.id.textView_question);
                    viewHolderQa.textViewAnswererNickname = (TextView) convertView.findViewById(R.id.textView_answerer_nickname);
                    viewHolderQa.textViewAnswers = (TextView) convertView.findViewById(R.id.textView_answers);
                    viewHolderQa.textViewFavCount = (TextView) convertView.findViewById(R.id.textView_fav_count);
                    viewHolderQa.textViewCommentCount = (TextView) convertView.findViewById(R.id.textView_comment_count);
                    viewHolderQa.textViewTime = (TextView) convertView.findViewById(R.id.textView_time);
                    viewHolderQa.imageViewAnswererIcon = (RoundedImageView) convertView.findViewById(R.id.imageView_answerer_icon);
                    viewHolderQa.imageViewFav = (ImageView) convertView.findViewById(R.id.imageView_fav);
                    viewHolderQa.imageViewComment = (ImageView) convertView.findViewById(R.id.imageView_comment);
                    convertView.setTag(viewHolderQa);
                }
            } else {
                // Reuse path. ListView only passes back a view created for the same type, so each
                // cast matches the holder created in the inflate branch for that layout group.
                if (type == TYPE_NEWS_BIG
                        || type == TYPE_LIVE_BIG
                        || type == TYPE_NEWS_BIG_PHOTOS
                        || type == TYPE_NEWS_BIG_TOPIC
                        || type == TYPE_NEWS_BIG_ACTIVITY
                        || type == TYPE_NEWS_BIG_LOTTERY
                        || type == TYPE_NEWS_BIG_QUESTION
                        || type == TYPE_NEWS_BIG_VOTE) {
                    viewHolderBig = (ViewHolderBig) convertView.getTag();
                } else if (type == TYPE_NEWS_ONE
                        || type == TYPE_LIVE_ONE
                        || type == TYPE_NEWS_ONE_PHOTOS
                        || type == TYPE_NEWS_ONE_ACTIVITY
                        || type == TYPE_NEWS_ONE_QUESTION
                        || type == TYPE_NEWS_ONE_VOTE
                        || type == TYPE_NEWS_ONE_LOTTERY
                        || type == TYPE_NEWS_ONE_TOPIC) {
                    viewHolderOne = (ViewHolderOne) convertView.getTag();
                } else if (type == TYPE_NEWS_THREE
                        || type == TYPE_LIVE_THREE
                        || type == TYPE_NEWS_THREE_PHOTOS
                        || type == TYPE_NEWS_THREE_ACTIVITY
                        || type == TYPE_NEWS_THREE_QUESTION
                        || type == TYPE_NEWS_THREE_VOTE
                        || type == TYPE_NEWS_THREE_LOTTERY
                        || type == TYPE_NEWS_THREE_TOPIC) {
                    viewHolderThree = (ViewHolderThree) convertView.getTag();
                } else if (type == TYPE_NEWS_ZERO
                        || type == TYPE_LIVE_ZERO
                        || type == TYPE_NEWS_ZERO_TOPIC
                        || type == TYPE_NEWS_ZERO_PHOTOS
                        || type == TYPE_NEWS_ZERO_ACTIVITY
                        || type == TYPE_NEWS_ZERO_LOTTERY
                        || type == TYPE_NEWS_ZERO_QUESTION
                        || type == TYPE_NEWS_ZERO_VOTE) {
                    viewHolderZero = (ViewHolderZero) convertView.getTag();
                } else if (type == TYPE_QA) {
                    viewHolderQa = (ViewHolderQa) convertView.getTag();
                }
            }
            // Binding for the wide-picture layout. The text fields are set by mode, and the
            // picture load after the mode branches applies to every mode.
            if (type == TYPE_NEWS_BIG
                    || type == TYPE_LIVE_BIG
                    || type == TYPE_NEWS_BIG_PHOTOS
                    || type == TYPE_NEWS_BIG_TOPIC
                    || type == TYPE_NEWS_BIG_ACTIVITY
                    || type == TYPE_NEWS_BIG_LOTTERY
                    || type == TYPE_NEWS_BIG_QUESTION
                    || type == TYPE_NEWS_BIG_VOTE) {
                // The badge is hidden first so a recycled row never keeps the badge of its
                // previous item. Only the NORMAL branch below shows it again.
                viewHolderBig.ivIcon.setVisibility(View.GONE);
                // Media page mode writes the counts as numbers even when they are zero. It never
                // changes their visibility, so a recycled row keeps whatever visibility the layout
                // or earlier binds left.
                if (from == FROM_MEDIA_PAGE) {
                    viewHolderBig.tvMediaName.setVisibility(View.GONE);
                    viewHolderBig.tvTitle.setText(news.getTitle());
                    viewHolderBig.tvFavCount.setText(String.valueOf(news.getStarTotal()));
                    viewHolderBig.tvCommentCount.setText(String.valueOf(news.getCommentTotal()));
                    viewHolderBig.tvTime.setText(DateUtils.getTimestampString(news.getPublishedDate()));
                } else if (from == FROM_MY_ARTICLE) {
                    viewHolderBig.tvMediaName.setVisibility(View.GONE);
                    viewHolderBig.tvTitle.setText(news.getTitle());
                    viewHolderBig.tvFavCount.setText(String.valueOf(news.getStarTotal()));
                    viewHolderBig.tvCommentCount.setText(String.valueOf(news.getCommentTotal()));
                    viewHolderBig.tvTime.setText(DateUtils.getTimestampString(news.getPublishedDate()));
                } else if (from == FROM_MY_DRAFT) {
                    // Draft mode shows the creation date instead of the publish date, hides both
                    // counts with their icons, and shows the delete button.
                    viewHolderBig.tvMediaName.setVisibility(View.GONE);
                    viewHolderBig.tvTitle.setText(news.getTitle());
                    viewHolderBig.tvTime.setText(DateUtils.getTimestampString(news.getCreateDate()));
                    viewHolderBig.tvFavCount.setVisibility(View.GONE);
                    viewHolderBig.tvCommentCount.setVisibility(View.GONE);
                    viewHolderBig.ivComment.setVisibility(View.GONE);
                    viewHolderBig.ivFav.setVisibility(View.GONE);
                    viewHolderBig.ivDelete.setVisibility(View.VISIBLE);
                    // The listener is replaced on every bind, so the button acts on the item bound
                    // last. The captured position goes to alertCancelWarn, but removal later looks
                    // the row up by contentId.
                    viewHolderBig.ivDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            alertCancelWarn(news.getContentId(), position);
                        }
                    });
                } else {
                    // NORMAL mode for article kinds. Live rows take the branch further down, which
                    // reads Live fields instead.
                    if (type == TYPE_NEWS_BIG
                            || type == TYPE_NEWS_BIG_TOPIC
                            || type == TYPE_NEWS_BIG_PHOTOS
                            || type == TYPE_NEWS_BIG_LOTTERY
                            || type == TYPE_NEWS_BIG_ACTIVITY
                            || type == TYPE_NEWS_BIG_QUESTION
                            || type == TYPE_NEWS_BIG_VOTE) {
                        // The author row is shown only when author info exists. It is set both
                        // ways so a recycled row does not keep an earlier author.
                        if (news.getAuthorInfo() != null) {
                            viewHolderBig.tvMediaName.setVisibility(View.VISIBLE);
                            viewHolderBig.tvMediaName.setText(news.getAuthorInfo().getNickname());
                        } else {
                            viewHolderBig.tvMediaName.setVisibility(View.GONE);
                        }
                        viewHolderBig.tvTitle.setText(news.getTitle());
                        // A zero count hides both the number and its icon. A non-zero count sets
                        // them visible again, which undoes a hide left by an earlier bind of the
                        // same view.
                        if (news.getStarTotal() == 0) {
                            viewHolderBig.ivFav.setVisibility(View.GONE);
                            viewHolderBig.tvFavCount.setVisibility(View.GONE);
                        } else {
                            viewHolderBig.tvFavCount.setVisibility(View.VISIBLE);
                            viewHolderBig.ivFav.setVisibility(View.VISIBLE);
                            viewHolderBig.tvFavCount.setText(String.valueOf(news.getStarTotal()));
                        }
                        if (news.getCommentTotal() == 0) {
                            viewHolderBig.ivComment.setVisibility(View.GONE);
                            viewHolderBig.tvCommentCount.setVisibility(View.GONE);
                        } else {
                            viewHolderBig.ivComment.setVisibility(View.VISIBLE);
                            viewHolderBig.tvCommentCount.setVisibility(View.VISIBLE);
                            viewHolderBig.tvCommentCount.setText(String.valueOf(news.getCommentTotal()));
                        }
                        viewHolderBig.tvTime.setText(DateUtils.getTimestampString(news.getPublishedDate()));
                        // The badge image follows the kind within the BIG group. TYPE_NEWS_BIG, a
                        // plain article, matches no case and keeps the badge hidden.
                        if (type == TYPE_NEWS_BIG_TOPIC) {
                            viewHolderBig.ivIcon.setVisibility(View.VISIBLE);
                            viewHolderBig.ivIcon.setImageResource(R.mipmap.icon_news_topic);
                        } else if (type == TYPE_NEWS_BIG_PHOTOS) {
                            viewHolderBig.ivIcon.setVisibility(View.VISIBLE);
                            viewHolderBig.ivIcon.setImageResource(R.mipmap.icon_news_photos);
                        } else if (type == TYPE_NEWS_BIG_ACTIVITY) {
                            viewHolderBig.ivIcon.setVisibility(View.VISIBLE);
                            viewHolderBig.ivIcon.setImageResource(R.mipmap.icon_news_activity);
                        } else if (type == TYPE_NEWS_BIG_QUESTION) {
                            viewHolderBig.ivIcon.setVisibility(View.VISIBLE);
                            viewHolderBig.ivIcon.setImageResource(R.mipmap.icon_news_question);
                        } else if (type == TYPE_NEWS_BIG_VOTE) {
                            viewHolderBig.ivIcon.setVisibility(View.VISIBLE);
                            viewHolderBig.ivIcon.setImageResource(R.mipmap.icon_news_vote);
                        } else if (type == TYPE_NEWS_BIG_LOTTERY) {
                            viewHolderBig.ivIcon.setVisibility(View.VISIBLE);
                            viewHolderBig.ivIcon.setImageResource(R.mipmap.icon_news_lottery);
                        }
                    } else if (type == TYPE_LIVE_BIG) {
                        // Live rows show no favourite or comment counts in NORMAL mode.
                        viewHolderBig.ivFav.setVisibility(View.GONE);
                        viewHolderBig.tvFavCount.setVisibility(View.GONE);
                        viewHolderBig.ivComment.setVisibility(View.GONE);
                        viewHolderBig.tvCommentCount.setVisibility(View.GONE);
                        // The Live entity is parsed again here. getNestedType only checked that it
                        // was non-null and never kept the parsed object.
                        Live live = mGson.fromJson(news.getEntity(), Live.class);
                        // The picture comes from the Live object's own icon list, replacing the
                        // split done from the News icons at the top of getView.
                        icons = live.getIcons().split(",");
                        viewHolderBig.ivIcon.setVisibility(View.VISIBLE);
                        viewHolderBig.tvMediaName.setVisibility(View.VISIBLE);
                        viewHolderBig.tvMediaName.setText(live.getAuthor());
                        viewHolderBig.tvTitle.setText(live.getTitle());
                        // The live status selects the badge: 1 waiting, 2 playing, 3 over.
                        if (live.getStatus() == 1) {
                            viewHolderBig.ivIcon.setImageResource(R.mipmap.icon_live_waiting);
                        } else if (live.getStatus() == 2) {
                            viewHolderBig.ivIcon.setImageResource(R.mipmap.icon_live_playing);
                        } else if (live.getStatus() == 3) {
                            viewHolderBig.ivIcon.setImageResource(R.mipmap.icon_live_over);
                        }
                    }
                }
                    // The night theme picks which logo shows as the placeholder and on load
                    // failure. The big picture asks for the "w/600" variant of the first icon
                    // through a query suffix.
                    if (MainApplication.getInstance().getNightTheme()) {
                        Picasso.with(mContext)
                                .load(MainApplication.getInstance()
                                        .getUrl(icons[0] + "?imageView2/0/w/600"))
                                .placeholder(R.mipmap.logo_dh_night)
                                .error(R.mipmap.logo_dh_night)
                                .into(viewHolderBig.ivPic);
                    } else {
                        Picasso.with(mContext)
                                .load(MainApplication.getInstance()
                                        .getUrl(icons[0] + "?imageView2/0/w/600"))
                                .placeholder(R.mipmap.logo_dh_white)
                                .error(R.mipmap.logo_dh_white)
                                .into(viewHolderBig.ivPic);
                    }
            } else if (type == TYPE_NEWS_ONE
                    || type == TYPE_LIVE_ONE
                    || type == TYPE_NEWS_ONE_PHOTOS
                    || type == TYPE_NEWS_ONE_ACTIVITY
                    || type == TYPE_NEWS_ONE_QUESTION
                    || type == TYPE_NEWS_ONE_VOTE
                    || type == TYPE_NEWS_ONE_LOTTERY
                    || type == TYPE_NEWS_ONE_TOPIC) {
                // One-picture layout. It follows the same mode rules as the big layout, and the
                // picture load after the mode branches applies to every mode.
                viewHolderOne.ivIcon.setVisibility(View.GONE);
                // Media page mode writes the counts without changing their visibility and hides
                // the author.
                if (from == FROM_MEDIA_PAGE) {
                    viewHolderOne.tvMediaName.setVisibility(View.GONE);
                    viewHolderOne.tvTitle.setText(news.getTitle());
                    viewHolderOne.tvFavCount.setText(String.valueOf(news.getStarTotal()));
                    viewHolderOne.tvCommentCount.setText(String.valueOf(news.getCommentTotal()));
                    viewHolderOne.tvTime.setText(DateUtils.getTimestampString(news.getPublishedDate()));
                } else if (from == FROM_MY_ARTICLE) {
                    // My-article mode keeps the publish date and counts but also shows a delete
                    // button for this layout.
                    viewHolderOne.tvMediaName.setVisibility(View.GONE);
                    viewHolderOne.tvTitle.setText(news.getTitle());
                    viewHolderOne.tvFavCount.setText(String.valueOf(news.getStarTotal()));
                    viewHolderOne.tvCommentCount.setText(String.valueOf(news.getCommentTotal()));
                    viewHolderOne.tvTime.setText(DateUtils.getTimestampString(news.getPublishedDate()));
                    viewHolderOne.ivDelete.setVisibility(View.VISIBLE);
                    // Replaced on each bind, so a recycled row deletes the item it shows now.
                    viewHolderOne.ivDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            alertCancelWarn(news.getContentId(), position);
                        }
                    });
                } else if (from == FROM_MY_DRAFT) {
                    // Draft mode hides both counts and shows the creation date and the delete
                    // button.
                    viewHolderOne.tvMediaName.setVisibility(View.GONE);
                    viewHolderOne.tvTitle.setText(news.getTitle());
                    viewHolderOne.tvTime.setText(DateUtils.getTimestampString(news.getCreateDate()));
                    viewHolderOne.tvFavCount.setVisibility(View.GONE);
                    viewHolderOne.tvCommentCount.setVisibility(View.GONE);
                    viewHolderOne.ivComment.setVisibility(View.GONE);
                    viewHolderOne.ivFav.setVisibility(View.GONE);
                    viewHolderOne.ivDelete.setVisibility(View.VISIBLE);
                    viewHolderOne.ivDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            alertCancelWarn(news.getContentId(), position);
                        }
                    });
                } else {
                    // NORMAL mode for article kinds in the one-picture layout: author if present,
                    // counts shown only when non-zero, and a badge for every kind except the plain
                    // article.
                    if (type == TYPE_NEWS_ONE
                            || type == TYPE_NEWS_ONE_PHOTOS
                            || type == TYPE_NEWS_ONE_TOPIC
                            || type == TYPE_NEWS_ONE_LOTTERY
                            || type == TYPE_NEWS_ONE_ACTIVITY
                            || type == TYPE_NEWS_ONE_QUESTION
                            || type == TYPE_NEWS_ONE_VOTE) {
                        if (news.getAuthorInfo() != null) {
                            viewHolderOne.tvMediaName.setVisibility(View.VISIBLE);
                            viewHolderOne.tvMediaName.setText(news.getAuthorInfo().getNickname());
                        } else {
                            viewHolderOne.tvMediaName.setVisibility(View.GONE);
                        }
                        viewHolderOne.tvTitle.setText(news.getTitle());
                        // Both branches set visibility, so the result never depends on what a
                        // recycled view showed before.
                        if (news.getStarTotal() == 0) {
                            viewHolderOne.ivFav.setVisibility(View.GONE);
                            viewHolderOne.tvFavCount.setVisibility(View.GONE);
                        } else {
                            viewHolderOne.tvFavCount.setVisibility(View.VISIBLE);
                            viewHolderOne.ivFav.setVisibility(View.VISIBLE);
                            viewHolderOne.tvFavCount.setText(String.valueOf(news.getStarTotal()));
                        }
                        if (news.getCommentTotal() == 0) {
                            viewHolderOne.ivComment.setVisibility(View.GONE);
                            viewHolderOne.tvCommentCount.setVisibility(View.GONE);
                        } else {
                            viewHolderOne.ivComment.setVisibility(View.VISIBLE);
                            viewHolderOne.tvCommentCount.setVisibility(View.VISIBLE);
                            viewHolderOne.tvCommentCount.setText(String.valueOf(news.getCommentTotal()));
                        }
                        viewHolderOne.tvTime.setText(DateUtils.getTimestampString(news.getPublishedDate()));
                        // TYPE_NEWS_ONE matches none of these, so a plain article keeps the badge
                        // hidden by the reset at the top.
                        if (type == TYPE_NEWS_ONE_TOPIC) {
                            viewHolderOne.ivIcon.setVisibility(View.VISIBLE);
                            viewHolderOne.ivIcon.setImageResource(R.mipmap.icon_news_topic);
                        } else if (type == TYPE_NEWS_ONE_PHOTOS) {
                            viewHolderOne.ivIcon.setVisibility(View.VISIBLE);
                            viewHolderOne.ivIcon.setImageResource(R.mipmap.icon_news_photos);
                        } else if (type == TYPE_NEWS_ONE_ACTIVITY) {
                            viewHolderOne.ivIcon.setVisibility(View.VISIBLE);
                            viewHolderOne.ivIcon.setImageResource(R.mipmap.icon_news_activity);
                        } else if (type == TYPE_NEWS_ONE_QUESTION) {
                            viewHolderOne.ivIcon.setVisibility(View.VISIBLE);
                            viewHolderOne.ivIcon.setImageResource(R.mipmap.icon_news_question);
                        } else if (type == TYPE_NEWS_ONE_VOTE) {
                            viewHolderOne.ivIcon.setVisibility(View.VISIBLE);
                            viewHolderOne.ivIcon.setImageResource(R.mipmap.icon_news_vote);
                        } else if (type == TYPE_NEWS_ONE_LOTTERY) {
                            viewHolderOne.ivIcon.setVisibility(View.VISIBLE);
                            viewHolderOne.ivIcon.setImageResource(R.mipmap.icon_news_lottery);
                        }
                    } else if (type == TYPE_LIVE_ONE) {
                        // Live rows hide counts and show a status badge, with the author and title
                        // taken from the parsed Live.
                        viewHolderOne.ivFav.setVisibility(View.GONE);
                        viewHolderOne.tvFavCount.setVisibility(View.GONE);
                        viewHolderOne.ivComment.setVisibility(View.GONE);
                        viewHolderOne.tvCommentCount.setVisibility(View.GONE);
                        Live live = mGson.fromJson(news.getEntity(), Live.class);
                        // The single picture comes from the first of the Live icons, not from the
                        // News icons.
                        icons = live.getIcons().split(",");
                        viewHolderOne.ivIcon.setVisibility(View.VISIBLE);
                        viewHolderOne.tvMediaName.setVisibility(View.VISIBLE);
                        viewHolderOne.tvMediaName.setText(live.getAuthor());
                        viewHolderOne.tvTitle.setText(live.getTitle());
                        // Status values other than 1, 2 or 3 set no image, though the badge was
                        // made visible above.
                        if (live.getStatus() == 1) {
                            viewHolderOne.ivIcon.setImageResource(R.mipmap.icon_live_waiting);
                        } else if (live.getStatus() == 2) {
                            viewHolderOne.ivIcon.setImageResource(R.mipmap.icon_live_playing);
                        } else if (live.getStatus() == 3) {
                            viewHolderOne.ivIcon.setImageResource(R.mipmap.icon_live_over);
                        }
                    }
                }
                // The one-picture row loads the first icon at the "w/200" width, with the
                // placeholder chosen by theme.
                if (MainApplication.getInstance().getNightTheme()) {
                    Picasso.with(mContext)
                            .load(MainApplication.getInstance()
                                    .getUrl(icons[0] + "?imageView2/0/w/200"))
                            .placeholder(R.mipmap.logo_dh_night)
                            .error(R.mipmap.logo_dh_night)
                            .into(viewHolderOne.ivPic);
                } else {
                    Picasso.with(mContext)
                            .load(MainApplication.getInstance()
                                    .getUrl(icons[0] + "?imageView2/0/w/200"))
                            .placeholder(R.mipmap.logo_dh_white)
                            .error(R.mipmap.logo_dh_white)
                            .into(viewHolderOne.ivPic);
                }
            } else if (type == TYPE_NEWS_THREE
                    || type == TYPE_LIVE_THREE
                    || type == TYPE_NEWS_THREE_PHOTOS
                    || type == TYPE_NEWS_THREE_ACTIVITY
                    || type == TYPE_NEWS_THREE_QUESTION
                    || type == TYPE_NEWS_THREE_VOTE
                    || type == TYPE_NEWS_THREE_LOTTERY
                    || type == TYPE_NEWS_THREE_TOPIC) {
                // Three-picture layout. The same mode rules apply, and the three picture loads
                // after the mode branches run for every mode.
                viewHolderThree.ivIcon.setVisibility(View.GONE);
                // Media page mode: author hidden, counts written as numbers, visibility unchanged.
                if (from == FROM_MEDIA_PAGE) {
                    viewHolderThree.tvMediaName.setVisibility(View.GONE);
                    viewHolderThree.tvTitle.setText(news.getTitle());
                    viewHolderThree.tvTime.setText(DateUtils.getTimestampString(news.getPublishedDate()));
                    viewHolderThree.tvFavCount.setText(String.valueOf(news.getStarTotal()));
                    viewHolderThree.tvCommentCount.setText(String.valueOf(news.getCommentTotal()));
                } else if (from == FROM_MY_ARTICLE) {
                    // My-article mode also shows the delete button, bound to this row's item.
                    viewHolderThree.tvMediaName.setVisibility(View.GONE);
                    viewHolderThree.tvTitle.setText(news.getTitle());
                    viewHolderThree.tvTime.setText(DateUtils.getTimestampString(news.getPublishedDate()));
                    viewHolderThree.tvFavCount.setText(String.valueOf(news.getStarTotal()));
                    viewHolderThree.tvCommentCount.setText(String.valueOf(news.getCommentTotal()));
                    viewHolderThree.ivDelete.setVisibility(View.VISIBLE);
                    viewHolderThree.ivDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            alertCancelWarn(news.getContentId(), position);
                        }
                    });
                } else if (from == FROM_MY_DRAFT) {
                    // Draft mode: creation date, counts and their icons hidden, delete button
                    // shown.
                    viewHolderThree.tvMediaName.setVisibility(View.GONE);
                    viewHolderThree.tvTitle.setText(news.getTitle());
                    viewHolderThree.tvTime.setText(DateUtils.getTimestampString(news.getCreateDate()));
                    viewHolderThree.tvFavCount.setVisibility(View.GONE);
                    viewHolderThree.tvCommentCount.setVisibility(View.GONE);
                    viewHolderThree.ivComment.setVisibility(View.GONE);
                    viewHolderThree.ivFav.setVisibility(View.GONE);
                    viewHolderThree.ivDelete.setVisibility(View.VISIBLE);
                    viewHolderThree.ivDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            alertCancelWarn(news.getContentId(), position);
                        }
                    });
                } else {
                    // NORMAL mode for article kinds: author when present, publish date, non-zero
                    // counts, and a kind badge.
                    if (type == TYPE_NEWS_THREE
                            || type == TYPE_NEWS_THREE_TOPIC
                            || type == TYPE_NEWS_THREE_PHOTOS
                            || type == TYPE_NEWS_THREE_ACTIVITY
                            || type == TYPE_NEWS_THREE_LOTTERY
                            || type == TYPE_NEWS_THREE_QUESTION
                            || type == TYPE_NEWS_THREE_VOTE) {
                        if (news.getAuthorInfo() != null) {
                            viewHolderThree.tvMediaName.setVisibility(View.VISIBLE);
                            viewHolderThree.tvMediaName.setText(news.getAuthorInfo().getNickname());
                        } else {
                            viewHolderThree.tvMediaName.setVisibility(View.GONE);
                        }
                        viewHolderThree.tvTitle.setText(news.getTitle());
                        viewHolderThree.tvTime.setText(DateUtils.getTimestampString(news.getPublishedDate()));
                        // A zero star total hides the count and its icon. Any other value shows
                        // both again.
                        if (news.getStarTotal() == 0) {
                            viewHolderThree.ivFav.setVisibility(View.GONE);
                            viewHolderThree.tvFavCount.setVisibility(View.GONE);
                        } else {
                            viewHolderThree.tvFavCount.setVisibility(View.VISIBLE);
                            viewHolderThree.ivFav.setVisibility(View.VISIBLE);
                            viewHolderThree.tvFavCount.setText(String.valueOf(news.getStarTotal()));
                        }
                        if (news.getCommentTotal() == 0) {
                            viewHolderThree.ivComment.setVisibility(View.GONE);
                            viewHolderThree.tvCommentCount.setVisibility(View.GONE);
                        } else {
                            viewHolderThree.ivComment.setVisibility(View.VISIBLE);
                            viewHolderThree.tvCommentCount.setVisibility(View.VISIBLE);
                            viewHolderThree.tvCommentCount.setText(String.valueOf(news.getCommentTotal()));
                        }
                        // The plain three-picture article has no badge.
                        if (type == TYPE_NEWS_THREE_TOPIC) {
                            viewHolderThree.ivIcon.setVisibility(View.VISIBLE);
                            viewHolderThree.ivIcon.setImageResource(R.mipmap.icon_news_topic);
                        } else if (type == TYPE_NEWS_THREE_PHOTOS) {
                            viewHolderThree.ivIcon.setVisibility(View.VISIBLE);
                            viewHolderThree.ivIcon.setImageResource(R.mipmap.icon_news_photos);
                        } else if (type == TYPE_NEWS_THREE_ACTIVITY) {
                            viewHolderThree.ivIcon.setVisibility(View.VISIBLE);
                            viewHolderThree.ivIcon.setImageResource(R.mipmap.icon_news_activity);
                        } else if (type == TYPE_NEWS_THREE_LOTTERY) {
                            viewHolderThree.ivIcon.setVisibility(View.VISIBLE);
                            viewHolderThree.ivIcon.setImageResource(R.mipmap.icon_news_lottery);
                        } else if (type == TYPE_NEWS_THREE_QUESTION) {
                            viewHolderThree.ivIcon.setVisibility(View.VISIBLE);
                            viewHolderThree.ivIcon.setImageResource(R.mipmap.icon_news_question);
                        } else if (type == TYPE_NEWS_THREE_VOTE) {
                            viewHolderThree.ivIcon.setVisibility(View.VISIBLE);
                            viewHolderThree.ivIcon.setImageResource(R.mipmap.icon_news_vote);
                        }
                    } else if (type == TYPE_LIVE_THREE) {
                        // Live three-picture rows hide counts and show the status badge.
                        viewHolderThree.ivFav.setVisibility(View.GONE);
                        viewHolderThree.tvFavCount.setVisibility(View.GONE);
                        viewHolderThree.ivComment.setVisibility(View.GONE);
                        viewHolderThree.tvCommentCount.setVisibility(View.GONE);
                        // Parsed again for the author, title, status and pictures of this row.
                        Live live = mGson.fromJson(news.getEntity(), Live.class);
                        // The Live icons go into a separate array so the News icons can be kept
                        // when the Live list is too short.
                        String[] liveIcons = live.getIcons().split(",");
                        icons = liveIcons.length >= 3 ? liveIcons : icons;
                        viewHolderThree.ivIcon.setVisibility(View.VISIBLE);
                        viewHolderThree.tvMediaName.setVisibility(View.VISIBLE);
                        viewHolderThree.tvMediaName.setText(live.getAuthor());
                        viewHolderThree.tvTitle.setText(live.getTitle());
                        // Status 1, 2 and 3 give the waiting, playing and over badges.
                        if (live.getStatus() == 1) {
                            viewHolderThree.ivIcon.setImageResource(R.mipmap.icon_live_waiting);
                        } else if (live.getStatus() == 2) {
                            viewHolderThree.ivIcon.setImageResource(R.mipmap.icon_live_playing);
                        } else if (live.getStatus() == 3) {
                            viewHolderThree.ivIcon.setImageResource(R.mipmap.icon_live_over);
                        }
                    }
                }
                // Three-picture rows read icons[0] to icons[2]. getNestedType chose this layout
                // only when the split gave exactly three parts. Live rows use the Live icons only
                // when there are at least three of them.
                if (MainApplication.getInstance().getNightTheme()) {
                    // Three separate Picasso requests, each with its own placeholder, fill the
                    // three pictures in order.
                    Picasso.with(mContext)
                            .load(MainApplication.getInstance()
                                    .getUrl(icons[0] + "?imageView2/0/w/200"))
                            .placeholder(R.mipmap.logo_dh_night)
                            .error(R.mipmap.logo_dh_night)
                            .into(viewHolderThree.ivPic1);
                    Picasso.with(mContext)
                            .load(MainApplication.getInstance()
                                    .getUrl(icons[1] + "?imageView2/0/w/200"))
                            .placeholder(R.mipmap.logo_dh_night)
                            .error(R.mipmap.logo_dh_night)
                            .into(viewHolderThree.ivPic2);
                    Picasso.with(mContext)
                            .load(MainApplication.getInstance()
                                    .getUrl(icons[2] + "?imageView2/0/w/200"))
                            .placeholder(R.mipmap.logo_dh_night)
                            .error(R.mipmap.logo_dh_night)
                            .into(viewHolderThree.ivPic3);
                } else {
                    // The day theme uses the white logo for the same three requests.
                    Picasso.with(mContext)
                            .load(MainApplication.getInstance()
                                    .getUrl(icons[0] + "?imageView2/0/w/200"))
                            .placeholder(R.mipmap.logo_dh_white)
                            .error(R.mipmap.logo_dh_white)
                            .into(viewHolderThree.ivPic1);
                    Picasso.with(mContext)
                            .load(MainApplication.getInstance()
                                    .getUrl(icons[1] + "?imageView2/0/w/200"))
                            .placeholder(R.mipmap.logo_dh_white)
                            .error(R.mipmap.logo_dh_white)
                            .into(viewHolderThree.ivPic2);
                    Picasso.with(mContext)
                            .load(MainApplication.getInstance()
                                    .getUrl(icons[2] + "?imageView2/0/w/200"))
                            .placeholder(R.mipmap.logo_dh_white)
                            .error(R.mipmap.logo_dh_white)
                            .into(viewHolderThree.ivPic3);
                }
            } else if (type == TYPE_NEWS_ZERO
                    || type == TYPE_LIVE_ZERO
                    || type == TYPE_NEWS_ZERO_TOPIC
                    || type == TYPE_NEWS_ZERO_PHOTOS
                    || type == TYPE_NEWS_ZERO_ACTIVITY
                    || type == TYPE_NEWS_ZERO_QUESTION
                    || type == TYPE_NEWS_ZERO_LOTTERY
                    || type == TYPE_NEWS_ZERO_VOTE) {
                // No-picture layout: nothing is loaded from the icon list in any mode.
                viewHolderZero.ivIcon.setVisibility(View.GONE);
                // Media page mode: author hidden, counts written without changing their
                // visibility.
                if (from == FROM_MEDIA_PAGE) {
                    viewHolderZero.tvMediaName.setVisibility(View.GONE);
                    viewHolderZero.tvTitle.setText(news.getTitle());
                    viewHolderZero.tvTime.setText(DateUtils.getTimestampString(news.getPublishedDate()));
                    viewHolderZero.tvFavCount.setText(String.valueOf(news.getStarTotal()));
                    viewHolderZero.tvCommentCount.setText(String.valueOf(news.getCommentTotal()));
                } else if (from == FROM_MY_ARTICLE) {
                    // My-article mode adds the delete button.
                    viewHolderZero.tvMediaName.setVisibility(View.GONE);
                    viewHolderZero.tvTitle.setText(news.getTitle());
                    viewHolderZero.tvTime.setText(DateUtils.getTimestampString(news.getPublishedDate()));
                    viewHolderZero.tvFavCount.setText(String.valueOf(news.getStarTotal()));
                    viewHolderZero.tvCommentCount.setText(String.valueOf(news.getCommentTotal()));
                    viewHolderZero.ivDelete.setVisibility(View.VISIBLE);
                    viewHolderZero.ivDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            alertCancelWarn(news.getContentId(), position);
                        }
                    });
                } else if (from == FROM_MY_DRAFT) {
                    // Draft mode: creation date, counts hidden, delete button shown.
                    viewHolderZero.tvMediaName.setVisibility(View.GONE);
                    viewHolderZero.tvTitle.setText(news.getTitle());
                    viewHolderZero.tvTime.setText(DateUtils.getTimestampString(news.getCreateDate()));
                    viewHolderZero.tvFavCount.setVisibility(View.GONE);
                    viewHolderZero.tvCommentCount.setVisibility(View.GONE);
                    viewHolderZero.ivComment.setVisibility(View.GONE);
                    viewHolderZero.ivFav.setVisibility(View.GONE);
                    viewHolderZero.ivDelete.setVisibility(View.VISIBLE);
                    viewHolderZero.ivDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            alertCancelWarn(news.getContentId(), position);
                        }
                    });
                } else {
                    // NORMAL mode for article kinds in the no-picture layout.
                    if (type == TYPE_NEWS_ZERO
                            || type == TYPE_NEWS_ZERO_TOPIC
                            || type == TYPE_NEWS_ZERO_PHOTOS
                            || type == TYPE_NEWS_ZERO_ACTIVITY
                            || type == TYPE_NEWS_ZERO_LOTTERY
                            || type == TYPE_NEWS_ZERO_QUESTION
                            || type == TYPE_NEWS_ZERO_VOTE) {
                        if (news.getAuthorInfo() != null) {
                            viewHolderZero.tvMediaName.setVisibility(View.VISIBLE);
                            viewHolderZero.tvMediaName.setText(news.getAuthorInfo().getNickname());
                        } else {
                            viewHolderZero.tvMediaName.setVisibility(View.GONE);
                        }
                        viewHolderZero.tvTitle.setText(news.getTitle());
                        viewHolderZero.tvTime.setText(DateUtils.getTimestampString(news.getPublishedDate()));
                        // Counts are hidden at zero and shown otherwise, so recycled rows are
                        // always reset.
                        if (news.getStarTotal() == 0) {
                            viewHolderZero.ivFav.setVisibility(View.GONE);
                            viewHolderZero.tvFavCount.setVisibility(View.GONE);
                        } else {
                            viewHolderZero.tvFavCount.setVisibility(View.VISIBLE);
                            viewHolderZero.ivFav.setVisibility(View.VISIBLE);
                            viewHolderZero.tvFavCount.setText(String.valueOf(news.getStarTotal()));
                        }
                        if (news.getCommentTotal() == 0) {
                            viewHolderZero.ivComment.setVisibility(View.GONE);
                            viewHolderZero.tvCommentCount.setVisibility(View.GONE);
                        } else {
                            viewHolderZero.ivComment.setVisibility(View.VISIBLE);
                            viewHolderZero.tvCommentCount.setVisibility(View.VISIBLE);
                            viewHolderZero.tvCommentCount.setText(String.valueOf(news.getCommentTotal()));
                        }
                        // Kind badge. A plain article keeps it hidden.
                        if (type == TYPE_NEWS_ZERO_TOPIC) {
                            viewHolderZero.ivIcon.setVisibility(View.VISIBLE);
                            viewHolderZero.ivIcon.setImageResource(R.mipmap.icon_news_topic);
                        } else if (type == TYPE_NEWS_ZERO_PHOTOS) {
                            viewHolderZero.ivIcon.setVisibility(View.VISIBLE);
                            viewHolderZero.ivIcon.setImageResource(R.mipmap.icon_news_photos);
                        } else if (type == TYPE_NEWS_ZERO_ACTIVITY) {
                            viewHolderZero.ivIcon.setVisibility(View.VISIBLE);
                            viewHolderZero.ivIcon.setImageResource(R.mipmap.icon_news_activity);
                        } else if (type == TYPE_NEWS_ZERO_QUESTION) {
                            viewHolderZero.ivIcon.setVisibility(View.VISIBLE);
                            viewHolderZero.ivIcon.setImageResource(R.mipmap.icon_news_question);
                        } else if (type == TYPE_NEWS_ZERO_LOTTERY) {
                            viewHolderZero.ivIcon.setVisibility(View.VISIBLE);
                            viewHolderZero.ivIcon.setImageResource(R.mipmap.icon_news_lottery);
                        } else if (type == TYPE_NEWS_ZERO_VOTE) {
                            viewHolderZero.ivIcon.setVisibility(View.VISIBLE);
                            viewHolderZero.ivIcon.setImageResource(R.mipmap.icon_news_vote);
                        }
                    } else if (type == TYPE_LIVE_ZERO) {
                        // Live rows without a picture show only the status badge, author and
                        // title.
                        viewHolderZero.ivFav.setVisibility(View.GONE);
                        viewHolderZero.tvFavCount.setVisibility(View.GONE);
                        viewHolderZero.ivComment.setVisibility(View.GONE);
                        viewHolderZero.tvCommentCount.setVisibility(View.GONE);
                        // Parsed for author, title and status only. This layout has no picture to
                        // fill.
                        Live live = mGson.fromJson(news.getEntity(), Live.class);
                        viewHolderZero.ivIcon.setVisibility(View.VISIBLE);
                        viewHolderZero.tvMediaName.setVisibility(View.VISIBLE);
                        viewHolderZero.tvMediaName.setText(live.getAuthor());
                        viewHolderZero.tvTitle.setText(live.getTitle());
                        if (live.getStatus() == 1) {
                            viewHolderZero.ivIcon.setImageResource(R.mipmap.icon_live_waiting);
                        } else if (live.getStatus() == 2) {
                            viewHolderZero.ivIcon.setImageResource(R.mipmap.icon_live_playing);
                        } else if (live.getStatus() == 3) {
                            viewHolderZero.ivIcon.setImageResource(R.mipmap.icon_live_over);
                        }
                    }
                }
            } else if (type == TYPE_QA) {
                // The Q&A row binds entirely from the entity JSON. getNestedType already parsed it
                // to check it was non-null, so here it is parsed again.
                Qanswers qa = mGson.fromJson(news.getEntity(), Qanswers.class);
                viewHolderQa.textViewQuestion.setText(qa.getQuestions());
                viewHolderQa.textViewAnswererNickname.setText(qa.getaNickname());
                viewHolderQa.textViewAnswers.setText(qa.getAnswers());
                // The time is the Q&A's own publish date, not the wrapping item's.
                viewHolderQa.textViewTime.setText(DateUtils.getTimestampString(qa.getPublishedDate()));
                // Zero hides the favourite count and its icon. Both branches set visibility so
                // recycled rows stay correct.
                if (qa.getStarTotal() == 0) {
                    viewHolderQa.imageViewFav.setVisibility(View.GONE);
                    viewHolderQa.textViewFavCount.setVisibility(View.GONE);
                } else {
                    viewHolderQa.textViewFavCount.setVisibility(View.VISIBLE);
                    viewHolderQa.imageViewFav.setVisibility(View.VISIBLE);
                    viewHolderQa.textViewFavCount.setText(String.valueOf(qa.getStarTotal()));
                }
                // The same rule applies to the comment count.
                if (qa.getCommentTotal() == 0) {
                    viewHolderQa.imageViewComment.setVisibility(View.GONE);
                    viewHolderQa.textViewCommentCount.setVisibility(View.GONE);
                } else {
                    viewHolderQa.imageViewComment.setVisibility(View.VISIBLE);
                    viewHolderQa.textViewCommentCount.setVisibility(View.VISIBLE);
                    viewHolderQa.textViewCommentCount.setText(String.valueOf(qa.getCommentTotal()));
                }
                // The avatar is loaded only when the icon string is non-empty. With an empty
                // string the avatar a recycled view showed is cleared.
                if (!"".equals(qa.getaUserIcon())) {
                    if (MainApplication.getInstance().getNightTheme()) {
                        Picasso.with(mContext)
                                .load(MainApplication.getInstance().getUrl(qa.getaUserIcon() + "?imageView2/0/w/200"))
                                .placeholder(R.mipmap.logo_dh_night)
                                .error(R.mipmap.logo_dh_night)
                                .into(viewHolderQa.imageViewAnswererIcon);
                    } else {
                        Picasso.with(mContext)
                                .load(MainApplication.getInstance().getUrl(qa.getaUserIcon() + "?imageView2/0/w/200"))
                                .placeholder(R.mipmap.logo_dh_white)
                                .error(R.mipmap.logo_dh_white)
                                .into(viewHolderQa.imageViewAnswererIcon);
                    }
                } else {
                    viewHolderQa.imageViewAnswererIcon.setImageDrawable(null);
                }
                // The avatar opens the answerer's page. goPersonalPage is given the user id, the
                // constant 3 and the adapter's context, and the listener is replaced on each bind.
                viewHolderQa.imageViewAnswererIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        goPersonalPage(qa.getaUserId(), 3, mContext);
                    }
                });
            }
        }
        // For type -1 this is the freshly inflated placeholder. Otherwise it is the reused or new
        // row with its holder bound.
        return convertView;
    }

    @Override
    public int getCount() {
        // Counts null entries too. Those rows get type -1 and the empty layout.
        return newsList.size();
    }

    @Override
    public News getItem(int position) {
        // Returns the raw list entry, so for an entityType 2 item callers get the wrapper, not the
        // article getView binds.
        return newsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    //得到NewsData
    public NewsData getNewsData() {
        // Returns the object passed to the constructor.
        return mNewsData;
    }

    //清空数据
    public void clear() {
        // Also forgets the recent ids, so the next add(List) takes the unfiltered branch and
        // stores its whole batch.
        newsList.clear();
        idStringList.clear();
        notifyDataSetChanged();
    }

    //删除某一数据
    public void remove(News news) {
        // Removal uses News.equals. The first matching entry is removed and the list is redrawn.
        newsList.remove(news);
        notifyDataSetChanged();
    }

    //添加新数据
    public void add(List<News> newData) {
        // A null or empty batch changes nothing and causes no redraw.
        if (newData == null || newData.size() == 0) {
            return;
        }
        List<News> newDataNew;
        newDataNew = new ArrayList<>();
        // With ids already known, only items whose content id is not in the list are added. Each
        // kept id is recorded as it goes, so repeats within the same batch are dropped too.
        if (idStringList.size() > 0) {
            for (News news : newData) {
                if (!idStringList.contains(news.getContentId())) {
                    newDataNew.add(news);
                    idStringList.add(news.getContentId());
                    // The id list is trimmed from the front as it grows. For example, with 20 ids
                    // held, a new id makes 21 and the oldest is dropped, so an item seen 21
                    // additions ago passes the check again.
                    if (idStringList.size() > 20) {
                        idStringList.remove(0);
                    }
                }
            }
            newsList.addAll(newDataNew);
        } else {
            // The first batch after construction or clear is stored whole, with no check for
            // repeats. All its ids are recorded, so the list may hold more than 20 until later
            // additions trim it one at a time.
            for (News news : newData) {
                idStringList.add(news.getContentId());
            }
            newsList.addAll(newData);
        }
        notifyDataSetChanged();
    }

    //添加一条新数据
    public void add(News news) {
        // Records the id but appends the item even when the id was already known, so this path
        // never filters repeats and never trims the id list.
        if (!idStringList.contains(news.getContentId())) {
            idStringList.add(news.getContentId());
        }
        newsList.add(news);
        notifyDataSetChanged();
    }

    //List的每一条如何被显示取决于getItemViewType()方法得到的类型
    @Override
    public int getItemViewType(int position) {
        // Reads the raw entry. A null entry gives type -1.
        News news = newsList.get(position);
        int resultViewType;
        if (news == null) {
            resultViewType = -1;
        } else if (news.getEntityType() == 2) {
            News newsInNews = mGson.fromJson(news.getEntity(), News.class);
            resultViewType = getNestedType(newsInNews);
        } else {
            resultViewType = getNestedType(news);
        }
        return resultViewType;
    }

    /**
     * Maps an item to a row type. entityType picks the kind. A non-empty icon string with
     * iconsType 2 picks the BIG type. Otherwise the number of comma-separated parts picks ONE for
     * 1, THREE for 3, and ZERO for any other count or for no icons. For example, entityType 1 with
     * icons "a,b,c" and iconsType 1 gives 2 (TYPE_NEWS_THREE), while "a,b" gives 0.
     */
    int getNestedType(News news) {
        // The starting value is only kept where a branch sets nothing, as in the entityType 9 case
        // below.
        int resultViewType = 6;
        if (news == null) {
            resultViewType = -1;
        } else if (news.getEntityType() == 1) {
            if (news.getIcons() != null && !news.getIcons().equals("")) {
                if (news.getIconsType() == 2) {
                    resultViewType = 13;
                } else {
                    // String.split drops trailing empty parts, so "a,b," counts as 2 and gets the
                    // ZERO layout. An inner empty part still counts, so "a,,b" gives 3.
                    String[] icons = news.getIcons().split(",");
                    if (icons.length == 1) {
                        resultViewType = 1;
                    } else if (icons.length == 3) {
                        resultViewType = 2;
                    } else {
                        resultViewType = 0;
                    }
                }
            } else {
                resultViewType = 0;
            }
        } else if (news.getEntityType() == 9) {
            if (news.getIcons() != null && !news.getIcons().equals("")) {
                if (news.getIconsType() == 2) {
                    resultViewType = 15;
                } else {
                    String[] icons = news.getIcons().split(",");
                    if (icons.length == 1) {
                        resultViewType = 7;
                    } else if (icons.length == 3) {
                        resultViewType = 8;
                    }
                }
            }
        } else if (news.getEntityType() == 10) {
            if (news.getIcons() != null && !news.getIcons().equals("")) {
                if (news.getIconsType() == 2) {
                    resultViewType = 14;
                } else {
                    String[] icons = news.getIcons().split(",");
                    if (icons.length == 1) {
                        resultViewType = 4;
                    } else if (icons.length == 3) {
                        resultViewType = 5;
                    } else {
                        resultViewType = 3;
                    }
                }
            } else {
                resultViewType = 3;
            }
        } else if (news.getEntityType() == 5) {
            if (news.getIcons() != null && !news.getIcons().equals("")) {
                if (news.getIconsType() == 2) {
                    resultViewType = 17;
                } else {
                    String[] icons = news.getIcons().split(",");
                    if (icons.length == 1) {
                        resultViewType = 19;
                    } else if (icons.length == 3) {
                        resultViewType = 20;
                    } else {
                        resultViewType = 18;
                    }
                }
            } else {
                resultViewType = 18;
            }
        } else if (news.getEntityType() == 7) {
            if (news.getIcons() != null && !news.getIcons().equals("")) {
                if (news.getIconsType() == 2) {
                    resultViewType = 25;
                } else {
                    String[] icons = news.getIcons().split(",");
                    if (icons.length == 1) {
                        resultViewType = 27;
                    } else if (icons.length == 3) {
                        resultViewType = 28;
                    } else {
                        resultViewType = 26;
                    }
                }
            } else {
                resultViewType = 26;
            }
        } else if (news.getEntityType() == 8) {
            if (news.getIcons() != null && !news.getIcons().equals("")) {
                if (news.getIconsType() == 2) {
                    resultViewType = 29;
                } else {
                    String[] icons = news.getIcons().split(",");
                    if (icons.length == 1) {
                        resultViewType = 31;
                    } else if (icons.length == 3) {
                        resultViewType = 32;
                    } else {
                        resultViewType = 30;
                    }
                }
            } else {
                resultViewType = 30;
            }
        } else if (news.getEntityType() == 6) {
            if (news.getIcons() != null && !news.getIcons().equals("")) {
                if (news.getIconsType() == 2) {
                    resultViewType = 21;
                } else {
                    String[] icons = news.getIcons().split(",");
                    if (icons.length == 1) {
                        resultViewType = 23;
                    } else if (icons.length == 3) {
                        resultViewType = 24;
                    } else {
                        resultViewType = 22;
                    }
                }
            } else {
                resultViewType = 22;
            }
        } else if (news.getEntityType() == 3) {
            Live live = mGson.fromJson(news.getEntity(), Live.class);
            if (live == null) {
                resultViewType = -1;
            } else if (live.getIcons() != null && !live.getIcons().equals("")) {
                if (live.getIconsType() == 2) {
                    resultViewType = 16;
                } else {
                    String[] icons = news.getIcons().split(",");
                    if (icons.length == 1) {
                        resultViewType = 10;
                    } else if (icons.length == 3) {
                        resultViewType = 11;
                    } else {
                        resultViewType = 9;
                    }
                }
            } else {
                resultViewType = 9;
            }
        } else if (news.getEntityType() == 4) {
            Qanswers qa = mGson.fromJson(news.getEntity(), Qanswers.class);
            if (qa == null) {
                resultViewType = -1;
            } else {
                resultViewType = 12;
            }
        } else {
            resultViewType = -1;
        }
        return resultViewType;
    }

    /**
     * Unwraps entityType 2 items by parsing their entity as News and returns any other item
     * unchanged. Callers must not pass null. getView reaches it only after the type check, and the
     * delete callback skips null entries first.
     */
    private News getNews(News news) {
        News resultNews;
        if (news.getEntityType() == 2) {
            resultNews = mGson.fromJson(news.getEntity(), News.class);
        } else {
            resultNews = news;
        }
        return resultNews;
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    //删除文章警告
    private void alertCancelWarn(final String contentId, final int position) {
        // Confirmation dialog for deleting an item. Cancel only closes it. OK starts the delete
        // request and closes it at once, and the row is removed later, only if the server reports
        // success.
        final CustomDialogPrompt customDialog = new CustomDialogPrompt(
                mContext, R.style.dialog, "确定删除？");
        customDialog.show();
        // The buttons are looked up in the dialog's window after show().
        customDialog.getWindow().findViewById(R.id.btn_cancel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        customDialog.dismiss();
                    }
                });
        // cancelArticle only queues the request, so the dialog closes before the reply arrives.
        customDialog.getWindow().findViewById(R.id.btn_ok)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        cancelArticle(contentId, position);
                        customDialog.dismiss();
                    }
                });
    }

    //删除文章
    private void cancelArticle(final String contentId, final int position) {
        // 请求删除文章
        GsonRequest<BaseData> myGsonRequest = new GsonRequest<BaseData>(Request.Method.POST,
                "https://api.news.example/news/delete", BaseData.class,
                new Response.Listener<BaseData>() {
                    @Override
                    public void onResponse(BaseData response) {
                        // The delete request sends the adapter's mode as "type" along with the
                        // user, token, device and version fields. A status of 0 removes the first
                        // row whose unwrapped item has the deleted content id. If the id is no
                        // longer in the list, nothing is removed.
                        if (response.getStatusCode() == 0) {
                            // Removes the row whose shown item has this contentId, so the list may
                            // have changed between binding and the reply.
                            for (int i = 0; i < newsList.size(); i++) {
                                News item = newsList.get(i);
                                News shown = item == null ? null : getNews(item);
                                if (shown != null && TextUtils.equals(contentId, shown.getContentId())) {
                                    newsList.remove(i);
                                    // The redraw runs only after a row is actually removed. The
                                    // loop then stops, so at most one row goes per reply.
                                    notifyDataSetChanged();
                                    break;
                                }
                            }
                        } else if (response.getStatusCode() == 11002) {
                            // Status 11002 logs the user out and shows the server's message. Any
                            // other non-zero status only shows the message.
                            MainApplication.getInstance().logout();
                            MainApplication.getInstance().myToast(response.getMessage(), false, false);
                        } else {
                            MainApplication.getInstance().myToast(response.getMessage(), false, false);
                        }
                    }
                }, new Response.ErrorListener() {
            // Only a NetworkError shows the network message. Other Volley errors are dropped
            // without any feedback.
            @Override
            public void onErrorResponse(VolleyError error) {
                // 无网络时
                if (error instanceof NetworkError) {
                    MainApplication.getInstance().myToast(mContext.getString(R.string.net_error), false, false);
                }
            }
        }) {
            // 参数组装
            @Override
            protected Map<String, String> getParams() {
                // Volley calls getParams when it builds the POST body. The values are read then,
                // not when the request object is created, so a token or user id changed in between
                // is the one sent.
                Map<String, String> map = new HashMap<>();
                map.put("userId", MainApplication.getInstance().getUserId_2());
                map.put("contentId", contentId);
                // The adapter's bind mode, so article deletes send 1 and draft deletes send 2.
                map.put("type", String.valueOf(from));
                map.put("v", MainApplication.version);
                map.put("ty", "a");
                map.put("appid", "1234567890");
                map.put("dt", MainApplication.deviceId);
                map.put("tn", MainApplication.getInstance().getToken());
                return map;
            }
        };
        // The request runs on the shared Volley queue. The listener and error listener above run
        // when it completes.
        RequestManager.getRequestQueue().add(myGsonRequest);
    }
}
