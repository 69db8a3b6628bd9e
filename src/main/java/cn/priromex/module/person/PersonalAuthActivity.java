/*
 * Shows another user's profile page: a collapsing header with avatar, name, fan and follow counts
 * and a slogan, above two tabs of fragments for that user's news and dynamics. onCreate reads the
 * userId extra, binds views, builds the tabs and then requests the profile. Only when the profile
 * arrives does refreshUi fill the header and loadData tell both fragments to load their first
 * page. The fetched User is kept in a field and shared by the follow button handler, the follow
 * request and refreshUi. Following or unfollowing posts to the server and, on success, updates the
 * cached counts and the header locally.
 */
package cn.priromex.module.person;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.framework.RoundImageView.RoundedImageView;
import cn.priromex.module.base.BaseData;
import cn.priromex.module.base.DemoHXSDKHelper;
import cn.priromex.module.base.LoginActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.user.User;
import cn.priromex.module.base.user.UserData;
import cn.priromex.tool.BaseTools;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalAuthActivity extends AppCompatActivity implements View.OnClickListener {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private List<Fragment> listFragment;
    private PersonalNewsFragment fragmentNews;
    private PersonalDynamicFragment fragmentDynamic;
    private RoundedImageView ivAvatar;
    private TextView tvName;
    private TextView tvFans;
    private TextView tvAttention;
    private TextView tvSlogan;
    private TextView tvAddAttention;

    private String userId;
    private User user;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme must be set before setContentView so the inflated layout picks up the night or
        // day style.
        if (MainApplication.getInstance().getNightTheme()) {
            setTheme(R.style.NightTheme);
        } else {
            setTheme(R.style.DayTheme);
        }

        setContentView(R.layout.activity_person_auth);

        // The profile owner's id, read from the launching intent and passed to both fragments and
        // to the profile request.
        userId = getIntent().getStringExtra("userId");

        // Order matters: initFragments reads viewPager, which findViews binds. The profile request
        // goes last because its reply drives the fragments through loadData.
        findViews();
        initFragments();
        requestUserData(userId);
    }

    @Override
    public void onBackPressed() {
        // Finishes with a slide-from-left transition; the toolbar's up arrow routes here too.
        finish();
        overridePendingTransition(R.anim.slide_in_from_left,R.anim.slide_out_right);
    }

    /**
     * Bound in initToolbar; refreshUi sets the user's nickname as its collapsing title.
     */
    CollapsingToolbarLayout mCollapsingToolbarLayout;

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.mipmap.back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mCollapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
    }


    private void findViews() {
        initToolbar();
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);

        ivAvatar = (RoundedImageView) findViewById(R.id.iv_avatar);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvFans = (TextView) findViewById(R.id.tv_fans);
        tvAttention = (TextView) findViewById(R.id.tv_attention);
        tvSlogan = (TextView) findViewById(R.id.tv_slogan);
        // Lets a long slogan scroll inside its TextView.
        tvSlogan.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvAddAttention = (TextView) findViewById(R.id.textView_add_attention);
        tvAddAttention.setOnClickListener(this);
    }

    /**
     * FragmentPagerAdapter tags the fragments it adds as "android:switcher:" plus the pager id and
     * position, and the fragment manager restores them after recreation. Reusing those instances
     * keeps the restored pages tied to these fields, so loadData reaches the fragments actually
     * shown. New instances are made only when no matching tag exists.
     */
    private void initFragments() {
        Fragment restored1 = getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + viewPager.getId() + ":1");
        fragmentDynamic = restored1 instanceof PersonalDynamicFragment
                ? (PersonalDynamicFragment) restored1
                : PersonalDynamicFragment.newInstance(userId);
        Fragment restored0 = getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + viewPager.getId() + ":0");
        fragmentNews = restored0 instanceof PersonalNewsFragment
                ? (PersonalNewsFragment) restored0
                : PersonalNewsFragment.newInstance(userId);
        // List order fixes the pages: index 0 is news and index 1 is dynamics, which getPageTitle
        // mirrors.
        listFragment = new ArrayList<Fragment>();
        listFragment.add(fragmentNews);
        listFragment.add(fragmentDynamic);
        viewPager.setAdapter(new ViewPagerAdapeter(getSupportFragmentManager(),
                listFragment));

        // Creates one tab per adapter page, titled from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView_add_attention:
                // Guests are sent to login instead of toggling follow.
                if (!DemoHXSDKHelper.getInstance().isLogined()) {
                    startActivity(new Intent(PersonalAuthActivity.this, LoginActivity.class));
                } else {
                    // Status 0 or 2 triggers a follow request and any other value an unfollow;
                    // refreshUi shows the cancel label for 1 or 3.
                    if (user.getFollowStatus() == 0 || user.getFollowStatus() == 2) {
                        attention(true);
                    } else {
                        attention(false);
                    }
                }
                break;
        }
    }


    /**
     * Pages come straight from the given list, so its size and order set the tab count and order.
     */
    class ViewPagerAdapeter extends FragmentPagerAdapter {

        private List<Fragment> list;

        public ViewPagerAdapeter(FragmentManager fragmentManager,
                                 List<Fragment> mFragment) {
            super(fragmentManager);
            this.list = mFragment;
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Any position other than 0 gets the dynamics title; with two pages that is position
            // 1.
            return position == 0 ? "主页" : "动态";
        }

    }

    /**
     * Fetches the profile of the given user as seen by the signed-in user (userId is the viewer,
     * friendId the profile owner), along with the app version, device id and token. GsonRequest
     * parses the reply into UserData, and Volley delivers it on the main thread.
     */
    private void requestUserData(String userId) {
        String request_url = "https://api.news.example/chat/getSpecific";
        Uri.Builder uriBuilder = Uri.parse(request_url).buildUpon()
                .appendQueryParameter("userId", "" + MainApplication.getInstance().getUserId_2())
                .appendQueryParameter("friendId", "" + userId)
                .appendQueryParameter("v", "" + MainApplication.version)
                .appendQueryParameter("ty", "a")
                .appendQueryParameter("appid", "1234567890")
                .appendQueryParameter("dt", "" + MainApplication.deviceId)
                .appendQueryParameter("tn", "" + MainApplication.getInstance().getToken());
        final String uri = uriBuilder.build().toString();
        GsonRequest<UserData> request = new GsonRequest<>(Request.Method.GET,
                uri, UserData.class, new Response.Listener<UserData>() {
            @Override
            public void onResponse(UserData response) {
                // Status 0 is success; a null user in a success reply leaves the header unfilled
                // and the fragments unloaded.
                if (response.getStatusCode() == 0) {
                    user = response.getUser();
                    if (user != null) {
                        refreshUi(user);
                        loadData();
                    }
                } else if (response.getStatusCode() == 110044) {
                    MainApplication.getInstance().myToast("此用户不存在", false, false);
                    PersonalAuthActivity.this.onBackPressed();
                } else if (response.getStatusCode() == 11002) {
                    MainApplication.getInstance().logout();
                    MainApplication.getInstance().myToast(response.getMessage(), false, false);
                } else {
                    MainApplication.getInstance().myToast(response.getMessage(), false, false);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Only network failures are reported; other Volley errors show nothing.
                if (error instanceof NetworkError) {
                    MainApplication.getInstance().myToast(getString(R.string.net_error), false, false);
                }
            }
        });
        Log.i("PersonAuthAt", request.toString());
        RequestManager.getRequestQueue().add(request);
    }


    /**
     * Sends a follow (true) or unfollow (false) POST for the loaded user, with a progress dialog
     * shown until either callback dismisses it. It requires user to be set, because the success
     * path and getParams both read it.
     */
    private void attention(final boolean follow) {
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage(getResources().getString(R.string.please_wait));
        pd.show();

        String url;
        if (follow) {
            url = "https://api.news.example/wemedia/follow";
        } else {
            url = "https://api.news.example/wemedia/unfollow";
        }

        GsonRequest<BaseData> request = new GsonRequest<BaseData>(Request.Method.POST, url,
                BaseData.class, new Response.Listener<BaseData>() {
            @Override
            public void onResponse(BaseData response) {
                pd.dismiss();
                if (response.getStatusCode() == 0) {
                    // Counts are updated locally rather than refetched. With 10 fans, a follow
                    // sets status 1 and shows 11, and an unfollow sets status 0 and shows 9.
                    if (follow) {
                        user.setFollowStatus(1);
                        user.setFansTotal(user.getFansTotal() + 1);
                        refreshUi(user);
                        tvFans.setText(getString(R.string.fans) + " " + user.getFansTotal());
                        tvAddAttention.setText(getString(R.string.cancel_attention));
                        MainApplication.getInstance().myToast(getString(R.string.attention_success), false, false);
                    } else {
                        user.setFollowStatus(0);
                        user.setFansTotal(user.getFansTotal() - 1);
                        refreshUi(user);
                        tvFans.setText(getString(R.string.fans) + " " + user.getFansTotal());
                        tvAddAttention.setText(getString(R.string.add_attention));
                        MainApplication.getInstance().myToast(getString(R.string.cancel_success), false, false);
                    }
                } else if (response.getStatusCode() == 11002) {
                    MainApplication.getInstance().logout();
                    MainApplication.getInstance().myToast(response.getMessage(), false, false);
                } else {
                    MainApplication.getInstance().myToast(response.getMessage(), false, false);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pd.dismiss();
                if (error instanceof NetworkError) {
                    MainApplication.getInstance().myToast(getString(R.string.net_error), false, false);
                }
            }
        }) {
            // Volley calls this to build the form-encoded POST body. It carries the same common
            // app parameters as the profile GET, plus the target's id.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("v", MainApplication.version);
                params.put("ty", "a");
                params.put("appid", "1234567890");
                params.put("dt", MainApplication.deviceId);
                params.put("tn", MainApplication.getInstance().getToken());
                params.put("userId", MainApplication.getInstance().getUserId_2());
                // The id of the profile being viewed, taken from the fetched user rather than the
                // intent extra.
                params.put("followUserId", user.getUserId());

                return params;
            }
        };
        RequestManager.getRequestQueue().add(request);
    }


    /**
     * Fills the header from a user. On one's own profile the follow button is hidden; otherwise
     * its label reflects the follow status.
     */
    private void refreshUi(User user) {

        if (MainApplication.getInstance().getUserId_2().equals(user.getUserId())) {
            tvAddAttention.setVisibility(View.GONE);
        } else {
            if (user.getFollowStatus() == 1 || user.getFollowStatus() == 3) {
                tvAddAttention.setText(getString(R.string.cancel_attention));
            } else {
                tvAddAttention.setText(getString(R.string.add_attention));
            }
            tvAddAttention.setVisibility(View.VISIBLE);
        }

        mCollapsingToolbarLayout.setTitle(user.getNickname());
        tvSlogan.setText(user.getSlogan());
        tvName.setText(user.getNickname());
        tvFans.setText(getString(R.string.fans) + " " + user.getFansTotal());
        tvAttention.setText(getString(R.string.attention) + " " + user.getFollowTotal());
        // Requests the avatar with a fixed query suffix appended to the icon URL.
        BaseTools.picassoDayShowImg(user.getIconUrl() + "?imageView2/0/w/250", ivAvatar);

        BaseTools.picassoDayShowImg(user.getIconUrl() + "?imageView2/0/w/250", ivAvatar);

    }

    /**
     * Starts both tabs on their first page; dynamics are requested with type 1.
     */
    private void loadData() {
        fragmentDynamic.loadDynamic(1, 0);
        fragmentNews.loadPage(0);
    }

}
