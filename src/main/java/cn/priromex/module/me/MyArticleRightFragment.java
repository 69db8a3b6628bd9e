/*
 * Fragment listing the current user's article drafts, with pull-down refresh and pull-up paging
 * through NewsManager's draft request. The request carries only a page number. Paging works as in
 * the published list: the adapter stores the page and pull direction, the gesture handlers set the
 * direction before requesting, and onResponse replaces or appends rows accordingly. Tapping a
 * draft opens PublishArticleNewActivity with that News, and a result carrying "draft_modified"
 * reloads from page 0.
 */
package cn.priromex.module.me;

import android.app.Activity;
import android.content.Intent;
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

public class MyArticleRightFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView>, Response.Listener<NewsData> {
    private PullToRefreshListView pullListView;
    private NewsAdapterWithRecommend newsAdapter = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the draft layout. The list inside it is looked up in onActivityCreated.
        return inflater.inflate(R.layout.fragment_my_article_draft, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        pullListView = (PullToRefreshListView) getView().findViewById(R.id.pull_refresh_list);
        pullListView.setOnRefreshListener(this);
        pullListView.setMode(PullToRefreshBase.Mode.BOTH);
        pullListView.setOnItemClickListener(this);
        pullListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getActivity().getString(R.string.pull_is_loading));
        pullListView.getLoadingLayoutProxy(false, true).setPullLabel(getActivity().getString(R.string.pull_up_to_load));
        pullListView.getLoadingLayoutProxy(false, true).setReleaseLabel(getActivity().getString(R.string.pull_release_to_load));
        // The adapter uses FROM_NORMAL mode here. A kept adapter is reattached without a new
        // request, and only the first pass loads draft page 0.
        if (newsAdapter == null) {
            newsAdapter = new NewsAdapterWithRecommend(getActivity(), NewsAdapterWithRecommend.FROM_NORMAL);
            pullListView.setAdapter(newsAdapter);
            NewsManager.getInstance().requestGetMyNewsDraft(this, this, 0);
        } else {
            pullListView.setAdapter(newsAdapter);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reads "draft_modified", which is a different key from the activity's "new_created". Only
        // a true value marks a pull-down and reloads page 0, so the edited draft list replaces the
        // old rows.
        if (resultCode == Activity.RESULT_OK) {
            boolean newCreated = data.getBooleanExtra("draft_modified", false);
            if (newCreated) {
                newsAdapter.onPullDownToRefresh();
                NewsManager.getInstance().requestGetMyNewsDraft(this, this, 0);
            }
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object object = parent.getItemAtPosition(position);
        if (object instanceof News) {
            News news = (News) object;
            // The entity is cleared on the tapped News object before it is serialized into the
            // Intent extras under "news".
            news.setEntity(null);
            Bundle bundle = new Bundle();
            bundle.putSerializable("news", news);
            Intent intent = new Intent(getActivity(), PublishArticleNewActivity.class);
            intent.putExtras(bundle);
            // Request code 1. The editor's result returns to this fragment's onActivityResult.
            startActivityForResult(intent, 1);
        }
    }

    public void reLoadData() {
        // Requests page 0 without changing the adapter's pull direction. onResponse then clears or
        // appends according to whatever direction was last set.
        NewsManager.getInstance().requestGetMyNewsDraft(this, this, 0);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        newsAdapter.onPullDownToRefresh();
        NewsManager.getInstance().requestGetMyNewsDraft(this, this, 0);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        newsAdapter.onPullUpToRefresh();
        // Asks for the adapter's stored page, which advances only after a non-empty response.
        NewsManager.getInstance().requestGetMyNewsDraft(this, this, newsAdapter.getPage());
    }

    @Override
    public void onResponse(NewsData response) {
        // Stops the refresh indicator first, so it ends whether the request succeeded or failed.
        pullListView.onRefreshComplete();
        if (response.getStatusCode() == 0) {
            // With no drafts returned, a pull-up shows "nothing more". A pull-down empties and
            // redraws the list, so the last deleted or published draft vanishes.
            if (response.getPageSize() == 0) {
                if (!newsAdapter.isRefresh()) {
                    MainApplication.getInstance().myToast(getString(R.string.nothing_more), false, true);
                } else {
                    newsAdapter.clear();
                    newsAdapter.notifyDataSetChanged();
                }
            } else {
                newsAdapter.pageAdd1();
            }
            // In refresh mode the rows are cleared before adding, so page 0 replaces the list
            // instead of duplicating it.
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
        // Resets the pull direction after every response, including failures.
        newsAdapter.resetPullDirection();
    }
}
