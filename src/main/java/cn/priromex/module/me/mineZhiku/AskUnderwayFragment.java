/*
 * Lists the signed-in user's own questions of type 1 from QaManager in a pull-to-refresh list, and
 * handles the row buttons that close a question or ask a follow-up. The first onResume creates the
 * adapter and requests page 0. Pull-down asks for page 0 again and pull-up asks for the adapter's
 * current page. Every reply lands in onResponse, which ends or advances paging, hands the rows to
 * the adapter and resets its pull direction. onActivityCreated must run before onResume, since
 * onResume uses the list view it looks up.
 */
package cn.priromex.module.me.mineZhiku;

import android.app.ProgressDialog;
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
import cn.priromex.module.base.qa.QaAdapter2;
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

//我提问
public class AskUnderwayFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener,
		PullToRefreshBase.OnRefreshListener2<ListView>, Response.Listener<QaData> {
	
	private PullToRefreshListView pullListView;
	/**
	 * Shown only while the close request is in flight; its success and error listeners both
	 * dismiss it.
	 */
	ProgressDialog pd = null;
	/**
	 * Stays null until the first onResume, so it also marks whether the first page has already
	 * been requested.
	 */
	private QaAdapter2 qaAdapter = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		return inflater.inflate(R.layout.fragment_my_zhiku_underway, container, false);
		
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		pullListView = (PullToRefreshListView) getView().findViewById(R.id.pull_refresh_list);
		pullListView.setOnRefreshListener(this);
		// Both ends refresh: pulling down reloads from page 0 and pulling up loads the adapter's
		// next page.
		pullListView.setMode(PullToRefreshBase.Mode.BOTH);
		pullListView.setOnItemClickListener(this);
		// The proxy is taken with the start excluded and the end included, so these three labels
		// change only the bottom, pull-up indicator.
		pullListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getActivity().getString(R.string.pull_is_loading));
		pullListView.getLoadingLayoutProxy(false, true).setPullLabel(getActivity().getString(R.string.pull_up_to_load));
		pullListView.getLoadingLayoutProxy(false, true).setReleaseLabel(getActivity().getString(R.string.pull_release_to_load));
		// The dialog is created here, so onClick can show it only after the activity has been
		// created.
		pd  = new ProgressDialog(getActivity());
		pd.setMessage(getResources().getString(R.string.please_wait));
		
	}

	@Override
	public void onResume() {
		super.onResume();
		// Only the first resume builds the adapter and fires the page-0 request. Later resumes
		// reattach the same adapter and its rows without fetching again.
		if(qaAdapter == null) {
			qaAdapter = new QaAdapter2(getActivity(),this);
			QaManager.getInstance().requestGetMyQuestions(this, this, 0, 1);
		}
		pullListView.setAdapter(qaAdapter);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item is looked up through the parent list, which accounts for header rows the
		// pull-to-refresh list adds; items that are not Qanswers are ignored.
		Object obj = parent.getItemAtPosition(position);
		if (obj instanceof Qanswers) {
			Qanswers qanswers = (Qanswers) obj;
			Bundle bundle = new Bundle();
			bundle.putSerializable("qanswers", qanswers);
			Intent intent = new Intent(getActivity(), ZhikuQaDescActivity.class);
			intent.putExtras(bundle);
			startActivity(intent);
		}
	}

	@Override
	public void onClick(View v) {

		// A logged-out user is sent to the login screen, whichever button was pressed.
		if (!DemoHXSDKHelper.getInstance().isLogined()) {
			startActivity(new Intent(getActivity(), LoginActivity.class));
		} else {

			// The clicked view's tag must hold the row's Qanswers. It is final so the request
			// callbacks and getParams can use it.
			final Qanswers qanswers = (Qanswers) v.getTag();

			switch (v.getId()) {
			
			case R.id.textView_satisfy: {

				pd.show();
				
				GsonRequest<BaseData> setSatisfyRequest = new GsonRequest<BaseData>(Request.Method.POST, 
						"https://api.newsapp.example/questions/close", BaseData.class,
						new Response.Listener<BaseData>() {
							@Override
							public void onResponse(BaseData response) {
								pd.dismiss();
								// On success the question is removed from the adapter's list in
								// place, with no reload, and the static
								// MyZhikuAskActivity.questionStatus is set to 1.
								if (response.getStatusCode() == 0) {
									MyZhikuAskActivity.questionStatus = 1;
									qaAdapter.getmData().remove(qanswers);
									qaAdapter.notifyDataSetChanged();
									MainApplication.getInstance().myToast("感谢您的反馈", false, false);
								} else if (response.getStatusCode() == 11002) {
									// Status 11002 logs the user out before showing the server
									// message.
									MainApplication.getInstance().logout();
									MainApplication.getInstance().myToast(response.getMessage(), false, false);
								} else {
									MainApplication.getInstance().myToast(response.getMessage(), false, false);
						}
					}
				}, new Response.ErrorListener() {
					@Override
									public void onErrorResponse(VolleyError error) {
										pd.dismiss();
										MainApplication.getInstance().myToast(error.getMessage(), false, false);
					}
				}) {

					@Override
					protected Map<String, String> getParams() {
						// Volley calls getParams when it builds the POST body, so the user id and
						// token are read when the request is sent, not when the button was
						// pressed.
						Map<String, String> params = new HashMap<String, String>();
						params.put("userId", MainApplication.getInstance().getUserId_2());
						params.put("qAId", qanswers.getqAId());
						params.put("v", MainApplication.version);
						params.put("ty", "a");
						params.put("appid", "1234567890");
						params.put("dt", MainApplication.deviceId);
						params.put("tn", MainApplication.getInstance().getToken());
						return params;
					}

				};

				RequestManager.getRequestQueue().add(setSatisfyRequest);

			}
				break;
			case R.id.textView_continue_ask: {

				// Opens the follow-up form, passing the expert's nickname, the question text and
				// the question id as separate extras.
				Intent intent = new Intent(getActivity(), SubmitAskAgainActivity.class);
				intent.putExtra("expertName", qanswers.getaNickname());
				intent.putExtra("question", qanswers.getQuestions());
				intent.putExtra("qaId", qanswers.getqAId());
				startActivity(intent);

			}
				break;
			}
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The adapter records the pull direction before the request goes out, and
		// resetPullDirection in onResponse clears it again.
		qaAdapter.onPullDownToRefresh();
		QaManager.getInstance().requestGetMyQuestions(this, this, 0,1);
		
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		qaAdapter.onPullUpToRefresh();
		// Asks for whatever page the adapter holds; onResponse calls pageAdd1 after each reply
		// with a non-zero page size.
		QaManager.getInstance().requestGetMyQuestions(this, this, qaAdapter.getPage(),1);
		
	}

	@Override
	public void onErrorResponse(VolleyError volleyError) {
		// Ends the refresh animation first, so a failed request does not leave the list stuck
		// refreshing.
		pullListView.onRefreshComplete();
		super.onErrorResponse(volleyError);	
	}

	@Override
	public void onResponse(QaData response) {
		pullListView.onRefreshComplete();
		if (response.getStatusCode() == 0) {
			// For example, status 0 with page size 0 shows the tip instead of calling pageAdd1,
			// and the returned list is still passed to handleNewData.
			if (response.getPageSize() == 0) {	
				qaAdapter.tipWhenPagesizeZero();
				
			}else{
				qaAdapter.pageAdd1();
			}
			qaAdapter.handleNewData(response.getQaList());
		} else if (response.getStatusCode() == 11002) {
			MainApplication.getInstance().logout();
			MainApplication.getInstance().myToast(response.getMessage(), false, false);
				} else {
						MainApplication.getInstance().myToast(response.getMessage(), false, false);
						}
		// Runs for every status code, not only on success.
		qaAdapter.resetPullDirection();
	}
}
