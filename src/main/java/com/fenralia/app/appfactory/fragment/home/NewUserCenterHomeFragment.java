package com.fenralia.app.appfactory.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.fenralia.app.appfactory.activity.collection.UserCollectionListActivity;
import com.fenralia.app.appfactory.activity.collection.UserCommentListActivity;
import com.fenralia.app.appfactory.activity.setting.AccountSettingActivity;
import com.fenralia.app.appfactory.activity.setting.SuggesstionActivity;
import com.fenralia.app.appfactory.activity.sign.LoginBySMSActivity;
import com.fenralia.app.appfactory.activity.sign.UserProfileActivity;
import com.fenralia.app.appfactory.dialog.DialogUtils;
import com.fenralia.app.assembly.util.GlideUtils;
import com.fenralia.app.model.component.ComponentItem;
import com.fenralia.app.newsmodule.utils.ComponentClickUtils;
import com.fenralia.app.user.model.UserInfo;

/**
 * The user centre (the home's last tab, and UserCeneterHomeActivity): the signed-in user's avatar and nickname,
 * or the way to sign in; its rows opening the user's screens (profile, collections, comments, subscriptions, account settings, feedback); signing out for a signed-in user. It shows the stored user each time it is shown.
 */
public class NewUserCenterHomeFragment extends Fragment {
    ImageView avatar;
    TextView nickName;
    TextView loginOut;
    boolean isMenu;
    boolean titleCanScroll;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        ScrollView scroll = new ScrollView(requireContext());
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad * 3, pad, pad);
        avatar = new ImageView(requireContext());
        root.addView(avatar, new LinearLayout.LayoutParams(pad * 4, pad * 4));
        nickName = new TextView(requireContext());
        nickName.setTextSize(18);
        nickName.setPadding(0, pad, 0, pad);
        nickName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserInfo.isLogin(requireContext())) {
                    startActivity(new Intent(requireContext(), LoginBySMSActivity.class));
                }
            }
        });
        root.addView(nickName);
        loginOut = new TextView(requireContext());
        loginOut.setText("退出登录");
        loginOut.setPadding(0, pad, 0, pad);
        loginOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showExitDialog(requireContext(), new DialogUtils.IOnLoginOutCallback() {
                    @Override
                    public void onLoginOut() {
                        refreshLoginInfo(UserInfo.getUserInfo(requireContext()));
                    }
                });
            }
        });
        entry(root, "编辑资料", UserProfileActivity.class, true);
        entry(root, "我的收藏", UserCollectionListActivity.class, true);
        entry(root, "我的评论", UserCommentListActivity.class, true);
        component(root, "我的订阅", 101);
        entry(root, "账号设置", AccountSettingActivity.class, true);
        entry(root, "意见反馈", SuggesstionActivity.class, false);
        root.addView(loginOut);
        scroll.addView(root);
        return scroll;
    }

    /** A row of the centre opening a screen (for a signed-in user only, where it says so; else the sign-in). */
    private void entry(LinearLayout root, String label, final Class<?> screen, final boolean signedIn) {
        TextView row = new TextView(requireContext());
        row.setText(label);
        row.setTextSize(16);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        row.setPadding(0, pad, 0, pad);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean login = UserInfo.isLogin(requireContext());
                startActivity(new Intent(requireContext(), signedIn && !login ? LoginBySMSActivity.class : screen));
            }
        });
        root.addView(row);
    }

    /**
     * A row of the centre's component entries (ComponentClickUtils: 101 我的订阅), opened as the component list opens
     * them (that asks a signed-out user to sign in).
     */
    private void component(LinearLayout root, final String label, final int type) {
        entry(root, label, null, false);
        root.getChildAt(root.getChildCount() - 1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    JSONObject element = new JSONObject().put("type", type).put("title", label);
                    ComponentItem item = new ComponentItem();
                    item.parse(new JSONObject().put("title", label).put("element", new JSONArray().put(element)));
                    ComponentClickUtils.OpenItemComponent(requireContext(), item, element);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshLoginInfo(UserInfo.getUserInfo(requireContext()));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && nickName != null) refreshLoginInfo(UserInfo.getUserInfo(requireContext()));
    }

    /** Shows the user: the nickname and avatar when signed in, the sign-in prompt otherwise. */
    public void refreshLoginInfo(UserInfo info) {
        if (nickName == null) return;
        boolean login = info != null && info.isLogin();
        nickName.setText(login ? (TextUtils.isEmpty(info.getNickname()) ? info.getUserid() : info.getNickname()) : "点击登录");
        loginOut.setVisibility(login ? View.VISIBLE : View.GONE);
        if (login) GlideUtils.loadUrl(info.getAvatar(), avatar);
        else avatar.setImageDrawable(null);
    }

    /** Whether it is shown in the home's side menu (rather than as a tab or its own screen). */
    public void setMenu(boolean menu) {
        isMenu = menu;
    }

    /** Whether the header scrolls with the content (in UserCeneterHomeActivity it does). */
    public void titleCanScroll(boolean canScroll) {
        titleCanScroll = canScroll;
    }
}
