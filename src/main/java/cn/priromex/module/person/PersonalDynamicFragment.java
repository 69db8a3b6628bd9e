/*
 * Lists one user's dynamics in a pull-to-refresh RecyclerView on the profile page's second tab.
 * The fragment is its own Volley listener: loadDynamic asks DynamicManager for a page, and
 * onResponse ends the refresh animation and then replaces or extends the adapter's data. Tapping
 * an item opens its news with the attached comment. The tapped dynamic is kept so that count
 * updates posted on EventBus can be synced back into the list.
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
import cn.priromex.module.base.comment.Comment;
import cn.priromex.module.base.dynamic.Dynamic;
import cn.priromex.module.base.dynamic.DynamicAdapterRecyle;
import cn.priromex.module.base.dynamic.DynamicData;
import cn.priromex.module.base.dynamic.DynamicManager;
import cn.priromex.module.base.news.News;
import cn.priromex.module.news.ChannelFragment;
import cn.priromex.module.news.NewsCommentAgainActivity;
import cn.priromex.tool.HandleNumSync;
import cn.priromex.tool.TipToast;
import cn.priromex.tool.recyleView.RecyleViewItemClickListener;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PersonalDynamicFragment extends BaseFragment implements View.OnClickListener, Response.Listener<DynamicData>, Response.ErrorListener, RecyleViewItemClickListener {
    private static final String USER_ID = "userId";
    private String userId;
    private PullToRefreshRecyclerView plvRecyclerview;
    private RecyclerView recyclerView;
    private DynamicAdapterRecyle dynamicAdapter = null;
    private Dynamic dynamic;

    /**
     * The user id travels in the arguments bundle so it survives fragment recreation; onCreate
     * reads it back.
     */
    public static PersonalDynamicFragment newInstance(String userId) {
        PersonalDynamicFragment fragment = new PersonalDynamicFragment();
        Bundle args = new Bundle();
        args.putString(USER_ID, userId);
        fragment.setArguments(args);
        return fragment;
    }

    public PersonalDynamicFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events arrive for the fragment's whole
        // life, even while its view is gone.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            userId = getArguments().getString(USER_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wemedia_news, container, false);
        plvRecyclerview = (PullToRefreshRecyclerView) view.findViewById(R.id.x_recyclerview);

        // The wrapper holds the actual RecyclerView; the layout manager, dividers and adapter are
        // set on that inner view.
        recyclerView = plvRecyclerview.getRefreshableView();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        //添加分割线
        if (MainApplication.getInstance().getNightTheme()) {
            // Divider color follows the day or night theme in effect when the view is created.
            recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                    .colorResId(R.color.white_soft_night)
                    .sizeResId(R.dimen.dp_divider_line)
                    .build());
        } else {
            recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                    .colorResId(R.color.white_soft)
                    .sizeResId(R.dimen.dp_divider_line)
                    .build());
        }


        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is created once per fragment instance and reused when the view is recreated,
        // so loaded items and the stored page number persist.
        if (dynamicAdapter == null) {
            dynamicAdapter = new DynamicAdapterRecyle(getActivity(), new DynamicData());
            dynamicAdapter.setmRecyleViewItemClickListener(this);
        }

        plvRecyclerview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-down reloads from page 0; pull-up passes the page number stored from the
                // last reply.
                loadDynamic(1, 0);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                loadDynamic(1, dynamicAdapter.getDynamicData().getPage());
            }
        });
        recyclerView.setAdapter(dynamicAdapter);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Ends the refresh spinner before the base class handles the error, so a failed pull does
        // not leave it spinning.
        plvRecyclerview.onRefreshComplete();
        super.onErrorResponse(volleyError);
    }

    public void loadDynamic(int type, int pageNum) {
        // The fragment itself is both the success and the error listener for the request.
        DynamicManager.getInstance().requestGetDynamics(this, this, pageNum, userId, type);
    }

    @Override
    public void onResponse(DynamicData response) {

        plvRecyclerview.onRefreshComplete();

        if (response.getStatusCode() == 0) {
            // An empty page (pageSize 0) only shows a nothing-more tip and leaves the list as it
            // is. Otherwise the reply's page number is stored for the next pull-up, and a reply
            // for page 1 clears the list first, so a refresh replaces items instead of duplicating
            // them.
            if (response.getPageSize() == 0) {
                TipToast.shortTip(R.string.nothing_more);
            } else {
                dynamicAdapter.getDynamicData().setPage(response.getPage());
                if (response.getPage() == 1) {
                    dynamicAdapter.clear();
                }
                dynamicAdapter.add(response.getDynamicList());

            }
        } else {
            MainApplication.getInstance().myToast(response.getMessage(), false, false);
        }
    }

    @Override
    public void onItemClick(View view, int postion) {
        // Kept in a field so onEvent knows which item to update.
        dynamic = dynamicAdapter.getDynamicData().getDynamicList().get(postion);
        News currentNews = dynamic.getNews();
        // The entity is dropped before the news is serialized into the bundle, so it is not
        // carried into the intent.
        currentNews.setEntity(null);
        Comment comment = dynamic.getComment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("news", currentNews);
        bundle.putParcelable("comment", comment);

        Intent intent = new Intent(getActivity(), NewsCommentAgainActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Subscribe
    public void onEvent(ChannelFragment.DataUpdateEvent event) {
        // Syncs the event's comment, like and star counts into the last tapped dynamic through the
        // adapter.
        HandleNumSync.UniformNumSync uniformNumSync = new HandleNumSync.UniformNumSync.Builder(
                dynamicAdapter, dynamic, 3)
                .commentCount(event.commentCount)
                .good(event.good)
                .newStarTotal(event.starTotal)
                .build();
        HandleNumSync.updateNews(uniformNumSync);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
