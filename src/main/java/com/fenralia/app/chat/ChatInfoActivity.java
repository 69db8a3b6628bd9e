/*
 * Hosts a one-to-one chat screen built on the IM UI kit's ChatLayout. onCreate wires the toolbar
 * back button and then runs initView. initView builds a ChatInfo from the launching intent's
 * extras, starts a profile lookup for the peer and the current user, hands the ChatInfo to the
 * layout, and styles avatars and input. Long-pressing a message from the other party opens a
 * bottom sheet of fixed options, and onDestroy leaves the chat through the layout.
 */
package com.fenralia.app.chat;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenralia.app.model.activity.BaseBackActivity;
import com.fenralia.app.newsmodule.R;
import com.app.dahelifang.ui.dialog.SimpleBottomSheetDialog;
import com.fenralia.app.user.model.UserInfo;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatInfoActivity extends BaseBackActivity {
    private ChatLayout chatLayout;
    private TextView titleTv;
    /**
     * Peer identifier read from the intent; getImUserInfo compares it against the identifiers of
     * the returned profiles to pick the title.
     */
    String messageUserId;
    /**
     * Chat name from the intent, used as the toolbar text and as the fallback title when the
     * profile lookup fails or finds no match.
     */
    String title;

    /**
     * Rebuilt on every qualifying long press, so the item listener always dismisses the sheet that
     * is currently shown.
     */
    SimpleBottomSheetDialog simpleBottomSheetDialog;

    /**
     * Fixed option labels passed to the bottom sheet; every item leads to the same dismissal and
     * toast.
     */
    final String[] dialogStrings = new String[]{"发布不当内容骚扰", "存在欺诈骗钱行为", "账号被盗冒充他人"};

    @Override
    public int getLayoutResID() {
        return R.layout.activity_chat_info;
    }

    @Override
    public int getStatusBarColor() {
        return Color.parseColor("#FFBF00");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        ConstraintLayout titleBar = findViewById(R.id.toolBar);
        titleTv = titleBar.findViewById(R.id.public_tool_bar_title);
        View titleBack = titleBar.findViewById(R.id.public_tool_bar_back);

        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // initView writes to titleTv, which is assigned just above, so it must run after the
        // toolbar lookup.
        initView();
    }

    private void initView() {
        chatLayout = findViewById(R.id.chat_layout);
        // 单聊组件的默认UI和交互初始化
        chatLayout.initDefault();
        setLongClickEvent();

        ChatInfo chatInfo = new ChatInfo();
        // Any exception while reading extras is printed and swallowed, and the ChatInfo keeps
        // whatever fields were set before it. For example, a type extra that is not a
        // TIMConversationType ends the try before the top-chat flag is set.
        try {
            Intent intent = getIntent();
            messageUserId = intent.getStringExtra("messageUserId");
            chatInfo.setId(messageUserId);
            title = intent.getStringExtra("chatName");
            titleTv.setText(title);
            chatInfo.setChatName(title);
            chatInfo.setType((TIMConversationType) intent.getSerializableExtra("type"));
            chatInfo.setTopChat(intent.getBooleanExtra("isTopChat", false));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The profile request is asynchronous, so the layout is configured below without waiting
        // for its result.
        getImUserInfo(chatInfo);

        chatLayout.setChatInfo(chatInfo);
        chatLayout.getTitleBar().setVisibility(View.GONE);
        try {
            chatLayout.getMessageLayout().setAvatarRadius(90);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dimen44 size is read in pixels and converted to dp with DisplayUtil before it is
        // given as both avatar width and height.
        int avatarsize = DisplayUtil.px2dip(this, getResources().getDimension(R.dimen.dimen44));
        chatLayout.getMessageLayout().setAvatarSize(new int[]{avatarsize, avatarsize});
        chatLayout.getInputLayout().disableSendFileAction(true);
        chatLayout.getInputLayout().disableMoreInput(false);

        chatLayout.setBackgroundColor(Color.parseColor("#F3F4F5"));
    }

    private void setLongClickEvent() {
        chatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                // Only messages not sent by the current user open the sheet; long presses on one's
                // own messages do nothing.
                if (!messageInfo.isSelf()) {
                    simpleBottomSheetDialog = new SimpleBottomSheetDialog(ChatInfoActivity.this, new SimpleBottomSheetDialog.ItemClickListener() {
                        @Override
                        public void itemClicked(int position, Object item) {
                            simpleBottomSheetDialog.dismiss();
                            Toast.makeText(ChatInfoActivity.this, "已收到反馈，等待核实", Toast.LENGTH_SHORT).show();
                        }
                    });

                    simpleBottomSheetDialog.show(dialogStrings);
                }
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {

            }
        });
    }

    private void getImUserInfo(ChatInfo chatInfo) {

        List<String> users = new ArrayList<>();
        // Requests profiles for both the peer and the current user's chat id in a single call.
        users.add(chatInfo.getId());
        users.add(UserInfo.getUserInfo(this).getUser_chat_id());

        TIMFriendshipManager.getInstance().getUsersProfile(users, true, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
                Log.d(TAG, "TIMFriendshipManager onError  " + code + " " + desc);
                // On error the activity title falls back to the chat name from the intent.
                setTitle(title);
            }

            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                Log.d(TAG, "TIMFriendshipManager onSuccess ");
                if (timUserProfiles != null) {
                    for (TIMUserProfile userProfile : timUserProfiles) {
                        // The first profile whose identifier equals messageUserId supplies its
                        // nickname as the title. A null list or no match falls through to the
                        // intent's chat name below.
                        if (userProfile.getIdentifier().equals(messageUserId)) {
                            setTitle(userProfile.getNickName());
                            return;
                        }
                    }
                }
                setTitle(title);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Leaves the chat through the layout before the activity's own teardown runs.
        chatLayout.exitChat();
        super.onDestroy();
    }
}
