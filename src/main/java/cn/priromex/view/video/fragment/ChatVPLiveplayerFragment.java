/*
 * Shows the discussion list for a live studio by combining comments fetched page by page over HTTP
 * with messages arriving live through Tencent IM. newInstance packs the role flag, studio id, mode
 * number and a user id into the fragment arguments, and onCreate reads them back. onViewCreated
 * builds a Logic helper around the IM listener, joins the studio group when the mode is 2,
 * requests page 0 and sets up a reversed RecyclerView. Load-more requests advance the shared
 * pageindex field and post() appends the results, while parseIMMessage inserts live items at
 * adapter index 0. The thumb-up button sends a fixed marker text over IM, and incoming copies of
 * that marker are kept out of the list.
 */
package cn.priromex.view.video.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.priromex.R;
import cn.priromex.utils.RecycleViewDivider;
import cn.priromex.view.video.adapter.DiscussionAdapter;
import cn.priromex.view.video.constant.DHConstants;
import cn.priromex.view.video.model.DescussionModel;
import cn.priromex.view.video.model.OneDescussionModel;
import cn.priromex.view.video.myview.ThumbUpLayout;
import cn.priromex.view.video.tools.DateUtils;
import cn.priromex.view.video.tools.Logic;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.tencent.TIMCustomElem;
import com.tencent.TIMElem;
import com.tencent.TIMElemType;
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
 * 聊天
 */
@ContentView(R.layout.fragment_chat)
public class ChatVPLiveplayerFragment extends Fragment implements
        BaseQuickAdapter.RequestLoadMoreListener {
    @ViewInject(R.id.discussion_img_sendmessage)
    private ImageView mImgSend;
    @ViewInject(R.id.discussion_thumbup)
    private ThumbUpLayout mThumbUp;
    /**
     * Reused for every thumb-up broadcast under the local action "myself"; each successful send
     * puts the same extras on it again before it is sent.
     */
    private Intent intentR = new Intent("myself");
    private String default_display = "IMAGE_ORIGINAL";
    /**
     * Mode value from the arguments; only the value 2 makes onViewCreated join the IM group chat
     * and add a manager.
     */
    int number;
    //判断是讲师还是还是观众
    int is_anchor;
    DiscussionAdapter discussionAdapter;
    String studioid;
    String liveuser_id;
    /**
     * Holds the most recent page returned by post(), whether it replaced the adapter data or was
     * appended to it.
     */
    List<OneDescussionModel> userDataListone;
    private Logic logic;
    private String im_user_sig;
    private String im_user_id;
    private String user_name;
    private String im_room_name;
    @ViewInject(R.id.discussion_recycler)
    RecyclerView mRecycler;
    /**
     * Last page number requested; onLoadMoreRequested increments it and onError in post() steps it
     * back so the failed page is requested again.
     */
    int pageindex = 0;

    /**
     * Arguments are stored in a Bundle so they survive fragment recreation; onCreate is the only
     * reader.
     */
    public static ChatVPLiveplayerFragment newInstance(int is_anchor, String studio_id, int number, String liveuser_id) {
        ChatVPLiveplayerFragment fragment = new ChatVPLiveplayerFragment();
        Bundle args = new Bundle();
        args.putInt("is_anchor", is_anchor);
        args.putInt("number", number);
        args.putString("studioid", studio_id);
        args.putString("liveuser_id", liveuser_id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With no arguments, the fields keep their defaults: 0 for is_anchor and number, and null for
     * the two ids.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            is_anchor = args.getInt("is_anchor");
            number = args.getInt("number");
            studioid = args.getString("studioid");
            liveuser_id = args.getString("liveuser_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mImgSend.setVisibility(View.GONE);
        List<String> usertypes = new ArrayList<>();
        usertypes.add("Owner");
        usertypes.add("Admin");
        // Senders holding one of these two roles are what logic.isAdmin is expected to recognise
        // when live text and images are filtered below.
        logic = new Logic(msgliveListener, usertypes);
        /**
         * 读取SharedPreferences中保存的userSig等用户信息
         */
        SharedPreferences share = getActivity().getSharedPreferences("user_information", 0);
        // The fallback text is stored whenever a key is missing, so these fields are never null
        // after this step.
        im_user_sig = share.getString("user_sig", "默认值");
        im_user_id = share.getString("user_id", "默认值");
        user_name = share.getString("user_name", "默认值");

        // number为2时加入直播群聊
        if (number == 2)
        {
            // Group setup runs before post(0), so live messages and the first page of stored
            // comments can arrive in either order.
            logic.setAndiminformation(studioid, usertypes);
            logic.getliveGroupChat(studioid);
            logic.addManager(liveuser_id);
        }
        // Page 0 replaces the whole adapter list; later pages come from onLoadMoreRequested.
        post(0);
        discussionAdapter = new DiscussionAdapter(getContext());
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        discussionAdapter.setOnLoadMoreListener(this, mRecycler);
        mRecycler.setAdapter(discussionAdapter);
        mRecycler.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL));
        // This layout manager replaces the one set a few lines above; reverse layout places
        // adapter index 0 at the bottom, which is where live messages inserted at index 0 show up.
        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        layout.setStackFromEnd(false);
        //设置 RecyclerView 从底部开始排列
        layout.setReverseLayout(true);
        mRecycler.setLayoutManager(layout);
        mRecycler.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemClick(adapter, view, position);
            }

            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Event(value = {R.id.discussion_img_thumb_up})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.discussion_img_thumb_up:
                // The marker text stands for a like rather than a chat line; parseIMMessage drops
                // it when it comes back, so it never becomes a list item.
                logic.sendMessage("love_msg_637586292ebf2c5fabab863734fc6a12", new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {

                    }

                    @Override
                    public void onSuccess(TIMMessage timMessage) {
                        // Local broadcast with change=2 and num=1 tells receivers in the app about
                        // one like; a failed send produces no broadcast.
                        intentR.putExtra("change", 2);
                        intentR.putExtra("num", 1);
                        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intentR);

                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * The parameter shadows the field, so the callbacks compare the requested page while onError
     * changes the field.
     */
    private void post(final int pageindex) {
        // Request body is built by hand; for example, studio "42", is_anchor 1 and page 0 give
        // {"studio_id":"42", "is_anchor":1, "page_index":0}.
        final String data = "{\"studio_id\":\"" + studioid + "\", \"is_anchor\":" + is_anchor + ", \"page_index\":" + pageindex + "}";
        RequestParams params = new RequestParams("https://zb.newsroom.example/live_ssm/appcomments/getcomments.do");
        // Both sign and data travel as query-string parameters of a multipart POST.
        params.setMultipart(true);
        params.addQueryStringParameter("sign", DHConstants.SIGN);
        params.addQueryStringParameter("data", data);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject one = new JSONObject(result);
                    int state = one.getInt("state");
                    // Only a state of 1 is parsed into DescussionModel; Gson reads the same
                    // response text a second time to get the typed list.
                    if (state == 1) {
                        DescussionModel resultBean = new Gson().fromJson(result, DescussionModel.class);
                        userDataListone = resultBean.getData();
                        // Page 0 replaces the list and scrolls to position 0, which the reversed
                        // layout shows at the bottom; later pages are appended and close the
                        // load-more spinner.
                        if (pageindex == 0) {
                            discussionAdapter.setNewData(userDataListone);
                            mRecycler.scrollToPosition(0);
                        } else {
                            discussionAdapter.addData(userDataListone);
                            discussionAdapter.loadMoreComplete();
                        }
                    } else {
                        // Any state other than 1 stops further load-more requests. JSON errors
                        // and cancellation leave the loading state unchanged.
                        discussionAdapter.loadMoreEnd(true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed first page changes nothing; a failed later page undoes the increment,
                // so after page 2 fails the field is 1 and the next load-more asks for 2 again.
                if (pageindex > 0) {
                    ChatVPLiveplayerFragment.this.pageindex--;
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

    @Override
    public void onLoadMoreRequested() {
        // The field is advanced before the request, so a second load-more during a pending request
        // asks for the page after it.
        pageindex++;
        post(pageindex);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaves the IM room for the same studio id that onViewCreated used to join the group.
        logic.quiteIMChatRoom(studioid);
    }

    /**
     * IM中的点赞
     */
    private void thumpuptime(long time) {
        // The timer runs for 3000 ms with ticks every time ms; for example, time 120 gives about
        // 25 ticks, one for each like in a batch of 25.
        CountDownTimer timer = new CountDownTimer(3000L, time) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
            }
        };
        timer.start();
    }


    private TIMMessageListener msgliveListener = new TIMMessageListener() {
        @Override
        public boolean onNewMessages(List<TIMMessage> list) {
            parseIMMessage(list);
            return false;
        }
    };

    /**
     * Walks the batch from last to first while inserting at index 0, so items keep their batch
     * order: for A, B, C, inserting C, then B, then A gives A, B, C ahead of the older items.
     */
    private void parseIMMessage(List<TIMMessage> list) {
        List<TIMMessage> tlist = list;

        for (int i = tlist.size() - 1; i >= 0; i--) {
            TIMMessage currMsg = tlist.get(i);
            // A message with several elements becomes a single list item of comment type 5, with
            // its text and its large image URL merged into one model.
            if (currMsg.getElementCount() > 1) {//如果元素个数大于1则视为图文消息
                OneDescussionModel onedescussdions = new OneDescussionModel();
                for (int j = 0; j < currMsg.getElementCount(); j++) {
                    TIMElem elemweb = currMsg.getElement(j);
                    TIMElemType elemTypeweb = elemweb.getType();  //获取元素类型
//                elemType=Image 则为图片元素 Text为文本元素
                    String sendIdweb = currMsg.getSender();
                    String nicknameweb;
                    String sendtimeweb = DateUtils.getDateToString(currMsg.timestamp());
                    String faceurlweb = null;
                    // If the profile is missing or its nickname is empty, the sender id is shown
                    // as the name and the face URL stays null.
                    if (currMsg.getSenderProfile()!=null&&!currMsg.getSenderProfile().getNickName().equals("")) {
                        nicknameweb = currMsg.getSenderProfile().getNickName();
                        faceurlweb = currMsg.getSenderProfile().getFaceUrl();
                    } else {
                        nicknameweb = sendIdweb;
                    }


                    if (elemTypeweb == TIMElemType.Text) {
                        TIMTextElem textElem = (TIMTextElem) elemweb;
                        String getmessagecontextweb = textElem.getText();  //获取文本信息
                        // When the only text is the like marker, the model keeps just the image
                        // URL and no name, text or time.
                        if (!getmessagecontextweb.equals("love_msg_637586292ebf2c5fabab863734fc6a12")) {

                            onedescussdions.setUser_name(nicknameweb);
                            onedescussdions.setComments_details(getmessagecontextweb);
                            onedescussdions.setUser_head(faceurlweb);
                            onedescussdions.setComment_type(5);
                            onedescussdions.setComments_time(sendtimeweb);

                        }

                    }

                    if (elemTypeweb == TIMElemType.Image) {

                        TIMImageElem eweb = (TIMImageElem) currMsg.getElement(j);
                        for (TIMImage image : eweb.getImageList()) {
//只取大图
                            if (image.getType() == TIMImageType.Large) {
                                onedescussdions.setExtended_column1(image.getUrl());
                            }
                        }
                    }
                }
                // Mixed messages are added without the admin check used for single-element
                // messages.
                discussionAdapter.addData(0, onedescussdions);
                discussionAdapter.notifyDataSetChanged();


            } else {//否则视为文本消息或其他定制类型消息
                for (int j = 0; j < currMsg.getElementCount(); j++) {
                    TIMElem elem = currMsg.getElement(j);
                    TIMElemType elemType = elem.getType();  //获取元素类型
//elemType=Image 则为图片元素 Text为文本元素
                    String sendId = currMsg.getSender();
                    String sendtime = DateUtils.getDateToString(currMsg.timestamp());
                    String nickname;
                    String faceurl = null;
                    if (currMsg.getSenderProfile()!=null&&!currMsg.getSenderProfile().getNickName().equals("")) {
                        nickname = currMsg.getSenderProfile().getNickName();
                        faceurl = currMsg.getSenderProfile().getFaceUrl();
                        // Only in this branch does an empty or null avatar get a default image
                        // URL, and only when a nickname was found.
                        if (faceurl==null||faceurl.equals("")){
                            faceurl="http://zb.newsroom.example/live_ssm/h5/images/member1.png";
                        }
                    } else {
                        nickname = sendId;
                    }


                    if (elemType == TIMElemType.Text) {
                        TIMTextElem textElem = (TIMTextElem) elem;
                        String getmessagecontext = textElem.getText();  //获取文本信息

                        String Admin = sendId;
                        if (!getmessagecontext.equals("love_msg_637586292ebf2c5fabab863734fc6a12")) {
                            // Plain text is shown only when logic.isAdmin accepts the sender, and
                            // it gets comment type 1.
                            if (logic.isAdmin(Admin)) {
                                OneDescussionModel onedescussdions = new OneDescussionModel();
                                onedescussdions.setUser_name(nickname);
                                onedescussdions.setComments_details(getmessagecontext);
                                onedescussdions.setUser_head(faceurl);
                                onedescussdions.setComment_type(1);
                                onedescussdions.setComments_time(sendtime);
                                discussionAdapter.addData(0, onedescussdions);
                                discussionAdapter.notifyDataSetChanged();
                            }
                        }

                    } else if (elemType == TIMElemType.Custom) {
                        TIMCustomElem el = (TIMCustomElem) elem;
                        String desc = new String(el.getDesc());
                        if (desc.equals("like")) {
                            // The custom element carries its kind in desc and a like count in ext;
                            // an ext that is not an integer makes parseInt throw out of this
                            // listener.
                            int likenum = Integer.parseInt(new String(el.getExt()));
                            if (likenum >= 10) {
                                // Spreads the likes over 3000 ms; for example, 25 likes give 3000
                                // / 25 = 120 ms per tick.
                                int timeone = 3000 / likenum;

                                thumpuptime(timeone);
                            } else if (likenum < 10) {
                                for (int k = 0; k < likenum; k++) {
                                }
                            }
                        }


                    } else if (elemType == TIMElemType.Image) {
                        // Like text, images from single-element messages are shown only for admin
                        // senders, as comment type 3 with an empty text body and the large image
                        // URL.
                        TIMImageElem e = (TIMImageElem) currMsg.getElement(j);
                        for (TIMImage image : e.getImageList()) {
                            //只取管理员发送的大图
                            if (image.getType() == TIMImageType.Large) {
                                String Admin = sendId;
                                if (logic.isAdmin(Admin)) {
                                    OneDescussionModel onedescussdionimg = new OneDescussionModel();
                                    onedescussdionimg.setUser_name(nickname);
                                    onedescussdionimg.setComments_details("");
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

    }


}
