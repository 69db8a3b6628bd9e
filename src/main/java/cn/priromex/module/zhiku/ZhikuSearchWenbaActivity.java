/*
 * Searches questions and answers by keyword and shows the paged results in a pull-to-refresh list.
 * The search button and a pull-down both reset the adapter's paging and request page 0, while a
 * pull-up requests whatever page the adapter has counted up to. Each trigger first re-reads the
 * trimmed keyword into `word`, which `loadQa` then sends. A successful response either advances
 * the adapter's page count or shows its empty-page tip, then hands over the list and resets the
 * pull direction. Tapping a result opens a personal page for a `Media` item or the detail screen
 * for a `Qanswers` item.
 */
package cn.priromex.module.zhiku;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.module.base.BasisActivity;
import cn.priromex.module.base.DemoHXSDKHelper;
import cn.priromex.module.base.LoginActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.media.Media;
import cn.priromex.module.base.qa.QaAdapter4;
import cn.priromex.module.base.qa.QaData;
import cn.priromex.module.base.qa.Qanswers;
import cn.priromex.module.me.mineZhiku.SubmitAskActivity;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class ZhikuSearchWenbaActivity extends BasisActivity implements OnClickListener,
		OnItemClickListener, OnRefreshListener2<ListView> {
	
	private ImageView btnBack;
	private EditText editTextKeyword;
	private TextView textViewSearch;
	private PullToRefreshListView pullListViewQa;
	/**
	 * Trimmed keyword from the last trigger; `loadQa` reads it when building the query, so it must
	 * be assigned before every call.
	 */
	String word;
	/**
	 * Holds the page counter and pull direction that `loadQa`'s callbacks update.
	 */
	private QaAdapter4 qaAdapter = null;
	/**
	 * Shown only by the search button, but dismissed by both request callbacks, so pull-driven
	 * loads dismiss a dialog that is not showing.
	 */
	ProgressDialog pd;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_wenba);
		
		 btnBack = (ImageView) this.findViewById(R.id.btn_back);
		btnBack.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		editTextKeyword = (EditText)findViewById(R.id.et_keyword);
		textViewSearch = (TextView)findViewById(R.id.tv_search);
		textViewSearch.setOnClickListener(this);
		
		pullListViewQa = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// BOTH lets a pull-down reload the first page and a pull-up fetch the next one.
		pullListViewQa.setMode(Mode.BOTH);
		pullListViewQa.setOnRefreshListener(this);
		pullListViewQa.setOnItemClickListener(this);
		// Passing (false, true) targets only the end loading layout, so these labels apply to the
		// pull-up load and not to pull-down.
		pullListViewQa.getLoadingLayoutProxy(false, true).setRefreshingLabel(
				getString(R.string.pull_is_loading));
		pullListViewQa.getLoadingLayoutProxy(false, true).setPullLabel(
				getString(R.string.pull_up_to_load));
		pullListViewQa.getLoadingLayoutProxy(false, true).setReleaseLabel(
				getString(R.string.pull_release_to_load));

		qaAdapter = new QaAdapter4(this);
		pullListViewQa.setAdapter(qaAdapter);
		
		editTextKeyword.requestFocus();
		pd = new ProgressDialog(this);
		pd.setMessage(getResources().getString(R.string.please_wait));
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/*
	 * 媒体条目跳转到个人主页，问答条目跳转到问答详情
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Object object = parent.getItemAtPosition(position);

		// Items that are neither `Media` nor `Qanswers` are ignored.
		if (object instanceof Media) {
			Media currentMedia = (Media) object;
			goPersonalPage(currentMedia.getUserId(), currentMedia.getmType(), 0);
		} else if (object instanceof Qanswers) {
			Qanswers qanswers = (Qanswers) object;
			Bundle bundle = new Bundle();
			// The detail screen receives the whole answer object as a Serializable under the key
			// "qanswers".
			bundle.putSerializable("qanswers", qanswers);
			Intent intent = new Intent(this, ZhikuQaDescActivity.class);
			intent.putExtras(bundle);
			startActivity(intent);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_search:
			word = editTextKeyword.getText().toString().trim();
			// An empty keyword stops here with a toast, before the keyboard, dialog or request are
			// touched.
			if(word.equals("")){
				MainApplication.getInstance().myToast("请输入要搜索的内容",false,false);
				return;
			}
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			pd.show();
			// Uses the same adapter hook as a pull-down, so a new search starts again from page 0.
			qaAdapter.onPullDownToRefresh();
			loadQa(0);
			break;
		// The view's tag must hold the expert's `Media`; when not logged in, the login screen
		// opens instead and the tag is not read.
		case R.id.button_ask:
			if (!DemoHXSDKHelper.getInstance().isLogined()) {
				startActivity(new Intent(this, LoginActivity.class));
			} else {
				Media userData = (Media) v.getTag();
				Intent intent = new Intent(this, SubmitAskActivity.class);
				intent.putExtra("expertId", userData.getUserId());
				intent.putExtra("expertName", userData.getNickname());
				startActivity(intent);
			}
			break;
		}
	}
	
	/**
	 * 按关键字分页搜索问答数据，结果交给qaAdapter
	 */
	private void loadQa(int ispage) {
		// Requests 30 results per page of type 4 for the given page index and keyword, plus the
		// user, version, device and token fields.
		Uri.Builder uriBuilder = Uri
				.parse("https://api.portal.example/search/search").buildUpon()
				.appendQueryParameter("userId",
						MainApplication.getInstance().getUserId_2() + "")
				.appendQueryParameter("size",  "30")
				.appendQueryParameter("page", ispage + "")
				.appendQueryParameter("type", "4")
				.appendQueryParameter("keywords", ""+ word)
				.appendQueryParameter("v", MainApplication.version + "")
				.appendQueryParameter("ty", "a")
				.appendQueryParameter("appid", "1234567890")
				.appendQueryParameter("dt", MainApplication.deviceId + "")
				.appendQueryParameter("tn",MainApplication.getInstance().getToken() + "");
		String url = uriBuilder.build().toString();
		GsonRequest<QaData> gsonRequest = new GsonRequest<QaData>(Method.GET,
				url, QaData.class, new Listener<QaData>() {

					@Override
					public void onResponse(QaData qaData) {
						pd.dismiss();
						pullListViewQa.onRefreshComplete();

						// A status other than 0 leaves the list unchanged and only shows the
						// server's message.
						if (qaData.getStatusCode() == 0) {
							// With a page size of 0 the adapter shows its tip instead of
							// advancing, so the next pull-up asks for the same page again.
							if (qaData.getPageSize() == 0) {
								qaAdapter.tipWhenPagesizeZero();
							} else {
								qaAdapter.pageAdd1();
							}
							qaAdapter.handleNewData(qaData.getQaList());
						} else {
							pd.dismiss();
							pullListViewQa.onRefreshComplete();
							MainApplication.getInstance().myToast(qaData.getMessage(),false,false);
						}
						// Runs after both success and failure statuses; the network-error path
						// below does not reset the direction.
						qaAdapter.resetPullDirection();
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						pd.dismiss();
						pullListViewQa.onRefreshComplete();
						MainApplication.getInstance().myToast(volleyError.getMessage(),false,false);
					}
				});
		RequestManager.getRequestQueue().add(gsonRequest);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Re-reading the field means edits made since the last search take effect on refresh.
		word = editTextKeyword.getText().toString().trim();
		if (word== null || "".equals(word)) {
			MainApplication.getInstance().myToast("请输入要搜索的内容",false,false);
			// No request is sent here, so the spinner must be stopped by hand or it keeps
			// spinning.
			pullListViewQa.onRefreshComplete();
			return;
		}
		qaAdapter.onPullDownToRefresh();
		loadQa(0);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// 判断内容是否为空，为空则提示
		word = editTextKeyword.getText().toString().trim();
		if (word== null || "".equals(word)) {
			MainApplication.getInstance().myToast("请输入要搜索的内容",false,false);
			pullListViewQa.onRefreshComplete();
			return;
		}
		qaAdapter.onPullUpToRefresh();
		// Requests the adapter's current page, which each non-empty response has advanced.
		loadQa(qaAdapter.getPage());
	}

}
