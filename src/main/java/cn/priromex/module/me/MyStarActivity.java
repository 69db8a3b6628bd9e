/*
 * Lists the user's starred news in a pull-to-refresh list that pages both ways, and hands a tapped
 * item to goDesc. onCreate builds the title bar and the list, attaches a NewsAdapterWithRecommend
 * and requests page 0. A pull down requests page 0 again, and a pull up requests the adapter's
 * current page. Every reply goes to onResponse, which uses the adapter's isRefresh flag to decide
 * whether old rows are cleared before new ones are added.
 */
package cn.priromex.module.me;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.priromex.R;
import cn.priromex.framework.TitleController;
import cn.priromex.module.base.BasisActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.news.News;
import cn.priromex.module.base.news.NewsAdapterWithRecommend;
import cn.priromex.module.base.news.NewsData;
import cn.priromex.module.base.news.NewsManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class MyStarActivity extends BasisActivity implements View.OnClickListener ,AdapterView.OnItemClickListener,PullToRefreshBase.OnRefreshListener2<ListView>
 ,Response.ErrorListener,Response.Listener<NewsData>{
	private final String TAG = MyStarActivity.class.getSimpleName();
	private final int PULL_UP = 1;
	private final int PULL_DOWN = 2;
	private int num;
	private PullToRefreshListView pullListView;
	private NewsAdapterWithRecommend newsAdapter = null;
	private int pullDirection;  //开始拉取动作，拉的方向
	private String text;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_star);
		titleController = new TitleController(this,findViewById(R.id.subTitleBar));
		titleController.setTitleText(getString(R.string.my_star));
		pullListView = (PullToRefreshListView)findViewById(R.id.pull_refresh_list);
		pullListView.setOnRefreshListener(this);
		// BOTH lets the list fire both onPullDownToRefresh and onPullUpToRefresh.
		pullListView.setMode(PullToRefreshBase.Mode.BOTH);
		pullListView.setOnItemClickListener(this);

		if (newsAdapter==null){
			newsAdapter = new NewsAdapterWithRecommend(this, NewsAdapterWithRecommend.FROM_NORMAL);
			pullListView.setAdapter(newsAdapter);
			NewsManager.getInstance().requestGetMyStarNews(this, this, 0);
		}
		else {
			pullListView.setAdapter(newsAdapter);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){

		}
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object object = parent.getItemAtPosition(position);
		if (object instanceof News){
			News news = (News)object;
			goDesc(news);
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Flags a refresh on the adapter before asking for page 0 again, so onResponse can replace
		// the rows instead of appending.
		newsAdapter.onPullDownToRefresh();
		NewsManager.getInstance().requestGetMyStarNews(this, this, 0);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		newsAdapter.onPullUpToRefresh();
		// getPage is only advanced by pageAdd1 in onResponse, so a pull-up after an empty page
		// asks for the same page again.
		NewsManager.getInstance().requestGetMyStarNews(this, this, newsAdapter.getPage());
	}

	@Override
	public void onErrorResponse(VolleyError volleyError) {
		// Ends the spinner on failure before the base class handles the error.
		pullListView.onRefreshComplete();
		super.onErrorResponse(volleyError);
	}

	@Override
	public void onResponse(NewsData response) {
		pullListView.onRefreshComplete();
		if (response.getStatusCode() == 0) {
			// An empty page on a refresh clears the list, so the list shows nothing rather than
			// stale rows, while on load-more the existing rows stay. The early return skips
			// pageAdd1 and add, so this branch has to reset the direction itself.
			if (response.getPageSize() == 0){
				newsAdapter.tipWhenPagesizeZero();
				if (newsAdapter.isRefresh()){
					newsAdapter.clear();
				}
				newsAdapter.resetPullDirection();
				return;
			} else {
				newsAdapter.pageAdd1();
			}
			// A refresh replaces the rows and a load-more appends them; for example, page 1 rows
			// follow the page 0 rows already shown.
			if (newsAdapter.isRefresh()){
				newsAdapter.clear();
			}
			newsAdapter.add(response.getNewsList());
		} else {
				// A nonzero status only shows the server message and leaves the current rows
				// untouched.
				MainApplication.getInstance().myToast(response.getMessage(), false, false);
		}
		// Reached for nonempty pages and for nonzero status codes.
		newsAdapter.resetPullDirection();
	}
}
