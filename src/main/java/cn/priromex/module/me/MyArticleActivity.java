/*
 * Shows the signed-in user's own published articles in a pull-to-refresh list and lets the user
 * start a new article. The list adapter holds the page counter and the pull direction. Each pull
 * or reload sets the direction on the adapter before requesting a page through NewsManager, and
 * onResponse reads that direction to decide whether to replace or append the rows. An EventBus
 * subscription, registered in onCreate and removed in onDestroy, copies updated counters back into
 * the last tapped article. Returning from the publish screen with a new article triggers a full
 * reload.
 */
package cn.priromex.module.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.framework.CustomDialogPublishChoose;
import cn.priromex.framework.TitleController;
import cn.priromex.module.base.BasisActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.news.News;
import cn.priromex.module.base.news.NewsAdapterWithRecommend;
import cn.priromex.module.base.news.NewsData;
import cn.priromex.module.base.news.NewsManager;
import cn.priromex.module.news.ChannelFragment;
import cn.priromex.tool.HandleNumSync;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyArticleActivity extends BasisActivity implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView>, Response.Listener<NewsData> {
    private TitleController titleController;
    private TextView textViewPublish;
    private PullToRefreshListView pullListView;
    /**
     * The article most recently tapped in the list; onEvent writes its updated counters through
     * HandleNumSync.
     */
    private News currentNews;
    private NewsAdapterWithRecommend newsAdapter = null;
    private Gson mGson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_article);
        // Registration is needed for onEvent to receive DataUpdateEvent posts; onDestroy undoes
        // it.
        EventBus.getDefault().register(this);
        titleController = new TitleController(this, findViewById(R.id.subTitleBar));
        titleController.setTitleText(getString(R.string.my_article));
        titleController.setCustomBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        textViewPublish = (TextView) findViewById(R.id.textView_publish);
        pullListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        pullListView.setOnRefreshListener(this);
        pullListView.setMode(PullToRefreshBase.Mode.BOTH);
        pullListView.setOnItemClickListener(this);
        // Only the bottom (pull-up) loading layout gets these labels, so the load-more gesture
        // shows its own text.
        pullListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string.pull_is_loading));
        pullListView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_up_to_load));
        pullListView.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.pull_release_to_load));
        // On first creation this builds the adapter and starts loading page 0 for the current user
        // id; otherwise the existing adapter is only reattached.
        if (newsAdapter == null) {
            newsAdapter = new NewsAdapterWithRecommend(this, NewsAdapterWithRecommend.FROM_MY_ARTICLE);
            pullListView.setAdapter(newsAdapter);
            NewsManager.getInstance().requestGetWemediaNews(this, this, 0, MainApplication.getInstance().getUserId_2());
        } else {
            pullListView.setAdapter(newsAdapter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is set again on every resume. Users whose type is 0 get the bind-phone
        // choice dialog instead of the publish screen.
        textViewPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MainApplication.getInstance().getLocalUser().getmType() != 0) {
                    // Request code 1; the result comes back in onActivityResult, which checks for
                    // the "new_created" flag.
                    startActivityForResult(new Intent(MyArticleActivity.this, PublishArticleNewActivity.class), 1);
                } else {
                    popupChoose();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the result is RESULT_OK, this relies on the returned Intent being non-null. Only a
        // true "new_created" extra reloads, so a cancelled or unchanged publish keeps the current
        // list.
        if (resultCode == RESULT_OK) {
            boolean newCreated = data.getBooleanExtra("new_created", false);
            if (newCreated) {
                reLoadData();
            }
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(ChannelFragment.DataUpdateEvent event) {
        // Copies the event's comment count, like count and star total into the adapter's copy of
        // currentNews so the row matches the detail screen.
        HandleNumSync.UniformNumSync uniformNumSync = new HandleNumSync.UniformNumSync.Builder(newsAdapter, currentNews, 1)
                .commentCount(event.commentCount)
                .good(event.good)
                .newStarTotal(event.starTotal)
                .build();
        HandleNumSync.updateNews(uniformNumSync);
    }

    public void reLoadData() {
        // Marking a pull-down first makes onResponse clear the list before adding page 0, instead
        // of appending it.
        newsAdapter.onPullDownToRefresh();
        NewsManager.getInstance().requestGetWemediaNews(this, this, 0, MainApplication.getInstance().getUserId_2());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object object = parent.getItemAtPosition(position);
        if (object instanceof News) {
            // The item is kept in currentNews before goDesc runs, so later counter events know
            // which article to update.
            currentNews = (News) object;
            goDesc(currentNews);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        // The animation must be set right after finish() to replace the default exit transition.
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_right);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        newsAdapter.onPullDownToRefresh();
        NewsManager.getInstance().requestGetWemediaNews(this, this, 0, MainApplication.getInstance().getUserId_2());
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        newsAdapter.onPullUpToRefresh();
        // Asks for the adapter's current page. That counter only grows in onResponse, after a
        // non-empty page arrives.
        NewsManager.getInstance().requestGetWemediaNews(this, this, newsAdapter.getPage(), MainApplication.getInstance().getUserId_2());
    }

    @Override
    public void onResponse(NewsData response) {
        // The spinner is stopped first, so it ends on every outcome, including errors.
        pullListView.onRefreshComplete();
        if (response.getStatusCode() == 0) {
            // An empty page on a pull-up shows the "nothing more" toast and leaves the page
            // counter unchanged. A non-empty page advances the counter so the next pull-up asks
            // for the following page.
            if (response.getPageSize() == 0) {
                if (!newsAdapter.isRefresh()) {
                    MainApplication.getInstance().myToast(getString(R.string.nothing_more), false, true);
                }
            } else {
                newsAdapter.pageAdd1();
            }
            // On a pull-down or reload the old rows are dropped before the new ones are added. On
            // a pull-up they are kept and the page is appended.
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
        // Runs for every status, so the next response is not read with a stale pull direction.
        newsAdapter.resetPullDirection();
    }

    private void popupChoose() {
        final CustomDialogPublishChoose customDialogPublishChoose = new CustomDialogPublishChoose(this);
        customDialogPublishChoose.show();

        // The buttons are looked up in the dialog's window after show(). Each handler dismisses
        // the dialog, and the bind button first opens BindPhoneActivity.
        customDialogPublishChoose.getWindow().findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialogPublishChoose.dismiss();
            }
        });

        customDialogPublishChoose.getWindow().findViewById(R.id.btn_go_bind_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyArticleActivity.this, BindPhoneActivity.class));
                customDialogPublishChoose.dismiss();
            }
        });
    }
}
