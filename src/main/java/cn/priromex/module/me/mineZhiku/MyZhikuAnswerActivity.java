/*
 * Lists the questions waiting for the signed-in user's answer, fetched page by page through
 * QaManager.requestGetQuestionsForMe into a pull-to-refresh list. onCreate sets up the list, shows
 * a progress dialog and requests page 0. Pull-down requests page 0 again and pull-up requests the
 * adapter's current page. Every reply ends in onResponse or onErrorResponse, and both close the
 * dialog and the refresh animation. A row tap opens the question's detail screen; the row's answer
 * button opens the answer form.
 */
package cn.priromex.module.me.mineZhiku;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.priromex.R;
import cn.priromex.framework.TitleController;
import cn.priromex.module.base.BasisActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.qa.QaAdapter5;
import cn.priromex.module.base.qa.QaData;
import cn.priromex.module.base.qa.QaManager;
import cn.priromex.module.base.qa.Qanswers;
import cn.priromex.module.zhiku.ZhikuQaDescActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

//我答题
public class MyZhikuAnswerActivity extends BasisActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
		PullToRefreshBase.OnRefreshListener2<ListView>,Response.ErrorListener, Response.Listener<QaData> {

	private PullToRefreshListView pullListView;
	ProgressDialog pd = null;
	/**
	 * Built with this activity as its second argument; onClick handles the button_answer clicks
	 * from the rows.
	 */
	private QaAdapter5 qaAdapter = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_zhiku_a);
		titleController = new TitleController(this, findViewById(R.id.subTitleBar));
		titleController.setTitleText(getString(R.string.wait_me_answer));

		pullListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		pullListView.setOnRefreshListener(this);
		pullListView.setMode(PullToRefreshBase.Mode.BOTH);
		pullListView.setOnItemClickListener(this);
		pullListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string.pull_is_loading));
		pullListView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_up_to_load));
		pullListView.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.pull_release_to_load));
		pd = new ProgressDialog(this);
		pd.setMessage(getResources().getString(R.string.please_wait));
		// A fresh onCreate always finds this null, so every new instance shows the dialog and
		// requests page 0.
		if(qaAdapter == null) {
			pd.show();
			qaAdapter = new QaAdapter5(this,this);
			QaManager.getInstance().requestGetQuestionsForMe(this, this, 0);
		}
		pullListView.setAdapter(qaAdapter);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.button_answer:

			// The button's tag must hold the row's Qanswers, which is passed whole to the answer
			// form as a serializable extra.
			Qanswers qanswers = (Qanswers) v.getTag();
			Bundle bundle = new Bundle();
			bundle.putSerializable("qanswers", qanswers);
			Intent intent = new Intent(this, SubmitAnswerActivity.class);
			intent.putExtras(bundle);
			startActivity(intent);

			break;

		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item is looked up through the parent list, which accounts for the header rows; items
		// that are not Qanswers are ignored.
		Object obj = parent.getItemAtPosition(position);
		if (obj instanceof Qanswers) {
			Qanswers qanswers = (Qanswers) obj;
			Bundle bundle = new Bundle();
			bundle.putSerializable("qanswers", qanswers);
			Intent intent = new Intent(this, ZhikuQaDescActivity.class);
			intent.putExtras(bundle);
			startActivity(intent);
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The adapter records the direction before page 0 is requested again; resetPullDirection
		// in onResponse clears it.
		qaAdapter.onPullDownToRefresh();
		QaManager.getInstance().requestGetQuestionsForMe(this, this, 0);

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		qaAdapter.onPullUpToRefresh();
		// Requests the page the adapter holds; pageAdd1 in onResponse moves it on after each reply
		// with a non-zero page size.
		QaManager.getInstance().requestGetQuestionsForMe(this, this, qaAdapter.getPage());

	}

	@Override
	public void onErrorResponse(VolleyError volleyError) {
		// Dismiss does nothing when the dialog is not showing, as after a pull-refresh that never
		// showed it.
		pd.dismiss();
		pullListView.onRefreshComplete();
		super.onErrorResponse(volleyError);
	}

	@Override
	public void onResponse(QaData response) {
		pd.dismiss();
		pullListView.onRefreshComplete();
		if (response.getStatusCode() == 0) {
			// For example, status 0 with page size 0 shows the tip instead of paging on, and the
			// returned rows still go to handleNewData.
			if (response.getPageSize() == 0) {
				qaAdapter.tipWhenPagesizeZero();

			} else {
				qaAdapter.pageAdd1();
			}
			qaAdapter.handleNewData(response.getQaList());
		} else {
			// Any non-zero status only shows the server's message.
			MainApplication.getInstance().myToast(response.getMessage(), false, false);
		}
		// Runs on every successful reply, whatever its status code.
		qaAdapter.resetPullDirection();
	}
}
