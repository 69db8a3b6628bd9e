/*
 * Shows the local user's fans in a pull-to-refresh list, loads them page by page through
 * UserManager, and lets each row's add button follow or unfollow that fan. Each requestGetFans
 * call names this activity as its listener, so pages arrive in onResponse and failures in
 * onErrorResponse. First creation, pull-down and a RESULT_OK return all request page 0, while
 * pull-up asks for the adapter's current page. Follow and unfollow send their own POST requests
 * and, on success, change the User's follow status in place and redraw the adapter.
 */
package cn.priromex.module.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.priromex.R;
import cn.priromex.framework.TitleController;
import cn.priromex.module.base.BaseData;
import cn.priromex.module.base.BasisActivity;
import cn.priromex.module.base.DemoHXSDKHelper;
import cn.priromex.module.base.LoginActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.user.User;
import cn.priromex.module.base.user.UserManager;
import cn.priromex.module.base.user.UsersAdapter;
import cn.priromex.module.base.user.UsersData;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的粉丝页
 */
public class MyFansActivity extends BasisActivity implements View.OnClickListener, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView>, Response.Listener<UsersData>{
    private final String TAG = "MyFansActivity";

    /**
     * Both pull directions are enabled, and onRefreshComplete is called on every fan-list response
     * or error so the indicator always stops.
     */
    private PullToRefreshListView pullListView;
    /**
     * Holds the rows plus the paging state (current page, refresh flag, pull direction) that the
     * load methods set and onResponse reads.
     */
    private UsersAdapter usersAdapter;
    /**
     * The local user read in onCreate; its id goes with every fan-list request.
     */
    private User user;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_fans);
        titleController = new TitleController(this, findViewById(R.id.subTitleBar));
        titleController.setTitleText(getString(R.string.my_fans));

        pullListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        pullListView.setOnRefreshListener(this);
        // Mode BOTH routes pull-down to onPullDownToRefresh (reload from page 0) and pull-up to
        // onPullUpToRefresh (next page).
        pullListView.setMode(PullToRefreshBase.Mode.BOTH);
        pullListView.setOnItemClickListener(this);

        user = MainApplication.getInstance().getLocalUser();

        // The adapter starts with empty UsersData and page 0 is requested at once; rows only
        // appear when onResponse hands them to the adapter.
        if (usersAdapter == null) {
            // This activity is given to the adapter as click listener, and onClick reads the
            // clicked view's tag as the row's User.
            usersAdapter = new UsersAdapter(this, new UsersData(), R.layout.list_item_user_my_fans, this);
            pullListView.setAdapter(usersAdapter);
            UserManager.getInstance().requestGetFans(this, this, 0, user.getUserId());
        } else {
            pullListView.setAdapter(usersAdapter);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View v) {
        // Without a login, any click opens LoginActivity and the follow state is left alone.
        if (!DemoHXSDKHelper.getInstance().isLogined()) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            switch (v.getId()){
                case R.id.iv_add:
                    User user1 = (User) v.getTag();
                    // Status 0 or 2 sends a follow and 1 or 3 an unfollow; any other value does
                    // nothing. For example, a fan at 0 is followed and set to 3, the next tap
                    // unfollows and sets 2, and the tap after that follows again.
                    if (user1.getFollowStatus() == 0 || user1.getFollowStatus() == 2) {
                        addAttention(user1);
                    } else if (user1.getFollowStatus() == 1 || user1.getFollowStatus() == 3){
                        cancelAttention(user1);
                    }
                    break;

                default:
            }
        }
    }

    /**
     * 关注
     */
    private void addAttention(final User user) {
        // Only queues a POST. The passed User is changed in place when the server answers, then
        // the adapter is notified so the row is redrawn.
        GsonRequest<BaseData> gsonRequest =
                new GsonRequest<BaseData>(Request.Method.POST,
                        "https://api.newsportal.example/wemedia/follow",
                        BaseData.class,
                        new Response.Listener<BaseData>() {
                            @Override
                            public void onResponse(BaseData response) {
                                // Code 0 is success and sets status 3, which the next tap treats
                                // as unfollow. Code 11002 logs the user out before showing the
                                // server's message; any other code only shows the message and
                                // leaves the status as it was.
                                if (response.getStatusCode() == 0) {
                                    user.setFollowStatus(3);
                                    usersAdapter.notifyDataSetChanged();
                                    MainApplication.getInstance().myToast(getString(R.string.attention_success), false, false);
                                } else if (response.getStatusCode() == 11002) {
                                    // login session expired
                                    MainApplication.getInstance().logout();
                                    MainApplication.getInstance().myToast(response.getMessage(), false, false);
                                } else {
                                    MainApplication.getInstance().myToast(response.getMessage(), false, false);
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError volleyError) {
                                // Network errors and other Volley errors, such as server or timeout
                                // errors, show a message, and the follow status stays as it was.
                                if (volleyError instanceof NetworkError) {
                                    MainApplication.getInstance().myToast(getString(R.string.net_error), false, false);
                                } else {
                                    MainApplication.getInstance().myToast(getString(R.string.net_error), false, false);
                                }
                            }
                        }
                ) {
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<>();
                        // Volley sends these as form fields of the POST body: the logged-in user
                        // id, the fan's id, and the fields v, ty, appid, dt and tn.
                        params.put("userId", MainApplication.getInstance().getUserId_2());
                        params.put("followUserId", user.getUserId());

                        params.put("v", MainApplication.version);
                        params.put("ty", "a");
                        params.put("appid", "YOUR_APP_ID");
                        params.put("dt", MainApplication.deviceId);
                        params.put("tn", MainApplication.getInstance().getToken());

                        return params;
                    }
                };
        // Nothing changes until a listener runs; Volley delivers responses and errors on the main
        // thread, so touching the adapter there is allowed.
        RequestManager.getRequestQueue().add(gsonRequest);
    }

    /**
     * 取消关注
     */
    private void cancelAttention(final User user) {
        // Same flow as addAttention against the unfollow endpoint; only the success status
        // differs.
        GsonRequest<BaseData> gsonRequest =
                new GsonRequest<BaseData>(Request.Method.POST,
                        "https://api.newsportal.example/wemedia/unfollow",
                        BaseData.class,
                        new Response.Listener<BaseData>() {
                            @Override
                            public void onResponse(BaseData response) {
                                if (response.getStatusCode() == 0) {
                                    // Status 2 makes the next tap on this row send a follow again.
                                    user.setFollowStatus(2);
                                    usersAdapter.notifyDataSetChanged();
                                    MainApplication.getInstance().myToast(getString(R.string.cancel_attention), false, false);
                                } else if (response.getStatusCode() == 11002) {
                                    // login session expired
                                    MainApplication.getInstance().logout();
                                    MainApplication.getInstance().myToast(response.getMessage(), false, false);
                                } else {
                                    MainApplication.getInstance().myToast(response.getMessage(), false, false);
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError volleyError) {
                                if (volleyError instanceof NetworkError) {
                                    MainApplication.getInstance().myToast(getString(R.string.net_error), false, false);
                                } else {
                                    MainApplication.getInstance().myToast(getString(R.string.net_error), false, false);
                                }
                            }
                        }
                ) {
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<>();
                        // Same field set as the follow request, so both requests send identical
                        // parameters for a given fan.
                        params.put("userId", MainApplication.getInstance().getUserId_2());
                        params.put("followUserId", user.getUserId());

                        params.put("v", MainApplication.version);
                        params.put("ty", "a");
                        params.put("appid", "YOUR_APP_ID");
                        params.put("dt", MainApplication.deviceId);
                        params.put("tn", MainApplication.getInstance().getToken());
                        return params;
                    }
                };
        RequestManager.getRequestQueue().add(gsonRequest);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any child activity returning RESULT_OK, whatever its request code, puts the adapter in
        // refresh state and reloads from page 0.
        if (resultCode == RESULT_OK) {
            usersAdapter.onPullDownToRefresh();
            UserManager.getInstance().requestGetFans(this, this, 0, user.getUserId());
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read through the parent and type-checked, so any position whose item is not
        // a User does nothing.
        Object item = parent.getItemAtPosition(position);
        if (item instanceof User) {
            User user = (User) item;
            goPersonalPage(user.getUserId(), user.getmType(), 0);
        }
    }
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The adapter is told the pull direction before the request, because onResponse uses it to
        // decide whether an empty page clears the list.
        usersAdapter.onPullDownToRefresh();
        UserManager.getInstance().requestGetFans(this, this, 0, user.getUserId());
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        usersAdapter.onPullUpToRefresh();
        // pageAdd1 in onResponse runs only for a non-empty page, so after an empty or failed load
        // this activity does not advance the page sent here.
        UserManager.getInstance().requestGetFans(this, this, usersAdapter.getPage(), user.getUserId());
    }
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Stops the pull indicator before the base class handles the error, so a failed load does
        // not leave the list spinning.
        pullListView.onRefreshComplete();
        super.onErrorResponse(volleyError);
    }
    
    @Override
    public void onResponse(UsersData response) {
        pullListView.onRefreshComplete();
        // On a non-empty page the adapter's page is advanced by one before the rows are handed
        // over, so the next pull-up asks for the page the adapter then reports.
        if (response.getStatusCode() == 0) {
            // A page size of 0 means no rows came back. When the adapter is in refresh state, the
            // list is emptied. Otherwise the rows already shown are kept and "nothing more" is
            // shown.
            if (response.getPageSize() == 0) {
                if (usersAdapter.isRefresh()) {
                    usersAdapter.clear();
                    usersAdapter.notifyDataSetChanged();
                } else {
                    MainApplication.getInstance().myToast(getString(R.string.nothing_more), false, true);
                }
            } else {
                usersAdapter.pageAdd1();
            }
            // Runs for empty pages as well, after the clear or the nothing-more message, with
            // whatever list the response carries.
            usersAdapter.handleNewData(response.getUserList());
        } else if (response.getStatusCode() == 11002) {
            // login session expired
            MainApplication.getInstance().logout();
            MainApplication.getInstance().myToast(response.getMessage(), false, false);
        } else {
            MainApplication.getInstance().myToast(response.getMessage(), false, false);
        }
        // Reset on every successful delivery whatever the status code, so the direction set by the
        // next pull or reload starts fresh.
        usersAdapter.resetPullDirection();
    }
}
