/*
 * Shows the friends in one community as a pull-to-refresh list, and a tap on a friend opens that
 * person's page through goPersonalPage. The CommunityBean that names the community arrives in the
 * fragment arguments. onCreateView reads it and binds an adapter over contactsEntityList.
 * onActivityCreated loads page 0 and sets up pull-down reload and pull-up paging through
 * getCommunityFriends. Each callback hands the response to NetRequest.addList with its type and
 * refreshes the adapter, and a failed load-more steps the shared page field back by one.
 */
package cn.priromex.module.shequ;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.priromex.R;
import cn.priromex.adapter.CommFriendAdapter;
import cn.priromex.module.base.BaseFragment;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.shequ.CommunityBean;
import cn.priromex.module.base.shequ.ContactsEntity;
import cn.priromex.module.base.shequ.ContactsListEntity;
import cn.priromex.tool.volley.HttpHandler;
import cn.priromex.tool.volley.NetRequest;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 圈子好友
 */
public class CommFriendFragment extends BaseFragment {

    private static final String TAG = "CommFriendFragment";
    private PullToRefreshListView pullToRefreshListView;//下拉刷新的listview
    /**
     * Index of the last page asked for. A pull-down sets it to 0, a pull-up raises it, and a
     * failed pull-up lowers it again.
     */
    private int page;
    private List<ContactsEntity> contactsEntityList;//圈子好友列表
    /**
     * Set from each successful response but not read elsewhere in this class.
     */
    private int count;//圈子好友数目
    private CommFriendAdapter commFriendAdapter;
    private CommunityBean communityBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comm_friend, null);

        pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pullToRefreshList);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The community comes from the "CommunityBean" argument. getsParams reads its id on
            // every request, so the fragment must be created with this argument.
            communityBean = (CommunityBean) bundle.getParcelable("CommunityBean");
        }
        contactsEntityList = new ArrayList<>();
        commFriendAdapter = new CommFriendAdapter(getActivity(), contactsEntityList);
        // The adapter goes on the inner ListView of the pull-to-refresh wrapper.
        pullToRefreshListView.getRefreshableView().setAdapter(commFriendAdapter);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The loading and listeners are set up here, after onCreateView has created the list and
        // adapter they use.
        getCommunityFriends(0, 1);
        // 下拉刷新上拉加载设置
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 0;
                getCommunityFriends(page, 1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The field is raised before the request, so after page 0 a pull-up asks for page
                // 1.
                page++;
                getCommunityFriends(page, 2);
            }
        });

        // listView点击事件（进入个人主页）
        pullToRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is one ahead of the data index, so position 1 opens the friend at
                // element 0. The user id and the contact's type are passed along with -1.
                goPersonalPage(contactsEntityList.get(position - 1).getUserId(), contactsEntityList.get(position - 1).getmType(), -1);
            }
        });

    }

    /**
     * 获取圈子 好友列表
     *
     * @param type 1刷新, 2上拉加载
     */
    private void getCommunityFriends(final int page, final int type) {
        // The callbacks read the page and type parameters captured for this call, not the field.
        NetRequest.GetRequest("/community/getCommunityFriends", ContactsListEntity.class, new HttpHandler<ContactsListEntity>() {

            @Override
            public void reqSuccess(ContactsListEntity response) {
                count = response.getCount();
                // The type tells NetRequest.addList whether this is a refresh (1) or a load-more
                // (2).
                contactsEntityList = NetRequest.addList(contactsEntityList, response.getData(), type);
                commFriendAdapter.notifyDataSetChanged();
                pullToRefreshListView.onRefreshComplete();
            }

            @Override
            public void reqFail(ContactsListEntity response) {
                if (type == 2) {
                    // The field is lowered whatever its current value, so a failed pull-up from
                    // page 2 to page 3 leaves it at 2 again.
                    CommFriendFragment.this.page--;
                }
                pullToRefreshListView.onRefreshComplete();
            }

            @Override
            public void reqError(String error) {
                if (type == 2) {
                    // This is the same rollback as in reqFail, so the next pull-up asks for the
                    // page that failed again.
                    CommFriendFragment.this.page--;
                }
                pullToRefreshListView.onRefreshComplete();
            }

            @Override
            public Map<String, String> getsParams() {
                Map<String, String> pamas = new HashMap<String, String>();
                pamas.put("userId", MainApplication.getInstance().getUserId_2());
                // The community id from the fragment arguments picks which community's friends are
                // listed.
                pamas.put("communityId", "" + communityBean.getCommunityId());
                pamas.put("page", "" + page);
                // Pages are fetched 30 friends at a time.
                pamas.put("size", "30");
                return pamas;
            }
        });
    }
}
