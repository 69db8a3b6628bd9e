/*
 * Shows an expert's profile page. It loads the profile for the userId passed in the Intent and
 * fills a collapsing header with the name, slogan, fan count, intro, background and avatar, with
 * two paged lists below it. onCreate sets the order: find the views, attach the two list fragments
 * to the ViewPager, then send the profile request. Only when that response yields a User are the
 * header drawn and both fragments told to load their first page. The shared user field is then
 * read by the follow/unfollow and ask-question actions, which post to the server and update the
 * header in place, while a delayed Handler covers two steps that need layout to finish first.
 */
package cn.priromex.module.person;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.framework.CustomDialogAsk;
import cn.priromex.framework.RoundImageView.RoundedImageView;
import cn.priromex.module.base.BaseData;
import cn.priromex.module.base.DemoHXSDKHelper;
import cn.priromex.module.base.LoginActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.user.User;
import cn.priromex.module.base.user.UserData;
import cn.priromex.module.zhiku.ZhikuWenbaFragment;
import cn.priromex.tool.BaseTools;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PersonalExpertActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Handles two delayed messages sent from this class: what 1 is queued by refreshUi after it
     * sets the intro text, and what 2 by askQuestion after the dialog's edit field takes focus.
     * The 100 ms delay lets layout run before either step reads or uses the views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // getLineCount is only meaningful once the TextView has laid out the new text.
                    // An intro longer than three lines gets the expand arrow; this branch only
                    // ever shows the arrow and never hides it.
                    if (tvIntro.getLineCount() > 3) {
                        ivSpread.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    // editText holds the field of the most recently opened ask dialog; askQuestion
                    // assigns it before sending this message, so it is set by the time the message
                    // arrives.
                    InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
                    break;
            }
            super.handleMessage(msg);
        }
    };
    private TextView tvName;
    private TextView tvSlogan;
    private RoundedImageView ivAvatar;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private String userId;
    private List<Fragment> listFragment;
    private TextView tvAddAttention;
    private PersonalWenbaFragment fragmentWenba;
    private PersonalNewsFragment fragmentNews;
    private ImageView ivSpread;
    /**
     * When true, a successful follow or unfollow also posts a ZhikuWenbaFragment.DataUpdateEvent
     * on the default EventBus.
     */
    private boolean fromZhikuWenba; // fromZhikuWenba to update
    private TextView tvIntro;
    private TextView tvFans;
    private User user;
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    private ImageView imageViewBg;
    private ImageView imageViewBgFloatage;
    private ImageView ivShrink;
    EditText editText;
    /**
     * Read from the Intent. When true, refreshUi opens the ask dialog once after the profile loads
     * and then clears the flag.
     */
    private boolean askPopup;
    private ImageView imageViewExpertV;
    private LinearLayout layoutAsk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is chosen before setContentView because inflation resolves theme attributes at
        // that moment.
        if (MainApplication.getInstance().getNightTheme()) {
            setTheme(R.style.NightTheme);
        } else {
            setTheme(R.style.DayTheme);
        }
        setContentView(R.layout.activity_person_expert);
        userId = getIntent().getStringExtra("userId");
        fromZhikuWenba = getIntent().getBooleanExtra("fromZhikuWenba", false);
        askPopup = getIntent().getBooleanExtra("askPopup", false);

        // findViews must run before initFragments, which needs viewPager for its id and adapter.
        // The profile request goes last because its callback draws into views and calls into
        // fragments that must already exist.
        findViews();
        initFragments();
        requestUserData(userId);
    }


    @Override
    public void onBackPressed() {
        // Also reached from the toolbar's navigation icon and from the user-not-found response, so
        // every exit uses the same slide animation.
        finish();
        //设置退出时的切换动画
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_right);
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar has run on the
        // line above.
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
        // The background images get a 16:9 box from the window width; for a width of 1080, integer
        // math gives a height of 1080 * 9 / 16 = 607.
        int widthBig = BaseTools.getWindowsWidth(this);
        int heightBig = widthBig * 9 / 16;
        RelativeLayout.LayoutParams layoutParamsRelativeBig = new RelativeLayout.LayoutParams(widthBig, heightBig);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);


        imageViewBg = (ImageView) findViewById(R.id.imageView_bg);
        imageViewBgFloatage = (ImageView) findViewById(R.id.imageView_bg_float);
        imageViewBg.setLayoutParams(layoutParamsRelativeBig);
        imageViewBgFloatage.setLayoutParams(layoutParamsRelativeBig);

        ivAvatar = (RoundedImageView) findViewById(R.id.iv_avatar);
        imageViewExpertV = (ImageView) findViewById(R.id.imageView_expert_v);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvFans = (TextView) findViewById(R.id.tv_fans);
        tvSlogan = (TextView) findViewById(R.id.tv_slogan);
        // A ScrollingMovementMethod lets a long slogan scroll inside the TextView's bounds instead
        // of being cut off.
        tvSlogan.setMovementMethod(ScrollingMovementMethod.getInstance());

        tvIntro = (TextView) findViewById(R.id.tv_intro);
        tvAddAttention = (TextView) findViewById(R.id.textView_add_attention);
        tvAddAttention.setOnClickListener(this);

        ivSpread = (ImageView) findViewById(R.id.iv_spread);
        ivShrink = (ImageView) findViewById(R.id.iv_shrink);

        ivSpread.setOnClickListener(this);
        ivShrink.setOnClickListener(this);

    }

    private void initFragments() {
        // FragmentPagerAdapter tags the fragments it adds as "android:switcher:<pager
        // id>:<position>". After the activity is recreated, the fragment manager already holds
        // these instances and the adapter reuses them, so they are looked up here and kept. That
        // way loadData later reaches the fragments actually shown, not fresh unattached copies.
        Fragment restored0 = getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + viewPager.getId() + ":0");
        fragmentWenba = restored0 instanceof PersonalWenbaFragment
                ? (PersonalWenbaFragment) restored0
                : PersonalWenbaFragment.newInstance(userId);
        Fragment restored1 = getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + viewPager.getId() + ":1");
        fragmentNews = restored1 instanceof PersonalNewsFragment
                ? (PersonalNewsFragment) restored1
                : PersonalNewsFragment.newInstance(userId);
        listFragment = new ArrayList<Fragment>();
        listFragment.add(fragmentWenba);
        listFragment.add(fragmentNews);
        // Both fragments are passed to the adapter in list order; index 0 is the Wenba list and
        // index 1 the news list, which matches the titles in getPageTitle.
        viewPager.setAdapter(new ViewPagerAdapeter(getSupportFragmentManager(), listFragment));

        layoutAsk = (LinearLayout) findViewById(R.id.layout_ask);
        layoutAsk.setOnClickListener(this);

        // Called after setAdapter so the TabLayout builds one tab per page, labeled from
        // getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView_add_attention: {
                if (!DemoHXSDKHelper.getInstance().isLogined()) {
                    startActivity(new Intent(PersonalExpertActivity.this, LoginActivity.class));
                } else {
                    // A follow status of 0 or 2 sends a follow request, and any other value an
                    // unfollow. refreshUi uses the same split, showing the cancel label for 1 or
                    // 3. This reads the user field, which is filled by the profile response.
                    if (user.getFollowStatus() == 0 || user.getFollowStatus() == 2) {
                        attention(true);
                    } else {
                        attention(false);
                    }
                }
                break;
            }
            case R.id.iv_spread: {
                // Removes the line limit so the whole intro shows, and swaps the expand arrow for
                // the collapse arrow.
                tvIntro.setMaxLines(Integer.MAX_VALUE);
                tvIntro.requestLayout();
                ivShrink.setVisibility(View.VISIBLE);
                ivSpread.setVisibility(View.GONE);
                break;
            }
            case R.id.iv_shrink: {
                // Restores the three-line limit, the same threshold the Handler uses to decide
                // whether the expand arrow is needed.
                tvIntro.setMaxLines(3);
                tvIntro.requestLayout();
                ivShrink.setVisibility(View.GONE);
                ivSpread.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.layout_ask: {
                if (!DemoHXSDKHelper.getInstance().isLogined()) {
                    startActivity(new Intent(PersonalExpertActivity.this, LoginActivity.class));
                } else {
                    askQuestion();
                }
                break;
            }
            default:
                break;
        }
    }

    private void askQuestion() {
        final CustomDialogAsk customDialogAsk = new CustomDialogAsk(this);
        customDialogAsk.show();
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard attach to the edit field inside
        // the dialog window.
        customDialogAsk.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        editText = (EditText) customDialogAsk.findViewById(R.id.editText_content);
        editText.requestFocus();
        // 延时弹出键盘
        mHandler.sendEmptyMessageDelayed(2, 100);

        customDialogAsk.findViewById(R.id.textView_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialogAsk.dismiss();
            }
        });
        customDialogAsk.findViewById(R.id.textView_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is passed on so publish can close it, but only after a successful
                // submit.
                publish(customDialogAsk);
            }
        });
    }

    /**
     * 发表问吧问题
     */
    private void publish(final CustomDialogAsk customDialogShare) {
        final String question = editText.getText().toString().trim();
        // The text is trimmed first, so input made only of whitespace is also rejected with a
        // toast and no request is sent.
        if (question.equals("")) {
            MainApplication.getInstance().myToast("请输入您的问题！", false, false);
            return;
        }
        // This progress dialog cannot be dismissed by touching outside it. Both the success and
        // error listeners dismiss it, so it always closes when the request ends.
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setCanceledOnTouchOutside(false);
        pd.setMessage(getString(R.string.dl_waiting));
        pd.show();

        GsonRequest<BaseData> request = new GsonRequest<BaseData>(Request.Method.POST, "https://api.newsportal.example/questions/createQA", BaseData.class,
                new Response.Listener<BaseData>() {
                    @Override
                    public void onResponse(BaseData response) {
                        pd.dismiss();
                        // Status 0 closes the ask dialog. Any other status shows the server's
                        // message and leaves the dialog open with the typed question still in it,
                        // so the user can resend.
                        if (response.getStatusCode() == 0) {
                            MainApplication.getInstance().myToast("提交成功", false, false);
                            customDialogShare.dismiss();
                        } else {
                            MainApplication.getInstance().myToast(response.getMessage(), false, false);
                        }
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pd.dismiss();
                // Only NetworkError produces a toast; any other Volley error just closes the
                // progress dialog without a message.
                if (error instanceof NetworkError) {
                    MainApplication.getInstance().myToast("网络不给力呀", false, false);
                }
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("userId", MainApplication.getInstance().getUserId_2());
                params.put("qxpertId", user.getUserId());
                params.put("question", question);
                params.put("v", MainApplication.version);
                params.put("ty", "a");
                params.put("appid", "1234567890");
                params.put("dt", MainApplication.deviceId);
                //tn 永远传最新的token
                params.put("tn", MainApplication.getInstance().getToken());
                return params;
            }
        };
        RequestManager.getRequestQueue().add(request);
    }

    private void requestUserData(String userId) {

        String request_url = "https://api.newsportal.example/chat/getSpecific";
        // Each value is concatenated with "" before it is appended, so a null userId, token or
        // device id becomes the literal text "null" in the query instead of causing a failure.
        Uri.Builder uriBuilder = Uri.parse(request_url).buildUpon().
                appendQueryParameter("userId", MainApplication.getInstance().getUserId_2() + "").
                appendQueryParameter("friendId", userId + "").
                appendQueryParameter("v", MainApplication.version + "").
                appendQueryParameter("ty", "a").
                appendQueryParameter("appid", "1234567890").
                appendQueryParameter("dt", MainApplication.deviceId + "").
                appendQueryParameter("tn", MainApplication.getInstance().getToken() + "");
        String uri = uriBuilder.build().toString();
        GsonRequest<UserData> request = new GsonRequest<UserData>(Request.Method.GET, uri, UserData.class,
                new Response.Listener<UserData>() {

                    @Override
                    public void onResponse(UserData response) {
                        // Status 0 with a non-null user draws the header and starts the list
                        // loads. 110044 shows a not-found toast and leaves the page. 11002 logs
                        // out and shows the server message. Any other status only shows the
                        // message.
                        if (response.getStatusCode() == 0) {
                            user = response.getUser();
                            if (user != null) {
                                refreshUi(user);
                                loadData(); // 有了user后才去拉取数据
                            }
                        } else if (response.getStatusCode() == 110044) {
                            MainApplication.getInstance().myToast("此用户不存在", false, false);
                            onBackPressed();
                        } else if (response.getStatusCode() == 11002) {
                            // Logout comes before the toast, so the session is already cleared
                            // when the message appears; attention handles 11002 the same way.
                            MainApplication.getInstance().logout();
                            MainApplication.getInstance().myToast(response.getMessage(), false, false);
                        } else {
                            MainApplication.getInstance().myToast(response.getMessage(), false, false);
                        }
                    }

                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // As in publish, only network failures are reported to the user. On any
                        // error the page stays with its default, unfilled header.
                        if (error instanceof NetworkError) {
                            MainApplication.getInstance().myToast(getString(R.string.net_error), false, false);
                        }
                    }
                });
        // Logs the request object under the tag PersonExpertAt before it is queued.
        Log.i("PersonExpertAt", request.toString());
        RequestManager.getRequestQueue().add(request);
    }

    /**
     * b selects the endpoint: true posts to follow and false to unfollow. The request body is the
     * same in both cases.
     */
    private void attention(final boolean b) {
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage(getResources().getString(R.string.please_wait));
        pd.show();
        String s;

        if (b) {
            s = "https://api.newsportal.example/wemedia/follow";
        } else {
            s = "https://api.newsportal.example/wemedia/unfollow";
        }

        GsonRequest<BaseData> request = new GsonRequest<BaseData>(Request.Method.POST,
                s, BaseData.class,
                new Response.Listener<BaseData>() {

                    @Override
                    public void onResponse(BaseData response) {
                        pd.dismiss();
                        if (response.getStatusCode() == 0) {
                            // On success the change is applied to the local user instead of
                            // refetching the profile. For a follow, a fans total of 10 becomes 11
                            // and the status becomes 1, which refreshUi shows as the cancel label.
                            // An unfollow sets status 0 and takes 10 back to 9.
                            if (b) {
                                user.setFollowStatus(1);
                                user.setFansTotal(user.getFansTotal() + 1);
                                refreshUi(user);
                                if (fromZhikuWenba) {
                                    // The event carries 1 after a follow and 0 after an unfollow.
                                    ZhikuWenbaFragment.DataUpdateEvent dataUpdateEvent = new ZhikuWenbaFragment.DataUpdateEvent(1);
                                    EventBus.getDefault().post(dataUpdateEvent);
                                }
                            } else {
                                user.setFollowStatus(0);
                                user.setFansTotal(user.getFansTotal() - 1);
                                refreshUi(user);
                                MainApplication.getInstance().myToast(getString(R.string.cancel_success), false, false);
                                if (fromZhikuWenba) {
                                    ZhikuWenbaFragment.DataUpdateEvent dataUpdateEvent = new ZhikuWenbaFragment.DataUpdateEvent(0);
                                    EventBus.getDefault().post(dataUpdateEvent);
                                }
                            }
                        } else if (response.getStatusCode() == 11002) {
                            MainApplication.getInstance().logout();
                            MainApplication.getInstance().myToast(response.getMessage(), false, false);
                        } else {
                            MainApplication.getInstance().myToast(response.getMessage(), false, false);
                        }
                    }
                },
                new Response.ErrorListener() {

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
                params.put("appid", "1234567890");
                params.put("dt", MainApplication.deviceId);
                //tn 永远传最新的token
                params.put("tn", MainApplication.getInstance().getToken());
                params.put("userId", MainApplication.getInstance().getUserId_2());
                params.put("followUserId", user.getUserId());
                return params;
            }
        };
        RequestManager.getRequestQueue().add(request);

    }

    private void refreshUi(User user) {
        // On the logged-in user's own profile, the follow button and the ask entry are both
        // hidden.
        if (MainApplication.getInstance().getUserId_2().equals(user.getUserId())) {
            tvAddAttention.setVisibility(View.GONE);
            layoutAsk.setVisibility(View.GONE);
        } else {

            tvAddAttention.setVisibility(View.VISIBLE);
            layoutAsk.setVisibility(View.VISIBLE);
            // The follow label is only set while logged in. Otherwise the button keeps whatever
            // text it already has, and tapping it opens the login screen.
            if (MainApplication.getInstance().isLogined()) {
                if (user.getFollowStatus() == 1 || user.getFollowStatus() == 3) {
                    tvAddAttention.setText(getString(R.string.cancel_attention));
                } else {
                    tvAddAttention.setText(getString(R.string.add_attention));
                }
            }
        }
        mCollapsingToolbarLayout.setTitle(user.getNickname());
        tvSlogan.setText(user.getSlogan());

        tvName.setText(user.getNickname());
        // For a fans total of 25 this shows "--25" followed by the fans string and then "--".
        tvFans.setText("--" + user.getFansTotal() + getString(R.string.fans) + "--");
        tvIntro.setText(user.getIntro());
        // A fixed query suffix is appended to the background URL. The same drawable is used while
        // loading and on failure, so the header never shows an empty image.
        Picasso.with(this).load(user.getBgImg() + "?imageView2/0/w/600").placeholder(R.mipmap.bg_personpage_expert).error(R.mipmap.bg_personpage_expert).
                into(imageViewBg);
        BaseTools.picassoDayShowImg(user.getIconUrl() + "?imageView2/0/w/80", ivAvatar);
        // Every refresh, including those after a follow change, queues a new intro line-count
        // check for when the text has been laid out.
        mHandler.sendEmptyMessageDelayed(1, 100);
        // The flag is cleared before askQuestion is called, so later refreshUi calls from follow
        // changes do not reopen the dialog.
        if (askPopup) {
            // only pop the ask dialog once, not on every refresh
            askPopup = false;
            askQuestion();
        }
    }


    private void loadData() {
        // Both fragments start from page 0. This only runs after the profile response has set
        // user.
        fragmentWenba.loadPage(0); // load Personal list data
        fragmentNews.loadPage(0);
    }


    /**
     * Serves a fixed list of fragments built by initFragments; getItem does not create fragments,
     * it returns them from that list by position.
     */
    class ViewPagerAdapeter extends FragmentPagerAdapter {

        private List<Fragment> list;

        public ViewPagerAdapeter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Position 0 is titled 问吧 and any other position 专栏, which covers the two pages in the
            // list.
            return position == 0 ? "问吧" : "专栏";
        }
    }


}
