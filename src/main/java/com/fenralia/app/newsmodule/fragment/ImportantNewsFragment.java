/*
 * Builds the header of the important-news list from two requests that doRefresh starts together: a
 * POST for pinned news and a GET for topic banner items. Each callback stores its result, sets its
 * own completion flag and calls setTopHeaderView, which builds only when both flags are true, so
 * the header is rebuilt once per refresh whichever reply comes last. The header shows or hides the
 * pinned list and the banner depending on whether each result was parsed, and the new header
 * replaces the previous one inside headerViewContainer. List pages are requested separately
 * through getNewsListData.
 */
package com.fenralia.app.newsmodule.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.dahelifang.AppFacRoute;
import com.app.dahelifang.adapter.BaseBindRecyclerViewAdapter;
import com.app.dahelifang.adapter.CommonAdapter;
import com.app.dahelifang.adapter.ZtBannerAdapter;
import com.app.dahelifang.bean.ImportantBean;
import com.app.dahelifang.bean.NewsDataBean;
import com.app.dahelifang.bean.PageRec;
import com.app.dahelifang.bean.ZhuantiBannerBean;
import com.app.dahelifang.bean.request.HomeRequestBean;
import com.app.dahelifang.network.ResponseBean;
import com.app.dahelifang.network.SendHttpRequest;
import com.app.dahelifang.ui.activity.QuestionDetailActivity;
import com.app.dahelifang.ui.indicator.CustomIndicator;
import com.app.dahelifang.util.AppConfig;
import com.app.dahelifang.util.CodeSnippet;
import com.app.dahelifang.util.OnClickDeWeight;
import com.app.dahelifang.util.Util;
import com.fenralia.app.newsmodule.databinding.HeaderImportantNewsBinding;
import com.renvivel.dahelifang.R;
import com.renvivel.dahelifang.databinding.ItemTopNewsBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ImportantNewsFragment extends BaseNewsListFragment {
    // 要闻频道id
    public static String channelId = "1094";
    /**
     * This holds the root of the header now shown in headerViewContainer and stays null until the
     * first build.
     */
    private View head;

    /**
     * The adapters own these backing lists, which each build clears and refills in place, so
     * adapters that are created once still see the current data.
     */
    private List<PageRec> zhuantiList = new ArrayList<>();
    private List<NewsDataBean.PageRecordsBean> topNewsList = new ArrayList<>();
    //专题背景图
    private ZtBannerAdapter ztBannerAdapter;
    private ZhuantiBannerBean zhuantiBannerBean;
    private CommonAdapter<NewsDataBean.PageRecordsBean, ItemTopNewsBinding> topNewsAdapter;
    private NewsDataBean newsDataBean;
    /**
     * These are the completion flags for the two header requests; each is reset when its request
     * starts and set in its callback, whether or not the reply is usable.
     */
    private boolean isLoadZTBanner;
    private boolean isLoadTopNews;

    @Override
    protected void getNewsListData() {
        // matchLBSCataglogId runs first so that catalogID is settled before the request; with no
        // invoker or no catalog id, no page is requested.
        matchLBSCataglogId();
        // 数据请求
        if(dataInvoker!=null && catalogID!=null)  {
            dataInvoker.getLiveArticleListById(catalogID,pageNum ,pageSize);
        }
    }

    @Override
    protected boolean needCache() {
        return false;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        doRefresh();
    }

    @Override
    public void doRefresh() {
        super.doRefresh();
        //请求置顶列表
        getTopNews();
        //专题数据
        loadZTData();
    }

    //获取置顶列表
    private void getTopNews(){
        // Resetting the flag first holds back any build triggered by the banner reply until this
        // request has answered as well.
        isLoadTopNews = false;
        HomeRequestBean bean = new HomeRequestBean() ;
        bean.setTargetType("1");
        // The request asks for page 1 with two items and targetType "1", and is sent as a
        // Gson-serialized JSON body.
        bean.setPageSize(2);
        bean.setPageNumber(1);
        String json = Util.getGson().toJson(bean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        SendHttpRequest
                .url( AppConfig.GET_RECOMMEND)
                .requestBody(body)
                .sendPost(new CodeSnippet() {
                    @Override
                    public void code(Object data) {
                        // A null reply still marks the request as done so the header is not held
                        // back; newsDataBean then keeps whatever an earlier refresh stored.
                        if(data == null){
                            isLoadTopNews = true;
                            setTopHeaderView();
                            return;
                        }
                        ResponseBean result = (ResponseBean) data;
                        // Only state "200" with non-empty data replaces newsDataBean; any other
                        // reply leaves it unchanged.
                        if("200".equals(result.getState())){
                            if(!TextUtils.isEmpty(result.getData())){
                                newsDataBean =  Util.getGson().fromJson(result.getData(), NewsDataBean.class);
                            }
                        }
                        isLoadTopNews = true;
                        setTopHeaderView();
                    }
                });
    }

    //获取专题内容
    private void loadZTData(){
        isLoadZTBanner = false;
        Map<String, Object> map = new HashMap<>();
        // The query asks for up to 5 banner items on page 1; the app and catalog ids come from
        // string resources, the tenant comes from AppConfig.GROUP_ID, and urlEncoding is off.
        map.put("app_id", getString(R.string.app_id_banner));
        map.put("catalogId", getString(R.string.catalog_id_banner));
        map.put("tenantId", AppConfig.GROUP_ID);
        map.put("status", 30);
        map.put("pageSize", 5);
        map.put("pageNumber", 1);
        SendHttpRequest
                .url(AppConfig.GET_ZHUANTI_BANNER)
                .paramMap(map)
                .urlEncoding(false)
                .sendGet(new CodeSnippet() {
                    @Override
                    public void code(Object data) {
                        if(data == null){
                            isLoadZTBanner = true;
                            setTopHeaderView();
                            return;
                        }
                        ResponseBean result = (ResponseBean) data;
                        // On state "200" the data is parsed without an empty check; any other
                        // state keeps the previous zhuantiBannerBean.
                        if ("200".equals(result.getState())) {
                            //专题Banner
                            zhuantiBannerBean = Util.getGson().fromJson(result.getData(), ZhuantiBannerBean.class);
                        }
                        isLoadZTBanner = true;
                        setTopHeaderView();
                    }
                });
    }

    private void setTopHeaderView(){
        // Example: if the banner replies first, isLoadZTBanner is true but isLoadTopNews is false,
        // so nothing happens; when the pinned reply arrives both flags are true and the header is
        // built from both results.
        if(isLoadZTBanner && isLoadTopNews){//专题，置顶 新闻，加载完成
            // A new binding is inflated on every completed refresh, but the adapters below are
            // created only once. Each new binding's views are given the same adapters.
            HeaderImportantNewsBinding bind = DataBindingUtil.inflate(getActivity().getLayoutInflater(), com.fenralia.app.newsmodule.R.layout.header_important_news, null, false);
            //置顶列表
            if (newsDataBean != null) {
                // On the first build only, the adapter is created. It is attached to each new
                // binding's list.
                bind.topNewsList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                if (topNewsAdapter == null){
                    topNewsAdapter = new CommonAdapter<NewsDataBean.PageRecordsBean, ItemTopNewsBinding>(getContext(), topNewsList, R.layout.item_top_news) {
                        @Override
                        public void onBind(BaseBindRecyclerViewAdapter<NewsDataBean.PageRecordsBean, ItemTopNewsBinding>.ViewHolder holder, NewsDataBean.PageRecordsBean model, int position) {
                            // Content type "1" is a question and "2" is an article. Other types
                            // clear the row's text and click handler.
                            if ("1".equals(model.getContentType())) {
                                // A question row shows the title, then the author nickname and the
                                // relative publish time separated by three spaces.
                                holder.getBinding().newsTitle.setText(model.getQuestion().getQuestionTitle());
                                holder.getBinding().newsSource.setText(model.getQuestion().getUserNick() + "   " + Util.date2lastTime(model.getQuestion().getPubTime()));
                                holder.itemView.setOnClickListener(new OnClickDeWeight() {
                                    @Override
                                    public void onClickDeWeight(View view) {
                                        QuestionDetailActivity.StartObj.startActivity(view.getContext(),
                                                model.getQuestion().getQuestionId());

                                    }
                                });
                            } else if ("2".equals(model.getContentType())) {
                                holder.getBinding().newsTitle.setText(model.getArticle().getArticleName());
                                holder.getBinding().newsSource.setText(model.getArticle().getReferName() + "   " + Util.date2lastTime(model.getArticle().getAddTime()));
                                holder.itemView.setOnClickListener(new OnClickDeWeight() {
                                    @Override
                                    public void onClickDeWeight(View view) {
                                        ImportantBean.DataBean.MetaBean bean = new ImportantBean.DataBean.MetaBean();
                                        String logo = "";
                                        String traceId = "";
                                        // A trace id is taken only for AI-recommended items; Gson
                                        // writes a null trace_id as the text "null", which the
                                        // check below rejects, and a serialization exception
                                        // leaves traceId empty.
                                        if (model.isAIRecommend()) {
                                            try {
                                                traceId = Util.getGson().toJson(model.getRecommend().getTrace_id());
                                            } catch (Exception ex) {
                                                Util.printException(ex);
                                            }
                                        }

                                        if (!TextUtils.isEmpty(traceId) && !"null".equals(traceId)) {
                                            // With a usable trace id, the route stores it together
                                            // with the article id.
                                            AppFacRoute.tcid = traceId;
                                            AppFacRoute.acid = model.getArticle().getArticleId();
                                        }
                                        bean.setId(model.getArticle().getArticleId());
                                        bean.setType(model.getArticle().getArticleType());
                                        bean.setUrl(model.getArticle().getUrl());
                                        bean.setContent(model.getArticle().getContent());
                                        bean.setTitle(model.getArticle().getArticleName());
                                        // The cover is the first video's poster if there are
                                        // videos, else the first simple image, else an empty
                                        // string.
                                        if (model.getArticle().getVideoList() != null && model.getArticle().getVideoList().size() > 0) {
                                            logo = model.getArticle().getVideoList().get(0).getPoster();
                                        } else {
                                            if (model.getArticle().getImageSimpleList() != null && model.getArticle().getImageSimpleList().size() > 0) {
                                                logo = model.getArticle().getImageSimpleList().get(0);
                                            }
                                        }
                                        bean.setLogo(logo);
                                        AppFacRoute.openNews(bean, getActivity());
                                    }
                                });
                            } else {
                                holder.getBinding().newsTitle.setText("");
                                holder.getBinding().newsSource.setText("");
                                holder.itemView.setOnClickListener(null);
                            }

                        }
                    };
                }
                bind.topNewsList.setAdapter(topNewsAdapter);
                bind.topNewsListOut.setVisibility(View.VISIBLE);
                // The pinned list is cleared and refilled from getPageRecords before the adapter
                // is notified, so rows from an earlier refresh are not kept.
                topNewsList.clear();
                topNewsList.addAll(newsDataBean.getPageRecords());
                topNewsAdapter.notifyDataSetChanged();
            }else {
                bind.topNewsListOut.setVisibility(View.GONE);
            }

            //专题位置背景部分
            if (zhuantiBannerBean != null) {
                if(ztBannerAdapter == null){
                    ztBannerAdapter = new ZtBannerAdapter(zhuantiList, getContext());
                }
                bind.zhuantiBanner.setIndicator(new CustomIndicator(getContext()));
                // The banner starts at position 1, and its corners are rounded by 7 dp converted
                // to pixels.
                bind.zhuantiBanner.setStartPosition(1);
                bind.zhuantiBanner.setBannerRound(Util.dip2px(7));
                bind.zhuantiBanner.setAdapter(ztBannerAdapter);
                zhuantiList.clear();
                bind.zhuantiBannerOut.setVisibility(View.VISIBLE);
                bind.headerIndexLine1.setVisibility(View.VISIBLE);
                zhuantiList.addAll(zhuantiBannerBean.getPageRecords());
                ztBannerAdapter.notifyDataSetChanged();
                // This is posted so it runs after the banner has the new data; with more than one
                // item it moves to item 1 and loops every 3000 ms, and with one item or none it
                // turns off auto-loop and stops the banner.
                bind.zhuantiBanner.post(new Runnable() {
                    @Override
                    public void run() {
                        if (zhuantiList.size() > 1) {
                            bind.zhuantiBanner.setCurrentItem(1, true);
                            bind.zhuantiBanner.setLoopTime(3000);
                            bind.zhuantiBanner.start();
                        } else {
                            bind.zhuantiBanner.isAutoLoop(false);
                            bind.zhuantiBanner.stop();
                        }
                    }
                });
            } else {
                // With no banner result, looping is turned off and both the banner block and its
                // divider line are hidden.
                bind.zhuantiBanner.isAutoLoop(false);
                bind.zhuantiBannerOut.setVisibility(View.GONE);
                bind.headerIndexLine1.setVisibility(View.GONE);
            }

            // The first root view is added to the container. On later refreshes the previous root
            // is replaced by the new one at the same position.
            if(head == null){
                head = bind.getRoot();
                headerViewContainer.addView(head);
            }else {
                // The new root takes the old root's index, so the other children of the container
                // keep their order.
                int index = headerViewContainer.indexOfChild(head);
                headerViewContainer.removeView(head);
                head = bind.getRoot();
                headerViewContainer.addView(head, index);
            }
            headerViewContainer.invalidate();
        }
    }

}
