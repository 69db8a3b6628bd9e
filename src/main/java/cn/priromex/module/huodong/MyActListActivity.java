/*
 * Lists activities for the user id held by MainApplication, fetched from
 * /activity/getMyActivityList 30 per page, and reuses the activity_act_list layout with a fixed
 * title. Paging works as in ActListActivity: pull-down resets page to 0 with type 1, pull-up
 * advances it with type 2, and a failed load-more steps page back. No extras are needed, since the
 * user id is read when the request parameters are built.
 */
package cn.priromex.module.huodong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.priromex.R;
import cn.priromex.framework.TitleController;
import cn.priromex.module.base.BasisActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.tool.volley.HttpHandler;
import cn.priromex.tool.volley.NetRequest;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyActListActivity extends BasisActivity {

    private PullToRefreshRecyclerView pullToRefreshRecycle;
    private RecyclerView recyclerView;
    private OneRowAdapter oneRowAdapter;

    private List<ActivityEntity> activityList;
    /**
     * Zero-based index of the last page requested, sent as the page parameter.
     */
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_list);
        titleController = new TitleController(this, findViewById(R.id.subTitleBar));
        pullToRefreshRecycle = (PullToRefreshRecyclerView) findViewById(R.id.pullToRefreshRecycle);
        recyclerView = pullToRefreshRecycle.getRefreshableView();

        titleController.setTitleText("我的活动");

        activityList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        oneRowAdapter = new OneRowAdapter(activityList, this);
        recyclerView.setAdapter(oneRowAdapter);

        // BOTH turns on pull-down and pull-up, each with its own callback below.
        pullToRefreshRecycle.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshRecycle.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // A refresh always restarts from the first page.
                page = 0;
                getCategoryActivityList(page, 1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Incremented before the request and rolled back on failure. Unlike
                // ActListActivity, no "nothing more" tip is shown when the list ends.
                page++;
                getCategoryActivityList(page, 2);
            }
        });
        // Initial load: page 0 as a refresh.
        getCategoryActivityList(page, 1);
    }

    /**
     * page and type are captured as final copies; type 1 or 2 goes to NetRequest.addList, and page
     * is compared with the field on failure.
     */
    private void getCategoryActivityList(final int page, final int type) {
        NetRequest.GetRequest("/activity/getMyActivityList", ActivityListEntity.class, new HttpHandler<ActivityListEntity>
                () {
            @Override
            public void reqSuccess(ActivityListEntity response) {
                activityList = NetRequest.addList(activityList, response.getData(), type);
                oneRowAdapter.notifyDataSetChanged();
                pullToRefreshRecycle.onRefreshComplete();
            }

            @Override
            public void reqFail(ActivityListEntity response) {
                // Steps back only while the field still holds this request's page: if page 3 fails
                // with page still 3, it becomes 2, so the next pull-up retries 3; a newer
                // pull-down or pull-up is left untouched.
                if (type == 2 && MyActListActivity.this.page == page) MyActListActivity.this.page = page - 1;
                pullToRefreshRecycle.onRefreshComplete();
            }

            @Override
            public void reqError(String response) {
                if (type == 2 && MyActListActivity.this.page == page) MyActListActivity.this.page = page - 1;
                pullToRefreshRecycle.onRefreshComplete();
            }

            @Override
            public Map<String, String> getsParams() {
                Map<String, String> map = new HashMap<>();
                // The user id is read inside getsParams, each time the parameters are built.
                map.put("userId", MainApplication.getInstance().getUserId_2());
                map.put("size", "30");
                map.put("page", page+"");
                return map;
            }
        });
    }

    /**
     * No extras: the list depends only on the user id from MainApplication.
     */
    public static void JumpActListActivity(Context context) {
        Intent intent = new Intent(context, MyActListActivity.class);
        context.startActivity(intent);
    }
}
