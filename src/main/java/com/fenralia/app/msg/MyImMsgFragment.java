/*
 * Shows the IM conversation list inside a navigation fragment, switching between a login dialog, a
 * loading or empty state and the live list depending on app and IM login. initImLayout builds the
 * list. It is reached from initView when the fragment is not opened from navigation, from onResume
 * or choosed when it is, from a retry tap, and from LoginEvent handling. When the app user is
 * signed in but IM is not, loginState waits for an IM connect callback before building.
 */
package com.fenralia.app.msg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenralia.app.assembly.views.InnerDialogView;
import com.fenralia.app.chat.ChatInfoActivity;
import com.fenralia.app.fbnavsk.SecondFloorHandlerKt;
import com.fenralia.app.model.eventbus.event.LoginEvent;
import com.fenralia.app.nav2.fragment.AppNavFragment;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.utils.LoginUtils;
import com.fenralia.im.sdk.TXImManager;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.utils.DisplayUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyImMsgFragment extends AppNavFragment implements InnerDialogView.InnerDialogListener {

    ViewGroup txImLayoutContainer;
    /**
     * Both flags are set together in initImLayout; attached gates onResume and checkInited gates
     * choosed, so neither rebuilds after the first call.
     */
    boolean attached = false;
    boolean checkInited = false;
    public MyImMsgFragment() {
        this(true);
    }
    /**
     * True for the no-argument constructor; when false the list is built directly in initView and
     * the second-floor style setup is skipped.
     */
    boolean misFromNav;
    public MyImMsgFragment(boolean isFromNav) {
        misFromNav = isFromNav;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.userimmsglist;
    }


    @Override
    public void initView() {
        loadingView = findViewById(R.id.mLoadingView);
        initStateView();
        closeStateView();
        // A tap retries the build unless the inherited state view is already showing "loading".
        loadingView.setOnClickListener(v -> {
            if(!currentState.equals("loading")){
                initImLayout();
            }
        });
        innerDialogView = new InnerDialogView(getActivity());
        innerDialogView.setTitle(getActivity().getResources().getString(R.string.mediacloudapp_no_login_msg));
        innerDialogView.setOkayLabel(R.string.go_to_login);
        innerDialogView.setCancelLabel(R.string.cancel);
        innerDialogView.setDialogContent(R.string.mediacloudapp_no_login_msg);
        innerDialogView.dialogListener = this;
        txImLayoutContainer = (ViewGroup) findViewById(R.id.txImLayoutContainer);


        if(!misFromNav){
            initImLayout();
        }
    }
    InnerDialogView innerDialogView;
    IMEventListener imConnectListener;


    void initImLayout(){
        // Returns early when detached, before any flag is set, so onResume or choosed can still
        // try again later.
        if(getActivity() == null ) return;
        // Any earlier login dialog is dismissed and the container cleared first, so a repeated
        // call does not stack a second conversation layout.
        innerDialogView.dismiss();
        attached = true;
        checkInited = true;
        txImLayoutContainer.removeAllViews();
        if(!UserInfo.isLogin(getActivity())) {
            innerDialogView.attachView(getRealyContentView());
        }else {
            if(!TXImManager.getInstance().isLogin()){
                // Clears the SDK init mark before starting IM login; this branch builds nothing,
                // and the list appears only when a later call finds IM logged in.
                TXImManager.getInstance().setInit(false);
                TXImManager.getInstance().login(getActivity());
            }else {
                try {
                    ConversationLayout layout=new ConversationLayout(getContext());
                    layout.initDefault();
                    layout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position, ConversationInfo conversationInfo) {

                            // If IM is no longer logged in when a row is tapped, the tap is
                            // ignored.
                            if(!TXImManager.getInstance().isLogin()){
                                return;
                            }
                            // The chat screen gets the peer id, title and conversation type, with
                            // isTopChat always false.
                            Intent intent = new Intent(getActivity(), ChatInfoActivity.class);
                            intent.putExtra("messageUserId", conversationInfo.getId());//对方账号
                            intent.putExtra("chatName", conversationInfo.getTitle());
                            intent.putExtra("type", conversationInfo.getType());
                            intent.putExtra("isTopChat",false);
                            startActivity(intent);
                        }
                    });
                    layout.getTitleBar().setVisibility(View.GONE);

                    ConversationListLayout mConversationLayout = layout.getConversationList();
                    // The dimension resources come back in pixels and are converted to dip for the
                    // text sizes; e.g. a dimen16 of 48 px at density 3 gives 16.
                    mConversationLayout.setItemTopTextSize(DisplayUtil.px2dip(getActivity(), getResources().getDimension(R.dimen.dimen16)));
                    mConversationLayout.setItemBottomTextSize(DisplayUtil.px2dip(getActivity(), getResources().getDimension(R.dimen.dimen12)));

                    FrameLayout.LayoutParams lay = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT);
                    txImLayoutContainer.addView(layout,lay);

                    // The empty check uses the adapter count right after the layout is created, so
                    // the noContent state reflects only what is loaded at that moment.
                    if(layout.getConversationList().getAdapter().getItemCount() == 0){
                        showStateView("noContent",true);
                    }else {
                        closeStateView();
                    }

                }catch(Throwable tr){
                    tr.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Builds once on first resume, but only when the fragment has been chosen or sits at
        // navigation index 0.
        if(!attached && (hadChoosed || navigateIndex ==0)){
            initImLayout();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginState(LoginEvent event) {
        if(getActivity() == null) return;
        // Three outcomes: both logins ready builds now, app-only login shows loading and waits for
        // IM to connect, and logout clears the list and shows the login dialog.
        if (UserInfo.isLogin(getActivity())) {
            if(TXImManager.getInstance().isLogin()){
                closeStateView();
                initImLayout();
            }else {
                innerDialogView.dismiss();
                showStateView("loading",false);
                // A single listener is kept while IM is not connected; a newer login event
                // replaces the earlier one.
                if(imConnectListener != null){
                    TXImManager.getInstance().removeIMEventListener(imConnectListener);
                }
                imConnectListener = new IMEventListener(){
                    @Override
                    public void onConnected() {
                        super.onConnected();
                        // A listener replaced by a newer login event can still be called until it
                        // is removed, so it checks that it is still the current one.
                        if(imConnectListener != this) return;
                        imConnectListener = null;
                        closeStateView();
                        initImLayout();

                        IMEventListener listener = this;

                        // The listener removes itself 2000 ms later rather than at once. In that
                        // window, further onConnected calls are ignored.
                        mRootView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                TXImManager.getInstance().removeIMEventListener(listener);
                            }
                        },2000);
                    }
                };
                TXImManager.getInstance().addIMEventListener(imConnectListener);
            }
        } else {
            closeStateView();
            txImLayoutContainer.removeAllViews();
            innerDialogView.attachView(getRealyContentView());
        }
    }



    @Override
    public void choosed() {
        super.choosed();
        if(getActivity() != null){
            if(!checkInited) {
                // The build is deferred 500 ms and skipped once any earlier build has set
                // checkInited.
                mRootView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initImLayout();
                    }
                },500);
            }
        }

    }

    @Override
    public void innerDialogCancelAction() {

    }

    @Override
    public void innerDialogOkAction() {
        LoginUtils.invokeLogin(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a listener still waiting for connection is removed here; one that already fired
        // cleared this field and removes itself through its delayed post.
        if(imConnectListener != null){
            TXImManager.getInstance().removeIMEventListener(imConnectListener);
            imConnectListener = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (misFromNav) {
            // Runs only for the navigation instance, after the base class has handled the created
            // view.
            SecondFloorHandlerKt.initFStyle(this, null, null);
        }

    }
}
