/*
 * Shows a live room's comment feed: it pages stored comments from an HTTP endpoint into a reversed
 * RecyclerView, then merges in IM group messages, local broadcasts and the user's own sends by
 * inserting each at adapter position 0. onViewCreated builds the Logic helper with the message and
 * group listeners and takes the display name and avatar from the logged-in or visitor account. It
 * then runs the Logic room setup chosen by number, registers the local receiver and requests page
 * 0. The HTTP callbacks, load-more requests and IM callbacks all share pageindex and
 * discussionAdapter. onDestroy leaves the room and unregisters the receiver, so it relies on
 * onViewCreated having set logic and broadcastManager first.
 */
package cn.priromex.view.video.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.priromex.R;
import cn.priromex.base.BaseApplication;
import cn.priromex.utils.LogUtils;
import cn.priromex.utils.RecycleViewDivider;
import cn.priromex.utils.UserManager;
import cn.priromex.view.bean.LoginInfo;
import cn.priromex.view.video.adapter.DiscussionAdapter;
import cn.priromex.view.video.constant.DHConstants;
import cn.priromex.view.video.model.DescussionModel;
import cn.priromex.view.video.model.OneDescussionModel;
import cn.priromex.view.video.myview.ThumbUpLayout;
import cn.priromex.view.video.myview.UserSendMyDialogFragment;
import cn.priromex.view.video.tools.DateUtils;
import cn.priromex.view.video.tools.Logic;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.tencent.TIMCustomElem;
import com.tencent.TIMElem;
import com.tencent.TIMElemType;
import com.tencent.TIMGroupEventListener;
import com.tencent.TIMGroupTipsElem;
import com.tencent.TIMGroupTipsType;
import com.tencent.TIMImage;
import com.tencent.TIMImageElem;
import com.tencent.TIMImageType;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageListener;
import com.tencent.TIMTextElem;
import com.tencent.TIMValueCallBack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 在线直播
 */
@ContentView(R.layout.fragment_chat)
public class ChatVPUserPlayerFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener,
        UserSendMyDialogFragment.OnTextSendListener {
    /**
     * Injected by xUtils from the layout in onCreateView, so it is null until that call returns
     * and is usable from onViewCreated on.
     */
    @ViewInject(R.id.discussion_recycler)
    RecyclerView mRecycler;
    @ViewInject(R.id.discussion_thumbup)
    private ThumbUpLayout mThumbUp; // 点赞动画层
    /**
     * Backs every row; HTTP pages replace or append to it, while IM, own-send and broadcast items
     * are inserted at index 0.
     */
    DiscussionAdapter discussionAdapter;
    private UserSendMyDialogFragment myDialogFragment;
    /**
     * Created in onViewCreated and used for sending, admin checks and leaving the room, so any
     * call before onViewCreated would hit null.
     */
    private Logic logic;
    /**
     * Copied from the arguments and sent unchanged as is_anchor in each comment request.
     */
    int is_anchor;
    /**
     * Chooses the room setup in onViewCreated; only 1 and 2 run it, and any other value skips the
     * Logic room calls entirely.
     */
    int number;
    String studioid;
    String liveuser_id;
    SharedPreferences share;
    /**
     * One Intent is reused for every "myself" broadcast, so each send overwrites the change and
     * num extras before broadcasting.
     */
    private Intent intentR = new Intent("myself");
    /**
     * Filled from the logged-in or visitor account and used as the name and avatar when the sender
     * profile is missing, and always for own image sends.
     */
    private String user_name, im_user_head;
    //默认传递图片显示大图。
    private String default_display = "IMAGE_ORIGINAL";
    /**
     * Holds only the most recently received page, not the whole list.
     */
    List<OneDescussionModel> userDataListone;
    //初始化当前第一页
    int pageindex = 0;

    /**
     * Packs the four values into the arguments Bundle so onCreate can restore them, including
     * after the system recreates the fragment.
     */
    public static ChatVPUserPlayerFragment newInstance(int is_anchor, String studioid,int number,String liveuser_id) {
        ChatVPUserPlayerFragment newFragment = new ChatVPUserPlayerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("is_anchor", is_anchor);
        bundle.putInt("number", number);
        bundle.putString("studioid", studioid);
        bundle.putString("liveuser_id", liveuser_id);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent only when the fragment is built without newInstance; the fields
        // then keep their defaults of 0 and null.
        Bundle args = getArguments();
        if (args != null) {
            is_anchor = args.getInt("is_anchor");
            number = args.getInt("number");
            studioid = args.getString("studioid");
            liveuser_id=args.getString("liveuser_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // xUtils inflates R.layout.fragment_chat from the ContentView annotation and fills every
        // ViewInject field before returning the root view.
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<String> usertypes = new ArrayList<>();//管理员角色类型
        usertypes.add("Owner");
        usertypes.add("Admin");
        // The same usertypes list goes to the constructor and later to setAndiminformation.
        logic = new Logic(msgListener, usertypes, GroupEventListener);
        LoginInfo loginInfo;
        // Either branch yields a LoginInfo, so user_name and im_user_head are set before any send
        // callback can read them.
        if (BaseApplication.isLogin()) {
            loginInfo = UserManager.getUserInfo();
            user_name = loginInfo.getUser_name();
            im_user_head = loginInfo.getUser_head();
        } else {
            loginInfo = UserManager.getVisitorUserInfo();
            user_name = loginInfo.getUser_name();
            im_user_head = loginInfo.getUser_head();
        }
        // Both branches make the same three calls; they differ only in whether addManager runs
        // before or after getliveGroupChat.
        if (number == 1) {
            logic.setAndiminformation(studioid, usertypes);
            logic.addManager(liveuser_id);
            logic.getliveGroupChat(studioid);
        } else if (number == 2) {
            logic.setAndiminformation(studioid, usertypes);
            logic.getliveGroupChat(studioid);
            logic.addManager(liveuser_id);
        }
        System.out.println("number----------" + number);
        //注册接收
        registerReceiver();
        //post发送请求
        post(0);
        // Created once here and reused for every show, with this fragment as the callback target
        // for onTextSend.
        myDialogFragment = new UserSendMyDialogFragment();
        myDialogFragment.setmOnTextSendListener(this);
        discussionAdapter = new DiscussionAdapter(getContext());
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        discussionAdapter.setOnLoadMoreListener(this, mRecycler);
        mRecycler.setAdapter(discussionAdapter);
        mRecycler.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL));
        // This reversed manager replaces the one set a few lines earlier and is the one in effect.
        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        layout.setStackFromEnd(false);
        // With a reversed layout, position 0 is drawn at the bottom, which is why new items are
        // inserted at index 0 and page 0 scrolls to position 0.
        layout.setReverseLayout(true); //列表翻转
        mRecycler.setLayoutManager(layout);
        mRecycler.addOnItemTouchListener(new OnItemChildClickListener() {
                                             @Override
                                             public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                 super.onItemClick(adapter, view, position);
                                             }

                                             @Override
                                             public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                                             }
                                         }

        );
    }

    @Event({R.id.discussion_img_sendmessage, R.id.discussion_img_thumb_up})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.discussion_img_sendmessage:     //底部弹出发送消息层
                myDialogFragment.show(getChildFragmentManager(), "");
                break;

            case R.id.discussion_img_thumb_up:
                // The thumb-up button sends this fixed text as an ordinary message; parseIMMessage
                // skips the same text so it never shows as a comment.
                logic.sendMessage("love_msg_637586292ebf2c5fabab863734fc6a12", new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int i, String s) {

                    }

                    @Override
                    public void onSuccess(TIMMessage timMessage) {
                        // change 2 marks a thumb-up in the shared "myself" broadcast, while own
                        // text and image sends use change 1.
                        intentR.putExtra("change", 2);
                        intentR.putExtra("num", 1);
                        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intentR);
                    }
                });
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaves the room identified by the same studioid used during setup.
        logic.quiteIMChatRoom(studioid);
        broadcastManager.unregisterReceiver(mAdDownLoadReceiver);
    }

    /**
     * The parameter shadows the field, so the callbacks below see the page this request was for,
     * not whatever the field holds when they run.
     */
    private void post(int pageindex) {
        // The payload is built by string concatenation; for studioid "s1", anchor 0 and page 2 it
        // reads {"studio_id":"s1", "is_anchor":0, "page_index":2}.
        String data = "{\"studio_id\":\"" + studioid + "\", \"is_anchor\":" + is_anchor + ", \"page_index\":" + pageindex + "}";
        RequestParams params = new RequestParams("https://live.example/live_ssm/appcomments/getcomments.do");
        params.setMultipart(true);
        params.addQueryStringParameter("sign", DHConstants.SIGN);
        params.addQueryStringParameter("data", data);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d("成功啦URL_DISCUSSION_LIST" + result);
                try {
                    // Only the state field is read first; the full body goes through Gson only
                    // when state equals 1.
                    int state = new JSONObject(result).getInt("state");
                    if (state == 1) {
                        DescussionModel resultBean = new Gson().fromJson(result, DescussionModel.class);
                        userDataListone = resultBean.getData();
                        // Page 0 replaces all rows, which also drops items inserted earlier from
                        // IM or broadcasts; later pages are appended after the existing rows.
                        if (pageindex == 0) {
                            discussionAdapter.setNewData(userDataListone);
                            // Position 0 is the bottom row in the reversed layout, so this shows
                            // the first item of the page.
                            mRecycler.scrollToPosition(0);
                        } else {
                            // Appended rows sit after existing ones and the reversed layout draws
                            // them above, so loading more grows the list upward.
                            discussionAdapter.addData(userDataListone);
                            discussionAdapter.loadMoreComplete();
                        }
                    } else {
                        // Any state other than 1 ends paging, including on page 0; passing true
                        // hides the end-of-list footer.
                        discussionAdapter.loadMoreEnd(true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed page 0 is ignored; for later pages the shared counter is rolled back,
                // e.g. a failed page 3 sets the field back to 2, so the next load-more request
                // asks for page 3 again.
                if (pageindex > 0) {
                    ChatVPUserPlayerFragment.this.pageindex--;
                    discussionAdapter.loadMoreFail();
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Incremented before posting so the request carries the next page number; onError undoes
        // it on failure.
        pageindex++;
        post(pageindex);
    }

    /**
     * Registered with Logic in onViewCreated, and every incoming list passes straight to
     * parseIMMessage.
     */
    private TIMMessageListener msgListener = new TIMMessageListener() {

        //消息监听器，收到新消息时，执行该方法解析消息。
        @Override
        public boolean onNewMessages(List<TIMMessage> list) {
            parseIMMessage(list);
            return false;
        }
    };


    //	群tips事件通知，所有群相关的事件（人员变动、群资料变更）都会触发该事件的通知。
    private TIMGroupEventListener GroupEventListener = new TIMGroupEventListener() {
        @Override
        public void onGroupTipsEvent(TIMGroupTipsElem timGroupTipsElem) {
            getTIMGroupInformation(timGroupTipsElem);
        }
    };

    private void getTIMGroupInformation(TIMGroupTipsElem timGroupTipsElem) {
        timGroupTipsElem.getMemberInfoList();
        TIMGroupTipsType grouptype = timGroupTipsElem.getTipsType();
        if (grouptype == TIMGroupTipsType.Join) {
        }
    }

    /**
     * Turns each element of each message into a row; text and large images become rows, thumb-up
     * text and admin senders are skipped, and custom like counts only drive the timer.
     */
    private void parseIMMessage(List<TIMMessage> list) {
        for (int i = list.size() - 1; i >= 0; i--) {//倒序  先收到的消息先显示
            TIMMessage currMsg = list.get(i);
            for (int j = 0; j < currMsg.getElementCount(); j++) {
                TIMElem elem = currMsg.getElement(j);
                TIMElemType elemType = elem.getType();
                String sendId = currMsg.getSender();
                // Sender, time, nickname and avatar are resolved again for each element, though
                // they depend only on the message.
                String sendtime = DateUtils.getDateToString(currMsg.timestamp());
                final String nickname;
                String faceurl = null;
                // With a profile and a nonempty nickname, the avatar falls back to a fixed default
                // image; otherwise the sender id is the name and the avatar stays null.
                if (currMsg.getSenderProfile() != null && !currMsg.getSenderProfile().getNickName().equals("")) {
                    nickname = currMsg.getSenderProfile().getNickName();
                    faceurl = currMsg.getSenderProfile().getFaceUrl();
                    if (faceurl == null || faceurl.equals("")) {
                        faceurl = "http://live.example/live_ssm/h5/images/member1.png";
                    }
                } else {
                    nickname = sendId;
                }
                if (elemType == TIMElemType.Text) {//文本消息
                    TIMTextElem el = (TIMTextElem) elem;
                    String getmessagecontext = el.getText();
                    // continue moves to the next element of the same message, so a thumb-up text
                    // does not hide other elements in that message.
                    if (getmessagecontext.equals("love_msg_637586292ebf2c5fabab863734fc6a12")) {
                        continue;
                    } else {//排除管理员发送的消息
                        if (logic.isAdmin(sendId)) {
                            continue;
                        }
                        OneDescussionModel onedescussdion = new OneDescussionModel();
                        onedescussdion.setUser_name(nickname);
                        onedescussdion.setComments_details(getmessagecontext);
                        onedescussdion.setUser_head(faceurl);
                        onedescussdion.setComment_type(1);
                        onedescussdion.setComments_time(sendtime);
                        // Inserting at 0 while walking the list backwards keeps list order on
                        // screen: for list [A,B,C] the rows become A,B,C from position 0, with A
                        // at the bottom.
                        discussionAdapter.addData(0, onedescussdion);
                        discussionAdapter.notifyDataSetChanged();
                    }

                } else if (elemType == TIMElemType.Custom) {//自定义类型消息
                    TIMCustomElem el = (TIMCustomElem) elem;
                    String desc = new String(el.getDesc());
                    if (desc.equals("like")) {//点赞
                        int likenum;
                        try {
                            likenum = Integer.parseInt(new String(el.getExt()));
                        } catch (NumberFormatException ex) {
                            continue;
                        }
                        // For counts of 10 or more the three-second window is split evenly: 30
                        // likes gives 3000/30 = 100 ms per tick.
                        if (likenum >= 10) {
                            int timeone = 3000 / likenum;
                            thumpuptime(timeone);
                        } else if (likenum < 10) {
                            for (int k = 0; k < likenum; k++) {
                            }
                        }
                    }
                } else if (elemType == TIMElemType.Image) {//图片

                    // An image element can carry several sizes; only the Large one becomes a row,
                    // so each image adds at most one item.
                    TIMImageElem e = (TIMImageElem) currMsg.getElement(j);
                    for (TIMImage image : e.getImageList()) {
                        image.getUuid();
                        if (image.getType() == TIMImageType.Large) {
                            {
                                //排除管理员发送的图片
                                if (logic.isAdmin(sendId)) {
                                    // This continue skips to the next image size, and since only
                                    // Large is used, the whole image is dropped for admin senders.
                                    continue;
                                }
                                OneDescussionModel onedescussdionimg = new OneDescussionModel();
                                onedescussdionimg.setUser_name(nickname);
                                onedescussdionimg.setExtended_column1(image.getUrl());
                                onedescussdionimg.setUser_head(faceurl);
                                onedescussdionimg.setComment_type(3);
                                onedescussdionimg.setComments_time(sendtime);
                                discussionAdapter.addData(0, onedescussdionimg);
                                discussionAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * 作用：发送消息的回调
     * 参数：String msg 消息内容或图片，int type 1为文本、2为图片
     * 返回值：void 无
     */
    @Override
    public void onTextSend(String msg, int type) {
        // Type 1 is text and type 2 is an image path passed to usersendMeaageImage; any other type
        // sends nothing.
        if (type == 1) {//发送的文本消息
            logic.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {

                @Override
                public void onError(int i, String s) {

                }

                @Override
                public void onSuccess(TIMMessage msg) {
                    String nickname;
                    String faceurl;
                    // Uses the profile name and avatar when the nickname is nonempty, otherwise
                    // the account values loaded in onViewCreated.
                    if (msg.getSenderProfile() != null && !msg.getSenderProfile().getNickName().equals("")) {
                        nickname = msg.getSenderProfile().getNickName();
                        faceurl = msg.getSenderProfile().getFaceUrl();

                    } else {
                        nickname = user_name;
                        faceurl = im_user_head;
                    }
                    // Only the first element is checked, and a row is added only when it is text.
                    TIMElem elem = msg.getElement(0);
                    TIMElemType elemType = elem.getType();
                    if (elemType == TIMElemType.Text) {//文本消息
                        TIMTextElem el = (TIMTextElem) elem;
                        String getmessagecontext = el.getText();
                        String sendtime = DateUtils.getDateToString(msg.timestamp());
                        OneDescussionModel onedescussdionimg = new OneDescussionModel();
                        onedescussdionimg.setUser_name(nickname);
                        onedescussdionimg.setComments_details(getmessagecontext);
                        onedescussdionimg.setUser_head(faceurl);
                        onedescussdionimg.setComment_type(1);
                        onedescussdionimg.setComments_time(sendtime);
                        discussionAdapter.addData(0, onedescussdionimg);
                        discussionAdapter.notifyDataSetChanged();

                        // Sent after the local row is added; listeners for "myself" get change 1
                        // and num 1 for each own send.
                        intentR.putExtra("change", 1);
                        intentR.putExtra("num", 1);
                        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intentR);
                    }
                }
            });
        } else if (type == 2) {//发送的图片消息
            // Only this path shows a toast on failure; failed text sends and thumb-ups produce no
            // feedback.
            logic.usersendMeaageImage(msg, new TIMValueCallBack<TIMMessage>() {
                @Override
                public void onError(int i, String s) {
                    Toast.makeText(BaseApplication.getContextObject(), "图片发送失败！", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onSuccess(TIMMessage msg) {
                    //发送图片成功
                    TIMImageElem e = (TIMImageElem) msg.getElement(0);
                    for (TIMImage image : e.getImageList()) {
                        image.getUuid();
                        // Own image rows always use the account name and avatar, unlike text
                        // sends, which prefer the sender profile.
                        String faceurl = im_user_head;
                        if (image.getType() == TIMImageType.Large) {
                            String sendtime = DateUtils.getDateToString(msg.timestamp());
                            OneDescussionModel onedescussdionimg = new OneDescussionModel();
                            onedescussdionimg.setUser_name(user_name);
                            onedescussdionimg.setExtended_column1(image.getUrl());
                            onedescussdionimg.setUser_head(faceurl);
                            onedescussdionimg.setComment_type(3);
                            onedescussdionimg.setComments_time(sendtime);
                            discussionAdapter.addData(0, onedescussdionimg);
                            discussionAdapter.notifyDataSetChanged();

                            // Sent once for each Large image in the message, each time with change
                            // 1 and num 1.
                            intentR.putExtra("change", 1);
                            intentR.putExtra("num", 1);
                            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intentR);
                        }
                    }
                }
            });
        }
    }

    //点赞动画计时
    private void thumpuptime(final long onetime) {
        // Runs for a fixed 3000 ms, ticking every onetime ms; with 100 ms that is about thirty
        // ticks, roughly one per like.
        new CountDownTimer(3000, onetime) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
            }
        }.start();

    }

    /**
     * Receives "mysendMessage" local broadcasts whose item extra is a JSON OneDescussionModel and
     * inserts it as the newest row.
     */
    public BroadcastReceiver mAdDownLoadReceiver = new BroadcastReceiver() {    //注册接收消息
        @Override
        public void onReceive(Context context, Intent intent) {
            final String item = intent.getStringExtra("item");
            // A new Handler on the current thread posts the insert to that thread's queue, so it
            // runs after onReceive returns.
            final Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Gson gson = new Gson();
                    // Gson maps the item JSON onto the model; a null item yields null, which is
                    // then inserted as a row.
                    OneDescussionModel onedescussdionimg = gson.fromJson(item, OneDescussionModel.class);
                    discussionAdapter.addData(0, onedescussdionimg);
                    discussionAdapter.notifyDataSetChanged();
                }
            });
        }
    };
    /**
     * Set in registerReceiver and used in onDestroy, so it stays null if onViewCreated never ran.
     */
    public LocalBroadcastManager broadcastManager;

    public void registerReceiver() {
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        // Unregistering first keeps a second call from registering the receiver twice and
        // delivering each broadcast twice.
        broadcastManager.unregisterReceiver(mAdDownLoadReceiver);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("mysendMessage");
        broadcastManager.registerReceiver(mAdDownLoadReceiver, intentFilter);
    }
}
