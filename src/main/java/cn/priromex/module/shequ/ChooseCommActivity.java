/*
 * Lists the user's communities in a pull-to-refresh list and returns the tapped one to the calling
 * activity as its result. onCreate binds an adapter over communityBeanList and loads page 0. It
 * then maps a pull-down to reloading page 0 and a pull-up to the next page, both through
 * getCommunitList. Each request callback hands the response to NetRequest.addList with its type,
 * refreshes the adapter and stops the refresh indicator. A failed load-more moves the shared page
 * field back.
 */
package cn.priromex.module.shequ;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.priromex.R;
import cn.priromex.adapter.ChooseCommAdapter;
import cn.priromex.module.base.BasisActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.shequ.CommunityBean;
import cn.priromex.module.base.shequ.CommunityListEntity;
import cn.priromex.tool.TitleView;
import cn.priromex.tool.volley.HttpHandler;
import cn.priromex.tool.volley.NetRequest;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择圈子
 */
public class ChooseCommActivity extends BasisActivity {

    private TitleView titleView;
    private PullToRefreshListView pullToRefreshList;//下拉刷新的listview
    /**
     * Index of the last page asked for: it starts at 0, goes up on each pull-up, goes back to 0 on
     * a pull-down, and goes back down by one when a load-more fails.
     */
    private int page;
    private List<CommunityBean> communityBeanList;//圈子列表
    private ChooseCommAdapter chooseCommAdapter;
    /**
     * Set from each successful response but not read elsewhere in this class.
     */
    private int count;//圈子列表数目

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_comm);

        titleView = (TitleView) findViewById(R.id.title);
        pullToRefreshList = (PullToRefreshListView) findViewById(R.id.pullToRefreshList);

        titleView.setTv_title("选择圈子");
        communityBeanList = new ArrayList<>();
        chooseCommAdapter = new ChooseCommAdapter(communityBeanList, this);


        // The adapter goes on the inner ListView that the pull-to-refresh wrapper holds.
        pullToRefreshList.getRefreshableView().setAdapter(chooseCommAdapter);

        // The first load asks for page 0 as a refresh, which matches the page field's starting
        // value of 0.
        getCommunitList(0, 1);
        // 下拉刷新上拉加载设置
        pullToRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 0;
                getCommunitList(page, 1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The field is raised before the request goes out, so after page 1 a pull-up asks
                // for page 2.
                page++;
                getCommunitList(page, 2);
            }
        });

        // listView点击事件（返回所选圈子）
        pullToRefreshList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // Item positions from this list are one ahead of the data index, so position 1
                // reads element 0.
                intent.putExtra("communityName", communityBeanList.get(position - 1).getName());
                intent.putExtra("communityId", communityBeanList.get(position - 1).getCommunityId());
                // The caller receives the chosen name and id under these two extra keys together
                // with RESULT_OK.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * 获取圈子 列表
     *
     * @param type 1刷新, 2上拉加载
     */
    private void getCommunitList(final int page, final int type) {
        // The callbacks read the page and type parameters captured for this call, not the field,
        // so each request keeps the page it was made for.
        NetRequest.GetRequest("/community/getMyCommunity", CommunityListEntity.class, new HttpHandler<CommunityListEntity>() {

            @Override
            public void reqSuccess(CommunityListEntity response) {
                count = response.getCount();
                communityBeanList = NetRequest.addList(communityBeanList, response.getData(), type);
                chooseCommAdapter.notifyDataSetChanged();
                pullToRefreshList.onRefreshComplete();
            }

            @Override
            public void reqFail(CommunityListEntity response) {
                // The rollback happens only while the field still holds this request's page. For
                // example, if a pull-up to page 3 fails, page goes back to 2. If a pull-down has
                // reset the field to 0 in the meantime, the field is left at 0.
                if (type == 2 && ChooseCommActivity.this.page == page) ChooseCommActivity.this.page = page - 1;
                pullToRefreshList.onRefreshComplete();
            }

            @Override
            public void reqError(String error) {
                if (type == 2 && ChooseCommActivity.this.page == page) ChooseCommActivity.this.page = page - 1;
                pullToRefreshList.onRefreshComplete();
            }

            @Override
            public Map<String, String> getsParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("userId", MainApplication.getInstance().getUserId_2());
                params.put("page", "" + page);
                // Pages are fetched 30 communities at a time.
                params.put("size", "30");
                return params;
            }
        });
    }
}
