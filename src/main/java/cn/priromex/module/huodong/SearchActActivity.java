/*
 * Searches activities by keyword within the city id passed in the launching intent, and lists the
 * results through OneRowAdapter inside a pull-to-refresh list. The search button and pull-down
 * both reset to page 0 and replace the list; pull-up advances the page and appends. getSearch
 * sends the request and merges the response into activityList. On failure it steps the shared page
 * counter back, so the next pull-up asks for the same page again.
 */
package cn.priromex.module.huodong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.priromex.R;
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

/**
 *   搜索 活动 页面
 */
public class SearchActActivity extends BasisActivity {

    private ImageView ivBack;
    private EditText etKeyword;
    private TextView tvSearch;

    private PullToRefreshRecyclerView pullToRefreshRecycle;
    private RecyclerView recyclerView;
    private OneRowAdapter oneRowAdapter;
    private List<ActivityEntity> activityList;

    /**
     * Read once from the "cityId" extra that JumpSearchActActivity sets; getStringExtra gives null
     * when the extra is absent.
     */
    private String cityId;
    /**
     * Zero-based index of the most recently requested page; it is the only pagination state,
     * shared by all three triggers and the failure callbacks.
     */
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_act);

        cityId = getIntent().getStringExtra("cityId");

        initView();

        // BOTH enables pull-down (refresh from page 0) and pull-up (next page) on the same list.
        pullToRefreshRecycle.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshRecycle.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                page = 0;
                getSearch(cityId,etKeyword.getText().toString(), page, 1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // The page is advanced before the request is sent; reqFail and reqError undo this
                // if the request fails.
                page++;
                getSearch(cityId,etKeyword.getText().toString(), page, 2);
            }
        });

        activityList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The adapter is handed this list object, and notifyDataSetChanged in getSearch redraws
        // from it.
        oneRowAdapter = new OneRowAdapter(activityList, this);
        recyclerView.setAdapter(oneRowAdapter);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 0;
                getSearch(cityId,etKeyword.getText().toString(), page, 1);
            }
        });
    }

    private void initView() {
        pullToRefreshRecycle = (PullToRefreshRecyclerView) findViewById(R.id.pullToRefreshRecycle);
        // The inner RecyclerView belongs to the pull-to-refresh wrapper, so it can only be taken
        // after the wrapper has been found.
        recyclerView = pullToRefreshRecycle.getRefreshableView();

        ivBack = (ImageView) findViewById(R.id.ivBack);
        etKeyword = (EditText) findViewById(R.id.etKeyword);
        tvSearch = (TextView) findViewById(R.id.tvSearch);
    }

    /**
     * type 1 替换列表，2 追加下一页
     */
    private void getSearch(final String cityId, final String keywords, final int page, final int type) {
        // The query parameters come from getsParams below; the page size is fixed at 30.
        NetRequest.GetRequest("/activity/searchActivity", ActivityListEntity.class, new HttpHandler<ActivityListEntity>() {
            @Override
            public void reqSuccess(ActivityListEntity response) {
                // NetRequest.addList receives type (1 to replace, 2 to append) and its result is
                // stored back before the whole list is redrawn.
                activityList = NetRequest.addList(activityList, response.getData(), type);
                oneRowAdapter.notifyDataSetChanged();
                // The refresh indicator is closed on success and on both failure paths, so a pull
                // never stays stuck in the loading state.
                pullToRefreshRecycle.onRefreshComplete();

                // The "nothing more" tip is shown only for append requests whose response reports
                // a page size of 0; a fresh search with no results stays silent.
                if (response.getPageSize() == 0 && type == 2) {
                    TipToast.shortTip(R.string.nothing_more);
                }
            }

            @Override
            public void reqFail(ActivityListEntity response) {
                // Rolls back only if the field still holds this request's page; e.g. a pull-up
                // moves page from 2 to 3, the request fails, and page returns to 2. If a refresh
                // has reset page to 0 in the meantime, 0 is kept.
                if (type == 2 && SearchActActivity.this.page == page) SearchActActivity.this.page = page - 1;
                pullToRefreshRecycle.onRefreshComplete();
            }

            @Override
            public void reqError(String error) {
                // Same rollback rule as reqFail, for transport errors.
                if (type == 2 && SearchActActivity.this.page == page) SearchActActivity.this.page = page - 1;
                pullToRefreshRecycle.onRefreshComplete();
            }

            @Override
            public Map<String, String> getsParams() {
                // The values come from the final parameters captured when getSearch was called, so
                // later edits to the keyword box do not change a request that is already in
                // flight.
                Map<String, String> map = new HashMap<>();
                map.put("cityId", cityId);
                map.put("keywords", keywords);
                map.put("size", "30");
                map.put("page", page + "");

                return map;
            }
        });
    }

    /**
     * Starting point for this screen; it sets the city id that onCreate reads back.
     */
    public static void JumpSearchActActivity(Context context, String cityId) {
        Intent intent = new Intent(context, SearchActActivity.class);
        intent.putExtra("cityId", cityId);
        context.startActivity(intent);
    }
}
