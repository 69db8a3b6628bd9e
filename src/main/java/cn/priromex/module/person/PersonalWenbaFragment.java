/*
 * Lists a user's Q&A entries in a pull-to-refresh RecyclerView and opens an entry's detail screen
 * on tap. The user id comes from the arguments that newInstance sets, and loadPage asks QaManager
 * for a page with this fragment as the Volley listener. The adapter holds both the items and the
 * page counter. Pulling down resets the counter to 0, each non-empty response increments it, and
 * pulling up requests the current counter, so pages go 0, 1, 2 as results arrive.
 */
package cn.priromex.module.person;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.priromex.R;
import cn.priromex.module.base.BaseFragment;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.qa.QaAdapter6Recyle;
import cn.priromex.module.base.qa.QaData;
import cn.priromex.module.base.qa.QaManager;
import cn.priromex.module.base.qa.Qanswers;
import cn.priromex.module.zhiku.ZhikuQaDescActivity;
import cn.priromex.tool.TipToast;
import cn.priromex.tool.recyleView.RecyleViewItemClickListener;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

/**
 * 个人主页 问吧
 */
public class PersonalWenbaFragment extends BaseFragment implements View.OnClickListener, Response.Listener<QaData>, Response.ErrorListener, RecyleViewItemClickListener {
    private PullToRefreshRecyclerView plvRecyclerview;
    private RecyclerView recyclerView;
    private QaAdapter6Recyle qaAdapter=null;

    private static final String USER_ID = "userId";
    private String userId;


    /**
     * The id is kept in the arguments Bundle so it survives the system re-creating the fragment
     * through the empty constructor.
     */
    public static PersonalWenbaFragment newInstance(String userId) {
        PersonalWenbaFragment fragment = new PersonalWenbaFragment();
        Bundle args = new Bundle();
        args.putString(USER_ID, userId);
        fragment.setArguments(args);
        return fragment;
    }

    public PersonalWenbaFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userId = getArguments().getString(USER_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expert_wenba, container, false);
        plvRecyclerview = (PullToRefreshRecyclerView)view. findViewById(R.id.x_recyclerview);
        recyclerView=plvRecyclerview.getRefreshableView();
        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // The divider is 5dp and its color follows the night-theme setting.
        if(MainApplication.getInstance().getNightTheme()){
            recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).colorResId(R.color.white_soft_night).sizeResId(R.dimen.dp_5).build());
        }else{
            recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).colorResId(R.color.white_soft).sizeResId(R.dimen.dp_5).build());
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The existing adapter is reused when only the view is rebuilt, so items and the page
        // counter survive.
        if(qaAdapter==null){
            qaAdapter=new QaAdapter6Recyle(getActivity());
            qaAdapter.setmRecyleViewItemClickListener(this);
        }

        plvRecyclerview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // The counter is reset first so that onResponse sees page 0 and clears the old
                // items.
                qaAdapter.setPage(0);
                loadPage(0);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // getPage is the next page to fetch, because it is incremented after each
                // non-empty page.
                loadPage(qaAdapter.getPage());
            }
        });
        recyclerView.setAdapter(qaAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }




    public void loadPage(int page) {
        // The result comes back through this fragment's onResponse or onErrorResponse.
        QaManager.getInstance().requestGetSpecificQa(this,this,userId,page);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Stops the refresh spinner before BaseFragment's own error handling runs.
        plvRecyclerview.onRefreshComplete();
        super.onErrorResponse(volleyError);
    }

    @Override
    public void onResponse(QaData response) {
        plvRecyclerview.onRefreshComplete();
        if (response.getStatusCode() == 0 ) {
            // A page size of zero is treated as no more items; on page 0 this empties the list.
            if(response.getPageSize() == 0){
                if(qaAdapter.getPage()==0)
                    qaAdapter.clear();
                TipToast.shortTip(R.string.nothing_more);
            }else{
                // a refresh starts again at page 0, so drop the old items first
                if(qaAdapter.getPage()==0)
                    qaAdapter.clear();
                // The counter only advances on a non-empty success, so a failed or empty request
                // is retried at the same page.
                qaAdapter.pageAdd1();

                qaAdapter.add(response.getQaList());
            }
        } else {
            MainApplication.getInstance().myToast(response.getMessage(),false,false);
        }
    }

    @Override
    public void onItemClick(View view, int postion) {
        // The position indexes the adapter's list directly. The detail screen gets the whole
        // Qanswers as a Serializable extra under "qanswers".
        Qanswers qanswers = qaAdapter.getQaList().get(postion);
        Bundle bundle = new Bundle();
        bundle.putSerializable("qanswers", qanswers);
        Intent intent = new Intent(getActivity(), ZhikuQaDescActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);

    }



}
