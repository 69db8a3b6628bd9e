/*
 * Shows the user's own posts in a pull-to-refresh list that pages both ways against the getMyTopic
 * endpoint. A pull down resets the page to 0 and requests with type 1. A pull up advances the page
 * and requests with type 2. getMyNoteList merges each response into topicList through
 * NetRequest.addList, passing that type. The page field is shared between the gesture listeners
 * and the request callbacks, which roll it back when a pull-up request fails or comes back empty.
 */
package cn.priromex.module.shequ;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.priromex.R;
import cn.priromex.adapter.MyNoteAdapter;
import cn.priromex.framework.TitleController;
import cn.priromex.module.base.BasisActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.shequ.Topic;
import cn.priromex.module.base.shequ.WraperTopic;
import cn.priromex.tool.TipToast;
import cn.priromex.tool.volley.HttpHandler;
import cn.priromex.tool.volley.NetRequest;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的笔记
 */
public class MyNoteActivity extends BasisActivity{
    private PullToRefreshListView pullToRefreshListView;
    private List<Topic> topicList;//帖子集合
    private MyNoteAdapter myNoteAdapter;
    /**
     * Zero-based index of the last page requested; it starts at 0, so the first load in onCreate
     * fetches page 0.
     */
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_note);

        titleController = new TitleController(this, findViewById(R.id.subTitleBar));
        pullToRefreshListView = (PullToRefreshListView)findViewById(R.id.pullToRefreshList);
        titleController.setTitleText("我的发帖");

        topicList = new ArrayList<>();
        myNoteAdapter = new MyNoteAdapter(topicList, this);
        pullToRefreshListView.setAdapter(myNoteAdapter);

        pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);

        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 0;
                getMyNoteList(page,1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page is advanced before the request and rolled back when the request fails
                // or returns nothing, so the next pull up asks for the same page again.
                page++;
                getMyNoteList(page,2);
            }
        });
        // The initial load runs as a refresh (type 1) on page 0 before any pull gesture.
        getMyNoteList(page,1);

        pullToRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The minus one maps the list's row position back to a topicList index, so
                // position 1 opens topicList.get(0).
                Topic topic = topicList.get(position - 1);
                NoteDetailActivity.jump(MyNoteActivity.this, topic);
            }
        });
    }

    /**
     * getsParams reads the page argument, not the field, so the request carries the page as it was
     * at call time. Type 1 marks a refresh and type 2 a load-more, and only type 2 rolls the page
     * field back.
     */
    private void getMyNoteList(final int page, final int type){
        NetRequest.GetRequest("/community/getMyTopic",WraperTopic.class, new HttpHandler<WraperTopic>() {
            @Override
            public void reqSuccess(WraperTopic response) {
                // The list returned by addList replaces topicList, and then the adapter is told to
                // redraw.
                topicList = NetRequest.addList(topicList,response.getData(),type);
                myNoteAdapter.notifyDataSetChanged();
                pullToRefreshListView.onRefreshComplete();
                // An empty load-more means there is no page past the last one. If page 3 was
                // requested and the response reports a page size of 0, the field drops back to 2
                // and the user is told there is nothing more. An empty refresh shows no message.
                if(response.getPageSize() == 0 && type==2){
                    MyNoteActivity.this.page--;
                    TipToast.shortTip(R.string.nothing_more);
                }
            }

            @Override
            public void reqFail(WraperTopic response) {
                if(type==2){
                    MyNoteActivity.this.page--;
                }
                // onRefreshComplete is called in each of the three callbacks so the pull indicator
                // stops whatever the outcome.
                pullToRefreshListView.onRefreshComplete();
            }

            @Override
            public void reqError(String s) {
                if(type==2){
                    MyNoteActivity.this.page--;
                }
                pullToRefreshListView.onRefreshComplete();
            }

            @Override
            public Map<String, String> getsParams() {
                Map<String,String> param = new HashMap<>();
                param.put("userId", MainApplication.getInstance().getUserId_2());
                // Fixed page size of 30 rows per request.
                param.put("size","30");
                param.put("page",""+page);
                return  param;
            }
        });
    }

    /**
     * Needs no extras, since the user id is read from MainApplication when the request parameters
     * are built.
     */
    public static void JumpMyNoteActivity(Context context){
        Intent intent = new Intent(context,MyNoteActivity.class);
        context.startActivity(intent);
    }
}
