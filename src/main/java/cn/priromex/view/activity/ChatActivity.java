/*
 * Shows a one-to-one text chat with a single peer whose id, title, avatar and verification flag
 * arrive as intent extras. On start it opens the C2C conversation through the Tencent IM manager,
 * binds the adapter and loads local history in pages, prepending older pages when the list is
 * pulled near its top. History pages and message lists posted on EventBus both go through
 * parseIMMessage, which puts text messages into the adapter; sent messages are appended from the
 * send callback instead. Touches outside the focused text field and the send button hide the soft
 * keyboard. The EventBus registration made in initViewsAndEvents is undone in onDestroy, which
 * also drops the logic and conversation references.
 */
package cn.priromex.view.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.priromex.R;
import cn.priromex.base.BaseActivity;
import cn.priromex.base.BaseApplication;
import cn.priromex.utils.LogUtils;
import cn.priromex.view.adapter.IMChatAdapter;
import cn.priromex.view.bean.IMUserInfo;
import cn.priromex.view.video.tools.Logic;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMElem;
import com.tencent.TIMElemType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatActivity extends BaseActivity {

    @BindView(R.id.txxl_top_back)
    TextView txxlTopBack;

    @BindView(R.id.ai_title)
    TextView aiTitle;

    @BindView(R.id.txxl_chat_recycler)
    RecyclerView txxlChatRecycler;
    @BindView(R.id.txxl_edt_content)
    EditText txxlEdtContent;
    @BindView(R.id.txxl_txt_send)
    TextView txxlTxtSend;
    @BindView(R.id.txxl_group)
    LinearLayout mLinearGroup;

    @BindView(R.id.authentication)
    ImageView authentication;
    /**
     * Holds TIMMessage items. Index 0 is the oldest shown message and the anchor for the next
     * history page.
     */
    private IMChatAdapter imChatAdapter;
    private Logic logic;
    /**
     * Obtained once in initViewsAndEvents. Every history load and every send uses it, so it must
     * be set before getLocalMessage runs.
     */
    private TIMConversation conversation;
    private TIMConversationType type = TIMConversationType.C2C;
    /**
     * Running count of message elements shown. It can run ahead of the adapter's item count.
     */
    private int dataList = 0;

    /**
     * Peer id from the "id" extra. It picks the conversation.
     */
    private String identify;
    private String title;
    private String otherHead = "";
    /**
     * Taken from the "Authentication" extra, and 1 when the extra is absent. Only the value 2
     * shows the badge. It is also passed to the adapter.
     */
    private int AUTHENTCATION = 0;
    @Override
    public int getLayoutId() {
        return R.layout.activity_txxl;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    protected boolean useThemestatusBarColor = false;//是否使用特殊的标题栏背景颜色，android5.0以上可以设置状态栏背景色，如果不使用则使用透明色值
    protected boolean useStatusBarColor = true;

    /**
     * On 5.0 and up, the layout is drawn under a status bar that is transparent or white. On 4.4 a
     * translucent flag is OR-ed into the window flags.
     */
    protected void setStatusBar() {
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            if (useThemestatusBarColor) {//如果不支持设置颜色，可以设置透明色
                getWindow().setStatusBarColor(getResources().getColor(R.color.white));
            } else {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        } else if (Build.VERSION.SDK_INT >= 19) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }
        // On 6.0 and up this call replaces the flags set above. LAYOUT_STABLE is dropped and
        // light-status-bar mode asks for dark status icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    protected void initViewsAndEvents() {
        setStatusBar();
        EventBus.getDefault().register(this);
        logic = new Logic();
        identify = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        otherHead = getIntent().getStringExtra("img_head");
        // The default of 1 means a missing extra hides the badge.
        AUTHENTCATION = getIntent().getIntExtra("Authentication", 1);
        if (AUTHENTCATION == 2) {
            authentication.setVisibility(View.VISIBLE);
        } else {
            authentication.setVisibility(View.GONE);
        }
        aiTitle.setText(title);
        conversation = TIMManager.getInstance().getConversation(type, identify);
        // The listener object is shared through BaseApplication, not owned by this screen.
        TIMManager.getInstance().addMessageListener(BaseApplication.msgListener);
        imChatAdapter = new IMChatAdapter(otherHead, AUTHENTCATION);
        txxlChatRecycler.setLayoutManager(new LinearLayoutManager(this));
        txxlChatRecycler.setAdapter(imChatAdapter);
        // Up-fetch lets the adapter call onUpFetch as the list nears its top, from position 2
        // onward. Pages are only requested while it stays enabled.
        imChatAdapter.setUpFetchEnable(true);
        imChatAdapter.setStartUpFetchPosition(2);
        imChatAdapter.setUpFetchListener(new BaseQuickAdapter.UpFetchListener() {
            @Override
            public void onUpFetch() {
                // The fetching flag is raised before the load so the adapter does not start
                // another up-fetch while this one is pending. Both callbacks of the paging branch
                // lower it again.
                imChatAdapter.setUpFetching(true);
                getLocalMessage(true);
            }
        });
        // The first load also passes true. Its messages are prepended, which on an empty adapter
        // gives the same order as appending.
        getLocalMessage(true);
    }

    /**
     * Pages from the message at adapter position 0, which is the oldest shown because history is
     * inserted at index 0. Any page with a size other than 10 is taken to be the last one, and
     * upward fetch is switched off. On error while paging from a loaded message, the upFetching
     * flag is cleared.
     */
    private void getLocalMessage(final boolean isHistory) {
        if (imChatAdapter.getData().size() > 0) {
            LogUtils.d("getLocalMessage" + imChatAdapter.getData().get(0).getMsgId());
            // Passing the oldest shown message asks logic for the page before it.
            logic.getLocalMessage(conversation, imChatAdapter.getData().get(0), new TIMValueCallBack<List<TIMMessage>>() {
                @Override
                public void onError(int i, String s) {
                    LogUtils.d("get message failed. code: " + i + " errmsg: " + s);
                    if (isHistory) {
                        imChatAdapter.setUpFetching(false);
                    }
                }

                @Override
                public void onSuccess(List<TIMMessage> timMessages) {
                    parseIMMessage(timMessages, isHistory);
                    if (isHistory) {
                        imChatAdapter.setUpFetching(false);
                    }
                    LogUtils.d("TIMMessage" + timMessages.size());
                    // Worked case: a page of 7 switches up-fetch off at once. A final page of
                    // exactly 10 leaves it on, so one more fetch runs, gets 0 messages and only
                    // then switches it off.
                    if (timMessages.size() != 10) {
                        imChatAdapter.setUpFetchEnable(false);
                    }
                }
            });
        } else {
            // A null anchor is used when the adapter is empty, as on the first load.
            logic.getLocalMessage(conversation, null, new TIMValueCallBack<List<TIMMessage>>() {
                @Override
                public void onError(int i, String s) {
                    LogUtils.d("get message failed. code: " + i + " errmsg: " + s);
                }

                @Override
                public void onSuccess(List<TIMMessage> timMessages) {
                    parseIMMessage(timMessages, isHistory);
                    if (isHistory) {
                        imChatAdapter.setUpFetching(false);
                    }
                    LogUtils.d("TIMMessage----" + timMessages.size());
                    if (timMessages.size() != 10) {
                        imChatAdapter.setUpFetchEnable(false);
                    }
                }
            });
        }
    }


    /**
     * Only text elements are added to the adapter. Images are logged and skipped. dataList counts
     * every element looked at, whatever its type. A message with several text elements is added
     * once, at its first text element.
     */
    private void parseIMMessage(List<TIMMessage> list, boolean isHistory) {
        // logic is null after onDestroy. A callback that arrives later then does nothing.
        if (logic == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            TIMMessage msg = list.get(i);
            for (int k = 0; k < msg.getElementCount(); k++) {
                dataList++;
                TIMElem elem = msg.getElement(k);
                TIMElemType elemType = elem.getType();
                LogUtils.d("elem type: " + elemType.name());
                if (elemType == TIMElemType.Text) {
                    TIMTextElem textElem = (TIMTextElem) elem;
                    // The profile calls below fill imUserInfo asynchronously, so its name and
                    // avatar may be set only after the message has been added.
                    final IMUserInfo imUserInfo = new IMUserInfo();
                    imUserInfo.setSelf(msg.isSelf());
                    imUserInfo.setMessage(textElem.getText());
                    if (msg.isSelf()) {
                        logic.getSelfProfile(new TIMValueCallBack<TIMUserProfile>() {
                            @Override
                            public void onError(int i, String s) {

                            }

                            @Override
                            public void onSuccess(TIMUserProfile timUserProfile) {
                                imUserInfo.setUserName(TextUtils.isEmpty(timUserProfile.getNickName()) ? "" : timUserProfile.getNickName());
                                imUserInfo.setHeadUrl(TextUtils.isEmpty(timUserProfile.getFaceUrl()) ? "" : timUserProfile.getFaceUrl());
                            }
                        });
                    } else {
                        logic.getFriendsProfile(msg.getSender(), new TIMValueCallBack<List<TIMUserProfile>>() {
                            @Override
                            public void onError(int i, String s) {

                            }

                            @Override
                            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                                // Only the first profile in the returned list is read.
                                imUserInfo.setUserName(TextUtils.isEmpty(timUserProfiles.get(0).getNickName()) ? "" : timUserProfiles.get(0).getNickName());
                                imUserInfo.setHeadUrl(TextUtils.isEmpty(timUserProfiles.get(0).getFaceUrl()) ? "" : timUserProfiles.get(0).getFaceUrl());
                            }
                        });
                    }
                    if (isHistory) {
                        // Each message is inserted at index 0 in list order. A page [a, b, c]
                        // therefore shows as c, b, a above the items already present.
                        imChatAdapter.addData(0, msg);
                        // The fixed position 10 matches the page size used in getLocalMessage. It
                        // keeps the view near where the prepended page meets the older items.
                        txxlChatRecycler.scrollToPosition(10);
                    } else {
                        imChatAdapter.addData(msg);
                        // Appended messages go at the end, and the list follows them to the last
                        // item.
                        txxlChatRecycler.scrollToPosition(imChatAdapter.getItemCount() - 1);
                    }
                    LogUtils.d("parseIMMessage处理文本消息1" + textElem.getText());
                    // The break also means elements after the first text element of a message are
                    // never counted in dataList.
                    break;
                } else if (elemType == TIMElemType.Image) {
                    LogUtils.d("parseIMMessage处理文本消息 Image");
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Tapping the input field has no handler of its own here. Keyboard handling is done in
     * dispatchTouchEvent.
     */
    @OnClick(R.id.txxl_edt_content)
    public void onViewClicked() {
    }


    @OnClick({R.id.txxl_top_back, R.id.txxl_txt_send, R.id.txxl_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txxl_txt_send:
                String sendContent = txxlEdtContent.getText().toString();
                // Empty input does nothing, so neither a profile request nor a send is made.
                if (!sendContent.equals("")) {
                    if (sendContent != null && !sendContent.equals("")) {
                        final IMUserInfo imUserInfo = new IMUserInfo();
                        imUserInfo.setSelf(true);
                        logic.getSelfProfile(new TIMValueCallBack<TIMUserProfile>() {
                            @Override
                            public void onError(int i, String s) {

                            }

                            @Override
                            public void onSuccess(TIMUserProfile timUserProfile) {
                                imUserInfo.setUserName(TextUtils.isEmpty(timUserProfile.getNickName()) ? "" : timUserProfile.getNickName());
                                imUserInfo.setHeadUrl(TextUtils.isEmpty(timUserProfile.getFaceUrl()) ? "" : timUserProfile.getFaceUrl());
                            }
                        });
                        imUserInfo.setMessage(sendContent);
                    }

                    // The message is added to the adapter and scrolled into view only in the
                    // success callback. The clearing of the input below runs right away, before
                    // that callback.
                    logic.sendMessage(txxlEdtContent.getText().toString(), conversation, new TIMValueCallBack<TIMMessage>() {
                        @Override
                        public void onError(int i, String s) {
                            LogUtils.d("onError" + i + s);
                        }

                        @Override
                        public void onSuccess(TIMMessage timMessage) {
                            // dataList grows by one per sent message, matching the one element of
                            // a text send.
                            dataList++;
                            imChatAdapter.addData(timMessage);
                            txxlChatRecycler.scrollToPosition(imChatAdapter.getItemCount() - 1);
                            LogUtils.d("onSuccess");
                        }
                    });
                    txxlEdtContent.setText("");
                }

                break;
            case R.id.txxl_top_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked. The keyboard hides when the focused view is an EditText and
        // the touch falls outside both it and the send button, so tapping send keeps the keyboard
        // up.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                if (isShouldHideKeyboardTxt(txxlTxtSend, ev)) {
                    hideKeyboard(v.getWindowToken());
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Bounds come from getLocationInWindow and are compared strictly. For a field with left 0 and
     * width 100, x = 100 counts as outside, so the method returns true.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    /**
     * Same bounds test as isShouldHideKeyboard, applied to the send button. It returns false for a
     * touch inside the button or when v is not a TextView.
     */
    private boolean isShouldHideKeyboardTxt(View v, MotionEvent event) {
        if (v != null && (v instanceof TextView)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击send的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        // 如果不是TextView则忽略
        return false;
    }


    private void hideKeyboard(IBinder token) {
        // A null token, as from a view no longer attached, skips the call.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS hides the keyboard unless it was opened with SHOW_FORCED.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Delivered on the main thread, so parseIMMessage can touch the adapter and the RecyclerView
     * directly. The list is appended, not prepended.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(List<TIMMessage> timMessages) {
        parseIMMessage(timMessages, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        logic = null;
        conversation = null;
        // Unregistering stops further onMessage calls. logic being null already makes any
        // parseIMMessage call that still arrives return early.
        EventBus.getDefault().unregister(this);
    }
}
