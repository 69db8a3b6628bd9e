/*
 * Fragment that lists the current user's published articles with pull-down refresh and pull-up
 * paging. The adapter keeps the page counter and pull direction: each gesture sets the direction,
 * then requests a page from NewsManager for the user id, and onResponse uses the direction to
 * replace or append rows before resetting it. Tapping a row hands the News to goDesc from the base
 * fragment.
 */
package cn.priromex.module.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.priromex.R;
import cn.priromex.module.base.BaseFragment;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.news.News;
import cn.priromex.module.base.news.NewsAdapterWithRecommend;
import cn.priromex.module.base.news.NewsData;
import cn.priromex.module.base.news.NewsManager;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class MyArticleLeftFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView>, Response.Listener<NewsData> {
    private final String TAG = "MyArticleLeftFragment";
    private PullToRefreshListView pullListView;
    private NewsAdapterWithRecommend newsAdapter = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_article, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views are looked up here, after the fragment's view exists, because onCreateView only
        // inflates the layout.
        pullListView = (PullToRefreshListView) getView().findViewById(R.id.pull_refresh_list);
        pullListView.setOnRefreshListener(this);
        pullListView.setMode(PullToRefreshBase.Mode.BOTH);
        pullListView.setOnItemClickListener(this);
        pullListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getActivity().getString(R.string.pull_is_loading));
        pullListView.getLoadingLayoutProxy(false, true).setPullLabel(getActivity().getString(R.string.pull_up_to_load));
        pullListView.getLoadingLayoutProxy(false, true).setReleaseLabel(getActivity().getString(R.string.pull_release_to_load));
        // The fragment instance can outlive its view. A kept adapter is reattached without
        // fetching again, and only the first pass loads page 0.
        if (newsAdapter == null) {
            newsAdapter = new NewsAdapterWithRecommend(getActivity(), NewsAdapterWithRecommend.FROM_MY_ARTICLE);
            pullListView.setAdapter(newsAdapter);
            NewsManager.getInstance().requestGetWemediaNews(this, this, 0, MainApplication.getInstance().getUserId_2());
        } else {
            pullListView.setAdapter(newsAdapter);
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object object = parent.getItemAtPosition(position);
        if (object instanceof News) {
            News item = (News) object;
            // Non-News rows from the list (for example, if getItemAtPosition returns a header or
            // footer object) fail the instanceof check and are ignored.
            goDesc(item);
        }
    }

    public void reLoadData() {
        // Sets pull-down mode so the page 0 response replaces the current rows.
        newsAdapter.onPullDownToRefresh();
        NewsManager.getInstance().requestGetWemediaNews(this, this, 0, MainApplication.getInstance().getUserId_2());
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        newsAdapter.onPullDownToRefresh();
        NewsManager.getInstance().requestGetWemediaNews(this, this, 0, MainApplication.getInstance().getUserId_2());
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        newsAdapter.onPullUpToRefresh();
        // Requests the adapter's current page, which onResponse advances after each non-empty
        // result.
        NewsManager.getInstance().requestGetWemediaNews(this, this, newsAdapter.getPage(), MainApplication.getInstance().getUserId_2());
    }

    @Override
    public void onResponse(NewsData response) {
        // Ends the refresh animation before any branch, so it stops even when the request reports
        // an error.
        pullListView.onRefreshComplete();
        if (response.getStatusCode() == 0) {
            // An empty page on a pull-up only shows "nothing more". On a pull-down it empties the
            // list and redraws it, so deleted articles disappear.
            if (response.getPageSize() == 0) {
                if (!newsAdapter.isRefresh()) {
                    MainApplication.getInstance().myToast(getString(R.string.nothing_more), false, true);
                } else {
                    newsAdapter.clear();
                    newsAdapter.notifyDataSetChanged();
                }
            } else {
                // The page counter moves forward only for a non-empty page, so repeated empty
                // pull-ups keep asking for the same page.
                newsAdapter.pageAdd1();
            }
            if (newsAdapter.isRefresh()) {
                newsAdapter.clear();
            }

            newsAdapter.add(response.getNewsList());
        } else if (response.getStatusCode() == 11002) {
            MainApplication.getInstance().logout();
            MainApplication.getInstance().myToast(response.getMessage(), false, false);
        } else {
            MainApplication.getInstance().myToast(response.getMessage(), false, false);
        }
        // Clears the pull direction for every status so the next response starts from a neutral
        // state.
        newsAdapter.resetPullDirection();
    }
}
