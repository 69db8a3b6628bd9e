/*
 * Shows a paged news feed from a recommendation service in a swipe-to-refresh RecyclerView with
 * load-more. xUtils injects the view, then onViewCreated sends the page 0 request and wires up the
 * list, divider, adapter and item click. When the response code is "ok", post stamps each item
 * with the response's impression and session IDs. It then replaces the list for page 0 or appends
 * otherwise, and reports the batch of feed IDs as a down or up refresh action. The refresh,
 * load-more and failure paths share the pageindex field, and endLoading rolls it back when a later
 * page fails.
 */
package cn.priromex.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.priromex.R;
import cn.priromex.adapter.NewsXiaoIceListAdapter;
import cn.priromex.model.XiaoIceActionNeedValueModel;
import cn.priromex.model.XiaoIceReturnModel;
import cn.priromex.module.base.BaseFragment;
import cn.priromex.module.base.news.News;
import cn.priromex.tool.MySystem;
import cn.priromex.tool.xiaoice.XiaoIceGetParameterTool;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 功能描述：新闻列表
 */
@ContentView(R.layout.fragment_newsxiaoice)


public class NewsXiaoIceFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener
{

    @ViewInject(R.id.livehall_swiperefresh)
    private SwipeRefreshLayout mSwipeRefresh;
    @ViewInject(R.id.livehall_recycler)
    private RecyclerView mRecycler;

    NewsXiaoIceListAdapter newsXiaoIceListAdapter;
    private SharedPreferences shared;
    private String landinguser_id;
    /**
     * Index of the last page requested: 0 is the first page and larger values are load-more pages.
     */
    private int pageindex = 0;


    /**
     * Stores the channel id in the fragment arguments, so it survives the framework recreating the
     * fragment.
     */
    public static NewsXiaoIceFragment newInstance(int channel_id) {
        NewsXiaoIceFragment newFragment = new NewsXiaoIceFragment();
        Bundle args = new Bundle();
        args.putInt("channel_id", channel_id);
        newFragment.setArguments(args);
        return newFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // xUtils inflates the @ContentView layout and fills the @ViewInject fields, so
        // mSwipeRefresh and mRecycler are usable only after this returns.
        return x.view().inject(this, inflater, container);
    }



    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The request is sent before the adapter exists. This works because onSuccess runs later
        // on the main thread, after this method has assigned newsXiaoIceListAdapter.
        post(pageindex,"down");

        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeColors(getResources().getColor(R.color.jsh_red));
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        mRecycler.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.white_soft)
                .sizeResId(R.dimen.dp_divider_line)
                .build());

        newsXiaoIceListAdapter = new NewsXiaoIceListAdapter(getActivity());
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the user scrolls
        // to the end.
        newsXiaoIceListAdapter.setOnLoadMoreListener(this, mRecycler);
        mRecycler.setAdapter(newsXiaoIceListAdapter);


        // A tap turns the clicked feed item into a News entry, opens its detail through goDesc,
        // then reports a praise action for that feed ID.
        mRecycler.addOnItemTouchListener(new OnItemChildClickListener() {//item click
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemClick(adapter, view, position);
                // The cast relies on the adapter holding ListItemsBean items, which is what post
                // supplies.
                XiaoIceReturnModel.ListItemsBean dataArray = (XiaoIceReturnModel.ListItemsBean) adapter.getItem(position);
                News news = new News();
                news.setType(1);
                news.setEntityType(1);
                news.setTitle(dataArray.getTitle());
                news.setContentLink(dataArray.getSourceUrl());
                news.setContentId(dataArray.getFeedID());
                goDesc(news);


                //常规采集写法
                XiaoIceActionNeedValueModel valueModel = new XiaoIceActionNeedValueModel();
                valueModel.setFeedID(dataArray.getFeedID());
                XiaoIceGetParameterTool.xiaoIceActionParamenter(valueModel, XiaoIceGetParameterTool.USER_ACTION_PRAISE);

            }

            @Override
            public void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }


    /**
     * Endpoint of the recommendation service that returns the list items.
     */
    private final String request_xiaoice_getnews_url = "http://recommend.example/api/Recommender/GetListItems";// url_demo

    /**
     * The pageindex parameter is a snapshot of the page being requested. The callback uses that
     * value, not the field, to choose between replacing and appending and to decide what
     * endLoading rolls back.
     */
    private void post(final int pageindex, String pullDirection){
        RequestParams params = new RequestParams(request_xiaoice_getnews_url);
        params.setMultipart(true);
        // The whole parameter string for the pull direction is sent as a single body part with an
        // empty name.
        params.addBodyParameter("",XiaoIceGetParameterTool.xiaoIceNewsParamenter(pullDirection));
        MySystem.out("----------params---=="+params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                MySystem.out("成功啦"+s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Only a "code" of "ok" updates the list. For any other code the refresh
                    // spinner or the load-more footer is reset as a failure.
                    if(jsonObject.getString("code")!=null&& jsonObject.getString("code").equals("ok")){
                        Gson gson = new Gson();
                        XiaoIceReturnModel resultBean = gson.fromJson(s, XiaoIceReturnModel.class);
                        List<XiaoIceReturnModel.ListItemsBean> userDataListone = resultBean.getListItems();

                        XiaoIceActionNeedValueModel valueModel = new XiaoIceActionNeedValueModel();
                        List<String>idlist = new ArrayList<>();
                        // Copies the response-level impression and session IDs onto every item,
                        // and collects the feed IDs for the refresh report.
                        for(XiaoIceReturnModel.ListItemsBean listItemBean: userDataListone){
                            MySystem.out("-------iiiiiImpressionID---"+resultBean.getImpressionID());
                            MySystem.out("-------iiiiiSessionID---"+resultBean.getSessionID());
                            listItemBean.setImpressionID(resultBean.getImpressionID());
                            listItemBean.setSessionID(resultBean.getSessionID());
                            idlist.add(listItemBean.getFeedID());

                        }
                        valueModel.setFeedIDs(idlist);

                        // Page 0 replaces all data and stops the spinner. For example, after two
                        // load-mores (pageindex 2), a pull-down shows a fresh first page.
                        if(pageindex==0){
                            newsXiaoIceListAdapter.setNewData(userDataListone);
                            mSwipeRefresh.setRefreshing(false);
                            XiaoIceGetParameterTool.xiaoIceActionParamenter( valueModel,XiaoIceGetParameterTool.USER_ACTION_DOWN_REFRESH);
                        } else  {
                            // loadMoreComplete re-arms the footer, so scrolling to the end can
                            // request the next page.
                            newsXiaoIceListAdapter.addData(userDataListone);
                            newsXiaoIceListAdapter.loadMoreComplete();
                            XiaoIceGetParameterTool.xiaoIceActionParamenter( valueModel,XiaoIceGetParameterTool.USER_ACTION_UP_REFRESH);

                        }
                    } else {
                        endLoading(pageindex);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed body or a missing "code" key makes getString or the parser
                    // throw, so it is treated as a failed page.
                    endLoading(pageindex);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Errors are logged and the spinner or load-more state is reset.
                MySystem.out("###请求异常++=="+ throwable);
                endLoading(pageindex);
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                MySystem.out("请求完成");
            }
        });
    }

    @Override
    public void onRefresh() {
        // The request captures 0 as its argument, so setting the field afterwards does not change
        // how the response is handled.
        post(0,"down");
        pageindex=0;

    }

    @Override
    public void onLoadMoreRequested() {
        // Increments before posting, so the first load-more asks for page 1. A failed page
        // steps the counter back so it is requested again.
        ++pageindex;
        post(pageindex,"up");
    }

    /**
     * Ends the loading state of a failed request. Page 0 only stops the spinner; other pages show
     * the load-more failure footer and step pageindex back, so a retry asks for the same page. The
     * step back happens only if no newer request has moved pageindex. For example, if page 2 fails
     * while pageindex is 2 it becomes 1, but if a refresh already set it to 0 it stays 0.
     */
    private void endLoading(int failedPage) {
        if (failedPage == 0) {
            mSwipeRefresh.setRefreshing(false);
        } else {
            newsXiaoIceListAdapter.loadMoreFail();
            if (pageindex == failedPage) {
                pageindex--;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


}
