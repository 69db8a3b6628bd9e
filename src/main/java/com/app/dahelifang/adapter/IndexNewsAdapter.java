/*
 * Binds feed records (questions, answers, articles, topics and videos) into rows of a
 * RecyclerView, and fills advertising rows from an ad server. onBindMyViewHolder picks which parts
 * of the row to show from the adapter's type string, topicType and each record's content, question
 * and article type fields, then hands image work to showVideoStyle, showImageStyle and setImage.
 * Ad rows go through bindOther, which caches each raw ad response per position in adMap until
 * setAdvertising clears it. Image heights are measured once and shared through static AppConfig
 * fields. For AI-recommended records a dislike control reports the choice, removes the record and
 * refreshes the list.
 */
package com.app.dahelifang.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.app.dahelifang.util.AppConfig;
import com.app.dahelifang.util.CodeSnippet;
import com.app.dahelifang.util.GlideRoundTransform;
import com.app.dahelifang.util.OnClickDeWeight;
import com.app.dahelifang.util.Util;
import com.google.gson.Gson;
import com.renvivel.dahelifang.R;
import com.renvivel.dahelifang.databinding.ItemAdvertisingBinding;
import com.renvivel.dahelifang.databinding.ItemNewsIndexBinding;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Rows share one ItemNewsIndexBinding layout, so every bind has to reset the visibility of each
 * part it may have changed on an earlier record, because holders are recycled. Protected hooks
 * such as setTitle, setAvart, setSubtitle, setAnswerBean, setBindingVisible and checkShowText let
 * subclasses change the row.
 */
public class IndexNewsAdapter extends BaseBindRecyclerViewAdapter<NewsDataBean.PageRecordsBean, ItemNewsIndexBinding> {
    private static final String TAG = "NewsAdapter";
    /**
     * Chooses the layout branch in onBindMyViewHolder. The code tests for "important", "news",
     * "hot", "side" and "plaza", and showPopDialog maps the last four to tracking ids.
     */
    protected String type;
    /**
     * Stays 8 unless the four-argument constructor sets it. Binding compares it with 4 for content
     * type "2" rows and with 1 and 2 when hiding the user header in news mode.
     */
    private int topicType = 8;
    private OnBindFinish onBindFinish;
    /**
     * defDrawable is the placeholder for avatars. defDrawableBg is the placeholder for large
     * images and ad images.
     */
    protected Drawable defDrawable = null, defDrawableBg = null;
    /**
     * When non-null it replaces the base class value returned by getTag.
     */
    private String tag;
    protected FragmentActivity context;
    private GlideRoundTransform glideRoundTransform;
    private int heightLarge;
    private int heightSmall;

    /**
     * Its position id goes into every ad request, so it must be set before an ad row binds with no
     * cached response; bindOther calls getPositionId() on it without a null check.
     */
    private Advertising advertising;
    private Set<Integer> adIndexSet = new HashSet<>();

    private int lastSize = 0;
    /**
     * Raw ad response JSON keyed by adapter position. An entry is written only after the response
     * parses to at least one direct creative, so a position whose response was empty or arrived
     * late is requested again on the next bind.
     */
    private Map<Integer, String> adMap = new HashMap<>();
    /**
     * Only read and written through getTopSize and setTopSize.
     */
    private int topSize = 0;

    /**
     * Loads both placeholders from resources and builds the rounded transform that setImage passes
     * to Util.loadImage, with Util.dip2px(2) as its argument.
     */
    public IndexNewsAdapter(FragmentActivity context, List<NewsDataBean.PageRecordsBean> data, String type) {
        super(context, data);
        this.context = context;
        this.type = type;
        defDrawableBg = context.getResources().getDrawable(R.drawable.default_big_image_2);
        glideRoundTransform = new GlideRoundTransform(context, Util.dip2px(2));
        defDrawable = context.getResources().getDrawable(R.drawable.default_user_head_dhlf);
    }

    /**
     * Also sets topicType, which the three-argument constructor leaves at 8. It loads only the
     * avatar placeholder.
     */
    public IndexNewsAdapter(FragmentActivity context, List<NewsDataBean.PageRecordsBean> data, String type,int topicType) {
        super(context, data);
        this.context = context;
        this.type = type;
        defDrawable = context.getResources().getDrawable(R.drawable.default_user_head_dhlf);
        this.topicType = topicType;
    }

    public void setBindFinish(OnBindFinish bindFinish) {
        this.onBindFinish = bindFinish;
    }

    /**
     * Clearing adMap makes every ad position fetch again under the new slot instead of reusing
     * responses cached for the previous one.
     */
    public void setAdvertising(Advertising advertising) {
        this.advertising = advertising;
        adMap.clear();
    }


    /**
     * Gate for bindOther. It always returns true here, and a subclass in this package can override
     * it to skip ad binding.
     */
    boolean needHandlerAd() {
        return true;
    }

    /**
     * Builds the ad slot parameter as JSON of the form {"ext":{"adslot_id":...,"ssp_id":...}} and
     * URL-encodes it as UTF-8. A null ssp becomes "1". For example, adslotId "123" with a null ssp
     * serializes both keys inside ext and then percent-encodes braces and quotes (%7B, %22). If
     * encoding throws, the empty string is returned.
     */
    public static String parseSSPParam(String adslotId, String ssp) {
        if (ssp == null)
            ssp = "1";

        ExtBean extBean = new ExtBean();
        HashMap<String, String> ext = new HashMap<>();
        ext.put("adslot_id", adslotId);
        ext.put("ssp_id", ssp);
        extBean.ext = ext;
        String str = "";
        try {
            str = URLEncoder.encode(Util.getGson().toJson(extBean), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Wrapper whose only field makes Gson nest the parameter map under the "ext" key.
     */
    private static class ExtBean {
        public HashMap<String, String> ext = new HashMap<>();
    }

    /**
     * Fills an ad row. It uses the cached response for this position if there is one, otherwise it
     * issues an HTTP GET. In both cases the same snippet parses the response and sets up the
     * views.
     */
    @Override
    protected void bindOther(ViewHolder holder, int position) {
        if (!needHandlerAd())
            return;
        // The cast relies on the holder having been created for view type 102 in
        // onCreateMyViewHolder, which inflates item_advertising.
        ItemAdvertisingBinding binding = (ItemAdvertisingBinding) holder.otherItemBinding;

        String strAd = adMap.get(position);

        // Parses the response into AdresBean and uses only the first direct creative. Its
        // user_define_content is itself a JSON string, parsed a second time into
        // UserDefineContent, whose style picks one of three layouts; any other style hides the
        // whole row.
        CodeSnippet codeSnippet = new CodeSnippet() {
            @Override
            public void code(Object adData) {
                if (adData != null) {
                    Gson gson = Util.getGson();
                    AdresBean adresBean = gson.fromJson((String) adData, AdresBean.class);
                    // The response is cached only once this check passes, so a response with an
                    // empty creative list is never stored.
                    if (adresBean != null && adresBean.getDirect_creatives_info().size() > 0) {
                        if (adresBean.getDirect_creatives_info().size() > 0) {
                            adMap.put(position, (String) adData);
                            DirectCreativesInfo creativesInfo = adresBean.getDirect_creatives_info().get(0);

                            if (creativesInfo.getUser_define_content() != null) {
                                gson = Util.getGson();
                                UserDefineContent content =
                                        gson.fromJson(creativesInfo.getUser_define_content(), UserDefineContent.class);
                                if (content != null) {
                                    // Big-image style: shows the wide image container and the
                                    // title, and hides the right-hand image and the three-image
                                    // strip.
                                    if ("大图".equals(content.getStyle())) {
                                        holder.itemView.setVisibility(View.VISIBLE);
                                        binding.answerRightImage.setVisibility(View.GONE);
                                        binding.answerThreeImage.setVisibility(View.GONE);
                                        binding.answerBigImageOuter.setVisibility(View.VISIBLE);
                                        binding.itemAdTitle.setVisibility(View.VISIBLE);
                                        Util.loadImage(content.getImageUrl(), context, binding.answerBigImage, defDrawableBg);
                                        binding.itemAdTitle.setText(content.getTitle());
                                    } else if ("多图".equals(content.getStyle())) {
                                        holder.itemView.setVisibility(View.VISIBLE);
                                        AdImageBean imagess = content.getImages();
                                        binding.answerRightImage.setVisibility(View.GONE);
                                        binding.answerThreeImage.setVisibility(View.VISIBLE);
                                        binding.answerBigImageOuter.setVisibility(View.GONE);
                                        binding.itemAdTitle.setVisibility(View.VISIBLE);
                                        binding.itemAdTitle.setText(content.getTitle());
                                        Util.loadImage(imagess.getImg_1(), context, binding.answerThreeImage1, defDrawableBg);
                                        Util.loadImage(imagess.getImg_2(), context, binding.answerThreeImage2, defDrawableBg);
                                        Util.loadImage(imagess.getImg_3(), context, binding.answerThreeImage3, defDrawableBg);
                                    } else if ("单图".equals(content.getStyle())) {
                                        holder.itemView.setVisibility(View.VISIBLE);
                                        binding.answerRightImage.setVisibility(View.VISIBLE);
                                        binding.answerThreeImage.setVisibility(View.GONE);
                                        binding.answerBigImageOuter.setVisibility(View.GONE);
                                        binding.itemAdTitle.setVisibility(View.VISIBLE);
                                        binding.itemAdTitle.setText(content.getTitle());
                                        Util.loadImage(content.getImageUrl(), context, binding.answerRightImage, defDrawableBg);
                                    } else {
                                        holder.itemView.setVisibility(View.GONE);
                                    }

                                    // The label reads the advertiser name followed by two spaces
                                    // and the ad marker, or the marker alone when the name is
                                    // empty and the title is visible. In any other case the label
                                    // keeps whatever state the recycled view already had.
                                    String advertiserName = creativesInfo.getAdvertiser_name();
                                    if (!Util.isEmp(advertiserName)) {
                                        binding.itemAdBottomText.setVisibility(View.VISIBLE);
                                        binding.itemAdBottomText.setText(advertiserName + "  广告");
                                    } else if (binding.itemAdTitle.getVisibility() == View.VISIBLE) {
                                        binding.itemAdBottomText.setVisibility(View.VISIBLE);
                                        binding.itemAdBottomText.setText("广告");
                                    }

                                    // The click listener is set only when a click URL exists.
                                    // Otherwise any previous listener is cleared.
                                    if (!Util.isEmp(creativesInfo.getClick_url())) {
                                        holder.itemView.setOnClickListener(new OnClickDeWeight() {
                                            @Override
                                            public void onClickDeWeight(View view) {
                                                // Opens the creative's click URL in WebViewActivity.
                                                // The creative is captured when the row binds, not
                                                // read when it is clicked.
                                                WebViewActivity.Companion.startByUrl(creativesInfo.getClick_url(), null, context);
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
            }
        };
        // On a cache hit the snippet runs synchronously on the bind thread. On a miss it runs
        // later from the HTTP callback, and only if the holder still shows this position.
        if (strAd != null) {//缓存有广告数据,则显示缓存数据
            codeSnippet.code(strAd);
        } else {
            // The bid request carries the slot's position id and a null ssp, so ssp_id is sent as
            // "1".
            String bidRequest = parseSSPParam(advertising.getPositionId()+"", null);
            HashMap map = new HashMap<>();
            map.put("fetchtype", "1");
            map.put("model", "1");
            map.put("bidrequest", bidRequest);
            map.put("os", "android");
            // The guest id must contain an underscore: the piece after the first one is sent as
            // mac, so "g_abc_1" sends "abc". An id without one throws
            // ArrayIndexOutOfBoundsException.
            map.put("mac", AppConfig.getGuestId().split("_")[1]);

            // The bidrequest value is already percent-encoded by parseSSPParam. The snippet casts
            // the callback data to String, so the raw response must reach it as a String.
            SendHttpRequest.url(AppConfig.ADAPI + AppConfig.GET_AD).paramMap(map, 1)
                    .urlEncoding(false)
                    .autoAnalysis(false)
                    .sendGet(new CodeSnippet() {
                        @Override
                        public void code(Object adData) {
                            // A recycled holder may show another position by the time the reply
                            // arrives. In that case the reply is dropped, and it is not cached
                            // either.
                            if (holder.getAdapterPosition() == position)
                                codeSnippet.code(adData);
                        }
                    });
        }
    }

    /**
     * View type 102 creates the ad holder that bindOther casts to ItemAdvertisingBinding. Every
     * other type gets a news row bound through ItemNewsIndexBinding.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateMyViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 102) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_advertising,
                    parent, false);
            return new ViewHolder(DataBindingUtil.bind(view), 0);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_index,
                    parent, false);
            return new ViewHolder(ItemNewsIndexBinding.bind(view));
        }
    }

    @Override
    protected String getTag() {
        return tag == null ? super.getTag() : tag;
    }

    /**
     * Runs first on every bind to restore the default header state after recycling: top user row
     * visible, bottom user row hidden. Subclasses may override it.
     */
    protected void setBindingVisible(ItemNewsIndexBinding binding) {
        binding.itemNewsUser.setVisibility(View.VISIBLE);
        binding.itemNewsUserBottom.setVisibility(View.GONE);
    }

    /**
     * Binding order: reset recycled state, clean placeholder text, wire the bottom-bar click,
     * choose a branch from type and the record's fields, work out contentId and contentType, then
     * wire the dislike control and report onBindFinish. contentId and contentType stay -1 unless a
     * branch resolves them.
     */
    @Override
    public void onBindMyViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        setBindingVisible(holder.binding);
        holder.itemView.setTag(position);
        // showImageStyle can show the lower description on an earlier record, so it is hidden here
        // before any branch decides again.
        holder.binding.itemIndexDescribeBottom.setVisibility(View.GONE);
        final NewsDataBean.PageRecordsBean dataBean = mList.get(position);

        // A null record keeps only the resets above, and onBindFinish is not called for it.
        if (dataBean == null)
            return;

        // Content that is only the image or video placeholder is set to null in the bean itself,
        // so the change lasts across rebinds. Priority: nested question, then nested article, then
        // the bean's own content; the bean's own question content is checked only when its content
        // is empty.
        if (dataBean.getQuestion() != null) {
            if (!checkShowText(dataBean.getQuestion().getQuestionContent())) {
                dataBean.getQuestion().setQuestionContent(null);
            }
        } else if (dataBean.getArticle() != null) {
            if (!checkShowText(dataBean.getArticle().getContent())) {
                dataBean.getArticle().setContent(null);
            }
        } else {
            if (!Util.isEmp(dataBean.getContent())) {
                if (!checkShowText(dataBean.getContent())) {
                    dataBean.setContent(null);
                }
            } else if (!Util.isEmp(dataBean.getQuestionContent())) {
                if (!checkShowText(dataBean.getQuestionContent())) {
                    dataBean.setQuestionContent(null);
                }
            }
        }

        final LinearLayout llImg = holder.binding.llImg;
        final ImageView itemIndexImg1 = holder.binding.itemIndexImg1;
        final ImageView itemIndexImg2 = holder.binding.itemIndexImg2;
        final ImageView itemIndexImg3 = holder.binding.itemIndexImg3;
        final ImageView itemIndexImg = holder.binding.itemIndexImg;
        final RelativeLayout itemIndexRlVideo = holder.binding.itemIndexRlVideo;
        final ImageView itemIndexImgVideo = holder.binding.itemIndexImgVideo;
        final TextView itemIndexDescribe = holder.binding.itemIndexDescribe;
        final View itemIndexLine = holder.binding.itemIndexLine;
        final LinearLayout itemIndexBottom = holder.binding.itemIndexBottom;

        final TextView itemIndexInfo = holder.binding.itemIndexInfo;
        final LinearLayout itemNewsLlInfo = holder.binding.itemNewsLlInfo;
        final View itemIndexDeal = holder.binding.itemIndexDeal;

        final TextView itemNewsTitle = holder.binding.itemNewsTitle;
        final TextView itemNewsContent = holder.binding.itemNewsContent;

        // Opens the nested article, if there is one, through AppFacRoute.openNews. The article is
        // read from mList at the bound position when the click happens, so the list must not have
        // shifted since the bind.
        itemIndexBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String pageCode = "";
                if (dataBean.isAIRecommend()) {
                    try {
                        // Gson serializes a String trace id with quotes, so "abc" becomes
                        // "\"abc\"", and a null id becomes the text "null". That is why "null" is
                        // rejected before tcid and acid are set.
                        pageCode = Util.getGson().toJson(dataBean.getRecommend().getTrace_id());
                    } catch (Exception e) {
                        Util.printException(e);
                    }
                }
                ImportantBean.DataBean.MetaBean bean = new ImportantBean.DataBean.MetaBean();
                NewsDataBean.PageRecordsBean.ArticleBean articleBean = mList.get(position).getArticle();
                if (articleBean != null) {
                    if (!TextUtils.isEmpty(pageCode) && !"null".equals(pageCode)) {
                        AppFacRoute.tcid = pageCode;
                        AppFacRoute.acid = articleBean.getArticleId();
                    }
                    bean.setId(articleBean.getArticleId());
                    bean.setType(articleBean.getArticleType());
                    bean.setContent(articleBean.getContent());
                    bean.setTitle(articleBean.getArticleName());
                    bean.setUrl(articleBean.getUrl());

                    // The logo is the first video's poster if there are videos, otherwise the
                    // first simple image, otherwise the empty string.
                    String logo = "";
                    if (articleBean.getVideoList() != null && articleBean.getVideoList().size() > 0)
                        logo = articleBean.getVideoList().get(0).getPoster();
                    else if (articleBean.getImageSimpleList() != null && articleBean.getImageSimpleList().size() > 0)
                        logo = articleBean.getImageSimpleList().get(0);
                    bean.setLogo(logo);
                    AppFacRoute.openNews(bean, BaseActivity.getActivity());
                }
            }
        });

        // The divider is hidden only under the last record.
        if (position == mList.size() - 1) {
            itemIndexLine.setVisibility(View.GONE);
        } else {
            itemIndexLine.setVisibility(View.VISIBLE);
        }
        int contentId = -1, contentType = -1;
        // Important rows hide the description, bottom bar and user header and show the author
        // head. The first row gets a top padding of minus 15dp to pull it up, and later rows have
        // the padding reset to zero because holders are reused.
        if ("important".equals(type)) {
            if (position == 0)
                holder.binding.itemNews.setPadding(0, Util.dip2px(-15), 0, 0);
            else
                holder.binding.itemNews.setPadding(0, 0, 0, 0);
            itemIndexDescribe.setVisibility(View.GONE);
            itemIndexBottom.setVisibility(View.GONE);
            holder.binding.itemNewsUser.setVisibility(View.GONE);
            itemNewsLlInfo.setVisibility(View.VISIBLE);
            holder.binding.itemNewsArticleHead.setVisibility(View.VISIBLE);
            itemIndexInfo.setCompoundDrawables(null, null, null, null);
            setAvart(dataBean.getAuthorAvatar(), holder.binding);
            setTitle(dataBean.getQuestionTitle(), itemNewsTitle, holder.binding);
            setSubtitle(dataBean, itemIndexInfo, holder.binding, false);

            List<VideoList> listVedio = dataBean.getVideoList();
            List<String> listImgs = dataBean.getImageList();
            int imgLength = listImgs == null ? 0 : listImgs.size();

            // A non-numeric or null question id leaves contentId at -1. contentType is never set
            // in this branch, so no dislike listener is attached below even for AI-recommended
            // records.
            try {
                contentId = Integer.valueOf(dataBean.getQuestionId());
            } catch (Exception e) {
                e.printStackTrace();
            }

            //重要新闻，视频在最上面
            if (listVedio != null && listVedio.size() > 0) {
                showVideoStyle(llImg, itemIndexImg, itemIndexRlVideo, itemIndexImgVideo, listVedio, holder.binding);
            } else {//图片显示
                showImageStyle(itemIndexRlVideo, imgLength, llImg, itemIndexImg, itemIndexImg1, itemIndexImg2, itemIndexImg3, listImgs, holder.binding);
            }
            holder.binding.itemIndexDescribeBottom.setVisibility(View.GONE);
        } else { //不是重要新闻
            holder.binding.itemNewsArticleHead.setVisibility(View.GONE);
            itemIndexDescribe.setVisibility(View.VISIBLE);
            itemIndexRlVideo.setVisibility(View.VISIBLE);
            itemIndexBottom.setVisibility(View.VISIBLE);
            if ("news".equals(type)) {
                itemNewsLlInfo.setVisibility(View.VISIBLE);
                // Question or answer records get a 16 by 12 dp icon before the info text. For a
                // nested question, the info shows follow and answer counts; a null count is
                // treated as "0", but a non-numeric count throws because parseInt here is outside
                // any try.
                if ("1".equals(dataBean.getContentType()) || "2".equals(dataBean.getQuestionType())) {//问题回答
                    holder.binding.itemNewsArticleHead.setVisibility(View.GONE);
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.news_small);
                    drawable.setBounds(0, 0, Util.dip2px(16), Util.dip2px(12));
                    itemIndexInfo.setCompoundDrawables(drawable, null, null, null);
                    if (dataBean.getQuestion() != null) {
                        try {
                            contentId = Integer.valueOf(dataBean.getQuestion().getQuestionId());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        itemIndexInfo.setText(Util.numberToKNumber(Integer.parseInt(dataBean.getFollowSum() != null ? dataBean.getFollowSum() : "0")) + "关注 · " + Util.numberToKNumber(Integer.parseInt(dataBean.getAnswerSum() != null ? dataBean.getAnswerSum() : "0")) + "回答");
                    }
                } else {//文章

                    // Non-topic articles set contentType 5 and show author and time through
                    // setSubtitle with isArticle true. setTitle gets a null view here, so the base
                    // class leaves the title text alone.
                    if (dataBean.getArticle() != null && !"8".equals(dataBean.getArticle().getArticleType())) {//不是专题
                        try {
                            contentId = Integer.valueOf(dataBean.getArticle().getArticleId());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        holder.binding.itemNewsArticleHead.setVisibility(View.VISIBLE);
                        itemIndexInfo.setCompoundDrawables(null, null, null, null);
                        setTitle(dataBean.getArticle().getArticleName(), null, holder.binding);
                        setAvart(dataBean.getArticle().getAuthorAvatar(), holder.binding);
                        setSubtitle(dataBean, itemIndexInfo, holder.binding, true);
                        holder.binding.itemIndexDescribeBottom.setVisibility(View.GONE);
                        contentType = 5;
                    }
                }
            }

            // The bottom bar is hidden for every non-important row at this point. Only the
            // questionType "2" branch below shows it again.
            itemIndexBottom.setVisibility(View.GONE);

            // Content type "2" is an article row. When topicType is 4 its fields are read from the
            // bean's top level; otherwise they come from the nested article.
            if ("2".equals(dataBean.getContentType()) == true) {

                itemNewsLlInfo.setVisibility(View.VISIBLE);
                holder.binding.itemNewsUser.setVisibility(View.GONE);
                if (topicType == 4) {
                    try {
                        contentId = Integer.valueOf(dataBean.getArticleId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    setTitle(dataBean.getArticleName(), itemNewsTitle, holder.binding);
                    // The avatar comes from the nested article when there is one, otherwise from
                    // the bean.
                    setAvart(dataBean.getArticle() == null ? dataBean.getAuthorAvatar() : dataBean.getArticle().getAuthorAvatar(), holder.binding);
                    setSubtitle(dataBean, null, holder.binding, false);

                    itemIndexDescribe.setVisibility(View.VISIBLE);
                    if (dataBean.getContent() != null) {
                        itemIndexDescribe.setVisibility(View.VISIBLE);
                        itemIndexDescribe.setText(dataBean.getContent());
                    } else {
                        itemIndexDescribe.setVisibility(View.GONE);
                    }

                    List<String> listImgs = dataBean.getImageSimpleList();
                    int size = listImgs == null ? 0 : listImgs.size();

                    // Videos show the cover with a play button. Image style "1" shows one wide
                    // cover without it. Anything else falls to the one-image or three-image grid
                    // by image count.
                    if ("5".equals(dataBean.getArticleType()) || "15".equals(dataBean.getArticleType())) {//5是视频 15 是视频
                        showVideoStyle(false, llImg, itemIndexImg, itemIndexRlVideo, itemIndexImgVideo, listImgs, true, holder.binding);
                    } else if ("1".equals(dataBean.getImageStyle())) {
                        showVideoStyle(false, llImg, itemIndexImg, itemIndexRlVideo, itemIndexImgVideo, dataBean.getImageList(), false, holder.binding);
                    } else {
                        showImageStyle(itemIndexRlVideo, size, llImg, itemIndexImg, itemIndexImg1, itemIndexImg2, itemIndexImg3, listImgs, holder.binding);
                    }
                    holder.binding.itemIndexDescribeBottom.setVisibility(View.GONE);
                    contentType = 5;
                } else if (dataBean.getArticle() != null) {
                    setAvart(dataBean.getArticle().getAuthorAvatar(), holder.binding);
                    setSubtitle(dataBean, null, holder.binding, false);
                    try {
                        contentId = Integer.valueOf(dataBean.getArticle().getArticleId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    setTitle(dataBean.getArticle().getArticleName(), itemNewsTitle, holder.binding);
                    itemIndexDescribe.setVisibility(View.GONE);

                    List<String> listImgs = dataBean.getArticle().getImageSimpleList();

                    if ("8".equals(dataBean.getArticle().getArticleType())) {//8是专题
                        itemIndexDeal.setVisibility(View.GONE);
                    } else {
                        // Non-topic articles hide the topic overlay views that a topic record may
                        // have left on this recycled holder.
                        holder.binding.videoZzBottomDh.setVisibility(View.GONE);
                        holder.binding.zhuantiIcoDh.setVisibility(View.GONE);
                        holder.binding.zhuantiTitle.setVisibility(View.GONE);
                        holder.binding.itemNewsLlInfo.setVisibility(View.VISIBLE);
                    }

                    if ("5".equals(dataBean.getArticle().getArticleType()) || "15".equals(dataBean.getArticle().getArticleType())) {//5是视频  15 是视频
                        itemNewsTitle.setVisibility(View.VISIBLE);
                        setTitle(dataBean.getArticle().getArticleName(), null, holder.binding);
                        showVideoStyle(false, llImg, itemIndexImg, itemIndexRlVideo, itemIndexImgVideo, listImgs, true, holder.binding);
                    } else if ("8".equals(dataBean.getArticle().getArticleType())) {//8是专题
                        holder.binding.videoZzBottomDh.setVisibility(View.VISIBLE);
                        holder.binding.zhuantiIcoDh.setVisibility(View.VISIBLE);
                        holder.binding.zhuantiTitle.setVisibility(View.VISIBLE);
                        holder.binding.zhuantiTitle.setText(dataBean.getArticle().getArticleName());
                        holder.binding.itemNewsLlInfo.setVisibility(View.GONE);
                        itemNewsTitle.setVisibility(View.GONE);
                        showVideoStyle(true, llImg, itemIndexImg, itemIndexRlVideo, itemIndexImgVideo, listImgs, false, holder.binding);
                    } else {
                        itemNewsTitle.setVisibility(View.VISIBLE);
                        if ("1".equals(dataBean.getArticle().getImageStyle())) {
                            setTitle(dataBean.getArticle().getArticleName(), null, holder.binding);
                            showVideoStyle(false, llImg, itemIndexImg, itemIndexRlVideo, itemIndexImgVideo, listImgs, false, holder.binding);
                        } else {
                            setTitle(dataBean.getArticle().getArticleName(), null, holder.binding);
                            // A null listImgs is passed with a count of 0.
                            showImageStyle(dataBean.getArticle().getArticleType(), itemIndexRlVideo, listImgs == null ? 0 : listImgs.size(), llImg, itemIndexImg, itemIndexImg1, itemIndexImg2, itemIndexImg3, listImgs, holder.binding);
                        }
                    }
                    holder.binding.itemIndexDescribeBottom.setVisibility(View.GONE);
                    contentType = 5;
                }
            } else {
                // Records that are not articles are handled as questions (questionType "1") or
                // answers (questionType "2"). Any other question type keeps only the resets done
                // above.
                itemNewsTitle.setVisibility(View.VISIBLE);

                if ("news".equals(type)) {
                    if ("plaza".equals(type) && topicType == 3) {
                        holder.binding.itemNewsUser.setVisibility(View.GONE);
                        holder.binding.itemNewsUserBottom.setVisibility(View.GONE);
                    } else if (topicType == 2 || topicType == 1) {
                        holder.binding.itemNewsUser.setVisibility(View.GONE);
                        holder.binding.itemNewsUserBottom.setVisibility(View.GONE);
                    } else
                        holder.binding.itemNewsUserBottom.setVisibility(View.GONE);
                }

                if ("1".equals(dataBean.getQuestionType())) {
                    NewsDataBean.PageRecordsBean.QuestionBean question = dataBean.getQuestion();
                    String pic = dataBean.getUserPic(), questionId, questionTitle, questionContent, userName, answers;
                    List<VideoList> videos;

                    // A nested question supplies the avatar. In news mode, a question whose user
                    // type is "2" also shows the auth header with its icon and description.
                    if (question != null) {
                        pic = question.getUserPic();
                        String userType = question.getUserType();
                        if ("news".equals(type)) {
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
                    holder.binding.itemNewsLlInfo.setVisibility(View.VISIBLE);

                    // For news and hot, every question field comes from the nested question. A
                    // null question falls back to the bean's own fields.
                    boolean fromQuestion = question != null && ("news".equals(type) || "hot".equals(type));
                    if (fromQuestion) {
                        questionId = dataBean.getQuestion().getQuestionId();
                    } else {
                        questionId = dataBean.getQuestionId();
                    }
                    // A null id counts as -1. A non-numeric id throws NumberFormatException,
                    // because this parse is not wrapped like the others.
                    contentId = Integer.parseInt(questionId == null ? "-1" : questionId);
                    questionTitle = fromQuestion ? dataBean.getQuestion().getQuestionTitle() : dataBean.getQuestionTitle();
                    questionContent = fromQuestion ? dataBean.getQuestion().getQuestionContent() : dataBean.getQuestionContent();
                    userName = fromQuestion ? dataBean.getQuestion().getUserNick() : dataBean.getUserNick();
                    answers = fromQuestion ? dataBean.getQuestion().getAnswerSum() : dataBean.getAnswerSum();
                    videos = fromQuestion ? dataBean.getQuestion().getVideoList() : dataBean.getVideoList();

                    Util.loadImage(pic, context, holder.binding.itemNewsUserPic, defDrawable);
                    holder.binding.itemNewsName.setText(userName);
                    final List<String> listImage = new ArrayList<>();
                    int imgLength = 0;
                    // Images come from the nested question only in news mode. In hot mode the text
                    // fields come from the question but the images still come from the bean.
                    if ("news".equals(type) && question != null) {
                        if (dataBean.getQuestion().getImageList() == null) {
                            imgLength = 0;
                        } else {
                            imgLength = dataBean.getQuestion().getImageList().size();
                            listImage.addAll(dataBean.getQuestion().getImageList());
                        }
                    } else {
                        if (dataBean.getImageList() == null) {
                            imgLength = 0;
                        } else {
                            imgLength = dataBean.getImageList().size();
                            listImage.addAll(dataBean.getImageList());
                        }
                    }

                    if (TextUtils.isEmpty(questionContent)) {
                        itemIndexDescribe.setVisibility(View.GONE);
                        holder.binding.itemIndexDescribeBottom.setVisibility(View.GONE);
                    } else {
                        itemIndexDescribe.setVisibility(View.VISIBLE);
                    }
                    // The text is set even when it is empty, so stale text is cleared. It has to
                    // be in place before showImageStyle, which reads this view's text to decide
                    // where the description goes.
                    itemIndexDescribe.setText(questionContent);

                    if (videos != null && videos.size() > 0) {
                        showVideoStyle(llImg, itemIndexImg, itemIndexRlVideo, itemIndexImgVideo, videos, holder.binding);
                    } else {//图片显示
                        showImageStyle(itemIndexRlVideo, imgLength, llImg, itemIndexImg, itemIndexImg1, itemIndexImg2, itemIndexImg3, listImage, holder.binding);
                    }
                    // The base setAnswerBean does nothing, so subclasses receive the resolved
                    // question fields here.
                    setAnswerBean(questionTitle, pic, userName, answers, holder.binding);
                    contentType = 1;
                } else if ("2".equals(dataBean.getQuestionType()) == true) {
                    itemIndexBottom.setVisibility(View.VISIBLE);
                    itemNewsLlInfo.setVisibility(View.VISIBLE);
                    itemIndexDescribe.setVisibility(View.GONE);
                    itemIndexRlVideo.setVisibility(View.GONE);
                    llImg.setVisibility(View.GONE);
                    holder.binding.itemNewsUser.setVisibility(View.VISIBLE);
                    holder.binding.itemNewsUserBottom.setVisibility(View.GONE);
                    if (dataBean.getArticle() != null) {
                        itemNewsContent.setText(dataBean.getArticle().getArticleName());
                    }
                    if (dataBean.getQuestion() != null) {
                        itemNewsTitle.setText(dataBean.getQuestion().getQuestionTitle());
                        // This parse and the one in the else branch are not caught, so a missing
                        // or non-numeric question id throws during binding.
                        contentId = Integer.valueOf(dataBean.getQuestion().getQuestionId());
                        if (dataBean.getQuestion().getImageList() != null && dataBean.getQuestion().getImageList().size() > 0) {
                            itemIndexImg.setVisibility(View.VISIBLE);
                            setImage(4, 3, itemIndexImg, dataBean.getQuestion().getImageList().get(0));
                        } else
                            itemIndexImg.setVisibility(View.GONE);
                        if ("2".equals(dataBean.getQuestion().getUserType())) {
                            holder.binding.itemIndexUserTypeHead.setVisibility(View.VISIBLE);
                            Util.loadImage(dataBean.getQuestion().getUserAuthIcon(), context, holder.binding.itemNewsUserAuthImg);
                            holder.binding.itemNewsUserAuthDesc.setText(dataBean.getQuestion().getUserAuthDesc());
                        } else {
                            holder.binding.itemIndexUserTypeHead.setVisibility(View.GONE);
                        }
                        Util.loadImage(dataBean.getQuestion().getUserPic(), context, holder.binding.itemNewsUserPic, defDrawable);
                        holder.binding.itemNewsName.setText(dataBean.getQuestion().getUserNick());
                        // Tapping the avatar opens the asker's home page, using the id captured
                        // when the row bound.
                        holder.binding.itemNewsUserPic.setOnClickListener(new OnClickDeWeight() {
                            @Override
                            public void onClickDeWeight(View v) {
                                UserHomeActivity.Start.startActivity(context, dataBean.getQuestion().getUserId());
                            }
                        });
                        setAnswerBean(dataBean.getQuestion().getQuestionTitle(), dataBean.getQuestion().getUserPic(), dataBean.getQuestion().getUserNick(), dataBean.getQuestion().getAnswerSum(), holder.binding);
                    } else {
                        contentId = Integer.valueOf(dataBean.getQuestionId());
                        if ("2".equals(dataBean.getUserType())) {
                            holder.binding.itemIndexUserTypeHead.setVisibility(View.VISIBLE);
                            Util.loadImage(dataBean.getUserAuthIcon(), context, holder.binding.itemNewsUserAuthImg);
                            holder.binding.itemNewsUserAuthDesc.setText(dataBean.getUserAuthDesc());
                        } else {
                            holder.binding.itemIndexUserTypeHead.setVisibility(View.GONE);
                        }
                        if (dataBean.getImageList() != null && dataBean.getImageList().size() > 0) {
                            itemIndexImg.setVisibility(View.VISIBLE);
                            setImage(4, 3, itemIndexImg, dataBean.getImageList().get(0));
                        } else
                            itemIndexImg.setVisibility(View.GONE);

                        Util.loadImage(dataBean.getUserPic(), context, holder.binding.itemNewsUserPic, defDrawable);
                        holder.binding.itemNewsName.setText(dataBean.getUserNick());
                        holder.binding.itemNewsUserPic.setOnClickListener(new OnClickDeWeight() {
                            @Override
                            public void onClickDeWeight(View v) {
                                UserHomeActivity.Start.startActivity(context, dataBean.getUserId());
                            }
                        });
                        setAnswerBean(dataBean.getQuestionTitle(), dataBean.getUserPic(), dataBean.getUserNick(), dataBean.getAnswerSum(), holder.binding);
                    }
                    contentType = 1;
                }
            }
        }
        // The dislike control appears only on AI-recommended rows. A listener is attached only
        // when both contentId and contentType were resolved.
        if (dataBean.isAIRecommend() == false) {
            itemIndexDeal.setVisibility(View.GONE);
        } else {
            itemIndexDeal.setVisibility(View.VISIBLE);
            //不喜欢推荐
            if (contentType != -1 && contentId != -1) {
                final int finalContentId = contentId;
                final int finalContentTypeChange = contentType;
                itemIndexDeal.setOnClickListener(new OnClickDeWeight() {
                    @Override
                    public void onClickDeWeight(View v) {
                        showPopDialog(v, finalContentId, finalContentTypeChange, dataBean, position);
                    }
                });
            }
        }

        // Runs after a full bind, with the row view and its position.
        if (onBindFinish != null)
            onBindFinish.bindFinish(holder.itemView, position);
    }

    /**
     * Opens the dislike window. When the user confirms, it reports the choice, removes the record
     * at the captured position and refreshes the whole list. The full refresh is needed because
     * click listeners hold bound positions, and every later row must rebind with its new one.
     */
    private void showPopDialog(View v, int finalContentId, int finalContentTypeChange, NewsDataBean.PageRecordsBean dataBean, int position) {
        DislikeActivityWindow.Companion.showDislikeWindow(context, v, finalContentId, finalContentTypeChange, dataBean.getTag(), new CodeSnippet() {
            @Override
            public void code(Object data) {

                // contentType 1 maps to "question", 2 to "answer", and anything else, such as 5,
                // to "article".
                String finalContentType = finalContentTypeChange == 1 ? "question" : finalContentTypeChange == 2 ? "answer" : "article";
                int type = -1;
                // A switch on a null String throws NullPointerException. "important" or any
                // unlisted type leaves the index at -1, so the page, module, block and scene ids
                // stay empty.
                switch (IndexNewsAdapter.this.type) {
                    case "news":
                        type = 0;
                        break;
                    case "hot":
                        type = 1;
                        break;
                    case "side":
                        type = 2;
                        break;
                    case "plaza":
                        type = 3;
                        break;
                }
                String pageId = "", moduleId = "", block = "", sceneId = "";
                switch (type) {
                    case 0:
                        pageId = "CL001";
                        moduleId = "MD001";
                        sceneId = "SC001";
                        block = "personal";
                        break;
                    case 1:
                        pageId = "CL003";
                        moduleId = "MD004";
                        sceneId = "SC004";
                        block = "hot";
                        break;
                    case 2:
                        pageId = "CL002";
                        moduleId = "MD002";
                        sceneId = "SC002";
                        block = "personal";
                        break;
                    case 3:
                        pageId = "CL004";
                        moduleId = "MD006";
                        sceneId = "SC006";
                        block = "personal";
                        break;
                }
                String pageCode = "";
                if (dataBean.isAIRecommend()) {
                    try {
                        pageCode = Util.getGson().toJson(dataBean.getRecommend().getTrace_id());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The window's data is cast to String as the dislike reason, and null is sent as
                // the empty string. The trace id is sent in the same Gson form as on the
                // bottom-bar click.
                AppFacRoute.addQuestionCollect(finalContentType, finalContentId + "", "disinterest", data == null ? "" : (String) data, position, pageId, moduleId, block, sceneId, pageCode);
                mList.remove(position);
                notifyDataSetChanged();
                Util.showToast(context, "将减少此类推荐");
            }
        });
    }

    /**
     * With a null view it writes nothing. Several callers pass null so that subclasses can place
     * the subtitle themselves. Article rows use author and relative time, or a fixed source label
     * when the author is empty. Other rows use the nickname or that label, with the publish time,
     * or the add time when the publish time is empty.
     */
    protected void setSubtitle(NewsDataBean.PageRecordsBean dataBean, TextView itemIndexInfo, ItemNewsIndexBinding binding, boolean isArticle) {
        if (itemIndexInfo == null)
            return;
        if (isArticle) {
            if (!Util.isEmp(dataBean.getArticle().getAuthor())) {
                itemIndexInfo.setText(dataBean.getArticle().getAuthor() + " · " + Util.date2lastTime(dataBean.getArticle().getAddTime()));
            } else {
                itemIndexInfo.setText("顶端新闻" + Util.date2lastTime(dataBean.getArticle().getAddTime()));
            }
        } else {
            if (Util.isEmp(dataBean.getUserNick()))
                itemIndexInfo.setText("顶端新闻 · " + Util.date2lastTime(Util.isEmp(dataBean.getPubTime()) ? dataBean.getAddTime() : dataBean.getPubTime()));
            else
                itemIndexInfo.setText(dataBean.getUserNick() + " · " + Util
                        .date2lastTime(Util.isEmp(dataBean.getPubTime()) ? dataBean.getAddTime() : dataBean.getPubTime()));
        }
    }

    /**
     * With a null view it writes nothing. Callers pass null for several article titles, so an
     * override decides whether those titles appear.
     */
    protected void setTitle(String title, TextView itemNewsTitle, ItemNewsIndexBinding binding) {
        if (itemNewsTitle == null)
            return;
        itemNewsTitle.setText(title);
    }

    /**
     * Hook with no body here. It receives the question's title, avatar, nickname and answer count
     * after a question or answer row is bound.
     */
    protected void setAnswerBean(String title, String pic, String userNick, String answerSum, ItemNewsIndexBinding binding) {

    }

    /**
     * An empty avatar loads the bundled default logo resource. Otherwise the URL is loaded with
     * the avatar placeholder.
     */
    protected void setAvart(String authorAvatar, ItemNewsIndexBinding binding) {
        if (Util.isEmp(authorAvatar)) {
            Util.loadImage(R.drawable.media_author_defaultlog, context, binding.itemNewsArticleHead);
        } else {
            Util.loadImage(authorAvatar, context, binding.itemNewsArticleHead, defDrawable);
        }
    }

    /**
     * A width factor of 4 uses the shared small height, and any other factor uses the large one.
     * Zero means not yet measured: after layout the height becomes width / mWidth * mHeight in
     * integer math and is cached for every row. For example, a 330px width at 4:3 gives 82 * 3 =
     * 246, and 690px at 23:13 gives 30 * 13 = 390.
     */
    private void setImage(final int mWidth, final int mHeight, final ImageView imageView, final String url) {

        final ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        if (mWidth == 4) {
            lp.height = AppConfig.NEWSADAPTER_HEIGHT_SAMLL;
            imageView.setLayoutParams(lp);
            // The view first gets height zero. The image is loaded only after the posted
            // measurement, so that it lands at the final size.
            if (AppConfig.NEWSADAPTER_HEIGHT_SAMLL == 0) {
                // height not measured yet: compute it once from the laid-out width and cache it
                imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                        lp.height = imageView.getWidth() / mWidth * mHeight;
                        AppConfig.NEWSADAPTER_HEIGHT_SAMLL = lp.height;
                        imageView.setLayoutParams(lp);
                        Util.loadImage(url, context, imageView, defDrawableBg, glideRoundTransform);
                    }
                });
            } else {
                Util.loadImage(url, context, imageView, defDrawableBg, glideRoundTransform);
            }
        } else {
            lp.height = AppConfig.NEWSADAPTER_HEIGHT_LARGE;
            imageView.setLayoutParams(lp);
            if (AppConfig.NEWSADAPTER_HEIGHT_LARGE == 0) {
                imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                        lp.height = imageView.getWidth() / mWidth * mHeight;
                        AppConfig.NEWSADAPTER_HEIGHT_LARGE = lp.height;
                        imageView.setLayoutParams(lp);
                        Util.loadImage(url, context, imageView, defDrawableBg, glideRoundTransform);
                    }
                });
            } else {
                Util.loadImage(url, context, imageView, defDrawableBg, glideRoundTransform);
            }

        }

    }

    /**
     * Shows the video container with the first video's poster and hides both image layouts. The
     * list must have at least one element, which callers check. A null first element loads the
     * empty URL.
     */
    protected void showVideoStyle(LinearLayout llImg, ImageView itemIndexImg, RelativeLayout itemIndexRlVideo, ImageView itemIndexImgVideo, List<VideoList> videoList, ItemNewsIndexBinding binding) {
        llImg.setVisibility(View.GONE);
        itemIndexImg.setVisibility(View.GONE);
        itemIndexRlVideo.setVisibility(View.VISIBLE);
        setImage(23, 13, itemIndexImgVideo, videoList.get(0) != null ? videoList.get(0).getPoster() : "");
    }

    /**
     * Toggles the play button and its image together, and loads the first string as the cover. A
     * null list, an empty list or a null first entry each give the empty URL.
     */
    protected void showVideoStyle(boolean isTopic, LinearLayout llImg, ImageView itemIndexImg, RelativeLayout itemIndexRlVideo, ImageView itemIndexImgVideo, List<String> videoList, boolean showPlayBtn, ItemNewsIndexBinding binding) {
        llImg.setVisibility(View.GONE);
        itemIndexImg.setVisibility(View.GONE);
        itemIndexRlVideo.setVisibility(View.VISIBLE);
        if (!showPlayBtn) {
            binding.itemNewsPlayBtn.setVisibility(View.GONE);
            binding.itemNewsPlayBtnImg.setVisibility(View.GONE);
        } else {
            binding.itemNewsPlayBtn.setVisibility(View.VISIBLE);
            binding.itemNewsPlayBtnImg.setVisibility(View.VISIBLE);
        }

        setImage(23, 13, itemIndexImgVideo, videoList != null && videoList.size() > 0 ? (videoList.get(0) != null ? videoList.get(0) : "") : "");
    }

    /**
     * Passes an empty article type to the full overload.
     */
    private void showImageStyle(RelativeLayout itemIndexRlVideo, int imgLength, LinearLayout llImg, ImageView itemIndexImg, ImageView itemIndexImg1, ImageView itemIndexImg2, ImageView itemIndexImg3, List<String> listImage, ItemNewsIndexBinding binding) {
        showImageStyle("", itemIndexRlVideo, imgLength, llImg, itemIndexImg, itemIndexImg1, itemIndexImg2, itemIndexImg3, listImage, binding);
    }

    /**
     * Zero images hides both layouts. One or two show the first image alone and move the
     * description below it. Three or more show the first three in the strip. imgLength must not
     * exceed the list size, which callers ensure by passing the size itself.
     */
    protected void showImageStyle(String articleType, RelativeLayout itemIndexRlVideo, int imgLength, LinearLayout llImg, ImageView itemIndexImg, ImageView itemIndexImg1, ImageView itemIndexImg2, ImageView itemIndexImg3, List<String> listImage, ItemNewsIndexBinding binding) {
        itemIndexRlVideo.setVisibility(View.GONE);
        if (imgLength == 0) {
            llImg.setVisibility(View.GONE);
            itemIndexImg.setVisibility(View.GONE);
        } else if (imgLength == 1 || imgLength == 2) {
            // The description is taken from the view as set earlier in the bind. A "-" or empty
            // text is left as it is. The image and video placeholders hide both description views.
            // Any other text moves into the lower description.
            CharSequence charSequence = binding.itemIndexDescribe.getText();
            if (!"-".equals(charSequence) && !TextUtils.isEmpty(charSequence)) {
                if ("[图片]".equals(charSequence) || "[视频]".equals(charSequence)) {
                    binding.itemIndexDescribe.setVisibility(View.GONE);
                    binding.itemIndexDescribeBottom.setVisibility(View.GONE);
                } else {
                    binding.itemIndexDescribe.setVisibility(View.GONE);
                    binding.itemIndexDescribeBottom.setVisibility(View.VISIBLE);
                    binding.itemIndexDescribeBottom.setText(charSequence);
                }
            }
            llImg.setVisibility(View.GONE);
            itemIndexImg.setVisibility(View.VISIBLE);
            setImage(4, 3, itemIndexImg, listImage.get(0));
        } else {
            llImg.setVisibility(View.VISIBLE);
            itemIndexImg.setVisibility(View.GONE);
            setImage(4, 3, itemIndexImg1, listImage.get(0));
            setImage(4, 3, itemIndexImg2, listImage.get(1));
            setImage(4, 3, itemIndexImg3, listImage.get(2));
        }
    }

    @Override
    protected boolean isOther(int position) {
        return false;
    }

    /**
     * Notified at the end of each bind that completes, with the row view and its position. A null
     * record is never reported.
     */
    public interface OnBindFinish {
        public void bindFinish(View view, int position);
    }

    public int getTopSize() {
        return topSize;
    }

    public void setTopSize(int topSize) {
        this.topSize = topSize;
    }

    /**
     * A non-null tag overrides the base class getTag result. Passing null restores the base value.
     */
    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Returns false only for the exact image or video placeholder text. Null or any other text
     * returns true, because the literal's equals is false for null.
     */
    protected boolean checkShowText(String text) {
        if ("[图片]".equals(text)) {
            return false;
        } else if ("[视频]".equals(text)) {
            return false;
        } else {
            return true;
        }
    }
}
