/*
 * Shows one account's profile page, reached with a "userId" intent extra, plus a single pager tab
 * of that account's news. onCreate wires the views and the news fragment, then requests the
 * profile; only a successful response sets the shared user field, fills the header and starts the
 * first news page. The follow button toggles in one of two ways. A logged-in user goes through the
 * follow and unfollow requests. Otherwise the code edits comma-separated id lists kept in the
 * "user" preferences file. Both paths set a result intent carrying a "status" of 1 or 0 and raise
 * GovLeftFragment.statusChanged.
 */
package cn.priromex.module.person;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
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
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.user.User;
import cn.priromex.module.base.user.UserData;
import cn.priromex.module.gov.GovLeftFragment;
import cn.priromex.module.news.ChannelFragmentSubscribe;
import cn.priromex.tool.BaseTools;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人主页(政务号)
 *
 */
public class PersonalGovActivity extends AppCompatActivity implements
        View.OnClickListener {

    /**
     * Profile from the last successful request; null until it arrives, and every follow path reads
     * its id and follow status.
     */
    private User user;
    /**
     * Either a new instance or the one the fragment manager restored, so loadData always reaches
     * the fragment the pager is showing.
     */
    private PersonalNewsFragment fragmentNews;

    private RoundedImageView ivAvatar;
    private TextView tvName;
    private TextView tvFans;
    private TextView tvAttention;
    private TextView tvSlogan;
    private TextView tvAddAttention;

    private List<Fragment> listFragment;
    private ViewPager viewPager;

    /**
     * Id of the profile being shown, taken from the intent; it is sent as "friendId" and passed to
     * the news fragment.
     */
    private String userId;

    CollapsingToolbarLayout mCollapsingToolbarLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is chosen before setContentView so the inflated layout uses the day or night
        // attributes.
        if (MainApplication.getInstance().getNightTheme()) {
            setTheme(R.style.NightTheme);
        }else {
            setTheme(R.style.DayTheme);
        }
        setContentView(R.layout.activity_person_gov);

        Intent intent = getIntent();
        userId = intent.getStringExtra("userId");

        // findViews has to run before initFragments, which reads the pager's id to look up a
        // restored fragment.
        findViews();
        initFragments();

        // The header stays empty until this request succeeds, because refreshUi and loadData are
        // called only from its success branch.
        requestUserData(userId);
    }

    @Override
    public void onBackPressed() {
        // The explicit slide-out animation is applied right after finish so it replaces the
        // default exit transition, both for the back key and the toolbar arrow.
        finish();
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_right);
    }

    /**
     * 初始化ToolBar
     */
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
        // Kept so refreshUi can put the nickname in the collapsing title once the profile arrives.
        mCollapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
    }

    private void findViews() {
        initToolbar();

        viewPager = (ViewPager) findViewById(R.id.viewPager);

        ivAvatar = (RoundedImageView) findViewById(R.id.iv_avatar);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvFans = (TextView) findViewById(R.id.tv_fans);
        tvAttention = (TextView) findViewById(R.id.tv_attention);
        tvSlogan = (TextView) findViewById(R.id.tv_slogan);
        // Lets a long slogan scroll inside its TextView instead of being cut off.
        tvSlogan.setMovementMethod(ScrollingMovementMethod.getInstance());

        tvAddAttention = (TextView) findViewById(R.id.textView_add_attention);
        tvAddAttention.setOnClickListener(this);
    }

    private void initFragments() {
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so after
        // recreation the page-0 fragment can be found and reused rather than replaced by a copy
        // the pager never shows.
        Fragment restored0 = getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + viewPager.getId() + ":0");
        fragmentNews = restored0 instanceof PersonalNewsFragment
                ? (PersonalNewsFragment) restored0
                : PersonalNewsFragment.newInstance(userId);
        listFragment = new ArrayList<Fragment>();
        listFragment.add(fragmentNews);
        viewPager.setAdapter(new ViewPagerAdapeter(
                getSupportFragmentManager(), listFragment));
    }

    @Override
    public void onClick(View v) {
        // A follow status of 0 or 2 means the button adds a follow; any other value means it
        // removes one. For example, status 2 with no login calls addAttentionOffLine(true).
        switch (v.getId()) {
            case R.id.textView_add_attention:
                // Without a login the change is stored only on the device; with one it is sent to
                // the server.
                if (!DemoHXSDKHelper.getInstance().isLogined()) {
                    if (user.getFollowStatus() == 0 || user.getFollowStatus() == 2) {
                        addAttentionOffLine(true);
                    } else {
                        addAttentionOffLine(false);

                    }
                } else {
                    if (user.getFollowStatus() == 0 || user.getFollowStatus() == 2) {
                        attention(true);
                    } else {
                        attention(false);
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * 请求用户信息
     *
     * @param userId
     */
    private void requestUserData(String userId) {
        String request_url = "https://api.portal.example/chat/getSpecific";
        // Query values are built with "" appended, so a null value is sent as the text "null"
        // instead of causing an exception.
        Uri.Builder uriBuilder = Uri.parse(request_url).buildUpon()
                .appendQueryParameter("userId", MainApplication.getInstance().getUserId_2() + "")
                .appendQueryParameter("friendId", userId + "")
                .appendQueryParameter("v", MainApplication.version + "")
                .appendQueryParameter("ty", "a")
                .appendQueryParameter("appid", "YOUR_APP_ID")
                .appendQueryParameter("dt", MainApplication.deviceId + "")
                .appendQueryParameter("tn", MainApplication.getInstance().getToken() + "");

        String uri = uriBuilder.build().toString();
        GsonRequest<UserData> request = new GsonRequest<UserData>(Request.Method.GET, uri,
                UserData.class, new Response.Listener<UserData>() {
            @Override
            public void onResponse(UserData response) {
                // Status 0 is success. 110044 shows the "this user does not exist" toast and
                // leaves the page. 11002 logs the user out and shows the server message. Any other
                // status only shows the message.
                if (response.getStatusCode() == 0) {
                    user = response.getUser();
                    // A success without a user object leaves the page blank and loads no news.
                    if (user != null) {
                        refreshUi(user);
                        loadData();
                    }
                } else if (response.getStatusCode() == 110044) {
                    MainApplication.getInstance().myToast("此用户不存在", false, false);
                    onBackPressed();
                } else if (response.getStatusCode() == 11002) {
                    MainApplication.getInstance().logout();
                    MainApplication.getInstance().myToast(response.getMessage(), false, false);
                } else {
                    MainApplication.getInstance().myToast(response.getMessage(),
                            false, false);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only network errors produce a toast; other Volley errors are dropped silently.
                if (error instanceof NetworkError) {
                    MainApplication.getInstance().myToast(getString(R.string.net_error), false, false);
                }
            }
        });
        RequestManager.getRequestQueue().add(request);
    }

    /**
     * 在线请求关注好友
     *
     * @param add
     */
    private void attention(final boolean add) {
        // The dialog is local and captured by both listeners, and each listener dismisses it
        // whatever the outcome.
        final ProgressDialog pd = new ProgressDialog(PersonalGovActivity.this);
        pd.setMessage(getResources().getString(R.string.please_wait));
        pd.show();
        GsonRequest<BaseData> request = new GsonRequest<BaseData>(
                Request.Method.POST,
                add ? "https://api.portal.example/wemedia/follow" : "https://api.portal.example/wemedia/unfollow",
                BaseData.class, new Response.Listener<BaseData>() {

            @Override
            public void onResponse(BaseData response) {
                pd.dismiss();
                // On success the local profile is patched instead of refetched. The fans count
                // moves by one, so 10 becomes 11 on follow and 9 on unfollow, and the button text
                // flips.
                if (response.getStatusCode() == 0) {
                    if (add) {
                        user.setFollowStatus(1);
                        user.setFansTotal(user.getFansTotal() + 1);
                        tvFans.setText(getString(R.string.fans) + " " + user.getFansTotal());
                        tvAddAttention.setText(getString(R.string.cancel_attention));
                        MainApplication.getInstance().myToast(getString(R.string.attention_success), false, false);
                        Intent intent = new Intent();
                        // The caller receives status 1 for followed and 0 for unfollowed through
                        // the activity result.
                        intent.putExtra("status",1);
                        setResult(RESULT_OK,intent);
                        GovLeftFragment.statusChanged = true;
                    } else {
                        user.setFollowStatus(0);
                        user.setFansTotal(user.getFansTotal() - 1);
                        tvFans.setText(getString(R.string.fans) + " " + user.getFansTotal());
                        tvAddAttention.setText(getString(R.string.add_attention));
                        MainApplication.getInstance().myToast(getString(R.string.cancel_success), false, false);
                        Intent intent = new Intent();
                        intent.putExtra("status",0);
                        setResult(RESULT_OK,intent);
                        GovLeftFragment.statusChanged = true;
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
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                params.put("v", MainApplication.version);
                params.put("ty", "a");
                params.put("appid", "YOUR_APP_ID");
                params.put("dt", MainApplication.deviceId);
                params.put("tn", MainApplication.getInstance().getToken());

                params.put("userId", MainApplication.getInstance().getUserId_2());
                // Reads the loaded profile when the request body is built, not when attention was
                // called.
                params.put("followUserId", user.getUserId());
                return params;
            }
        };
        RequestManager.getRequestQueue().add(request);
    }

    /**
     * 离线添加删除关注
     *
     * @param add
     */
    private void addAttentionOffLine(boolean add) {
        // The offline path changes the stored id lists, the follow status and the button text. The
        // fans count stays as loaded.
        if (add) {
            addMediaIds(user.getUserId());
            user.setFollowStatus(1);
            tvAddAttention.setText(getString(R.string.cancel_attention));
            GovLeftFragment.statusChanged = true;
            MainApplication.getInstance().myToast(getString(R.string.attention_success), false, false);
            Intent intent = new Intent();
            intent.putExtra("status",1);
            setResult(RESULT_OK,intent);
        } else {
            deleteMediaIds(user.getUserId());
            user.setFollowStatus(0);
            GovLeftFragment.statusChanged = true;
            tvAddAttention.setText(getString(R.string.add_attention));
            MainApplication.getInstance().myToast(getString(R.string.cancel_success), false, false);
            Intent intent = new Intent();
            intent.putExtra("status",0);
            setResult(RESULT_OK,intent);
        }
    }

    /**
     * 关注离线
     *
     * @param mediaId
     */
    public void addMediaIds(String mediaId) {
        // mType 1 writes the "mediaIds" list and flags ChannelFragmentSubscribe; mType 2 writes
        // "govIds"; any other type stores nothing.
        if (user.getmType() == 1) {
            String mediaIds = MainApplication.getInstance().getSubscribedMediaIds();

            if (mediaIds.equals("")) {
                // An empty list takes the id alone. Adding "9" to "" gives "9", and adding "9" to
                // "5,7" gives "5,7,9".
                mediaIds = mediaId;
            } else {
                // The duplicate check compares whole entries, so "12" is added even with "123"
                // already stored.
                if (!Arrays.asList(mediaIds.split(",")).contains(mediaId)) {
                    mediaIds = mediaIds + "," + mediaId;
                }
            }
            Log.w("after-add", mediaIds);
            SharedPreferences pref = getSharedPreferences("user", MODE_PRIVATE);
            // commit writes synchronously, so the new list is on disk before the toast shows.
            pref.edit().putString("mediaIds", mediaIds).commit();
            ChannelFragmentSubscribe.statusChanged = true;

        } else if (user.getmType() == 2) {
            String mediaIds = MainApplication.getInstance().getGovIds();

            if (mediaIds.equals("")) {
                mediaIds = mediaId;
            } else {
                if (!Arrays.asList(mediaIds.split(",")).contains(mediaId)) {
                    mediaIds = mediaIds + "," + mediaId;
                }
            }
            Log.w("after-add", mediaIds);
            SharedPreferences pref = getSharedPreferences("user", MODE_PRIVATE);
            pref.edit().putString("govIds", mediaIds).commit();
        }
    }

    /**
     * 取关 离线
     *
     * @param mediaId
     */
    public void deleteMediaIds(String mediaId) {
        if (user.getmType() == 1) {
            String mediaIds = MainApplication.getInstance().getSubscribedMediaIds();

            StringBuilder result = new StringBuilder();

            // Nothing is written when the list is empty or the id does not appear as text in it.
            if (mediaIds.equals("") || !mediaIds.contains(mediaId)) {

            } else {
                // The list is only rebuilt when the id appears somewhere as a substring; otherwise
                // the stored list is left as it is.
                if (mediaIds.contains(mediaId)) {
                    // Every entry equal to the id is dropped. Removing "7" from "5,7,9" keeps "5"
                    // and "9".
                    String[] mediaIdArray = mediaIds.split(",");
                    List<String> mediaIdsList = new ArrayList<String>();
                    for (int i = 0; i < mediaIdArray.length; i++) {
                        if (!mediaIdArray[i].equals(mediaId)) {
                            mediaIdsList.add(mediaIdArray[i]);
                        }
                    }
                    // The flag puts a comma before each id but the first, so the kept ids join as
                    // "5,9" with no leading or trailing comma; if none remain, an empty string is
                    // stored.
                    boolean flag = false;
                    for (String id : mediaIdsList) {
                        if (flag) {
                            result.append(",");
                        } else {
                            flag = true;
                        }
                        result.append(id);
                    }
                }
                Log.w("after-delete", result.toString());
                SharedPreferences pref = getSharedPreferences("user", MODE_PRIVATE);
                pref.edit().putString("mediaIds", result.toString()).commit();
                ChannelFragmentSubscribe.statusChanged = true;
            }
        } else if (user.getmType() == 2) {
            String mediaIds = MainApplication.getInstance().getGovIds();

            StringBuilder result = new StringBuilder();

            if (mediaIds.equals("") || !mediaIds.contains(mediaId)) {

            } else {
                if (mediaIds.contains(mediaId)) {
                    String[] mediaIdArray = mediaIds.split(",");
                    List<String> mediaIdsList = new ArrayList<String>();
                    for (int i = 0; i < mediaIdArray.length; i++) {
                        if (!mediaIdArray[i].equals(mediaId)) {
                            mediaIdsList.add(mediaIdArray[i]);
                        }
                    }
                    boolean flag = false;
                    for (String id : mediaIdsList) {
                        if (flag) {
                            result.append(",");
                        } else {
                            flag = true;
                        }
                        result.append(id);
                    }
                }
                Log.w("after-delete", result.toString());
                SharedPreferences pref = getSharedPreferences("user", MODE_PRIVATE);
                pref.edit().putString("govIds", result.toString()).commit();
            }
        }
    }

    private void refreshUi(User user) {
        // The button is hidden when the profile is the user's own account.
        if (MainApplication.getInstance().getUserId_2().equals(user.getUserId())) {
            tvAddAttention.setVisibility(View.GONE);
        } else {
            tvAddAttention.setVisibility(View.VISIBLE);
            if (MainApplication.getInstance().isLogined()) {
                // When logged in, the server's follow status decides the text: 1 or 3 shows the
                // unfollow label.
                if (user.getFollowStatus() == 1 || user.getFollowStatus() == 3){
                    tvAddAttention.setText(getString(R.string.cancel_attention));
                }else {
                    tvAddAttention.setText(getString(R.string.add_attention));
                }
            } else {
                //关注过显示 取关
                if (Arrays.asList(MainApplication.getInstance().getGovIds().split(",")).contains(user.getUserId())) {
                    tvAddAttention.setText(getString(R.string.cancel_attention));
                    user.setFollowStatus(1);
                } else {
                    tvAddAttention.setText(getString(R.string.add_attention));
                    user.setFollowStatus(0);
                }
            }
        }

        mCollapsingToolbarLayout.setTitle(user.getNickname());
        tvSlogan.setText(user.getSlogan());
        tvName.setText(user.getNickname());
        tvFans.setText(getString(R.string.fans) + " " + user.getFansTotal());
        tvAttention.setText(getString(R.string.attention) + " " + user.getFollowTotal());
        // A width parameter is appended to the icon URL before it is handed to the image loader.
        BaseTools.picassoDayShowImg(user.getIconUrl() + "?imageView2/0/w/250", ivAvatar);
        BaseTools.picassoDayShowImg(user.getIconUrl() + "?imageView2/0/w/80", ivAvatar);
    }

    private void loadData() {
        // Reloads from page 0 once the profile has arrived.
        fragmentNews.loadPage(0);
    }


    /**
     * A fixed pager adapter over the list it is given; getItem returns those same fragment
     * instances rather than creating new ones.
     */
    class ViewPagerAdapeter extends FragmentPagerAdapter {

        private List<Fragment> list;

        public ViewPagerAdapeter(FragmentManager fragmentManager,
                                 List<Fragment> fragments) {
            super(fragmentManager);
            this.list = fragments;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }
    }
}
