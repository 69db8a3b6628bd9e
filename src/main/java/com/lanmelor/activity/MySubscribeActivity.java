/*
 * Shows the user's subscribed accounts in a paged list with pull-to-refresh and load-more, plus a
 * header row that links to the page for following more accounts. Every page request goes through
 * the controller with the user's CMS token, page number and page size, and results return through
 * this activity's success and failure callbacks. A refresh replaces the adapter data with the
 * header followed by the first page, while a load-more appends the next page. currentPage is
 * shared by all request paths, and a copy of the local subscription table lets onRestart reload
 * when subscriptions changed while the page was hidden.
 */
package com.lanmelor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenralia.app.model.activity.BaseBackActivity;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.style.ssp.activity.SspAttentionMoreActivity;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.view.XSmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lanmelor.adapter.MySubscribeAdapter;
import com.lanmelor.controler.LanmeLorDetailController;
import com.lanmelor.interfaces.IGetSpecialNumberTypeCallback;
import com.lanmelor.interfaces.ISubscribeData;
import com.lanmelor.model.attentionlist.PublicNumber;
import com.lanmelor.model.attentionlist.PublicNumberDao;
import com.lanmelor.model.attentionlist.PublicNumberList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
* 我的订阅
* */
public class MySubscribeActivity extends BaseBackActivity implements OnRefreshListener, OnLoadMoreListener, IGetSpecialNumberTypeCallback<PublicNumberList> {
    private RecyclerView recyclerView;
    private XSmartRefreshLayout ptrLayout;
    private MySubscribeAdapter adapter;
    private LanmeLorDetailController lanmeLorDetailController;
    private View mEmptyLayout;
    private PublicNumberDao publicNumberDao;
    /**
     * Snapshot of the local subscription table as queryAll returns it, compared with a fresh query
     * in onRestart to detect changes made on other screens.
     */
    private Map<String,PublicNumber> old = new HashMap<>();// 原始订阅数据
    private TextView go_guanzhu;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_my_subscribe;
    }
    /**
     * One-based index of the last page requested; reset to 1 by onResume and onRefresh, moved
     * forward by onLoadMore and back by onLoadMoreFailed.
     */
    private int currentPage=1;
    /**
     * Page size sent with every request.
     */
    private int replyCount=20;
    private String title;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initView();
         publicNumberDao = PublicNumberDao.getInstance();
        // The snapshot is taken once here; later changes are picked up only by the comparison in
        // onRestart.
        Map<String,PublicNumber> map = publicNumberDao.queryAll();
        old.putAll(map);
    }

    /**
     * 订阅状态发生改变后刷新界面
     */
    @Override
    protected void onRestart() {
        Log.d(TAG, "onRestart");
        super.onRestart();
        Map<String,PublicNumber> newdata = publicNumberDao.queryAll();
        // Map.equals compares every key and value, so a reload happens only if an entry was added,
        // removed or replaced by an unequal PublicNumber; the snapshot is updated first so the
        // next restart compares against this state.
        if (!old.equals(newdata)){
            old.clear();
            old.putAll(newdata);
            UserInfo userInfo=UserInfo.getUserInfo(this);
            lanmeLorDetailController.getMyAttentionPublicNumberList(userInfo.getCmsAccessToken(), currentPage, replyCount,this);
        }
    }

    @Override
    protected void onResume() {
        Log.d(TAG, "onResume");
        super.onResume();
        UserInfo userInfo=UserInfo.getUserInfo(this);
        // Every return to the foreground reloads from page one, dropping any pages loaded before.
        currentPage=1;
        lanmeLorDetailController.getMyAttentionPublicNumberList(userInfo.getCmsAccessToken(), currentPage, replyCount,this);
    }

    @Override
    protected void onStop() {
        Log.d(TAG, "onStop");
        super.onStop();
    }

    private void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        // With no item animator, the full notifyDataSetChanged calls below redraw rows without
        // change animations.
        recyclerView.setItemAnimator(null);
        ptrLayout = findViewById(R.id.ptrLayout);
        ptrLayout.setEnableRefresh(true);
        ptrLayout.setEnableLoadMore(true);
        ptrLayout.setOnRefreshListener(this);
        ptrLayout.setOnLoadMoreListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("title");
        }
        // A missing or empty "title" extra falls back to the my_subscribe string.
        title = TextUtils.isEmpty(title) ? getResources().getString(R.string.my_subscribe) : title;
        setTitle(title);
        adapter = new MySubscribeAdapter(this);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.subscribe_recyclerview_line));
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setAdapter(adapter);
        lanmeLorDetailController = new LanmeLorDetailController();
        mEmptyLayout=findViewById(R.id.my_subscribe_page_image_empty_layout);
        go_guanzhu=findViewById(R.id.go_guanzhu);
        go_guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 到“关注更多页面”
                SspAttentionMoreActivity.start(v.getContext());
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        UserInfo userInfo=UserInfo.getUserInfo(this);
        // A pull-to-refresh restarts paging at page one.
        currentPage=1;
        lanmeLorDetailController.getMyAttentionPublicNumberList(userInfo.getCmsAccessToken(),currentPage, replyCount,this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        UserInfo userInfo=UserInfo.getUserInfo(this);
        // The page is advanced before the request and is rolled back in onLoadMoreFailed.
        currentPage=currentPage+1;
        lanmeLorDetailController.getMyAttentionPublicNumberList(userInfo.getCmsAccessToken(),currentPage, replyCount,this);
    }


    @Override
    public void onLoadMoreSuccess(PublicNumberList result, Object tag) {
        ptrLayout.finishLoadMore();
        // The raw list from getMeta is cast to ISubscribeData, and each entry gets type 1 so the
        // adapter treats it as a subscription row rather than the type 0 header.
        List lists = result.getData().getMeta();
        for (ISubscribeData data:(List<ISubscribeData>) lists) {
            data.setType(1);
        }
        // Appends in place to the adapter's own list, after the header and earlier pages.
        adapter.getData().addAll(lists);
        adapter.notifyDataSetChanged();
        showMore(currentPage,result.getData().getPaging().getLastPage());
        adapter.notifyDataSetChanged();
        // The threshold is 1, not 0, because after a refresh the adapter list starts with the
        // header row; a list holding only the header means nothing is subscribed.
        if (adapter.getData().size()<=1){
            mEmptyLayout.setVisibility(View.VISIBLE);
        }else{
            mEmptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefreshSuccess(PublicNumberList result, Object tag) {
        ptrLayout.finishRefresh();
        List lists = result.getData().getMeta();
        for (ISubscribeData data:(List<ISubscribeData>) lists) {
            data.setType(1);
        }
        // Header row with type 0, inserted at index 0 so it stays above every page; its getData
        // resolves the attention_more_public_number string each time it is read.
        lists.add(0, new ISubscribeData<String>() {
            private int type = 0;
            @Override
            public int getType() {
                return type;
            }

            @Override
            public String getData() {
                return getResources().getString(R.string.attention_more_public_number);
            }

            @Override
            public void setType(int i) {
                this.type = i;
            }
        });
        adapter.setData(lists);
        showMore(currentPage,result.getData().getPaging().getLastPage());
        // For example, an empty first page leaves lists at size 1, the header alone, and shows the
        // empty layout.
        if (lists.size()<=1){
            mEmptyLayout.setVisibility(View.VISIBLE);
        }else {
            mEmptyLayout.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefreshFailed(Object tag) {
        ptrLayout.finishRefresh();
        // On failure the list is replaced by the header alone, so its size is 1 and the empty
        // layout is shown while the follow-more row stays in the list.
        List<ISubscribeData> result = new ArrayList<>();
        result.add(0, new ISubscribeData<String>() {
            private int type = 0;

            @Override
            public int getType() {
                return type;
            }

            @Override
            public String getData() {
                return getResources().getString(R.string.attention_more_public_number);
            }

            @Override
            public void setType(int i) {
                this.type = i;
            }
        });
        adapter.setData(result);
        adapter.notifyDataSetChanged();
        if(adapter.getData()!=null&&adapter.getData().size()<=1){
            mEmptyLayout.setVisibility(View.VISIBLE);
        }else {
            mEmptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMoreFailed(Object tag) {
        ptrLayout.finishLoadMore();
        // Reverts the increment made in onLoadMore so the next load-more asks for the same page
        // again.
        currentPage=currentPage-1;
        if(adapter.getData()!=null&&adapter.getData().size()<=1){
            mEmptyLayout.setVisibility(View.VISIBLE);
        }else {
            mEmptyLayout.setVisibility(View.GONE);
        }
    }
    //数据处理完毕
    private void showMore(int sum,int finish){
        // Turns off further load-more when the page just loaded is the last: currentPage 2 with
        // lastPage 2 sets no-more-data, while page 1 of 3 clears it so load-more stays available.
        boolean result=false;
        if (sum==finish)
            result=true;
        ptrLayout.setNoMoreData(result);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the controller release its resources when the page is destroyed.
        if (lanmeLorDetailController != null)
            lanmeLorDetailController.destory();
    }

    @Override
    protected boolean whenOfflineFinishPage() {
        return true;
    }
}
