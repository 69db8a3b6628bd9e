/*
 * Adapts a list of news records for a RecyclerView and mixes advertising rows in at computed
 * slots. isOther decides which positions are ad slots from the advertising rule and topSize.
 * bindOther fills an ad row from a per-position cache of raw JSON, or from a GET to the ad API.
 * onBindMyViewHolder fills a news row, taking its title, text, videos and id from the record or
 * from its nested question depending on type. Image areas are sized by setImage, which stores the
 * first measured heights in static AppConfig fields shared by every row; setAdvertising resets the
 * slot set and the ad cache.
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

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.AppFacRoute;
import com.app.dahelifang.bean.AdImageBean;
import com.app.dahelifang.bean.AdresBean;
import com.app.dahelifang.bean.Advertising;
import com.app.dahelifang.bean.DirectCreativesInfo;
import com.app.dahelifang.bean.NewsDataBean;
import com.app.dahelifang.bean.UserDefineContent;
import com.app.dahelifang.bean.VideoList;
import com.app.dahelifang.network.SendHttpRequest;
import com.app.dahelifang.ui.activity.DislikeActivityWindow;
import com.app.dahelifang.ui.activity.WebViewActivity;
import com.app.dahelifang.util.AppConfig;
import com.app.dahelifang.util.CodeSnippet;
import com.app.dahelifang.util.GlideRoundTransform;
import com.app.dahelifang.util.OnClickDeWeight;
import com.app.dahelifang.util.Util;
import com.renvivel.dahelifang.R;
import com.renvivel.dahelifang.databinding.ItemAdvertisingBinding;
import com.renvivel.dahelifang.databinding.SideItemNewsBinding;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SideNewsAdapter extends BaseBindRecyclerViewAdapter<NewsDataBean.PageRecordsBean, SideItemNewsBinding> {
    private static final String TAG = "NewsAdapter";

    private FragmentActivity context;
    private String type;

    /**
     * Built only in the first constructor and passed to every image load in setImage.
     */
    private GlideRoundTransform glideRoundTransform;
    /**
     * Placeholder for news and ad images, loaded from default_big_image in the first constructor.
     */
    private Drawable defDrawableBg = null;
    private OnBindFinish onBindFinish;
    private Advertising advertising;
    /**
     * Positions currently treated as ad slots, rebuilt by isOther whenever mList's size differs
     * from lastSize.
     */
    private Set<Integer> adIndexSet = new HashSet<>();
    /**
     * Size of mList when adIndexSet was last built; -1 after setAdvertising forces a rebuild on
     * the next isOther call.
     */
    private int lastSize = 0;
    /**
     * Raw ad-response JSON keyed by position. It is filled only for responses holding at least one
     * creative, so a rebound ad row reuses it without a new request; setAdvertising clears it.
     */
    private Map<Integer, String> adMap = new HashMap<>();
    /**
     * Offset that shifts every ad slot; see isOther.
     */
    private int topSize = 0;
    /**
     * Replaces the base tag when set; while null, getTag falls back to super.getTag().
     */
    private String tag;

    public SideNewsAdapter(FragmentActivity context, List<NewsDataBean.PageRecordsBean> datas, String type) {
        super(context, datas);
        this.context = context;
        this.type = type;
        defDrawableBg = context.getResources().getDrawable(R.drawable.default_big_image);
        // The transform is built with 2 dp converted to pixels.
        glideRoundTransform = new GlideRoundTransform(context, Util.dip2px(2.0F));
    }

    /**
     * Unlike the first constructor, this one leaves defDrawableBg and glideRoundTransform null, so
     * images bound by this instance load with a null placeholder and transform.
     */
    public SideNewsAdapter(FragmentActivity context, List<NewsDataBean.PageRecordsBean> datas, String type, int hideTxt) {
        super(context, datas);
        this.context = context;
        this.type = type;
    }

    public void setBindFinish(OnBindFinish onBindFinish) {
        this.onBindFinish = onBindFinish;
    }

    /**
     * Clearing adMap drops ads cached for the old advertising. lastSize = -1 can never equal a
     * list size, so isOther rebuilds the slots on its next call.
     */
    public void setAdvertising(Advertising advertising) {
        this.advertising = advertising;
        adMap.clear();
        lastSize = -1;
    }

    @Override
    protected boolean isOther(int position) {
        if (advertising != null) {
            // Ad rows sit among the news rows, one after every getRule() items, shifted by
            // topSize. The slot set is rebuilt only when the list size or the advertising changes.
            // getRule() must be non-zero, or the division and modulo throw ArithmeticException.
            int size = mList.size();
            if (lastSize != size) {
                // The % binds tighter than +, so only topSize % rule is added. Example with rule
                // 5, topSize 2 and 12 records: size becomes 14, and len is 14 / 5 = 2 slots.
                size = size + topSize % advertising.getRule();
                int len = size / advertising.getRule();
                adIndexSet.clear();
                if (len > 0) {
                    for (int i = 1; i <= len; i++) {
                        // Continuing the example: i = 1 gives 5 - 2 = 3, plus 0, so slot 3; i = 2
                        // gives 10 - 2 = 8, plus 1, so slot 9. Each earlier ad slot pushes the
                        // next one along by one.
                        int value = (advertising.getRule() * i) - topSize % advertising.getRule();
                        adIndexSet.add(value + (i - 1));//(i - 1) 时为了让值依次递增，因为是相对位置.
                    }
                }
                // Stores the real list size, not the adjusted size above, so the next call
                // compares like with like.
                lastSize = mList.size();
            }
            return adIndexSet.contains(position);
        }
        return false;
    }

    /**
     * Wrapper whose single ext field makes Gson emit an outer ext object around the two slot
     * parameters.
     */
    private static class ExtBean {
        public HashMap<String, String> ext = new HashMap<>();
    }

    /**
     * Puts adslot_id and ssp_id inside ext, serializes that with the shared Gson and URL-encodes
     * the JSON as UTF-8. A null ssp_id becomes "1"; if encoding fails the result is the empty
     * string.
     */
    public static String parseSSPParam(String adslotID, String ssp_id) {
        ssp_id = ssp_id == null ? "1" : ssp_id;
        ExtBean extBean = new ExtBean();
        HashMap<String, String> ext = new HashMap<>();
        ext.put("adslot_id", adslotID);
        ext.put("ssp_id", ssp_id);
        extBean.ext = ext;
        String params = "";
        try {
            params = "" + URLEncoder.encode(Util.getGson().toJson(extBean), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return params;
    }

    @Override
    protected void bindOther(ViewHolder viewHolder, int position) {
        // Ad holders are created from item_advertising in onCreateMyViewHolder, which is why this
        // cast holds for ad slots.
        ItemAdvertisingBinding binding = (ItemAdvertisingBinding) viewHolder.otherItemBinding;
        // The tag marks which position this reused view now shows; the asynchronous callback
        // compares against it.
        viewHolder.itemView.setTag(position);
        CodeSnippet onNetResultBack = new CodeSnippet() {
            @Override
            public void code(Object data) {
                if (data != null) {
                    String resultJson = (String) data;
                    AdresBean adresBean = Util.getGson().fromJson(resultJson, AdresBean.class);
                    // Only responses with at least one creative are cached or shown; any other
                    // response leaves the row as it was.
                    if (adresBean!=null && adresBean.getDirect_creatives_info().size() > 0){
                        // The response is cached before the tag check, so one that arrives after
                        // the view was rebound still serves the next bind of this position.
                        adMap.put(position, resultJson);
                        // Skips the view update when the view has since been rebound to another
                        // position.
                        if (!Integer.valueOf(position).equals(viewHolder.itemView.getTag())) return;
                        DirectCreativesInfo directCreativesInfo = adresBean.getDirect_creatives_info().get(0);

                        if (directCreativesInfo.getUser_define_content() != null) {
                            // user_define_content is itself a JSON string, parsed a second time
                            // into style, title and image fields.
                            UserDefineContent content = Util.getGson().fromJson(directCreativesInfo.getUser_define_content(), UserDefineContent.class);
                            if (content != null) {
                                // Each supported style sets the visibility of all three image
                                // areas, because a reused view may still show another style's
                                // layout.
                                if ("大图".equals(content.getStyle())) {//大图
                                    viewHolder.itemView.setVisibility(View.VISIBLE);
                                    binding.answerRightImage.setVisibility(View.GONE);//显示在右侧的大图
                                    binding.answerThreeImage.setVisibility(View.GONE);//显示在下方的三张图
                                    binding.answerBigImageOuter.setVisibility(View.VISIBLE);//显示在下方的大图
                                    binding.itemAdTitle.setVisibility(View.VISIBLE);//广告标题
                                    Util.loadImage(content.getImageUrl(), context, binding.answerBigImage, defDrawableBg);
                                    binding.itemAdTitle.setText(content.getTitle());
                                } else if ("多图".equals(content.getStyle())) {//三张图
                                    viewHolder.itemView.setVisibility(View.VISIBLE);
                                    AdImageBean adImageBean = content.getImages();
                                    binding.answerRightImage.setVisibility(View.GONE);//显示在右侧的大图
                                    binding.answerThreeImage.setVisibility(View.VISIBLE);//显示在下方的三张图
                                    binding.answerBigImageOuter.setVisibility(View.GONE);//显示在下方的大图
                                    binding.itemAdTitle.setVisibility(View.VISIBLE);//广告标题
                                    binding.itemAdTitle.setText(content.getTitle());
                                    // The multi-image style expects getImages() to be non-null,
                                    // with three urls.
                                    Util.loadImage(adImageBean.getImg_1(), context, binding.answerThreeImage1, defDrawableBg);
                                    Util.loadImage(adImageBean.getImg_2(), context, binding.answerThreeImage2, defDrawableBg);
                                    Util.loadImage(adImageBean.getImg_3(), context, binding.answerThreeImage3, defDrawableBg);
                                } else if ("单图".equals(content.getStyle())) {//单图
                                    viewHolder.itemView.setVisibility(View.VISIBLE);
                                    binding.answerRightImage.setVisibility(View.VISIBLE);
                                    binding.answerThreeImage.setVisibility(View.GONE);
                                    binding.answerBigImageOuter.setVisibility(View.GONE);
                                    binding.itemAdTitle.setVisibility(View.VISIBLE);//广告标题
                                    binding.itemAdTitle.setText(content.getTitle());
                                    Util.loadImage(content.getImageUrl(), context, binding.answerRightImage, defDrawableBg);
                                } else {//其它类型的暂不支持，不展示
                                    viewHolder.itemView.setVisibility(View.GONE);
                                }


                                String sponsorName = directCreativesInfo.getAdvertiser_name();
                                if (!Util.isEmp(sponsorName)) {//展示广告商名称
                                    binding.itemAdBottomText.setVisibility(View.VISIBLE);
                                    binding.itemAdBottomText.setText(sponsorName + "  广告");
                                } else {//广告商名称缺失展示功能
                                    // The plain label appears only when the title is visible;
                                    // after an unsupported style that depends on the view's
                                    // earlier state.
                                    if (binding.itemAdTitle.getVisibility() == View.VISIBLE) {
                                        binding.itemAdBottomText.setVisibility(View.VISIBLE);
                                        binding.itemAdBottomText.setText("广告");
                                    }
                                }

                                if (!Util.isEmp(directCreativesInfo.getClick_url())) {//设置广告商访问链接
                                    viewHolder.itemView.setOnClickListener(new OnClickDeWeight() {
                                        @Override
                                        public void onClickDeWeight(View v) {
                                            WebViewActivity.Companion.startByUrl(directCreativesInfo.getClick_url(), null, context);
                                        }
                                    });
                                } else {
                                    // Clears the listener so a reused view does not keep opening
                                    // the previous ad's link.
                                    viewHolder.itemView.setOnClickListener(null);
                                }

                            }

                        }

                    }

                }
            }
        };
        // A cached response is replayed synchronously through the same callback, so cached and
        // fresh ads render the same way.
        if (adMap.get(position) != null) {//如果内存已经存在缓存的广告信息直接赋值
            onNetResultBack.code(adMap.get(position));
        } else {
            // Only positionId varies, and parseSSPParam supplies ssp_id "1". Here advertising must
            // be set, which holds for slots from isOther because it returns false while
            // advertising is null.
            String bidrequest = parseSSPParam(advertising.getPositionId() + "", null);
            HashMap mapPram = new HashMap<>();
            mapPram.put("fetchtype", "1");
            mapPram.put("model", "1");
            mapPram.put("bidrequest", bidrequest);
            mapPram.put("os", "android");
            // Precondition: the guest id must contain an underscore, otherwise index 1 throws
            // ArrayIndexOutOfBoundsException.
            mapPram.put("mac", AppConfig.getGuestId().split("_")[1]);//游客ID中下划线后的部分
            // The callback casts the result to String and parses the JSON itself.
            SendHttpRequest.url(AppConfig.ADAPI + AppConfig.GET_AD)
                    .paramMap(mapPram, 1)
                    .urlEncoding(false)
                    .autoAnalysis(false)
                    .sendGet(onNetResultBack);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // viewType 102 selects the ad layout, bound generically here and cast back to
        // ItemAdvertisingBinding in bindOther; every other type gets the news layout.
        if (viewType == 102) {//如果是广告类型
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_advertising, parent, false);
            ViewDataBinding binding = DataBindingUtil.bind(view);
            return new ViewHolder(binding, 0);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.side_item_news, parent, false);
            return new ViewHolder(SideItemNewsBinding.bind(view));
        }
    }

    @Override
    protected String getTag() {
        return tag == null?super.getTag():tag;
    }

    @Override
    public void onBindMyViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // The tag records the bound position for this row, as in bindOther.
        holder.itemView.setTag(position);
        final NewsDataBean.PageRecordsBean pageRecordsBean = mList.get(position);
        // A null record returns before any view is reset, so the row keeps its previous content
        // and onBindFinish is not called.
        if (pageRecordsBean == null) return;
        //获取组件
        final LinearLayout linearLayout = holder.binding.llImg;
        final ImageView imageView1 = holder.binding.itemIndexImg1;
        final ImageView imageView2 = holder.binding.itemIndexImg2;
        final ImageView imageView3 = holder.binding.itemIndexImg3;
        final ImageView imageView = holder.binding.itemIndexImg;
        final RelativeLayout relativeLayout = holder.binding.itemIndexRlVideo;
        final ImageView imageViewVideo = holder.binding.itemIndexImgVideo;
        //样式调整(新闻不需要文章的内容)
        TextView tvTxt = holder.binding.itemIndexDescribe;
        View view = holder.binding.itemIndexLine;
        TextView txtInfo = holder.binding.itemIndexInfo;
        LinearLayout llInfo = holder.binding.itemNewsLlInfo;
        final View ivDeal = holder.binding.itemIndexDeal;
        //新闻样式处理
        TextView itemNewsTitle = holder.binding.itemNewsTitle;//标题

        // Only the last record hides the divider under its row.
        if (position == mList.size() - 1) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        // These resets run on every bind because holders are reused across records.
        holder.binding.itemNewsArticleHead.setVisibility(View.GONE);
        tvTxt.setVisibility(View.VISIBLE);
        relativeLayout.setVisibility(View.VISIBLE);
        ivDeal.setVisibility(View.VISIBLE);
        //文本设置
        Drawable drawable = context.getResources().getDrawable(R.mipmap.location);
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        //业务逻辑处理
        llInfo.setVisibility(View.VISIBLE);
        // setCompoundDrawables draws with the bounds set above; the icon sits to the left of the
        // location text.
        txtInfo.setCompoundDrawables(drawable, null, null, null);
        txtInfo.setText(pageRecordsBean.getPosition() + " · " + pageRecordsBean.getUserNick());//位置和昵称

        itemNewsTitle.setVisibility(View.VISIBLE);

        // For "news" and "hot", the id, title, text and videos come from the nested question,
        // which must be non-null there; other types read them from the record itself. A null id
        // becomes -1, which later disables the dislike click, and a non-numeric id makes parseInt
        // throw NumberFormatException.
        final int finalContentId = Integer.parseInt(("news".equals(type) || "hot".equals(type))?pageRecordsBean.getQuestion().getQuestionId() == null ? "-1" : pageRecordsBean.getQuestion().getQuestionId():pageRecordsBean.getQuestionId() == null ? "-1" : pageRecordsBean.getQuestionId());

        String title = ("news".equals(type) || "hot".equals(type)) ? pageRecordsBean.getQuestion().getQuestionTitle() : pageRecordsBean.getQuestionTitle();//标题
        String txt = ("news".equals(type) || "hot".equals(type)) ? pageRecordsBean.getQuestion().getQuestionContent() : pageRecordsBean.getQuestionContent();//文本描述
        List<VideoList> videoLists = ("news".equals(type) || "hot".equals(type)) ? pageRecordsBean.getQuestion().getVideoList() : pageRecordsBean.getVideoList();//视频

        itemNewsTitle.setText(title);


        // Images always come from the record's own imageList, whatever the type; lens stays 0 when
        // that list is null.
        List<String> images = new ArrayList<>();
        int lens = 0;
        if (pageRecordsBean.getImageList() != null) {
            lens = pageRecordsBean.getImageList().size();
            images.addAll(pageRecordsBean.getImageList());
        }
        //如果正文是[图片] | [视频] ，不展示正文
        if (TextUtils.isEmpty(txt)) {
            tvTxt.setVisibility(View.GONE);
            holder.binding.itemIndexDescribeBottom.setVisibility(View.GONE);
        } else if ("[图片]".equals(txt) || "[视频]".equals(txt)) {
            tvTxt.setVisibility(View.GONE);
            holder.binding.itemIndexDescribeBottom.setVisibility(View.GONE);
        } else {
            // 如果是无视频展示正文
            // 如果是带视频和图片
            if ((videoLists == null || videoLists.size() == 0) && (lens > 0 && lens < 3)) {
                // 展示字段在下面
                tvTxt.setVisibility(View.GONE);
                holder.binding.itemIndexDescribeBottom.setVisibility(View.VISIBLE);
                holder.binding.itemIndexDescribeBottom.setText(txt);
            } else {
                // 正常情况展示
                tvTxt.setVisibility(View.VISIBLE);
                tvTxt.setText(txt);
                holder.binding.itemIndexDescribeBottom.setVisibility(View.GONE);
            }

        }

        //视频
        if (videoLists != null && videoLists.size() > 0) {
            showVideoStyle(linearLayout, imageView, relativeLayout, imageViewVideo, videoLists);
        } else {//图片样式
            showImageStyle(relativeLayout, lens, linearLayout, imageView, imageView1, imageView2, imageView3, images, holder);
        }


        //认证用户标识
        if ("2".equals(pageRecordsBean.getUserType())) {
            holder.binding.itemIndexUserTypeTop.setVisibility(View.VISIBLE);
            Util.loadImage(pageRecordsBean.getUserAuthIcon(), context, holder.binding.itemNewsUserAuthImgTop);
            holder.binding.itemIndexUserTypeTop.setVisibility(View.VISIBLE);
        } else {
            holder.binding.itemIndexUserTypeTop.setVisibility(View.GONE);
        }

        // Only AI-recommended records show the dislike control.
        if (!pageRecordsBean.isAIRecommend()) {//不是ai推荐的
            ivDeal.setVisibility(View.GONE);
        } else {
            ivDeal.setVisibility(View.VISIBLE);
            // With no usable id the control stays visible, but its listener is cleared so a
            // leftover listener cannot act on another record.
            if(finalContentId!=-1)
            ivDeal.setOnClickListener(new OnClickDeWeight() {
                @Override
                public void onClickDeWeight(View view) {
                    //弹出操作框
                    DislikeActivityWindow.Companion.showDislikeWindow(context, view, finalContentId, 1, pageRecordsBean.getTag(), new CodeSnippet() {
                        @Override
                        public void code(Object data) {
                            String contentType = "question";
                            if (1 == 1) {
                                contentType = "question";
                            } else if (1 == 2) {
                                contentType = "answer";
                            } else {
                                contentType = "article";
                            }

                            // Maps type to the page whose tracking codes are sent. A type not
                            // listed leaves fromPage at -1 and all four codes empty, and a null
                            // type makes the String switch throw NullPointerException.
                            int fromPage = -1;
                            switch (type) {
                                case "news":
                                    fromPage = 0;
                                    break;
                                case "hot":
                                    fromPage = 1;
                                    break;
                                case "side":
                                    fromPage = 2;
                                    break;
                                case "plaza":
                                    fromPage = 3;
                                    break;
                            }
                            String clCode = "";
                            String mdCode = "";
                            String scCode = "";
                            String fromSource = "";
                            switch (fromPage) {
                                case 0://微热榜
                                    clCode = "CL001";
                                    mdCode = "MD001";
                                    scCode = "SC001";
                                    fromSource = "personal";
                                    break;
                                case 1://微热榜->热门
                                    clCode = "CL003";
                                    mdCode = "MD004";
                                    scCode = "SC004";
                                    fromSource = "hot";
                                    break;
                                case 2://侧边新闻
                                    clCode = "CL002";
                                    mdCode = "MD002";
                                    scCode = "SC002";
                                    fromSource = "personal";
                                    break;
                                case 3://动态/搜索
                                    clCode = "CL004";
                                    mdCode = "MD006";
                                    scCode = "SC006";
                                    fromSource = "personal";
                                    break;
                            }

                            String traceId = "";
                            if (pageRecordsBean.isAIRecommend()) {
                                try {
                                    // trace_id is serialized with Gson, so its JSON text is sent.
                                    // Any exception, including one from a null getRecommend(),
                                    // leaves traceId empty.
                                    traceId = Util.getGson().toJson(pageRecordsBean.getRecommend().getTrace_id());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                            // The window's data is cast to String when non-null; otherwise an
                            // empty string is sent.
                            AppFacRoute.addQuestionCollect(contentType, finalContentId + "", "disinterest", data!=null?(String)data:"", position, clCode, mdCode, fromSource, scCode, traceId);
                            // Removes the record at the position captured when this row was bound,
                            // then redraws the whole list. The size change also makes isOther
                            // rebuild the ad slots.
                            SideNewsAdapter.this.mList.remove(position);
                            SideNewsAdapter.this.notifyDataSetChanged();
                            Util.showToast(context, "将减少此类推荐");
                        }
                    });

                }
            });
            else ivDeal.setOnClickListener(null);
        }
        // Runs after every fully bound news row; ad rows never call it.
        if (onBindFinish != null) {
            onBindFinish.bindFinish(holder.itemView, position);
        }
    }

    /**
     * 设置图片占真正位置,解决图片闪跳问题
     */
    private void setImage(final int mWidth, final int mHeight, ImageView imageView, final String url) {
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // This local shadows the field: 1 selects the small height cache, 2 the large one.
        int type = 1;
        // Only mWidth decides: 4 uses NEWSADAPTER_HEIGHT_SAMLL, anything else
        // NEWSADAPTER_HEIGHT_LARGE. The single-image view and the three-image grid therefore share
        // one cached height.
        if (mWidth == 4) {
            layoutParams.height = AppConfig.NEWSADAPTER_HEIGHT_SAMLL;
            imageView.setLayoutParams(layoutParams);
            type = 1;
        } else {
            layoutParams.height = AppConfig.NEWSADAPTER_HEIGHT_LARGE;
            imageView.setLayoutParams(layoutParams);
            type = 2;
        }

        if (type == 1) {
            // A cached height of 0 means no view has been measured yet, so a posted task computes
            // the height after layout and stores it for later binds.
            if (AppConfig.NEWSADAPTER_HEIGHT_SAMLL == 0) {
                imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup.LayoutParams layoutParams1 = imageView.getLayoutParams();
                        // The integer division runs first. Example: width 300 gives 300 / 4 = 75,
                        // times 3 = 225; width 302 also gives 225.
                        layoutParams1.height = imageView.getWidth() / mWidth * mHeight;
                        // This value is static and shared by every row and adapter. Rows bound
                        // before the first task runs each post their own task, and the last one to
                        // run sets the value.
                        AppConfig.NEWSADAPTER_HEIGHT_SAMLL = layoutParams1.height;
                        imageView.setLayoutParams(layoutParams1);
                        Util.loadImage(url, context, imageView, defDrawableBg, glideRoundTransform);
                    }
                });
            } else {
                Util.loadImage(url, context, imageView, defDrawableBg, glideRoundTransform);
            }
        } else {
            if (AppConfig.NEWSADAPTER_HEIGHT_LARGE == 0) {
                imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup.LayoutParams layoutParams1 = imageView.getLayoutParams();
                        // Same as the small branch for 23:13. Example: width 700 gives 700 / 23 =
                        // 30, times 13 = 390.
                        layoutParams1.height = imageView.getWidth() / mWidth * mHeight;
                        AppConfig.NEWSADAPTER_HEIGHT_LARGE = layoutParams1.height;
                        imageView.setLayoutParams(layoutParams1);
                        Util.loadImage(url, context, imageView, defDrawableBg, glideRoundTransform);
                    }
                });
            } else {
                Util.loadImage(url, context, imageView, defDrawableBg, glideRoundTransform);
            }
        }
    }


    //视频样式
    private void showVideoStyle(LinearLayout linearLayout, ImageView imageView, RelativeLayout relativeLayout, ImageView imageViewVideo, List<VideoList> videoList) {
        linearLayout.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        relativeLayout.setVisibility(View.VISIBLE);
        String url = "";
        // The caller guarantees a non-empty list; a null first entry leaves the cover url empty.
        if (videoList.get(0) != null) {
            url = videoList.get(0).getPoster();
        }
        // The 23:13 ratio selects the large cached height.
        setImage(23, 13, imageViewVideo, url);
    }

    //视频样式
    private void showVideoStyle(LinearLayout linearLayout, ImageView imageView, RelativeLayout relativeLayout, ImageView imageViewVideo, List<String> videoList, boolean isPlay, ViewHolder holder) {
        // This variant takes cover urls directly: the first url is the cover, and the two
        // play-button views follow isPlay.
        linearLayout.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        relativeLayout.setVisibility(View.VISIBLE);
        if (!isPlay) {
            holder.binding.itemNewsPlayBtn.setVisibility(View.GONE);
            holder.binding.itemNewsPlayBtnImg.setVisibility(View.GONE);
        } else {
            holder.binding.itemNewsPlayBtn.setVisibility(View.VISIBLE);
            holder.binding.itemNewsPlayBtnImg.setVisibility(View.VISIBLE);
        }
        String url = "";
        if (videoList != null && videoList.size() > 0 && videoList.get(0) != null) {
            url = videoList.get(0);
        }
        setImage(23, 13, imageViewVideo, url);
    }


    private void showImageStyle(RelativeLayout relativeLayout, int lens, LinearLayout linearLayout, ImageView imageView, ImageView imageView1, ImageView imageView2, ImageView imageView3, final List<String> images, ViewHolder holder) {
        //【图片设定】
        relativeLayout.setVisibility(View.GONE);
        // Three or more images fill the grid with the first three and ignore the rest.
        if (lens == 0) {
            linearLayout.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
        } else if (lens == 1 || lens == 2) {
            linearLayout.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            setImage(4, 3, imageView, images.get(0)); //1,2 张只显示一张大图
        } else {
            linearLayout.setVisibility(View.VISIBLE);//3 张以上显示图片的聚合组件
            imageView.setVisibility(View.GONE);
            setImage(4, 3, imageView1, images.get(0));
            setImage(4, 3, imageView2, images.get(1));
            setImage(4, 3, imageView3, images.get(2));
        }
    }

    public int getTopSize() {
        return topSize;
    }

    /**
     * Only stores the value. The slots are rebuilt on the next isOther call only after the list
     * size changes or setAdvertising runs, so set it before either.
     */
    public void setTopSize(int topSize) {
        this.topSize = topSize;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public interface OnBindFinish {
        /**
         * Called at the end of onBindMyViewHolder with a news row's view and its position.
         */
        void bindFinish(View itemView, int position);
    }

    private boolean checkShowText(String txt) {
        // True for any other text, including null and empty.
        return !"[图片]".equals(txt) && !"[视频]".equals(txt);
    }

}
