/*
 * Shows the user's favourite news in a pull-to-refresh list, paging through
 * NewsManager.requestGetFavouriteNews with the fragment itself receiving the NewsData reply. A
 * pull-down, or a favourite cancelled on the detail screen, marks the adapter as refreshing and
 * asks for page 0. A pull-up asks for the adapter's current page, and onResponse clears old rows
 * only when the adapter reports a refresh. A long press finds the item that actually holds the
 * favourite, confirms in a dialog and posts a delete; on success the row goes and the
 * "favouriteNews" preference for it becomes false. The last opened item is kept so an event-bus
 * DataUpdateEvent can patch its comment and star counts in place.
 */
package cn.priromex.module.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.priromex.R;
import cn.priromex.framework.CustomDialogPrompt;
import cn.priromex.module.base.BaseFragment;
import cn.priromex.module.base.BasisActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.news.News;
import cn.priromex.module.base.news.NewsAdapterWithRecommend;
import cn.priromex.module.base.news.NewsData;
import cn.priromex.module.base.news.NewsManager;
import cn.priromex.module.base.praise.PraiseData;
import cn.priromex.module.news.ChannelFragment;
import cn.priromex.tool.CommentHelper;
import cn.priromex.tool.praise.PraiseHelper;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.NetworkError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyCollectionLeftFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView>, Response.Listener<NewsData>, AdapterView.OnItemLongClickListener {

    private PullToRefreshListView pullListView;
    Gson mGson = new Gson();
    /**
     * Set only in onItemClick, so it stays null until an item is opened; updateNews then does
     * nothing.
     */
    private News currentNews; // 当前对象, 目的update数据用
    /**
     * Opened in onCreate; deleteavourite writes keys made of the content id followed by the outer
     * item's type, e.g. content id "abc" with type 1 gives "abc1".
     */
    SharedPreferences prefFav;
    /**
     * Null until the first onResume, and being non-null is what stops later resumes from
     * reloading; it also keeps the page number, refresh flag and pull direction the request
     * callbacks read.
     */
    private NewsAdapterWithRecommend newsAdapter = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events still arrive while the view is
        // torn down and rebuilt.
        EventBus.getDefault().register(this);
        prefFav = getActivity().getSharedPreferences("favouriteNews", Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_collection_left, container,	false);
    }

    @Override 
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Needs the layout inflated in onCreateView, which runs before this callback.
        pullListView = (PullToRefreshListView) getView().findViewById(R.id.pull_refresh_list);
        pullListView.setOnRefreshListener(this);

        // BOTH enables the pull-down and pull-up callbacks below.
        pullListView.setMode(PullToRefreshBase.Mode.BOTH);
        pullListView.setOnItemClickListener(this);
        pullListView.getRefreshableView().setOnItemLongClickListener(this);

        // Only the end (pull-up) loading layout gets these three labels; the start layout keeps
        // the library defaults.
        pullListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getActivity().getString(R.string.pull_is_loading));
        pullListView.getLoadingLayoutProxy(false, true).setPullLabel(getActivity().getString(R.string.pull_up_to_load));
        pullListView.getLoadingLayoutProxy(false, true).setReleaseLabel(getActivity().getString(R.string.pull_release_to_load));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter and the page-0 request are created once; each later resume only rebinds the
        // same adapter, so rows survive leaving and returning.
        if (newsAdapter == null) {
            newsAdapter = new NewsAdapterWithRecommend(this.getActivity(), NewsAdapterWithRecommend.FROM_NORMAL);
            NewsManager.getInstance().requestGetFavouriteNews(this, this,0);
        }
        pullListView.setAdapter(newsAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the one onItemClick opens the item with. With the favourite removed
        // there, the list is reloaded from page 0.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                boolean favCancelled = data.getBooleanExtra("cancelFavourite", false);
                if (favCancelled) { // 如果取消了收藏
                    // The same step a pull-down takes before asking for page 0, so onResponse
                    // clears the stale list before adding the fresh page.
                    newsAdapter.onPullDownToRefresh();
                    NewsManager.getInstance().requestGetFavouriteNews(this, this,0);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos,long id) {
        Object obj = adapterView.getItemAtPosition(pos);
    	if (obj instanceof News) {
			News news = (News) obj;
			// Kept so that onEvent can patch this row after the detail screen reports new counts.
			currentNews = news;
			// Request code 1 is the value onActivityResult checks.
			BasisActivity.goDesc(getActivity(), this, news, 1);
    	}
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The adapter must be marked before the request so onResponse sees isRefresh() and clears
        // the old rows.
        newsAdapter.onPullDownToRefresh();

        NewsManager.getInstance().requestGetFavouriteNews(this, this,0);// 下拉刷新
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        newsAdapter.onPullUpToRefresh();
        // getPage() has been advanced by pageAdd1 on each earlier non-empty success, so this asks
        // for the next page and onResponse appends it.
        NewsManager.getInstance().requestGetFavouriteNews(this, this,newsAdapter.getPage());// 上拉刷新
    }

    public void onErrorResponse(VolleyError error) {
        // Stops the spinner first, then lets BaseFragment handle the error.
        pullListView.onRefreshComplete();
        super.onErrorResponse(error);
    }

    public void onResponse(NewsData response) {
        pullListView.onRefreshComplete();
        // Only status 0 touches the list; 11002 logs out and every other status just toasts the
        // server message.
        if (response.getStatusCode() == 0) {
            // A page size of 0 leaves the page number as it is, so another pull-up asks for the
            // same page again.
            if (response.getPageSize() == 0)
                newsAdapter.tipWhenPagesizeZero();
            else
                newsAdapter.pageAdd1();

            // A pull-up leaves the flag unset, so new items are appended after the existing ones.
            if (newsAdapter.isRefresh())
                newsAdapter.clear();
            newsAdapter.add(response.getNewsList());
        } else if (response.getStatusCode() == 11002) { // 需要重新登录
            MainApplication.getInstance().logout();
            MainApplication.getInstance().myToast(response.getMessage(), false, false);
        } else {
            MainApplication.getInstance().myToast(response.getMessage(), false, false);
        }

        // Runs for every status, so a failed refresh does not leave the adapter in the pull-down
        // or pull-up state.
        newsAdapter.resetPullDirection(); // reset pull direction to default
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view,
            int position, long id) {
        Object obj = adapterView.getItemAtPosition(position);
        if (obj instanceof News) {
            News news = (News) obj;
            // A null result means this item kind cannot be removed here, and no dialog is shown.
            final News newsInNews = getEntityInNews(news);
            if (newsInNews != null) {
                alertCancelWarn(news, newsInNews);
            }
        }
        // Always true, so the long press is consumed and no item click follows it.
        return true;
    }

    /**
     * @param news
     * @return NEWS   用于实际操作
     */
    private News getEntityInNews(News news) {
        // Picks the News whose type and content id identify the favourite on the server: type 1
        // with entity type 1 is itself, and with entity type 2 it is the News parsed from its JSON
        // entity; type 4 with entity type 1 or 2 is itself. Every other combination returns null;
        // e.g. type 1 with entity type 3 is never offered for removal.
        if (news.getType() == 1) {
            if (news.getEntityType() == 1) {
                return news;
            } else if (news.getEntityType() == 2) {
                News newsInNews = mGson.fromJson(news.getEntity(), News.class);
                if (newsInNews != null) {
                    return newsInNews;
                }
            } else if (news.getEntityType() == 3) {
                return null;
            } else if (news.getEntityType() == 4) {
                return null;
            }
        } else if (news.getType() == 4) {
            if (news.getEntityType() == 1
                    || news.getEntityType() == 2) {
                return news;
            } else if (news.getEntityType() == 3) {
                return null;
            } else if (news.getEntityType() == 4) {
                return null;
            }
        }
        return null;
    }

    // TODO: 这依赖getEntityInNews设定正确
    private void alertCancelWarn(final News news, final News newsInNews) {
        final CustomDialogPrompt customDialog = new CustomDialogPrompt(getActivity(), R.style.dialog, "取消收藏？");
        customDialog.show();
        customDialog.getWindow().findViewById(R.id.btn_cancel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                    }
                });
        // The dialog closes right after the request is queued, before any reply arrives.
        customDialog.getWindow().findViewById(R.id.btn_ok)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteavourite(news, newsInNews);
                        customDialog.dismiss();
                    }
                });
    }
    
    /**
     * Sends the inner item's type and content id, but removes the outer list row and builds the
     * preference key from the inner content id plus the outer type. Only a NetworkError produces a
     * toast; other failures and the success path show nothing beyond the row change.
     */
    private void deleteavourite(final News news, final News newsInNews) {
			GsonRequest<PraiseData> coReq = new GsonRequest<PraiseData>(
									com.android.volley.Request.Method.POST,
									"https://api.newsapp.example/news/deleteFavorite",
									PraiseData.class,
									
									// 返回成功
									new Response.Listener<PraiseData>() {
										@Override
										public void onResponse(PraiseData response) {
											if (response.getStatusCode() == 0) {
                                                newsAdapter.remove(news);
									            prefFav.edit().putBoolean(newsInNews.getContentId()+news.getType(), false).commit();
											} else {
												MainApplication.getInstance().myToast(response.getMessage(), false,
														false);
											}
										}
									}, 
									new Response.ErrorListener() { // 请求失败
										@Override
										public void onErrorResponse(VolleyError error) {
											if (error instanceof NetworkError) {
												MainApplication
														.getInstance()
														.myToast(getActivity().getString(R.string.net_error),
																false, false);
											}
										}
										}) 		{
							@Override
							protected Map<String, String> getParams() {
									Map<String, String> params = new HashMap<String,String>();
							        	params.put("userId", MainApplication.getInstance().getUserId_2());
							        	params.put("type", String.valueOf(newsInNews.getType()));
							        	params.put("contentId", newsInNews.getContentId());
							        	params.put("v", MainApplication.version);
							        	params.put("ty", "a");
								        	params.put("appid", "1234567890");
								        	params.put("dt", MainApplication.deviceId);
								        	params.put("tn", MainApplication.getInstance().getToken());
								        	return params;

							}};
                            RequestManager.getRequestQueue().add(coReq);


    }

    // 关于发表评论后返回的数据更新到当前对象
    @Subscribe
    public void onEvent(ChannelFragment.DataUpdateEvent event) {
        // Always targets the item last opened with onItemClick, whichever screen raised the event.
        updateNews(currentNews, event.commentCount, event.good, event.starTotal);
    }

    /**
     * A commentCount of -1 means no new count and good false means no new star total. The comment
     * count is cached under the PraiseHelper key for any type before the type checks, so it is
     * saved even when no row changes. Type 1 with entity type 1, 5, 6, 7, 8, 9 or 10 and type 4
     * with entity type 1 or 2 patch the row itself; type 1 with entity type 2 patches the nested
     * News instead.
     */
    private void updateNews(News news, int commentCount, boolean good, int newStarTotal) {
        if (news != null) {
            if (commentCount != -1) {
                String key = PraiseHelper.getKey(news.getType(), news.getContentId());
                CommentHelper.saveCommentCount(key, commentCount);
            }

            if (news.getType() == 1) {
                if (news.getEntityType() == 1
                        || news.getEntityType() == 10
                        || news.getEntityType() == 5
                        || news.getEntityType() == 7
                        || news.getEntityType() == 8
                        || news.getEntityType() == 6
                ) {
                    if (commentCount != -1) {
                        news.setCommentTotal(commentCount);
                    }
                    if (good) {
                        news.setStarTotal(newStarTotal);
                    }
                    newsAdapter.notifyDataSetChanged();
                } else if (news.getEntityType() == 2) {
                    News newsInNews = mGson.fromJson(news.getEntity(), News.class);
                    if (newsInNews != null) {
                        if (commentCount != -1) {
                            newsInNews.setCommentTotal(commentCount);
                        }
                        if (good) {
                            newsInNews.setStarTotal(newStarTotal);
                        }
                        // The nested News is a fresh parse, so its changes are lost unless
                        // serialised back into the outer item's entity.
                        JsonElement jelt = mGson.toJsonTree(newsInNews);
                        news.setEntity(jelt);
                        newsAdapter.notifyDataSetChanged();
                    }
                } else if (news.getEntityType() == 9) {
                    if (commentCount != -1) {
                        news.setCommentTotal(commentCount);
                    }
                    if (good) {
                        news.setStarTotal(newStarTotal);
                    }
                    newsAdapter.notifyDataSetChanged();
                }
            } else if (news.getType() == 4) {
                if (news.getEntityType() == 1
                        || news.getEntityType() == 2) {
                    if (commentCount != -1) {
                        news.setCommentTotal(commentCount);
                    }
                    if (good) {
                        news.setStarTotal(newStarTotal);
                    }
                    newsAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
