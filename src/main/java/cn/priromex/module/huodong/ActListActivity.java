/*
 * Shows one category's activities for one city, fetched 30 per page from
 * /activity/getActivityList. The city, category id and title arrive as extras written by
 * JumpActListActivity. Pull-down resets page to 0 and sends type 1, and pull-up advances page and
 * sends type 2; both paths share one request method whose failure handlers roll page back.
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
import cn.priromex.tool.TipToast;
import cn.priromex.tool.volley.HttpHandler;
import cn.priromex.tool.volley.NetRequest;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActListActivity extends BasisActivity {

    private PullToRefreshRecyclerView pullToRefreshRecycle;
    private RecyclerView recyclerView;
    private OneRowAdapter oneRowAdapter;

    private List<ActivityEntity> activityList;
    private String cityId, actName;
    private int categoryId;
    /**
     * Zero-based index of the last page requested; starts at 0 and is sent as the page parameter.
     */
    private int page;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_list);
        cityId = getIntent().getStringExtra("cityId");
        // Defaults to 0 when the extra is missing.
        categoryId = getIntent().getIntExtra("categoryId", 0);
        actName = getIntent().getStringExtra("actName");
        titleController = new TitleController(this, findViewById(R.id.subTitleBar));
        titleController.setTitleText(actName);
        pullToRefreshRecycle = (PullToRefreshRecyclerView) findViewById(R.id.pullToRefreshRecycle);
        recyclerView = pullToRefreshRecycle.getRefreshableView();

        activityList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        oneRowAdapter = new OneRowAdapter(activityList, this);
        recyclerView.setAdapter(oneRowAdapter);

        // BOTH enables pull-down and pull-up, which is why the two-callback OnRefreshListener2 is
        // used.
        pullToRefreshRecycle.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshRecycle.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                page = 0;
                getCategoryActivityList(cityId, categoryId, page, 1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // The page advances before the request, and a failed load-more steps it back,
                // so a retry asks for the same page.
                page++;
                getCategoryActivityList(cityId, categoryId, page, 2);
            }
        });

        // The first load asks for page 0 as a refresh.
        getCategoryActivityList(cityId, categoryId, page, 1);
    }

    /**
     *
     * @param type 1下拉刷新, 2上拉加载
     */
    private void getCategoryActivityList(final String cityId, final int categoryId, final int page, final int type) {
        NetRequest.GetRequest("/activity/getActivityList", ActivityListEntity.class, new HttpHandler<ActivityListEntity>
                () {
            @Override
            public void reqSuccess(ActivityListEntity response) {
                // type is handed to NetRequest.addList, which returns the list kept in
                // activityList.
                activityList = NetRequest.addList(activityList, response.getData(), type);
                oneRowAdapter.notifyDataSetChanged();
                pullToRefreshRecycle.onRefreshComplete();
                // A load-more whose response reports page size 0 shows the nothing_more tip; a
                // refresh never does.
                if (response.getPageSize() == 0 &&  type == 2) {
                    TipToast.shortTip(R.string.nothing_more);
                }
            }

            @Override
            public void reqFail(ActivityListEntity response) {
                // Rolls back only if no other pull has changed the field since: page 2 fails while
                // page is still 2, so page becomes 1 and the next pull-up asks for 2 again; after
                // a pull-down reset to 0 the field is left alone.
                if (type == 2 && ActListActivity.this.page == page) {
                    ActListActivity.this.page = page - 1;
                }
                pullToRefreshRecycle.onRefreshComplete();
            }

            @Override
            public void reqError(String response) {
                if (type == 2 && ActListActivity.this.page == page) {
                    ActListActivity.this.page = page - 1;
                }
                pullToRefreshRecycle.onRefreshComplete();
            }

            @Override
            public Map<String, String> getsParams() {
                Map<String, String> map = new HashMap<>();
                map.put("cityId", cityId);
                map.put("categoryId", categoryId + "");
                // Page size is fixed at 30, and numbers are sent as decimal strings.
                map.put("size", "30");
                map.put("page", page+"");
                return map;
            }
        });
    }


    /**
     * Extra keys must match those read in onCreate; categoryId travels as an int.
     */
    public static void JumpActListActivity(Context context, String cityId, int categoryId, String actName) {
        Intent intent = new Intent(context, ActListActivity.class);
        intent.putExtra("cityId", cityId);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("actName", actName);
        context.startActivity(intent);
    }
}
