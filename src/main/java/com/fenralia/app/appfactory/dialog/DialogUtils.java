/*
 * Static helpers that build and show the app's dialogs: a bottom login sheet, a full-screen logout
 * confirmation, a red-envelope popup sized to the real display, and three non-cancelable dialogs
 * for the user agreement, privacy consent and app update. Each call creates a new dialog and shows
 * it at once, so no dialog state is kept between calls. Logging out clears the session in a fixed
 * order and then notifies others through EventBus, a broadcast and an optional callback. Dialogs
 * that read their fields in onCreate get those fields here before show(), because show() is what
 * runs onCreate.
 */
package com.fenralia.app.appfactory.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import cn.priromex.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fenralia.app.appfactory.model.RedEnvelopeListData;
import com.fenralia.app.model.eventbus.event.LoginEvent;
import com.fenralia.app.nav2.ToolBarIconUtilsKt;
import com.fenralia.app.sdk.model.sdk_activity.SDKUserTransfer;
import com.fenralia.app.splayer.live.sdk.FenraLiaLiveModule;
import com.fenralia.app.user.broad.LoginBroadcast;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.view.WebBrowserCookie;

import org.greenrobot.eventbus.EventBus;

public class DialogUtils {

    private static final String TAG = "DialogUtils";

    /**
     * Shows the login layout in an AlertDialog whose theme places it at the bottom; the dialog is
     * not returned, so the caller cannot dismiss it later.
     */
    public static void showLoginDialog(Context context) {
        View rootView = initLoginDialogView(context);

        //使用style底部显示
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.bottom_sheet_fully_transparent);
        builder.setView(rootView);
        builder.show();
    }


    /**
     * Inflates with no parent; the AlertDialog becomes the parent once the view is passed to
     * setView.
     */
    private static View initLoginDialogView(Context context) {
        View view =  View.inflate(context, R.layout.dialog_login, null);
        LinearLayout linearLayout = view.findViewById(R.id.linear_login_content);

        return view;
    }


    //退出登录的dialog
    public static void showExitDialog(Context context,IOnLoginOutCallback iOnLoginOutCallback) {
        // Anonymous subclass so the window can be resized in onCreate, which runs during show()
        // once the window exists.
        final BottomSheetDialog exitDialog = new BottomSheetDialog(context, R.style.ProgressDialogStyle) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

                //全屏
                if (getWindow() != null && getWindow().getAttributes() != null) {
                    // MATCH_PARENT in both directions makes the sheet's window cover the whole
                    // screen; the changed attributes only apply after they are written back with
                    // setAttributes.
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.MATCH_PARENT;
                    getWindow().setAttributes(params);

                    setTranslucentStatus();
                }
            }

            // On API 21 and up, FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor
            // to take effect, so the status bar becomes fully transparent; older versions fall
            // back to the translucent status flag.
            protected void setTranslucentStatus() {
                if (Build.VERSION.SDK_INT >= 21) {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    getWindow().setStatusBarColor(Color.TRANSPARENT);
                } else {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }
            }
        };

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_exit, null, false);
        View tv_exit = view.findViewById(R.id.tv_sure_exit);
        tv_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The live module is handed the current user info before UserInfo.loginOut runs,
                // while that info still describes the logged-in user; cookies, toolbar icons,
                // EventBus listeners and the SDK are reset after it.
                FenraLiaLiveModule.loginOutReLogin(UserInfo.getUserInfo(context),false);
                UserInfo.loginOut(context);
                WebBrowserCookie.clearCookie(v.getContext());
                ToolBarIconUtilsKt.noLoginUI();
                EventBus.getDefault().post(new LoginEvent());
                SDKUserTransfer.mofunLoginOut();

                //发送广播
                LoginBroadcast.sendLoginStatusBorad(new UserInfo(),context,true);

                // The dialog is dismissed before the callback runs; a null callback is allowed and
                // simply skipped.
                exitDialog.dismiss();
                if(iOnLoginOutCallback!=null){
                    iOnLoginOutCallback.onLoginOut();
                }
            }
        });

        View tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the sheet and leaves the session untouched.
                exitDialog.dismiss();
            }
        });

        exitDialog.setContentView(view);
        exitDialog.show();
    }

    //红包dailog
    public static void showRedEnvelopeDialog(Context context, RedEnvelopeListData redEnvelopeListData) {
        RedEnvelopeDialog redEnvelopeDialog = new RedEnvelopeDialog(context);
        redEnvelopeDialog.setRedEnvelopeListData(redEnvelopeListData);

        Window dialogWindow = redEnvelopeDialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            if (lp != null) {
                WindowManager windowManager = dialogWindow.getWindowManager();
                Point point = new Point();
                Display display = windowManager.getDefaultDisplay();

                //获取屏幕真实尺寸
                display.getRealSize(point);
                Log.d(TAG, "showRedEnvelope  " + point.x + "  " + point.y);

                // getRealSize includes the system bar areas, so on a 1080x2340 display the window
                // gets width 1080 and height 2340, centered, and covers the whole screen instead
                // of only the app area.
                lp.height = point.y;//设置高度全屏
                lp.width = point.x; // 设置宽度全屏
                lp.gravity = Gravity.CENTER;
            }
            dialogWindow.setAttributes(lp);
        }

        // show() runs RedEnvelopeDialog.onCreate, which throws if the list data set above is null
        // or empty.
        redEnvelopeDialog.show();
    }

    //用户协议
    public static void showUserAgreementDialog(FragmentActivity fragmentActivity, String content) {
        // The owner activity must be set because the dialog's acknowledge button reads
        // getOwnerActivity().getApplication(); content can be passed before show because the
        // dialog keeps it until its WebView exists.
        UserAgreementDialog userPrivacyDialog = new UserAgreementDialog(fragmentActivity);
        userPrivacyDialog.setOwnerActivity(fragmentActivity);
        userPrivacyDialog.setCancelable(false);
        userPrivacyDialog.setContentData(content);
        userPrivacyDialog.show();
    }


    //用户协议
    public static void showUserAgreeAndPrivacyDialog(FragmentActivity fragmentActivity, UserPrivacyDialog.ClickListener clickListener) {
        UserPrivacyDialog userPrivacyDialog = new UserPrivacyDialog(fragmentActivity);
        // The listener goes straight into the dialog's public field and must be assigned before
        // show().
        userPrivacyDialog.clickListener = clickListener;
        userPrivacyDialog.setOwnerActivity(fragmentActivity);
        userPrivacyDialog.setCancelable(false);
        userPrivacyDialog.show();
    }

    //升级的弹窗
    public static void showUpdateDialog(Activity activity, UpdateDialog.ClickListener clickListener, String info) {
        UpdateDialog privacyDialog = new UpdateDialog(activity);
        // info must be set before show(), since the dialog copies it into its text view only in
        // onCreate.
        privacyDialog.info = info;
        privacyDialog.clickListener = clickListener;
        privacyDialog.setOwnerActivity(activity);
        privacyDialog.setCancelable(false);
        privacyDialog.show();
    }





    /**
     * Called after the logout sequence has finished and the exit dialog has been dismissed.
     */
    public interface  IOnLoginOutCallback{
        void onLoginOut();
    }
}
