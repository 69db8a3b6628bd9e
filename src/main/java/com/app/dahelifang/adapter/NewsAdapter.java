/*
 * Binds a RecyclerView feed of news, question, answer and topic records into item_news rows, and
 * marks some adapter positions as ad rows that use the item_advertising layout. isOther computes
 * the ad slot positions from an Advertising rule and topSize. bindOther fills an ad slot from a
 * cached or freshly requested ad response. onBindMyViewHolder fills the news rows from mList,
 * using the feed type string and topicType to pick the header, info line and media layout.
 * showImageStyle, showVideoStyle and setImage size and load the pictures, sharing measured heights
 * through static AppConfig fields, and the overflow button can remove a record from mList and
 * refresh the whole list.
 */
package com.app.dahelifang.adapter;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.AppFacRoute;
import com.app.dahelifang.bean.AdImageBean;
import com.app.dahelifang.bean.AdresBean;
import com.app.dahelifang.bean.Advertising;
import com.app.dahelifang.bean.DirectCreativesInfo;
import com.app.dahelifang.bean.ImportantBean;
import com.app.dahelifang.bean.NewsDataBean;
import com.app.dahelifang.bean.UserDefineContent;
import com.app.dahelifang.bean.VideoList;
import com.app.dahelifang.network.SendHttpRequest;
import com.app.dahelifang.ui.activity.BaseActivity;
import com.app.dahelifang.ui.activity.DislikeActivityWindow;
import com.app.dahelifang.ui.activity.UserHomeActivity;
import com.app.dahelifang.ui.activity.WebViewActivity;
import com.app.dahelifang.ui.dialog.MoreWindowHandler;
import com.app.dahelifang.ui.dialog.SimpleBottomSheetDialog;
import com.app.dahelifang.ui.views.CircleImageView;
import com.app.dahelifang.ui.views.VerticalImageSpan;
import com.app.dahelifang.util.AppConfig;
import com.app.dahelifang.util.CodeSnippet;
import com.app.dahelifang.util.OnClickDeWeight;
import com.app.dahelifang.util.Util;
import com.renvivel.dahelifang.R;
import com.renvivel.dahelifang.databinding.ItemAdvertisingBinding;
import com.renvivel.dahelifang.databinding.ItemNewsBinding;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NewsAdapter extends BaseBindRecyclerViewAdapter<NewsDataBean.PageRecordsBean, ItemNewsBinding> {

    private static final String TAG = "NewsAdapter";
    /**
     * Feed kind, compared against "news", "hot", "side", "plaza" and "important". For every kind
     * other than "important", onBindMyViewHolder switches on this string, so it must be non-null.
     */
    private String type;

    /**
     * Stays 8 when the three-argument constructor is used. A value of 8 enables the dislike flow
     * for AI-recommended rows, and in the plaza feed it makes checkShowText drop all text content.
     * Values 1 to 4 select the plaza info line and header variants.
     */
    private int topicType = 8;

    /**
     * Registers the callback run at the end of each news row bind; ad rows bound by bindOther
     * never call it.
     */
    public void setBindFinish(OnBindFinish bindFinish) {
        this.onBindFinish = bindFinish;
    }

    /**
     * Receives the bound row view and its adapter position once onBindMyViewHolder has set the row
     * up. It is not called when the record at that position is null.
     */
    public interface OnBindFinish {
        void bindFinish(View view, int position);
    }

    private FragmentActivity context;
    /**
     * Fallback used while avatar and author-head images load.
     */
    private Drawable defDrawable = null;//默认图片
    /**
     * Fallback used while ad images load in bindOther.
     */
    private Drawable defDrawableBg = null;//默认图片
    private int heightSmall;
    private int heightLarge;

    private OnBindFinish onBindFinish;
    /**
     * Overrides the base adapter's tag once setTag has given it a value; getTag falls back to the
     * base value while this is null.
     */
    private String tag;

    /**
     * Loads both placeholder drawables once so every bind reuses them; topicType keeps its default
     * of 8.
     */
    public NewsAdapter(FragmentActivity context, List<NewsDataBean.PageRecordsBean> dataModels, String type) {
        super(context, dataModels);
        this.context = context;
        this.type = type;
        defDrawable = context.getResources().getDrawable(R.drawable.default_user_head_dhlf);
        defDrawableBg = context.getResources().getDrawable(R.drawable.default_big_image);
    }
    /**
     * Same setup as the three-argument form, with an explicit topicType that changes the header,
     * info line, checkShowText and overflow behaviour.
     */
    public NewsAdapter(FragmentActivity context, List<NewsDataBean.PageRecordsBean> dataModels, String type, int topicType) {
        super(context, dataModels);
        this.context = context;
        this.type = type;
        defDrawable = context.getResources().getDrawable(R.drawable.default_user_head_dhlf);
        defDrawableBg = context.getResources().getDrawable(R.drawable.default_big_image);
        this.topicType = topicType;
    }

    /**
     * Ad configuration. While it is null, isOther returns false for every position, so no row is
     * treated as an ad.
     */
    private Advertising advertising;

    /**
     * Changing the ad source makes every cached ad response and ad slot stale, so adMap is
     * emptied and the slots are rebuilt at the next check. Ad rows bound after this fetch again.
     */
    public void setAdvertising(Advertising advertising) {
        this.advertising = advertising;
        adMap.clear();
        // No list size is negative, so -1 never matches mList.size(). This forces isOther to
        // rebuild adIndexSet on its next call even when the list size has not changed.
        lastSize = -1;
    }

    /**
     * Adapter positions that are ad slots, valid for a list of lastSize records. isOther rebuilds
     * it as a whole and never patches it.
     */
    private Set<Integer> adIndexSet = new HashSet<>();
    /**
     * List size the slot set was built for. It starts at 0, which is harmless because an empty
     * list needs no slots.
     */
    private int lastSize = 0;

    /**
     * Places one ad after every rule rows, counting the topSize leading rows toward the first
     * group, and moves each later slot one step down for every ad already inserted above it.
     * Example with rule 5, topSize 2 and 10 records: offset 2, currSize 12, count 2, so the slots
     * are 5-2+0 = 3 and 10-2+1 = 9. The set is rebuilt only when mList.size() differs from
     * lastSize; otherwise the cached slots answer.
     */
    @Override
    protected boolean isOther(int position) {
        if (advertising != null) {
            int currSize = mList.size();
            if (lastSize != currSize) {
                // Adds the remainder of topSize divided by rule, so rows above the feed count
                // toward the first ad group.
                currSize += (topSize % advertising.getRule());
                adIndexSet.clear();
                // Number of ads that fit. When it is 0, for example 3 records with rule 5 and
                // topSize 0, the set stays empty and no row is an ad.
                int count = currSize / advertising.getRule();
                if (count > 0) {
                    for (int i = 1; i <= count; i++) {
                        // rule*i is the end of the i-th group, subtracting the offset pulls the
                        // slot up by the leading rows, and adding i-1 skips over the ads already
                        // placed above.
                        adIndexSet.add(advertising.getRule() * i - (topSize % advertising.getRule()) + (i - 1));
                    }
                }
                // Stores the unshifted size, so the next comparison matches mList.size().
                lastSize = mList.size();
            }
            // Positions are adapter positions, and they include the ad rows themselves.
            return adIndexSet.contains(position);
        }
        return false;
    }

    /**
     * Gson writes the field name, so this wrapper becomes the outer "ext" object in the JSON that
     * parseSSPParam builds.
     */
    private static class ExtBean {
        public HashMap<String, String> ext = new HashMap<>();
    }

    /**
     * Builds {"ext":{...}} holding adslot_id and ssp_id through Gson, then percent-encodes the
     * JSON as UTF-8 so it can be sent as a single query value. A null ssp id becomes "1". Java
     * guarantees UTF-8 support, so the catch path that returns an empty string is not reached in
     * practice.
     */
    public static String parseSSPParam(String adId, String sspIdParam) {
        String sspId = sspIdParam;
        if (sspIdParam == null) {
            sspId = "1";
        }
        ExtBean extBean = new ExtBean();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("adslot_id", adId);
        hashMap.put("ssp_id", sspId);
        extBean.ext = hashMap;
        // The nested map serialises as a JSON object, so the result has the shape
        // {"ext":{"adslot_id":...,"ssp_id":...}}; key order follows HashMap iteration.
        String gson = Util.getGson().toJson(extBean);
        try {
            return URLEncoder.encode(gson, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Raw ad response text for each ad slot position. A response is stored only when it has at
     * least one creative, and setAdvertising clears the map. A position with an entry binds from
     * it without a network call.
     */
    private Map<Integer, String> adMap = new HashMap<>();

    /**
     * Binds an ad row. It tags the row with its position, then runs the snippet on the cached
     * response at once or later as the reply handler of a GET request. The snippet caches usable
     * replies, but binds only if the row still carries this position, because the view may have
     * been recycled while the request was in flight. The user_define_content JSON of the first
     * creative then picks one of three layouts by its style value.
     */
    @Override
    protected void bindOther(BaseBindRecyclerViewAdapter.ViewHolder holder, int pos) {
        ItemAdvertisingBinding advertisingBinding = (ItemAdvertisingBinding) holder.otherItemBinding;
        String adStr = adMap.get(pos);
        // The tag must be in place before the request is sent, because the reply handler compares
        // it with pos to detect reuse.
        holder.itemView.setTag(pos);
        CodeSnippet snippet = new CodeSnippet() {
            @Override
            public void code(final Object data) {
                if (data != null) {
                    AdresBean adresBean = Util.getGson().fromJson((String) data, AdresBean.class);
                    // A reply that parses to null or has no creatives is neither cached nor bound,
                    // so the next bind of this position asks again.
                    if (adresBean != null && adresBean.getDirect_creatives_info().size() > 0) {
                        // Cached before the reuse check, so the reply is not lost when the view
                        // has moved on; the next bind of this position reads it from adMap.
                        adMap.put(pos, (String) data);
                        // getTag returns an Object, so pos is boxed before equals. A view rebound
                        // to another position holds a different Integer, and the update is
                        // dropped.
                        if (!Integer.valueOf(pos).equals(holder.itemView.getTag())) {
                            return;
                        }
                        final DirectCreativesInfo directCreativesInfo = adresBean.getDirect_creatives_info().get(0);

                        if (directCreativesInfo.getUser_define_content() != null) {
                            // The creative's custom content is itself a JSON string, parsed a
                            // second time into UserDefineContent.
                            UserDefineContent content = Util.getGson().fromJson(directCreativesInfo.getUser_define_content(), UserDefineContent.class);
                            if (content != null) {
                                // Big-image style: only the large image frame and the title are
                                // shown.
                                if ("大图".equals(content.getStyle())) {
                                    holder.itemView.setVisibility(View.VISIBLE);
                                    advertisingBinding.answerRightImage.setVisibility(View.GONE);
                                    advertisingBinding.answerThreeImage.setVisibility(View.GONE);
                                    advertisingBinding.answerBigImageOuter.setVisibility(View.VISIBLE);
                                    advertisingBinding.itemAdTitle.setVisibility(View.VISIBLE);
                                    Util.loadImage(content.getImageUrl(), context, advertisingBinding.answerBigImage, defDrawableBg);
                                    advertisingBinding.itemAdTitle.setText(content.getTitle());
                                } else if ("多图".equals(content.getStyle())) {
                                    holder.itemView.setVisibility(View.VISIBLE);
                                    AdImageBean adImageBean = content.getImages();
                                    advertisingBinding.answerRightImage.setVisibility(View.GONE);
                                    advertisingBinding.answerThreeImage.setVisibility(View.VISIBLE);
                                    advertisingBinding.answerBigImageOuter.setVisibility(View.GONE);
                                    advertisingBinding.itemAdTitle.setVisibility(View.VISIBLE);
                                    advertisingBinding.itemAdTitle.setText(content.getTitle());
                                    Util.loadImage(adImageBean.getImg_1(), context, advertisingBinding.answerThreeImage1, defDrawableBg);
                                    Util.loadImage(adImageBean.getImg_2(), context, advertisingBinding.answerThreeImage2, defDrawableBg);
                                    Util.loadImage(adImageBean.getImg_3(), context, advertisingBinding.answerThreeImage3, defDrawableBg);
                                } else if ("单图".equals(content.getStyle())) {
                                    holder.itemView.setVisibility(View.VISIBLE);
                                    advertisingBinding.answerRightImage.setVisibility(View.VISIBLE);
                                    advertisingBinding.answerThreeImage.setVisibility(View.GONE);
                                    advertisingBinding.answerBigImageOuter.setVisibility(View.GONE);
                                    advertisingBinding.itemAdTitle.setVisibility(View.VISIBLE);
                                    advertisingBinding.itemAdTitle.setText(content.getTitle());
                                    Util.loadImage(content.getImageUrl(), context, advertisingBinding.answerRightImage, defDrawableBg);
                                } else {
                                    // Any other or missing style hides the whole ad row, while the
                                    // bottom label and the click handler below are still set.
                                    holder.itemView.setVisibility(View.GONE);
                                }
                                String adName = directCreativesInfo.getAdvertiser_name();
                                // The bottom label is the advertiser name followed by the ad
                                // marker. Without a name, the bare marker is shown only when one
                                // of the layouts made the title visible.
                                if (!Util.isEmp(adName)) {
                                    advertisingBinding.itemAdBottomText.setVisibility(View.VISIBLE);
                                    advertisingBinding.itemAdBottomText.setText(adName + "  广告");
                                } else if (advertisingBinding.itemAdTitle.getVisibility() == View.VISIBLE) {
                                    advertisingBinding.itemAdBottomText.setVisibility(View.VISIBLE);
                                    advertisingBinding.itemAdBottomText.setText("广告");
                                }

                                // The row opens the click URL in the in-app web view. With no URL,
                                // any earlier listener on the recycled view is removed.
                                if (!Util.isEmp(directCreativesInfo.getClick_url())) {
                                    holder.itemView.setOnClickListener(new OnClickDeWeight() {
                                        @Override
                                        public void onClickDeWeight(View view) {
                                            WebViewActivity.Companion.startByUrl(directCreativesInfo.getClick_url(), null, context);
                                        }
                                    });
                                } else {
                                    holder.itemView.setOnClickListener(null);
                                }
                            }
                        }
                    }
                }
            }
        };
        // A cached reply is bound synchronously; otherwise a request is sent and the same snippet
        // handles the reply.
        if (adStr != null) {
            snippet.code(adStr);
        } else {
            // positionId is turned into text by string concatenation and wrapped by parseSSPParam,
            // which returns it already URL-encoded.
            String bidrequest = parseSSPParam(advertising.getPositionId() + "", null);
            Map<String, String> map = new HashMap<>();
            map.put("fetchtype", "1");
            map.put("model", "1");
            map.put("bidrequest", bidrequest);
            map.put("os", "android");
            // Sends the segment after the first underscore of the guest id. A guest id without an
            // underscore makes this index throw ArrayIndexOutOfBoundsException.
            map.put("mac", AppConfig.getGuestId().split("_")[1]);
            // The snippet casts the reply to String and parses it with Gson itself, so this
            // request must hand back the raw response text.
            SendHttpRequest.url(AppConfig.ADAPI + AppConfig.GET_AD)
                    .paramMap(map, 1)
                    .urlEncoding(false) //重要
                    .autoAnalysis(false)
                    .sendGet(snippet);
        }
    }

    /**
     * View type 102 is the ad row, bound through DataBindingUtil and wrapped in the base adapter's
     * ViewHolder, whose otherItemBinding bindOther casts to ItemAdvertisingBinding. Every other
     * type inflates item_news with its generated binding.
     */
    @Override
    public RecyclerView.ViewHolder onCreateMyViewHolder(ViewGroup parent, final int viewType) {
        if (viewType == 102) {
            View view = LayoutInflater.from(parent.getContext()).inflate(com.renvivel.dahelifang.R.layout.item_advertising, parent, false);
            return new BaseBindRecyclerViewAdapter.ViewHolder(DataBindingUtil.bind(view), 0);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false);
            return new ViewHolder(ItemNewsBinding.bind(view));
        }

    }

    /**
     * Returns the tag given to setTag, or the base adapter's tag while none has been set.
     */
    @Override
    protected String getTag() {
        return tag == null ? super.getTag() : tag;
    }
    /**
     * Binds one news row in stages. It picks the user header variant, drops placeholder text from
     * the record, wires the bottom bar to open the article, then fills the title, info line,
     * description and media. The "important" feed uses a fixed pinned layout. The other feeds
     * branch first on the type string for the info line, then on contentType and questionType for
     * the content. At the end, quesId and quesType decide whether the overflow button gets a
     * dislike or more-actions listener, and the bind-finish callback runs last.
     */
    @Override
    public void onBindMyViewHolder(RecyclerView.ViewHolder holder_, final int position) {
        // First header pass: plaza rows with topicType 1 to 3 show the top header, and other
        // matching rows show the inline header. Later branches can change these again.
        if (topicType == 2 || topicType == 3 || "news".equals(type)) {
            if ("plaza".equals(type) && (topicType == 3 || topicType == 2 || topicType == 1)) {
                ViewHolder holder = (ViewHolder) holder_;
                holder.binding.itemNewsUser.setVisibility(View.GONE);
                holder.binding.itemNewsUserTop.setVisibility(View.VISIBLE);
                holder.binding.itemNewsUserBottom.setVisibility(View.GONE);
            } else {
                ViewHolder holder = (ViewHolder) holder_;
                holder.binding.itemNewsUser.setVisibility(View.VISIBLE);
                holder.binding.itemNewsUserTop.setVisibility(View.GONE);
                holder.binding.itemNewsUserBottom.setVisibility(View.GONE);
            }
        }
        final ViewHolder holder = (ViewHolder) holder_;
        // Tagged before the null check, so a row whose record is null still carries its position.
        holder.itemView.setTag(position);
        holder.binding.itemIndexDescribeBottom.setVisibility(View.GONE);
        final NewsDataBean.PageRecordsBean bean = mList.get(position);
        // A null record leaves the row showing whatever the recycled view last held, and
        // onBindFinish is skipped.
        if (bean == null) {
            return;
        }
        // Placeholder text is nulled on the record itself, so the change persists for later binds
        // of the same record. The checks cover, in order, nested question content, nested article
        // content, then the record's own content or questionContent.
        if (bean.getQuestion() != null) {
            if (!checkShowText(bean.getQuestion().getQuestionContent())) {
                bean.getQuestion().setQuestionContent(null);
            }
        } else if (bean.getArticle() != null) {
            if (!checkShowText(bean.getArticle().getContent())) {
                bean.getArticle().setContent(null);
            }
        } else {
            if (!Util.isEmp(bean.getContent())) {
                if (!checkShowText(bean.getContent())) {
                    bean.setContent(null);
                }
            } else if (!Util.isEmp(bean.getQuestionContent())) {
                if (!checkShowText(bean.getQuestionContent())) {
                    bean.setQuestionContent(null);
                }
            }
        }
        final LinearLayout llImg = holder.binding.llImg;
        final CircleImageView img1 = holder.binding.itemIndexImg1;
        final CircleImageView img2 = holder.binding.itemIndexImg2;
        final CircleImageView img3 = holder.binding.itemIndexImg3;
        final ImageView ivImg = holder.binding.itemIndexImg;
        final RelativeLayout rlVideo = holder.binding.itemIndexRlVideo;
        final CircleImageView imgVideo = holder.binding.itemIndexImgVideo;
        final TextView describe = holder.binding.itemIndexDescribe;
        final View line = holder.binding.itemIndexLine;
        final LinearLayout bottom = holder.binding.itemIndexBottom;
        final TextView info = holder.binding.itemIndexInfo;
        final LinearLayout itemNewsLlInfo = holder.binding.itemNewsLlInfo;
        final View deal = holder.binding.itemIndexDeal;
        final TextView title = holder.binding.itemNewsTitle;
        final TextView itemNewsContent = holder.binding.itemNewsContent;
        final TextView userTypeTv = holder.binding.itemIndexUserType;
        userTypeTv.setVisibility(View.GONE);
        // At click time this reads the record again through the position captured at bind, and
        // opens it as news only when the record has an article.
        bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tcid = "";
                if (bean.isAIRecommend()) {
                    try {
                        // Gson turns a null trace id into the text "null", and the check below
                        // treats that the same as an empty id.
                        tcid = Util.getGson().toJson(bean.getRecommend().getTrace_id());
                    } catch (Exception e) {
                        Util.printException(e);
                    }
                }
                ImportantBean.DataBean.MetaBean meta = new ImportantBean.DataBean.MetaBean();
                NewsDataBean.PageRecordsBean.ArticleBean article = mList.get(position).getArticle();
                if (article != null) {
                    // The trace id and article id go to the shared AppFacRoute fields only for
                    // AI-recommended records that have a real trace id.
                    if (!TextUtils.isEmpty(tcid) && !"null".equals(tcid)) {
                        AppFacRoute.tcid = tcid;
                        AppFacRoute.acid = article.getArticleId();
                    }
                    meta.setId(article.getArticleId());
                    meta.setType(article.getArticleType());
                    meta.setContent(article.getContent());
                    meta.setTitle(article.getArticleName());
                    meta.setUrl(article.getUrl());
                    AppFacRoute.openNews(meta, BaseActivity.getActivity());
                }
            }
        });

        // The divider is hidden under the last record in mList.
        if (position == mList.size() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        // content id and content type reported by the dislike / more actions, -1 when unknown
        int quesId = -1;
        int quesType = -1;
        //首页 置顶新闻布局
        if ("important".equals(type)) {
            //第一条数据加上-15的间距
            if (position == 0) {
                holder.binding.itemNews.setPadding(0, Util.dip2px(-15f), 0, 0);
            } else {
                holder.binding.itemNews.setPadding(0, 0, 0, 0);
            }
            // Pinned rows hide the description, the overflow button and the bottom bar. They
            // always show the author head, using the default logo when no avatar is given.
            describe.setVisibility(View.GONE);
            deal.setVisibility(View.GONE);
            bottom.setVisibility(View.GONE);
            itemNewsLlInfo.setVisibility(View.VISIBLE);
            holder.binding.itemNewsArticleHead.setVisibility(View.VISIBLE);
            // Clears any icon that a recycled row may still carry from the other branches.
            info.setCompoundDrawables(null,null,null,null);
            if (Util.isEmp(bean.getAuthorAvatar())) {
                Util.loadImage(R.drawable.media_author_defaultlog, context, holder.binding.itemNewsArticleHead);
            } else {
                Util.loadImage(bean.getAuthorAvatar(), context, holder.binding.itemNewsArticleHead, defDrawable);
            }

            title.setText(bean.getQuestionTitle());
            if (Util.isEmp(bean.getUserNick())) {
                // The time comes from pubTime, falling back to addTime when pubTime is empty.
                // Without a nickname, a fixed source label is shown instead.
                info.setText("顶端新闻 · " + Util.date2lastTime(Util.isEmp(bean.getPubTime()) ? bean.getAddTime() : bean.getPubTime()));
            } else {
                info.setText(bean.getUserNick() + " · " + Util.date2lastTime(Util.isEmp(bean.getPubTime()) ? bean.getAddTime() : bean.getPubTime()));
            }
            List<VideoList> videoList = bean.getVideoList();
            List<String> imageList = bean.getImageList();
            int imageLength = imageList != null ? imageList.size() : 0;
            try {
                // A non-numeric question id is caught and leaves quesId at -1. quesType also stays
                // -1 in this branch, so the listener block at the end never runs for pinned rows.
                quesId = Integer.valueOf(bean.getQuestionId());
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (videoList != null && videoList.size() > 0) {
                // 显示视频
                showVideoStyle(llImg, ivImg, rlVideo, imgVideo, videoList);
            } else {
                // 显示图片
                showImageStyle(rlVideo, imageLength, llImg, ivImg, img1, img2, img3, imageList, holder);
            }
            holder.binding.itemIndexDescribeBottom.setVisibility(View.GONE);
        } else {
            holder.binding.itemNewsArticleHead.setVisibility(View.GONE);
            // Non-pinned rows start with the description, video frame, overflow button and bottom
            // bar visible, and the branches below narrow this down.
            describe.setVisibility(View.VISIBLE);
            rlVideo.setVisibility(View.VISIBLE);
            deal.setVisibility(View.VISIBLE);
            bottom.setVisibility(View.VISIBLE);
            // Default report type for the content branches below, which may overwrite it with 1 or
            // with infoQuesType.
            quesType = 5;
            // Set to 5 only for news or hot articles whose type is not 8. The branches that match
            // no content kind copy it into quesType, so those rows keep -1 and get no overflow
            // listener.
            int infoQuesType = -1;
            Drawable drawable;
            int type_int = -1;
            // Maps the feed type to a number for the info-line switch. A string switch throws
            // NullPointerException when type is null, and unknown types keep -1, which matches no
            // case.
            switch (this.type) {
                case "news":
                    type_int = 0;
                    break;
                case "hot":
                    type_int = 1;
                    break;
                case "side":
                    type_int = 2;
                    break;
                case "plaza":
                    type_int = 3;
                    break;
                default:
                    break;
            }
            switch (type_int) {
                case 0: //首页最新的
                case 1: //首页热点的
                    itemNewsLlInfo.setVisibility(View.VISIBLE);
                    // Question rows, marked by contentType 1 or questionType 2, show follow and
                    // answer counts after a small icon. The counts come from the nested question
                    // object, and a null count string is read as 0.
                    if ("1".equals(bean.getContentType()) ||
                            "2".equals(bean.getQuestionType())) {
                        //问答
                        holder.binding.itemNewsArticleHead.setVisibility(View.GONE);
                        drawable = context.getResources().getDrawable(R.mipmap.news_small);
                        drawable.setBounds(0, 0, Util.dip2px(16f), Util.dip2px(12f));
                        info.setCompoundDrawables(drawable, null, null, null);
                        if (bean.getQuestion() != null) {
                            try {
                                quesId = Integer.valueOf(bean.getQuestion().getQuestionId());
                            } catch (Exception  e) {
                                e.printStackTrace();
                            }
                            info.setText(Util.numberToKNumber(Integer.parseInt(bean.getQuestion().getFollowSum() != null ? bean.getQuestion().getFollowSum() : "0")) + "关注 · " + Util.numberToKNumber(Integer.parseInt(bean.getQuestion().getAnswerSum() != null ? bean.getQuestion().getAnswerSum() : "0")) + "回答");
                        }
                    } else if (bean.getArticle() != null && !"8".equals(bean.getArticle().getArticleType())) {
                        //资讯类型
                        try {
                            quesId = Integer.valueOf(bean.getArticle().getArticleId());
                        } catch (Exception  e) {
                            e.printStackTrace();
                        }
                        infoQuesType = 5;
                        holder.binding.itemNewsArticleHead.setVisibility(View.VISIBLE);
                        info.setCompoundDrawables(null,null,null,null);
                        if (Util.isEmp(bean.getArticle().getAuthorAvatar())) {
                            Util.loadImage(R.drawable.media_author_defaultlog, context, holder.binding.itemNewsArticleHead);
                        } else {
                            Util.loadImage(bean.getArticle().getAuthorAvatar(), context, holder.binding.itemNewsArticleHead, defDrawable);
                        }
                        if (!Util.isEmp(bean.getArticle().getAuthor())) {
                            info.setText(bean.getArticle().getAuthor() + " · " + Util.date2lastTime(bean.getArticle().getAddTime()));
                        } else {
                            info.setText("顶端新闻" + Util.date2lastTime(bean.getArticle().getAddTime()));
                        }
                        holder.binding.itemIndexDescribeBottom.setVisibility(View.GONE);
                    }
                    break;
                // Side feed: a location icon, then position and nickname; userType 2 shows the
                // user-type badge.
                case 2: //side
                    drawable = context.getResources().getDrawable(R.mipmap.location);
                    drawable.setBounds(0, 0, Util.dip2px(12f), Util.dip2px(16f));
                    itemNewsLlInfo.setVisibility(View.VISIBLE);
                    info.setCompoundDrawables(drawable,null, null, null);
                    String userType = bean.getUserType();
                    info.setText(bean.getPosition() + " · " + bean.getUserNick());
                    if ("2".equals(userType)) {
                        userTypeTv.setVisibility(View.VISIBLE);
                    } else {
                        userTypeTv.setVisibility(View.GONE);
                    }
                    break;
                // With topicType 8 only the counts are set. Other plaza topics get the small icon
                // and a topic-specific text: 2 shows follows, answers and time; 3 shows plays,
                // answers and time; 4 shows author, time and views; any other value leaves the
                // text unchanged.
                case 3: //plaza
                    if (topicType == 8) {
                        info.setText(Util.numberToKNumber(Integer.parseInt(bean.getFollowSum() != null ? bean.getFollowSum() : "0")) + "关注 · " + Util.numberToKNumber(Integer.parseInt(bean.getAnswerSum() != null ? bean.getAnswerSum() : "0")) + "回答");
                    } else {
                        drawable = context.getResources().getDrawable(R.mipmap.news_small);
                        drawable.setBounds(0, 0, Util.dip2px(16f), Util.dip2px(12f));
                        itemNewsLlInfo.setVisibility(View.VISIBLE);
                        info.setCompoundDrawables(drawable, null, null, null);
                        switch (topicType) {
                            case 2:
                                info.setText(Util.numberToKNumber(Integer.parseInt(bean.getFollowSum() != null ? bean.getFollowSum() : "0")) + "关注 · " + Util.numberToKNumber(Integer.parseInt(bean.getAnswerSum() != null ? bean.getAnswerSum() : "0")) + "回答 · " + Util.date2lastTime(bean.getPubTime()));
                                break;
                            case 3:
                                info.setText(Util.numberToKNumber(Integer.parseInt(bean.getBrowseSum() != null ? bean.getBrowseSum() : "0")) + "次播放 · " + Util.numberToKNumber(Integer.parseInt(bean.getAnswerSum() != null ? bean.getAnswerSum() : "0")) + "回答 · " + Util.date2lastTime(bean.getPubTime()));
                                break;
                            case 4:
                                info.setText(bean.getAuthor() + " · " + Util.date2lastTime(bean.getAddTime()) + " · " + Util.numberToKNumber(Integer.parseInt(bean.getHitCount() != null ? bean.getHitCount() : "0")) + "浏览");
                                break;
                            default:
                                break;
                        }
                    }
                    break;
            }
            // Hides the bottom bar that was made visible above; only the answer branch turns it
            // back on.
            bottom.setVisibility(View.GONE);
            // contentType 2 marks topic and special records, and the inline user header is hidden
            // for them.
            if ("2".equals(bean.getContentType())) {
                holder.binding.itemNewsUser.setVisibility(View.GONE);
                itemNewsLlInfo.setVisibility(View.VISIBLE);

                holder.binding.itemNewsUser.setVisibility(View.GONE);
                //话题/专题
                if (topicType == 4) {
                    // With topicType 4, article fields are read directly from the record rather
                    // than from a nested article.
                    try {
                        quesId = Integer.valueOf(bean.getArticleId());
                    }  catch (Exception e) {
                        e.printStackTrace();
                    }
                    title.setText(bean.getArticleName());

                    describe.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(bean.getContent())) {
                        describe.setVisibility(View.VISIBLE);
                        describe.setText(bean.getContent());
                    } else {
                        describe.setVisibility(View.GONE);
                    }
                    deal.setVisibility(View.VISIBLE);
                    List<String> imgs = bean.getImageSimpleList();
                    int imgSize = imgs == null ? 0 : imgs.size();
                    // Article type 5 shows the cover with play buttons. Image style 1 shows one
                    // wide cover without them. Otherwise the image count chooses the layout.
                    if ("5".equals(bean.getArticleType())) {
                        showVideoStyle(llImg, ivImg, rlVideo, imgVideo, imgs, true, holder);
                    } else {
                        if ("1".equals(bean.getImageStyle())) {
                            showVideoStyle(llImg, ivImg, rlVideo, imgVideo, imgs, false, holder);
                        } else {
                            showImageStyle(rlVideo, imgSize, llImg, ivImg, img1, img2, img3, imgs, holder);
                        }
                    }
                    holder.binding.itemIndexDescribeBottom.setVisibility(View.GONE);

                } else if (bean.getArticle() != null) {
                    try {
                        quesId = Integer.valueOf(bean.getArticle().getArticleId());
                    }  catch (Exception e) {
                        e.printStackTrace();
                    }
                    title.setText(bean.getArticle().getArticleName());
                    describe.setVisibility(View.GONE);
                    List<String> imgs = bean.getArticle().getImageSimpleList();
                    // Type 8 is the special-topic layout: the overlay title replaces the normal
                    // title and the info line. Any other type resets that overlay on a recycled
                    // row.
                    if (!"8".equals(bean.getArticle().getArticleType())) {
                        //be_zhuanti_tag 专题新闻
                        holder.binding.videoZzBottomDh.setVisibility(View.GONE);
                        holder.binding.zhuantiIcoDh.setVisibility(View.GONE);
                        holder.binding.zhuantiTitle.setVisibility(View.GONE);
                        holder.binding.itemNewsLlInfo.setVisibility(View.VISIBLE);
                    } else {
                        deal.setVisibility(View.GONE);
                    }
                    if ("5".equals(bean.getArticle().getArticleType())) {
                        title.setVisibility(View.VISIBLE);
                        showVideoStyle(llImg, ivImg, rlVideo, imgVideo, imgs, true, holder);
                    } else if ("8".equals(bean.getArticle().getArticleType())) {
                        //be_zhuanti_tag 专题新闻
                        holder.binding.videoZzBottomDh.setVisibility(View.VISIBLE);
                        holder.binding.zhuantiIcoDh.setVisibility(View.VISIBLE);
                        holder.binding.zhuantiTitle.setVisibility(View.VISIBLE);
                        holder.binding.zhuantiTitle.setText(bean.getArticle().getArticleName());
                        holder.binding.itemNewsLlInfo.setVisibility(View.GONE);
                        title.setVisibility(View.GONE);
                        showVideoStyle(llImg, ivImg, rlVideo, imgVideo, imgs, false, holder);
                    } else {
                        title.setVisibility(View.VISIBLE);

                        if ("1".equals(bean.getArticle().getImageStyle())) {
                            showVideoStyle(llImg, ivImg, rlVideo, imgVideo, imgs, false, holder);
                        } else {
                            // showImageStyle receives imgs.size() here, so the article's image
                            // list must be non-null on this path.
                            showImageStyle(rlVideo, imgs.size(), llImg, ivImg, img1, img2, img3, imgs, holder);
                        }
                    }
                    holder.binding.itemIndexDescribeBottom.setVisibility(View.GONE);
                } else {
                    // Topic records that have neither topicType 4 nor an article take
                    // infoQuesType, which is -1 unless the news or hot article branch set it to 5.
                    quesType = infoQuesType;
                }
            } else {
                // Non-topic rows reset the special-topic overlay and the badges that a recycled
                // row may still show.
                title.setVisibility(View.VISIBLE);
                holder.binding.videoZzBottomDh.setVisibility(View.GONE);
                holder.binding.zhuantiIcoDh.setVisibility(View.GONE);
                holder.binding.zhuantiTitle.setVisibility(View.GONE);
                holder.binding.itemIndexUserTypeTop.setVisibility(View.GONE);
                holder.binding.itemIndexUserType.setVisibility(View.GONE);
                if (topicType == 2 || topicType == 3 || "news".equals(type) ||
                        "plaza".equals(type)) {
                    // && binds tighter than ||, so this reads as (plaza and topicType 3) or
                    // topicType 2 or topicType 1. As a result, topicType 1 or 2 takes the top
                    // header for every feed type that reaches this point.
                    if ("plaza".equals(type) && (topicType == 3) || (topicType == 2) || (topicType == 1)) {
                        holder.binding.itemNewsUser.setVisibility(View.GONE);
                        // In the hot feed neither header is made visible by this block.
                        if (!"hot".equals(type)) {
                            holder.binding.itemNewsUserTop.setVisibility(View.VISIBLE);
                        }
                        holder.binding.itemNewsUserBottom.setVisibility(View.GONE);

                    } else {
                        if (!"hot".equals(type)) {
                            holder.binding.itemNewsUser.setVisibility(View.VISIBLE);
                        }
                        holder.binding.itemNewsUserTop.setVisibility(View.GONE);
                        holder.binding.itemNewsUserBottom.setVisibility(View.GONE);
                    }

                }
                //问答
                if ("1".equals(bean.getQuestionType())) {
                    // Question rows. The news and hot feeds read from the nested question object,
                    // which must be non-null there; other feeds read the record's own fields.
                    List<String> imageList = null;
                    int imageSize = 0;
                    NewsDataBean.PageRecordsBean.QuestionBean question = bean.getQuestion();
                    String qUserpic = bean.getUserPic();
                    if (question != null) {
                        qUserpic = question.getUserPic();
                        String userType = question.getUserType();
                        // The auth badge under the inline header is shown only for news, hot and
                        // plaza with topicType 8, and only when the question's userType is 2.
                        if ("news".equals(type) || "hot".equals(type) || ("plaza".equals(type) && topicType == 8)) {
                            if ("2".equals(userType)) {
                                holder.binding.itemIndexUserTypeHead.setVisibility(View.VISIBLE);
                                Util.loadImage(question.getUserAuthIcon(), context, holder.binding.itemNewsUserAuthImg);
                                holder.binding.itemNewsUserAuthDesc.setText(question.getUserAuthDesc());
                                holder.binding.itemIndexUserTypeHead.setVisibility(View.VISIBLE);
                            } else {
                                holder.binding.itemIndexUserTypeHead.setVisibility(View.GONE);
                            }
                        }
                    }
                    deal.setVisibility(View.VISIBLE);
                    itemNewsLlInfo.setVisibility(View.VISIBLE);
                    // A missing id becomes -1, which later skips the overflow listener. The id
                    // must otherwise be numeric, because parseInt is not wrapped in a try here.
                    quesId = Integer.parseInt(!"news".equals(type) && !"hot".equals(type) ? (bean.getQuestionId() == null ? "-1" : bean.getQuestionId()) : (bean.getQuestion().getQuestionId() == null ? "-1" : bean.getQuestion().getQuestionId()));

                    String questionTitle = !"news".equals(type) && !"hot".equals(type) ? bean.getQuestionTitle() : bean.getQuestion().getQuestionTitle();
                    String content = !"news".equals(type) && !"hot".equals(type) ? bean.getQuestionContent() : bean.getQuestion().getQuestionContent();
                    String userNick = !"news".equals(type) && !"hot".equals(type) ? bean.getUserNick() : bean.getQuestion().getUserNick();
                    final List<VideoList> videoList = !"news".equals(type) && !"hot".equals(type) ? bean.getVideoList() : bean.getQuestion().getVideoList();

                    // Plaza topics 1 to 3 use the top header with the record's own auth badge;
                    // every other feed uses the inline header.
                    if ("plaza".equals(type) && (topicType == 3 || topicType == 2 || topicType == 1)) {
                        Util.loadImage(qUserpic, context, holder.binding.itemNewsUserPicTop, defDrawable);
                        holder.binding.itemNewsNameTop.setText(userNick);

                        if ("2".equals(bean.getUserType())) {
                            holder.binding.itemIndexUserTypeTop.setVisibility(View.VISIBLE);
                            Util.loadImage(bean.getUserAuthIcon(), context, holder.binding.itemNewsUserAuthImgTop);
                            holder.binding.itemNewsUserAuthDescTop.setText(bean.getUserAuthDesc());
                            holder.binding.itemIndexUserTypeTop.setVisibility(View.VISIBLE);
                        } else {
                            holder.binding.itemIndexUserTypeTop.setVisibility(View.GONE);
                        }

                    } else {
                        Util.loadImage(qUserpic, context, holder.binding.itemNewsUserPic, defDrawable);
                        holder.binding.itemNewsName.setText(userNick);
                    }

                    // For topicType 2 and 3, a hot value above 1000 puts an icon before the title.
                    // The text becomes two spaces plus the title, the span replaces the first
                    // space with the icon, and the second space stays as a gap. A hot value of
                    // exactly 1000 keeps plain text.
                    if ((topicType == 2) || (topicType == 3)) {
                        String hotValue = bean.getHotValue() == null ? "0" : bean.getHotValue();
                        int hotCount = Integer.parseInt(hotValue);
                        if (hotCount > 1000) {
                            SpannableString spanString = new SpannableString("  " + questionTitle);
                            drawable = context.getResources().getDrawable(R.mipmap.dhlf_hot);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            VerticalImageSpan imageSpan = new VerticalImageSpan(drawable);
                            spanString.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            title.setText(spanString);
                        } else {
                            title.setText(questionTitle);
                        }

                    } else {
                        title.setText(questionTitle);
                    }
                    // The images are copied into a new list that is handed to showImageStyle, so
                    // that method never receives the record's own list.
                    imageList = new ArrayList<>();
                    if ("news".equals(type) || "hot".equals(type)) {
                        if (bean.getQuestion().getImageList() == null) {
                            imageSize = 0;
                        } else {
                            imageSize = bean.getQuestion().getImageList().size();
                            imageList.addAll(bean.getQuestion().getImageList());
                        }
                    } else {
                        if (bean.getImageList() == null) {
                            imageSize = 0;
                        } else {
                            imageSize = bean.getImageList().size();
                            imageList.addAll(bean.getImageList());
                        }
                    }

                    // With empty content both description views are hidden. describe's text is set
                    // before showImageStyle runs, because that method reads it back to move it
                    // below a single image.
                    if (TextUtils.isEmpty(content)) {
                        describe.setVisibility(View.GONE);
                        holder.binding.itemIndexDescribeBottom.setVisibility(View.GONE);
                    } else {
                        describe.setVisibility(View.VISIBLE);
                    }
                    describe.setText(content);
                    if (videoList != null && videoList.size() > 0) {
                        // 显示视频
                        showVideoStyle(llImg, ivImg, rlVideo, imgVideo, videoList);
                    } else {
                        // 显示图片
                        showImageStyle(rlVideo, imageSize, llImg, ivImg, img1, img2, img3, imageList, holder);
                    }
                    // Question rows report type 1 to the overflow actions.
                    quesType = 1;
                } else if ("2".equals(bean.getQuestionType())) {
                    //回答
                    bottom.setVisibility(View.VISIBLE);
                    itemNewsLlInfo.setVisibility(View.VISIBLE);
                    describe.setVisibility(View.GONE);
                    rlVideo.setVisibility(View.GONE);
                    deal.setVisibility(View.VISIBLE);
                    llImg.setVisibility(View.GONE);
                    holder.binding.itemNewsUser.setVisibility(View.VISIBLE);
                    holder.binding.itemNewsUserTop.setVisibility(View.GONE);
                    holder.binding.itemNewsUserBottom.setVisibility(View.GONE);
                    if (bean.getArticle() != null) {
                        itemNewsContent.setText(bean.getArticle().getArticleName());
                    }
                    if (bean.getQuestion() != null) {
                        title.setText(bean.getQuestion().getQuestionTitle());
                        // Integer.valueOf needs a numeric question id here; unlike the pinned and
                        // info-line branches, it is not wrapped in a try.
                        quesId = Integer.valueOf(bean.getQuestion().getQuestionId());

                        if (bean.getQuestion().getImageList() != null && bean.getQuestion().getImageList().size() > 0) {
                            ivImg.setVisibility(View.VISIBLE);
                            setImage(4, 3, ivImg, bean.getQuestion().getImageList().get(0));
                        } else {
                            ivImg.setVisibility(View.GONE);
                        }

                        if ("2".equals(bean.getQuestion().getUserType())) {
                            holder.binding.itemIndexUserTypeHead.setVisibility(View.VISIBLE);
                            Util.loadImage(bean.getQuestion().getUserAuthIcon(), context, holder.binding.itemNewsUserAuthImg);
                            holder.binding.itemNewsUserAuthDesc.setText(bean.getQuestion().getUserAuthDesc());
                        } else {
                            holder.binding.itemIndexUserTypeHead.setVisibility(View.GONE);
                        }
                        if ("plaza".equals(type) && (topicType == 3) || (topicType == 2)) {
                            Util.loadImage(bean.getQuestion().getUserPic(), context, holder.binding.itemNewsUserPic, defDrawable);
                            holder.binding.itemNewsName.setText(bean.getQuestion().getUserNick());
                        } else {
                            Util.loadImage(bean.getQuestion().getUserPic(), context, holder.binding.itemNewsUserPic, defDrawable);
                            holder.binding.itemNewsName.setText(bean.getQuestion().getUserNick());
                        }
                        holder.binding.itemNewsUserPic.setOnClickListener(new OnClickDeWeight() {
                            @Override
                            public void onClickDeWeight(View v) {
                                // The user id is read from the record when the avatar is clicked,
                                // not at bind time.
                                UserHomeActivity.Start.startActivity(context, bean.getQuestion().getUserId());
                            }
                        });
                    } else {
                        title.setText(bean.getQuestionTitle());
                        quesId = Integer.valueOf(bean.getQuestionId());

                        if ("2".equals(bean.getUserType())) {
                            holder.binding.itemIndexUserTypeHead.setVisibility(View.VISIBLE);
                            Util.loadImage(bean.getUserAuthIcon(), context, holder.binding.itemNewsUserAuthImg);
                            holder.binding.itemNewsUserAuthDesc.setText(bean.getUserAuthDesc());
                        } else {
                            holder.binding.itemIndexUserTypeHead.setVisibility(View.GONE);
                        }

                        if (bean.getImageList() != null && bean.getImageList().size() > 0) {
                            ivImg.setVisibility(View.VISIBLE);
                            setImage(4, 3, ivImg, bean.getImageList().get(0));
                        } else {
                            ivImg.setVisibility(View.GONE);
                        }

                        if ("plaza".equals(type) && (topicType == 3) || (topicType == 2)) {
                            Util.loadImage(bean.getUserPic(), context, holder.binding.itemNewsUserPic, defDrawable);
                            holder.binding.itemNewsName.setText(bean.getUserNick());
                        } else {
                            Util.loadImage(bean.getUserPic(), context, holder.binding.itemNewsUserPic, defDrawable);
                            holder.binding.itemNewsName.setText(bean.getUserNick());
                        }
                        holder.binding.itemNewsUserPic.setOnClickListener(new OnClickDeWeight() {
                            @Override
                            public void onClickDeWeight(View v) {
                                UserHomeActivity.Start.startActivity(context, bean.getUserId());
                            }
                        });
                    }
                    // Answer rows also report type 1, the same as question rows.
                    quesType = 1;
                } else {
                    quesType = infoQuesType;
                }
            }
        }
        // The overflow button's visibility is decided only here: it is shown for AI-recommended
        // records when topicType is 8 and hidden otherwise, whatever the branches above set.
        boolean isTop8 = topicType == 8;
        if (isTop8 && bean.isAIRecommend()) {
            deal.setVisibility(View.VISIBLE);
        } else {
            deal.setVisibility(View.GONE);
        }
        // A listener is attached only when both the content id and the report type are known.
        if (quesType != -1 && quesId != -1) {
            final boolean finalIsTop8 = isTop8;
            final int finalQuesId = quesId;
            final int finalQuesType = quesType;
            // topicType 8 uses the dislike window, and any other topic uses the more-actions
            // sheet.
            if (isTop8) {
                deal.setOnClickListener(new OnClickDeWeight() {
                    @Override
                    public void onClickDeWeight(View v) {
                        DislikeActivityWindow.Companion.showDislikeWindow(context, v, finalQuesId, finalQuesType, bean.getTag(), new CodeSnippet() {
                            @Override
                            public void code(Object obj) {
                                String clCode = "";
                                String mdCode = "";
                                String mdName = "";
                                String scCode = "";
                                String type_ = "";
                                // Type 1 reports as question, 2 as answer, and anything else,
                                // including 5, as article.
                                type_ = finalQuesType == 1 ? "question" : finalQuesType == 2 ? "answer" : "article";
                                // Each feed type maps to its own code set, and an unlisted type
                                // leaves every code empty.
                                switch (type) {
                                    case "news":
                                        clCode = "CL001";
                                        mdCode = "MD001";
                                        scCode = "SC001";
                                        mdName = "personal";
                                        break;
                                    case "hot":
                                        clCode = "CL003";
                                        mdCode = "MD004";
                                        scCode = "SC004";
                                        mdName = "hot";
                                        break;
                                    case "side":
                                        clCode = "CL002";
                                        mdCode = "MD002";
                                        scCode = "SC002";
                                        mdName = "personal";
                                        break;
                                    case "plaza":
                                        clCode = "CL004";
                                        mdCode = "MD006";
                                        scCode = "SC006";
                                        mdName = "personal";
                                        break;
                                }
                                String tcid = "";
                                if (bean.isAIRecommend()) {
                                    try {
                                        tcid = Util.getGson().toJson(bean.getRecommend().getTrace_id());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // The dislike reason from the window is passed as text, or as an
                                // empty string when none came back. position is the one captured
                                // at bind time.
                                AppFacRoute.addQuestionCollect(type_, finalQuesId +"", "disinterest", obj != null ? (String) obj : "", position, clCode, mdCode, mdName, scCode, tcid);
                                // Removes by the bind-time position, then notifyDataSetChanged
                                // rebinds every visible row with fresh positions. The size change
                                // also makes isOther rebuild the ad slots.
                                mList.remove(position);
                                notifyDataSetChanged();
                                Util.showToast(context,"将减少此类推荐");
                            }
                        });

                    }
                });
            } else {
                deal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MoreWindowHandler.showMoreAction(context, new SimpleBottomSheetDialog.ItemClickListener() {
                            @Override
                            public void itemClicked(int position_, Object obj) {
                                // Item 0 opens the report dialog with the item's payload. Item 1
                                // removes the record at the bind-time position without reporting
                                // it.
                                switch (position_) {
                                    case 0:
                                        MoreWindowHandler.showReportDialog(context.getSupportFragmentManager(), obj);
                                        break;
                                    case 1:
                                        mList.remove(position);
                                        notifyDataSetChanged();
                                        break;
                                }
                            }
                        }, finalQuesId, finalQuesType, finalIsTop8);
                    }
                });
            }
        }
        // Runs last, so the callback sees the fully bound row.
        if (onBindFinish != null) {
            onBindFinish.bindFinish(holder.itemView, position);
        }
    }

    /**
     * Sizes an image view to a fixed aspect ratio and loads the url into it. An mWidth of 4 uses
     * the shared small-height cache, and any other width uses the large one. While a cache is 0,
     * the height is measured after layout through post as width / mWidth * mHeight, stored in
     * AppConfig for all later rows, and only then is the image loaded.
     */
    private void setImage(final int mWidth, final int mHeight, final ImageView imageView, final String url) {
        final ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        if (mWidth == 4) {
            lp.height = AppConfig.NEWSADAPTER_HEIGHT_SAMLL;
            // The cached height is applied first. While it is still 0 the view has zero height
            // until the posted measurement runs.
            imageView.setLayoutParams(lp);
            if (AppConfig.NEWSADAPTER_HEIGHT_SAMLL == 0) {
                imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                        // Integer division happens before the multiply: a 1080-pixel-wide view at
                        // 4:3 gets 1080 / 4 = 270, times 3 = 810.
                        lp.height = imageView.getWidth() / mWidth * mHeight;
                        AppConfig.NEWSADAPTER_HEIGHT_SAMLL = lp.height;
                        imageView.setLayoutParams(lp);
                        Util.loadImage(url, context, imageView, context.getResources().getDrawable(R.drawable.default_big_image));
                    }
                });
            } else {
                Util.loadImage(url, context, imageView, context.getResources().getDrawable(R.drawable.default_big_image));
            }
        } else {
            lp.height = AppConfig.NEWSADAPTER_HEIGHT_LARGE;
            imageView.setLayoutParams(lp);
            if (AppConfig.NEWSADAPTER_HEIGHT_LARGE == 0) {
                imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                        // At 23:13 the truncation shows: 1080 / 23 = 46, times 13 = 598 instead of
                        // about 610.
                        lp.height = imageView.getWidth() / mWidth * mHeight;
                        AppConfig.NEWSADAPTER_HEIGHT_LARGE = lp.height;
                        imageView.setLayoutParams(lp);
                        Util.loadImage(url, context, imageView, context.getResources().getDrawable(R.drawable.default_big_image));
                    }
                });
            } else {
                Util.loadImage(url, context, imageView, context.getResources().getDrawable(R.drawable.default_big_image));
            }
        }
    }

    /**
     * Shows the video frame with the first video's poster at 23:13. The caller must pass a
     * non-empty list, and a null first entry gives an empty path.
     */
    private void showVideoStyle(LinearLayout llImg, ImageView ivImg, RelativeLayout rlVideo, ImageView imageView, List<VideoList> videoList) {
        llImg.setVisibility(View.GONE);
        ivImg.setVisibility(View.GONE);
        rlVideo.setVisibility(View.VISIBLE);
        String path = "";
        if (videoList.get(0) != null) {
            path = videoList.get(0).getPoster();
        }
        setImage(23, 13, imageView, path);
    }

    /**
     * String-list variant: the first entry is the cover, and isShowPlay toggles both play-button
     * views together. A null or empty list loads an empty path.
     */
    private void showVideoStyle(LinearLayout llImg, ImageView ivImg, RelativeLayout rlVideo, ImageView imageView, List<String> videoList, boolean isShowPlay, ViewHolder holder) {
        llImg.setVisibility(View.GONE);
        ivImg.setVisibility(View.GONE);
        rlVideo.setVisibility(View.VISIBLE);
        if (!isShowPlay) {
            holder.binding.itemNewsPlayBtn.setVisibility(View.GONE);
            holder.binding.itemNewsPlayBtnImg.setVisibility(View.GONE);
        } else {
            holder.binding.itemNewsPlayBtn.setVisibility(View.VISIBLE);
            holder.binding.itemNewsPlayBtnImg.setVisibility(View.VISIBLE);
        }
        String path = "";
        if (videoList != null && videoList.size() > 0 && videoList.get(0) != null) {
            path = videoList.get(0);
        }
        setImage(23, 13, imageView, path);
    }

    /**
     * Returns false for the image and video placeholder texts, and for every text in the plaza
     * feed with topicType 8; callers null the field when it returns false. Example: plaza with
     * topicType 2 keeps a real sentence but drops the image placeholder.
     */
    private boolean checkShowText(String val) {
        if ("[图片]".equals(val)) {
            return false;
        } else if ("[视频]".equals(val)) {
            return false;
        }
        return !"plaza".equals(type) || topicType != 8;
    }

    /**
     * Chooses the media area by image count, which callers pass as the list size. 0 hides both
     * image views; 1 or 2 show one 4:3 image from the first entry; 3 or more show three 4:3 images
     * from the first three entries and ignore the rest. The video frame is always hidden.
     */
    private void showImageStyle(RelativeLayout rlVideo, int imageLength, LinearLayout llImg, ImageView ivImg, ImageView img1, ImageView img2, ImageView img3, List<String> imageList, ViewHolder holder) {
        rlVideo.setVisibility(View.GONE);
        switch (imageLength) {
            case 0:
                llImg.setVisibility(View.GONE);
                ivImg.setVisibility(View.GONE);
                break;
            case 1:
            case 2:
                CharSequence value = holder.binding.itemIndexDescribe.getText();
                // For one or two images, describe text other than "-", empty text or a placeholder
                // moves to the bottom description view, and placeholders hide both views.
                if (!"-".equals(value) && !TextUtils.isEmpty(value)) {
                    if ("[图片]".equals(value)) {
                        holder.binding.itemIndexDescribe.setVisibility(View.GONE);
                        holder.binding.itemIndexDescribeBottom.setVisibility(View.GONE);
                    } else if ("[视频]".equals(value)) {
                        holder.binding.itemIndexDescribe.setVisibility(View.GONE);
                        holder.binding.itemIndexDescribeBottom.setVisibility(View.GONE);
                    } else {
                        holder.binding.itemIndexDescribe.setVisibility(View.GONE);
                        holder.binding.itemIndexDescribeBottom.setVisibility(View.VISIBLE);
                        holder.binding.itemIndexDescribeBottom.setText(value);
                    }
                }
                llImg.setVisibility(View.GONE);
                ivImg.setVisibility(View.VISIBLE);
                setImage(4, 3, ivImg, imageList.get(0));
                break;
            default:
                llImg.setVisibility(View.VISIBLE);
                ivImg.setVisibility(View.GONE);
                setImage(4, 3, img1, imageList.get(0));
                setImage(4, 3, img2, imageList.get(1));
                setImage(4, 3, img3, imageList.get(2));
                break;
        }
    }

    public int getTopSize() {
        return topSize;
    }

    /**
     * isOther reads topSize only while rebuilding the ad slots, which happens when the list size
     * changes or after setAdvertising.
     */
    public void setTopSize(int topSize) {
        this.topSize = topSize;
    }

    /**
     * Count of rows placed above the feed, 0 by default.
     */
    private int topSize = 0;

    /**
     * Custom tag that getTag returns instead of the base adapter's.
     */
    public void setTag(String tag) {
        this.tag = tag;
    }
}
