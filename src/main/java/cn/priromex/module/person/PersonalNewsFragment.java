/*
 * Lists the news of the account whose id arrives in the arguments, inside the profile activity's
 * pager. Each page comes from NewsManager.requestGetWemediaNews, with this fragment as both
 * success and error listener. The page counter lives in the adapter: pull-down resets it to 0 and
 * pull-up asks for the adapter's current page. A tapped item is remembered so that a
 * ChannelFragment.DataUpdateEvent posted on EventBus can update its counts; registration runs from
 * onCreate to onDestroy.
 */
package cn.priromex.module.person;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.priromex.R;
import cn.priromex.module.base.BaseFragment;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.news.News;
import cn.priromex.module.base.news.NewsAdapterRecyle;
import cn.priromex.module.base.news.NewsData;
import cn.priromex.module.base.news.NewsManager;
import cn.priromex.module.news.ChannelFragment;
import cn.priromex.tool.HandleNumSync;
import cn.priromex.tool.TipToast;
import cn.priromex.tool.recyleView.RecyleViewItemClickListener;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PersonalNewsFragment extends BaseFragment implements View.OnClickListener, Response.Listener<NewsData>, Response.ErrorListener, RecyleViewItemClickListener {
    private static final String USER_ID = "userId";
    private String userId;

    private PullToRefreshRecyclerView pullToRefreshRecyclerView;

    private RecyclerView recyclerView;

    private NewsAdapterRecyle  newsAdapter = null;

    private News currentNews;

    public PersonalNewsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment PersonalNewsFragment.
     */
    public static PersonalNewsFragment newInstance(String userId) {
        // Passing the id through arguments lets it survive when the system recreates the fragment
        // with the empty constructor.
        PersonalNewsFragment fragment = new PersonalNewsFragment();
        Bundle args = new Bundle();
        args.putString(USER_ID, userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events still arrive while only the
        // view is destroyed.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            userId = getArguments().getString(USER_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wemedia_news, container, false);
        //recycleview
        pullToRefreshRecyclerView = (PullToRefreshRecyclerView) view.findViewById(R.id.x_recyclerview);
        recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is created only once, so a fragment whose view is rebuilt keeps its loaded
        // items and page counter.
        if (newsAdapter == null) {
            newsAdapter = new NewsAdapterRecyle(getActivity(), NewsAdapterRecyle.FROM_MEDIA_PAGE);
            newsAdapter.setmRecyleViewItemClickListener(this);
        }
        recyclerView.setAdapter(newsAdapter);
        //自动刷新
        loadPage(0);

        pullToRefreshRecyclerView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {

                    @Override
                    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                        // Setting page 0 before the request makes onResponse clear the old items
                        // when the fresh page arrives.
                        newsAdapter.setPage(0);
                        loadPage(0);
                    }

                    @Override
                    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                        // The counter already points past the last loaded page, so this requests
                        // the next page.
                        loadPage(newsAdapter.getPage());
                    }
                });

        if (MainApplication.getInstance().getNightTheme()) {
            recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                    .colorResId(R.color.white_soft_night)
                    .sizeResId(R.dimen.dp_divider_line).build());
        } else {
            recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                    .colorResId(R.color.white_soft)
                    .sizeResId(R.dimen.dp_divider_line).build());
        }
    }

    public void loadPage(int pageNum) {
        NewsManager.getInstance().requestGetWemediaNews(this, this, pageNum, userId);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Stops the pull indicator before the base class handles the error.
        pullToRefreshRecyclerView.onRefreshComplete();
        super.onErrorResponse(volleyError);
    }

    @Override
    public void onResponse(NewsData response) {
        pullToRefreshRecyclerView.onRefreshComplete();
        if (response.getStatusCode() == 0) {
            // A page size of 0 means there is nothing more to load; an empty refresh (page 0)
            // empties the list, other pages leave it untouched.
            if (response.getPageSize() == 0) {
                if (newsAdapter.getPage() == 0)
                    newsAdapter.clear();
                TipToast.shortTip(R.string.nothing_more);
            } else {
                // A refresh starts again at page 0, so the old items are dropped before the
                // page counter moves on.
                if (newsAdapter.getPage() == 0) {
                    newsAdapter.clear();
                }
                // The counter only advances after a non-empty success. Loading page 0 moves it to
                // 1, so the next pull-up requests page 1.
                newsAdapter.pageAdd1();
                newsAdapter.add(response.getNewsList());
            }
        } else {
            MainApplication.getInstance().myToast(response.getMessage(), false, false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            default:
                break;
        }

    }

    @Override
    public void onItemClick(View view, int postion) {
        // Remembered so onEvent knows which item's counts to update when the detail screen reports
        // changes.
        currentNews = newsAdapter.getNewsList().get(postion);
        goDesc(currentNews);
    }

    @Subscribe
    public void onEvent(ChannelFragment.DataUpdateEvent event) {
        // The comment count, good count and star total from the event are applied to the
        // remembered item through the adapter.
        HandleNumSync.UniformNumSync uniformNumSync = new HandleNumSync.UniformNumSync.Builder(newsAdapter, currentNews, 1)
                .commentCount(event.commentCount)
                .good(event.good)
                .newStarTotal(event.starTotal)
                .build();
        HandleNumSync.updateNews(uniformNumSync);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
