/*
 * Lists the users who starred one comment, using the "commentId" string extra, in a
 * pull-to-refresh list. UserManager fetches pages of users and UsersAdapter holds them and the
 * current page. Pull down asks for page 0 and pull up asks for the adapter's page. Tapping a user
 * opens that person's page.
 */
package cn.priromex.module.news;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.priromex.R;
import cn.priromex.framework.TitleController;
import cn.priromex.module.base.BasisActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.user.User;
import cn.priromex.module.base.user.UserManager;
import cn.priromex.module.base.user.UsersAdapter;
import cn.priromex.module.base.user.UsersData;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 
 * 这里用来显示赞月评论的人
 */
public class NewsCommentStarActivity extends BasisActivity implements PullToRefreshBase.OnRefreshListener2<ListView>, Response.ErrorListener, Response.Listener<UsersData>, AdapterView.OnItemClickListener,
		View.OnClickListener {

	private PullToRefreshListView pullListView;
	private UsersAdapter usersAdapter = null;
	private String commentId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_comment_star);
		titleController = new TitleController(this, findViewById(R.id.subTitleBar));
		titleController.setTitleText("赞过的人");
		// BOTH mode makes pull down reload from page 0 and pull up load the next page.
		pullListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		pullListView.setOnRefreshListener(this);
		pullListView.setMode(PullToRefreshBase.Mode.BOTH);
		pullListView.setOnItemClickListener(this);
		
		// The id arrives as a string, as NewsCommentAgainActivity passes it.
		commentId = getIntent().getStringExtra("commentId");
		usersAdapter = new UsersAdapter(this,R.layout.list_item_user_comment_stars);
		
		pullListView.setAdapter(usersAdapter);
		UserManager.getInstance().requestGetStarUsers(this, this, 0, commentId);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item comes from the list's own adapter view, and the instanceof check skips any
		// position that does not hold a User.
		Object obj = parent.getItemAtPosition(position);
		if (obj instanceof User) {
			User user = (User) obj;

			goPersonalPage(user.getUserId(),user.getmType(), -1);
		}
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		usersAdapter.onPullDownToRefresh();
		UserManager.getInstance().requestGetStarUsers(this, this, 0, commentId);
	}
	
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		usersAdapter.onPullUpToRefresh();
		UserManager.getInstance().requestGetStarUsers(this, this, usersAdapter.getPage(), commentId);
	}
	
	@Override
	public void onErrorResponse(VolleyError volleyError) {
		pullListView.onRefreshComplete();
		super.onErrorResponse(volleyError);
	}
	
	@Override
	public void onResponse(UsersData response) {
		// The indicator is stopped first because the empty-page branch returns early.
		pullListView.onRefreshComplete();
		if (response.getStatusCode() == 0) {
			// On an empty page, when isRefresh() is true the current list is kept and "nothing
			// more" is shown. Otherwise the list is cleared and redrawn empty. Both paths return
			// before resetPullDirection.
			if (response.getPageSize() == 0) {
				if (usersAdapter.isRefresh()) {
					MainApplication.getInstance().myToast(getString(R.string.nothing_more), false, true);//没有更多数据
				} else {
					usersAdapter.clear();
					usersAdapter.notifyDataSetChanged();
				}
				return;
			} else {
				// The page goes up before the new users are added, so the next pull up asks for
				// the next page.
				usersAdapter.pageAdd1();
				usersAdapter.handleNewData(response.getUserList());
			}
		} else {
			MainApplication.getInstance().myToast(response.getMessage(), false, false);
		}
		usersAdapter.resetPullDirection();
	}
	
}
