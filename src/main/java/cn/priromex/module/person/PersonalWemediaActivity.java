/*
 * Shows another user's media profile: a header with name, slogan, fan and follow counts and
 * avatar, a follow button, and a pager holding one news fragment. onCreate sets the theme, binds
 * the views, builds the pager and then fetches the profile. When the profile arrives, refreshUi
 * fills the header, and only then is the news fragment asked for its first page. Logged-in users
 * follow through a server POST, while guests keep comma-separated id lists in the "user" shared
 * preferences. Both paths flip the user's followStatus, relabel the button, broadcast
 * "subscribe_status" and set a result carrying the new status.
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

public class PersonalWemediaActivity extends AppCompatActivity implements View.OnClickListener {
    private RoundedImageView ivAvatar;
    private TextView tvName;
    private TextView tvFans;
    private TextView tvAttention;
    private TextView tvSlogan;
    private TextView tvAddAttention;
    private ViewPager viewPager;

    /**
     * The pager shows this instance; after re-creation it is the restored fragment found in
     * initFragments, so loadData reaches the fragment that is on screen.
     */
    private PersonalNewsFragment fragmentNews;
    private List<Fragment> listFragment;
    private String userId;
    /**
     * Holds the profile from the last successful request; onClick, the follow methods and
     * getParams all read it, and its followStatus and fansTotal are changed in place.
     */
    private User user;
    CollapsingToolbarLayout mCollapsingToolbarLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView so the inflated layout takes the day or
        // night style.
        if(MainApplication.getInstance().getNightTheme()){
            setTheme(R.style.NightTheme);
        }else{
            setTheme(R.style.DayTheme);
        }
        setContentView(R.layout.activity_person_wemdia);
        userId=getIntent().getStringExtra("userId");
        // findViews has to run before initFragments, which reads the pager's view id.
        findViews();
        initFragments();
        // The user field stays null until this request succeeds. A tap on the follow button before
        // then does nothing.
        requestUserData(userId);
    }



    @Override
    public void onBackPressed() {
        // The toolbar's navigation arrow also routes here, so both ways out use the same slide
        // animation.
        finish();
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_right);
    }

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
        // Kept so refreshUi can put the nickname in the collapsing title.
        mCollapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);

    }
    private void findViews() {
        initToolbar();
        viewPager=(ViewPager) findViewById(R.id.viewPager);
        ivAvatar=(RoundedImageView) findViewById(R.id.iv_avatar);
        tvName=(TextView) findViewById(R.id.tv_name);
        tvFans=(TextView) findViewById(R.id.tv_fans);
        tvAttention=(TextView) findViewById(R.id.tv_attention);
        tvSlogan=(TextView)findViewById(R.id.tv_slogan);
        // Lets a long slogan scroll inside its TextView.
        tvSlogan.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvAddAttention =(TextView)findViewById(R.id.textView_add_attention);
        tvAddAttention.setOnClickListener(this);
    }
    private void initFragments() {
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>". After
        // re-creation it reuses the fragment restored under that tag instead of calling getItem.
        // Looking it up here keeps fragmentNews pointing at that restored fragment rather than at
        // a new one that is never attached.
        Fragment restored0 = getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + viewPager.getId() + ":0");
        fragmentNews = restored0 instanceof PersonalNewsFragment
                ? (PersonalNewsFragment) restored0
                : PersonalNewsFragment.newInstance(userId);
        listFragment = new ArrayList<Fragment>();
        listFragment.add(fragmentNews);
        viewPager.setAdapter(new ViewPagerAdapeter(getSupportFragmentManager(), listFragment));
    }
    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.textView_add_attention:
                // Follow status 0 or 2 is treated as not followed, so the tap follows; any other
                // value unfollows. Guests only update local storage, while logged-in users go
                // through the server. Until the profile has arrived there is nothing to follow.
                if (user == null) {
                    break;
                }
                // Login is checked here through DemoHXSDKHelper, while refreshUi checks
                // MainApplication.isLogined.
                if(!DemoHXSDKHelper.getInstance().isLogined()){
                    if (user.getFollowStatus() == 0 || user.getFollowStatus() == 2) {
                        addAttentionOffLine(true);
                    } else {
                        addAttentionOffLine(false);
                    }
                }else{
                    if (user.getFollowStatus() == 0 || user.getFollowStatus() == 2) {
                        attention(true);
                    } else {
                        attention(false);
                    }
                }
                break;
        }
    }
    private void requestUserData(String userId) {
        String request_url= "https://api.example/chat/getSpecific";
        // GET query: the viewer's id goes in userId and the viewed profile's id in friendId, plus
        // version, client type, app id, device id and token. The ""+ prefix turns a null value
        // into the text "null" instead of throwing.
        Uri.Builder uriBuilder = Uri.parse(request_url).buildUpon()
                .appendQueryParameter("userId",""+ MainApplication.getInstance().getUserId_2())
                .appendQueryParameter("friendId",""+userId)
                .appendQueryParameter("v",""+ MainApplication.version)
                .appendQueryParameter("ty","a")
                .appendQueryParameter("appid", "YOUR_APP_ID")
                .appendQueryParameter("dt",""+ MainApplication.deviceId)
                .appendQueryParameter("tn",""+ MainApplication.getInstance().getToken());

        String uri = uriBuilder.build().toString();

        GsonRequest<UserData> request= new GsonRequest<>(Request.Method.GET, uri, UserData.class, new Response.Listener<UserData>() {
            @Override
            public void onResponse(UserData response) {
                // Status 0 stores the profile; the header is filled and the first news page
                // requested only when a user object came back.
                if(response.getStatusCode()==0){
                    user = response.getUser();
                    if (user != null) {
                        refreshUi(user);
                        loadData();
                    }
                }else if(response.getStatusCode()==110044){
                    MainApplication.getInstance().myToast("此用户不存在",false,false);
                    onBackPressed();
                }else if(response.getStatusCode()==11002){//token过期处理
                    // Logs out and shows the server's message, but the screen stays open with an
                    // empty header.
                    MainApplication.getInstance().logout();
                    MainApplication.getInstance().myToast(response.getMessage(),false,false);
                }else {
                    MainApplication.getInstance().myToast(response.getMessage(),false,false);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only network failures show a message; other Volley errors, such as server or
                // parse errors, end with no feedback.
                if(error instanceof NetworkError){
                    MainApplication.getInstance().myToast(getString(R.string.net_error),false,false);
                }
            }
        });
        Log.i("PersonAuthAt", request.toString());
        // The request runs asynchronously; Volley delivers the result to the listeners above on
        // the main thread.
        RequestManager.getRequestQueue().add(request);

    }

    /**
     * b true follows and b false unfollows, touching only local storage. Unlike attention, this
     * leaves the fans count unchanged.
     */
    private void addAttentionOffLine(boolean b) {
        if (b) {
            addMediaIds(user.getUserId());
            user.setFollowStatus(1);//就是关注了

            tvAddAttention.setText(getString(R.string.cancel_subscribe));
            MainApplication.getInstance().myToast(getString(R.string.subscribe_success), false, false);
            // Other components registered for "subscribe_status" learn the new status and the
            // profile id from this broadcast.
            Intent broadIntent = new Intent("subscribe_status");
            broadIntent.putExtra("status", 1);
            broadIntent.putExtra("userid", user.getUserId());
            sendBroadcast(broadIntent);

            Intent intent=new Intent();
            intent.putExtra("status",1);
            // -1 is Activity.RESULT_OK; the caller reads the new status from the "status" extra.
            setResult(-1,intent);
        } else {
            deleteMediaIds(user.getUserId());
            user.setFollowStatus(0);
            tvAddAttention.setText(getString(R.string.add_subscribe));
            MainApplication.getInstance().myToast(getString(R.string.cancel_success), false, false);
            Intent broadIntent = new Intent("subscribe_status");
            broadIntent.putExtra("status", 0);
            broadIntent.putExtra("userid", user.getUserId());
            sendBroadcast(broadIntent);

            Intent intent=new Intent();
            intent.putExtra("status",0);
            setResult(-1,intent);
        }

    }

    /**
     * Appends id s to a comma-separated list. The list is chosen by mType: 1 uses "mediaIds" and 2
     * uses "govIds"; any other type writes nothing. An id already in the list is not added again.
     */
    public void addMediaIds(String s) {
        // For example, with "5,7" stored, s "12" gives "5,7,12" and s "7" leaves "5,7". The list
        // is written back in either case.
        if(user.getmType()==1){//添加媒体类型订阅
            String tempString =  MainApplication.getInstance().getSubscribedMediaIds();
            if (tempString.equals("")) {
                tempString = s;
            } else {
                if (!Arrays.asList(tempString.split(",")).contains(s)) {
                    tempString += "," + s;
                }
            }
            Log.w("after-add", tempString);
            SharedPreferences pref = getSharedPreferences("user", MODE_PRIVATE);
            // commit writes synchronously, so the new list is stored before the caller goes on to
            // relabel the button and broadcast.
            pref.edit().putString("mediaIds", tempString).commit();
            // Only the media branch raises this flag; the gov branch does not.
            ChannelFragmentSubscribe.statusChanged = true;
        }else if(user.getmType()==2){//添加政务类型订阅
            String tempString =  MainApplication.getInstance().getGovIds();
            if (tempString.equals("")) {
                tempString = s;
            } else {
                if (!Arrays.asList(tempString.split(",")).contains(s)) {
                    tempString += "," + s;
                }
            }
            Log.w("after-add", tempString);
            SharedPreferences pref = getSharedPreferences("user", MODE_PRIVATE);
            pref.edit().putString("govIds", tempString).commit();
        }


    }

    /**
     * Removes every exact entry equal to s and rebuilds the list without a trailing comma. For
     * example, "5,12,7" without "12" becomes "5,7". The rewrite is skipped when the stored list is
     * empty or does not hold s.
     */
    public void deleteMediaIds(String s) {
        if(user.getmType()==1){//删除媒体类型订阅
            String tempString =  MainApplication.getInstance().getSubscribedMediaIds();
            StringBuilder sb = new StringBuilder();

            // contains is a substring test, so s "2" also passes for "5,12". The loop below
            // compares whole entries, so "5,12" is rebuilt unchanged and written back.
            if (!tempString.equals("") && tempString.contains(s)) {
                if (tempString.contains(s)) {
                    String[] splitIds = tempString.split(",");
                    List<String> tempIdsList = new ArrayList<>();
                    for (int i = 0; i < splitIds.length; i++) {
                        if (!splitIds[i].equals(s)) {
                            tempIdsList.add(splitIds[i]);
                        }
                    }
                    // bBefore puts a comma before every entry but the first. If s was the only
                    // entry, the result is an empty string, and that is what gets stored.
                    boolean bBefore = false;
                    for (String string : tempIdsList) {
                        if (bBefore) {
                            sb.append(",");
                        } else {
                            bBefore = true;
                        }
                        sb.append(string);
                    }
                }
                Log.w("after-delete", sb.toString());
                SharedPreferences pref = getSharedPreferences("user", MODE_PRIVATE);
                pref.edit().putString("mediaIds", sb.toString()).commit();
                ChannelFragmentSubscribe.statusChanged = true;
            }
        }else if(user.getmType()==2){//删除政务类型订阅
            String tempString2 = MainApplication.getInstance().getGovIds();

            StringBuilder sb2 = new StringBuilder();
            if (!tempString2.equals("") && tempString2.contains(s)) {
                if (tempString2.contains(s)) {
                    String[] splitIds = tempString2.split(",");
                    List<String> tempIdsList = new ArrayList<>();
                    for (int i = 0; i < splitIds.length; i++) {
                        if (!splitIds[i].equals(s)) {
                            tempIdsList.add(splitIds[i]);
                        }
                    }
                    boolean bBefore = false;
                    for (String string : tempIdsList) {
                        if (bBefore) {
                            sb2.append(",");
                        } else {
                            bBefore = true;
                        }
                        sb2.append(string);
                    }
                }
                Log.w("after-delete", sb2.toString());
                SharedPreferences pref2 = getSharedPreferences("user", MODE_PRIVATE);
                pref2.edit().putString("govIds", sb2.toString()).commit();
            }

        }


    }


    private void attention(final boolean b) {
        // Both listeners dismiss the dialog, so it closes whether the request succeeds or fails.
        final ProgressDialog pd=new ProgressDialog(this);
        pd.setMessage(getResources().getString(R.string.please_wait));
        pd.show();
        String url;
        // Both endpoints get the same parameters from getParams; only the URL differs.
        if (b) {
            url = "https://api.example/wemedia/follow";
        } else {
            url = "https://api.example/wemedia/unfollow";
        }

        GsonRequest<BaseData> request = new GsonRequest<BaseData>(Request.Method.POST, url, BaseData.class, new Response.Listener<BaseData>() {
            @Override
            public void onResponse(BaseData response) {
                pd.dismiss();
                if (response.getStatusCode() == 0) {
                    if (b) {
                        user.setFollowStatus(1);
                        // The fans count is adjusted by one locally instead of fetching the
                        // profile again. For example, 10 becomes 11 here and goes back to 10 on
                        // unfollow.
                        user.setFansTotal(user.getFansTotal() + 1);
                        tvFans.setText(getString(R.string.fans)+" "+user.getFansTotal());
                        ChannelFragmentSubscribe.statusChanged = true;

                        tvAddAttention.setText(getString(R.string.cancel_subscribe));
                        MainApplication.getInstance().myToast(getString(R.string.subscribe_success), false, false);
                        Intent broadIntent = new Intent("subscribe_status");
                        broadIntent.putExtra("status", 1);
                        broadIntent.putExtra("userid", user.getUserId());
                        sendBroadcast(broadIntent);
                        Intent intent = new Intent();
                        intent.putExtra("status", 1);
                        setResult(-1, intent);
                    } else {
                        user.setFollowStatus(0);
                        user.setFansTotal(user.getFansTotal()-1);
                        tvFans.setText(getString(R.string.fans)+" "+user.getFansTotal());
                        ChannelFragmentSubscribe.statusChanged = true;
                        tvAddAttention.setText(getString(R.string.add_subscribe));
                        MainApplication.getInstance().myToast(getString(R.string.cancel_success), false, false);
                        Intent broadIntent = new Intent("subscribe_status");
                        broadIntent.putExtra("status", 0);
                        broadIntent.putExtra("userid", user.getUserId());
                        sendBroadcast(broadIntent);
                        Intent intent = new Intent();
                        intent.putExtra("status", 0);
                        setResult(-1, intent);
                    }
                } else if (response.getStatusCode() == 11002) {//token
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
                if(error instanceof NetworkError){
                    MainApplication.getInstance().myToast(getString(R.string.net_error),false,false);
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("v",MainApplication.version);
                map.put("ty", "a");
                map.put("appid", "YOUR_APP_ID");
                map.put("dt",MainApplication.deviceId);
                map.put("tn", MainApplication.getInstance().getToken());
                map.put("userId", MainApplication.getInstance().getUserId_2());
                // followUserId is the profile being followed or unfollowed; userId is the viewer.
                map.put("followUserId", user.getUserId());
                return map;
            }
        };
        RequestManager.getRequestQueue().add(request);

    }
    private void refreshUi(User user) {
        // On the viewer's own profile the follow button is hidden. equals is called on
        // getUserId_2, so that value must not be null here.
        if(MainApplication.getInstance().getUserId_2().equals(user.getUserId())){
            tvAddAttention.setVisibility(View.GONE);
        }else{
            tvAddAttention.setVisibility(View.VISIBLE);
            // When logged in, server status 1 or 3 counts as followed, which matches onClick
            // treating 0 and 2 as not followed.
            if(MainApplication.getInstance().isLogined()){
                if (user.getFollowStatus() == 1 || user.getFollowStatus() == 3) {
                    tvAddAttention.setText(getString(R.string.cancel_subscribe));
                } else {
                    tvAddAttention.setText(getString(R.string.add_subscribe));
                }
            }else{
                // A guest's follow state comes only from the getSubscribedMediaIds list, and
                // followStatus is overwritten with 1 or 0 so onClick works on local state. For
                // example, list "5,12" and user id "12" give the followed label and status 1.
                String tempString = MainApplication.getInstance().getSubscribedMediaIds();
                if (Arrays.asList(tempString.split(",")).contains(user.getUserId())) {
                    //订阅了
                    tvAddAttention.setText(getString(R.string.cancel_subscribe));
                    user.setFollowStatus(1);
                } else {
                    tvAddAttention.setText(getString(R.string.add_subscribe));
                    user.setFollowStatus(0);
                }
            }
        }


        mCollapsingToolbarLayout.setTitle(user.getNickname());
        tvSlogan.setText(user.getSlogan());
        tvName.setText(user.getNickname());
        tvFans.setText(getString(R.string.fans)+" "+user.getFansTotal());
        tvAttention.setText(getString(R.string.attention)+" "+user.getFollowTotal());
        // Both loads target the same ImageView, with w=250 and then w=80 in the image URL query.
        BaseTools.picassoDayShowImg(user.getIconUrl() + "?imageView2/0/w/250", ivAvatar);
        BaseTools.picassoDayShowImg(user.getIconUrl() + "?imageView2/0/w/80", ivAvatar);
    }




    private void loadData() {
        // Called only after a profile arrives, so the news list starts loading once per successful
        // profile request.
        fragmentNews.loadPage(0);

    }


    /**
     * Serves fragments straight from the given list. FragmentPagerAdapter calls getItem only for
     * positions that have no fragment in the FragmentManager yet.
     */
    class ViewPagerAdapeter extends FragmentPagerAdapter {
        private List<Fragment> list;

        public ViewPagerAdapeter(FragmentManager fragmentManager, List<Fragment> arrayList) {
            super(fragmentManager);
            this.list = arrayList;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Fragment getItem(int arg) {
            return list.get(arg);
        }
    }
}
