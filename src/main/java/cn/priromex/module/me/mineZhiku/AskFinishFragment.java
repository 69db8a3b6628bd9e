/*
 * Shows a pull-to-refresh list of the user's questions, loaded page by page through
 * QaManager.requestGetMyQuestions with this fragment as both response and error listener. Paging
 * state lives in QaAdapter3: a pull down resets it and asks for page 0, a pull up asks for the
 * adapter's current page, and onResponse advances the page or shows a tip before handing the list
 * to the adapter. Tapping an item opens ZhikuQaDescActivity with that Qanswers. Clicks on views
 * tagged with a Media follow or unfollow that author, but only for a logged-in user.
 */
package cn.priromex.module.me.mineZhiku;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.priromex.R;
import cn.priromex.module.base.BaseData;
import cn.priromex.module.base.BaseFragment;
import cn.priromex.module.base.DemoHXSDKHelper;
import cn.priromex.module.base.LoginActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.media.Media;
import cn.priromex.module.base.qa.QaAdapter3;
import cn.priromex.module.base.qa.QaData;
import cn.priromex.module.base.qa.QaManager;
import cn.priromex.module.base.qa.Qanswers;
import cn.priromex.module.zhiku.ZhikuQaDescActivity;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.HashMap;
import java.util.Map;

public class AskFinishFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView>, Response.Listener<QaData> {


	/**
	 * Assigned in onActivityCreated, once onCreateView has returned the inflated layout.
	 */
	private PullToRefreshListView pullListView;
	/**
	 * Created lazily in the first onResume; being non-null marks that the first load was already
	 * requested, so later resumes reuse the loaded data.
	 */
	private QaAdapter3 qaAdapter = null;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_my_zhiku_finish, parent, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		pullListView = (PullToRefreshListView) getView().findViewById(R.id.pull_refresh_list);
		pullListView.setOnRefreshListener(this);
		// BOTH enables pull-down refresh and pull-up loading; the labels below are set only on the
		// end (pull-up) loading layout, so the top one keeps its defaults.
		pullListView.setMode(PullToRefreshBase.Mode.BOTH);
		pullListView.setOnItemClickListener(this);//ListItem Click事件监听
		pullListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getActivity().getString(R.string.pull_is_loading));//加载中
		pullListView.getLoadingLayoutProxy(false, true).setPullLabel(getActivity().getString(R.string.pull_up_to_load));//上拉加载
		pullListView.getLoadingLayoutProxy(false, true).setReleaseLabel(getActivity().getString(R.string.pull_release_to_load));//放开加载
	}

	@Override
	public void onResume() {
		super.onResume();

		// First resume only: build the adapter and request page 0; every resume then reattaches
		// the same adapter.
		if (null == qaAdapter) {
			qaAdapter = new QaAdapter3(getActivity());
			QaManager.getInstance().requestGetMyQuestions(this, this, 0, 2);
		}
		pullListView.setAdapter(qaAdapter);

	}

	/**
	 * @Description:从第一页重发请求
	 */
	public void reLoadData() {
		// Needs qaAdapter, so it may only be called after the first onResume.
		qaAdapter.onPullDownToRefresh();
		QaManager.getInstance().requestGetMyQuestions(this, this, 0, 2);
	}

	
	/**
	 * @param parent
	 * @param view
	 * @param position
	 * @param id
	 * @Description:进入问答详情
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object object = parent.getItemAtPosition(position);
		// Any item that is not a Qanswers is ignored.
		if (object instanceof Qanswers) {
			Qanswers q = (Qanswers) object;
			Bundle bundle = new Bundle();
			// The whole Qanswers is passed as a Serializable under the key "qanswers", which the
			// detail screen must read by that key.
			bundle.putSerializable("qanswers", q);
			Intent intent = new Intent(getActivity(), ZhikuQaDescActivity.class);
			intent.putExtras(bundle);
			startActivity(intent);
		}


	}

	
	@Override
	public void onClick(View v) {
		// A logged-out user is sent to LoginActivity and no request is made.
		if (!DemoHXSDKHelper.getInstance().isLogined()) {
			startActivity(new Intent(getActivity(), LoginActivity.class));
			return;
		} else {
			// The clicked view must carry its Media as the tag; the follow request uses that
			// author's user id.
			Media m = (Media) v.getTag();
			switch (v.getId()) {
				case R.id.textView_satisfy:
					boolean temp = false;
					// Status 1 or 3 counts as followed, so the click unfollows; any other status
					// follows. Example: status 3 picks the unfollow URL and, on success, becomes
					// 0.
					if (m.getFollowStatus() == 1 || m.getFollowStatus() == 3) {
						temp = true;
					}
					final boolean statusAttentionCopy = temp;
					final Media media = m;
					String url = statusAttentionCopy ? "https://api.newsapp.example/wemedia/unfollow" : "https://api.newsapp.example/wemedia/follow";
					GsonRequest<BaseData> request = new GsonRequest<BaseData>(Request.Method.POST, url,
							BaseData.class,
							new Response.Listener<BaseData>() {
								@Override
								public void onResponse(BaseData response) {
									// On success the new status is set locally and the list is
									// redrawn, without reloading from the server.
									if (response.getStatusCode() == 0) {
										if (statusAttentionCopy) {
											media.setFollowStatus(0);
											qaAdapter.notifyDataSetChanged();
											MainApplication.getInstance().myToast("\u53d6\u6d88\u5173\u6ce8", false, false);
										} else {
											media.setFollowStatus(1);
											qaAdapter.notifyDataSetChanged();
											MainApplication.getInstance().myToast("\u5173\u6ce8\u6210\u529f", false, false);
										}
									} else if (response.getStatusCode() == 11002) {
										//状态码11002时退出登录
										MainApplication.getInstance().logout();
										// Code 11002 logs the user out first, then shows the
										// server message.
										MainApplication.getInstance().myToast(response.getMessage(), false, false);
									} else {
										MainApplication.getInstance().myToast(response.getMessage(), false, false);
									}
								}
							}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							MainApplication.getInstance().myToast("\u7f51\u7edc\u4e0d\u7ed9\u529b\u5440", false, false);
						}
					}) {
						@Override
						protected Map<String, String> getParams() {
							Map<String, String> map = new HashMap<String, String>();
							// Both ids are sent: the current user's from getUserId_2 and the
							// author's from the tagged Media.
							map.put("userId", MainApplication.getInstance().getUserId_2());
							map.put("followUserId", media.getUserId());
							map.put("v", MainApplication.version);
							map.put("ty", "a");
							map.put("appid", "YOUR_APP_ID");
							map.put("dt", MainApplication.deviceId);
							map.put("tn", MainApplication.getInstance().getToken());
							return map;
						}
					};
					RequestManager.getRequestQueue().add(request);
					break;
				default:
					break;
			}
		}

	}

	/**
	 * Resets the adapter's paging and asks again for page 0.
	 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		qaAdapter.onPullDownToRefresh();
		QaManager.getInstance().requestGetMyQuestions(this, this, 0, 2);

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Asks for the adapter's current page; the page only advances in onResponse on success, so
		// a failed load retries the same page.
		qaAdapter.onPullUpToRefresh();
		QaManager.getInstance().requestGetMyQuestions(this, this, qaAdapter.getPage(), 2);
	}


	@Override
	public void onErrorResponse(VolleyError error) {
		// Stops the refresh spinner before BaseFragment handles the error.
		pullListView.onRefreshComplete();
		super.onErrorResponse(error);
	}

	@Override
	public void onResponse(QaData response) {
		// Ends the pull animation whatever status comes back.
		pullListView.onRefreshComplete();
		if (response.getStatusCode() == 0) {
			// A pageSize of 0 shows the adapter's tip instead of advancing the page. Example: a
			// pageSize of 10 calls pageAdd1, so the next pull-up asks for getPage(). In both cases
			// handleNewData still receives the list.
			if (response.getPageSize() == 0) {
				qaAdapter.tipWhenPagesizeZero();
			} else {
				qaAdapter.pageAdd1();
			}
			qaAdapter.handleNewData(response.getQaList());
		} else if (response.getStatusCode() == 11002) {
			//状态码11002时退出登录
			MainApplication.getInstance().logout();
			MainApplication.getInstance().myToast(response.getMessage(), false, false);
		} else {
			MainApplication.getInstance().myToast(response.getMessage(), false, false);
		}
	}
}
