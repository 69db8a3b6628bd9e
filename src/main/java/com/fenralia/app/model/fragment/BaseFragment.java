/*
 * Abstract fragment base that inflates a subclass's layout, works out a creation bundle and then
 * calls initArgs, initView and initOther in that order from onViewCreated. It also runs a loading,
 * empty or no-network overlay that it looks up lazily under mRootView, and it forwards key events
 * to one optional listener. It records whether the user was logged out at attach time, and it
 * marks itself disposed after onDestroy. onDestroyView detaches the root view and sets it to null,
 * so findViewById returns null after that.
 */
package com.fenralia.app.model.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.factory2.view.layoutInflate.InflateFactory2;
import com.fenralia.app.assembly.util.Utility;
import com.fenralia.app.reslib.R;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.fenralia.app.reslib.model.FragmentTag;
import com.fenralia.app.user.model.UserInfo;

import java.util.Calendar;

public abstract class BaseFragment extends Fragment {
    /**
     * getClass() gives the runtime subclass, so log lines name the concrete fragment and not
     * BaseFragment.
     */
    public final String TAG = getClass().getName();
    /**
     * These final Strings have constant initializers, so they are constant variables; that is why
     * showStateView can use them as switch case labels.
     */
    protected final String TYPE_NET_NOT_GIVE_FORCE = "network";
    public final String TYPE_NO_CONTENT = "noContent";
    protected final String TYPE_LOADING = "loading";
    /**
     * showStateView writes this field and FragmentGlideListener.failed reads it to choose a
     * fallback, so it has to hold one of the TYPE_ values.
     */
    protected String currentState = TYPE_LOADING;//当前状态
    /**
     * This is false from construction and again from onCreate, and it becomes true only after
     * super.onDestroy has returned.
     */
    boolean isDispose = false;
    /**
     * onSaveInstanceState saves this tag under the key "FGTag".
     */
    public final FragmentTag FGTag = new FragmentTag();
    public ViewGroup mRootView = null;
    private BaseFragment.OnKeyClikListener mKeyListener;
    /**
     * Defaults to true until onAttach sets it again from the login state; callers can overwrite it
     * through the setter.
     */
    boolean isUnLoginBeforeJump= true;

    public BaseFragment() {
        super();
        Log.d(TAG, this + "newInstance");
    }

    public boolean isDispose() {
        return isDispose;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Reset before super.onCreate so a fragment that is created again reports that it is not
        // disposed.
        isDispose = false;
        super.onCreate(savedInstanceState);

        try {
            Log.i("nowFragment", "====" + getClass().getName());
        } catch (Exception e) {

        }
    }

    /**
     * 针对 createBundle的空判定
     * */
    public Bundle getFragmentArguments(){
        // Once onViewCreated has set createBundle, that bundle wins; before then this falls back
        // to getArguments(). Example: after a restore it returns the saved-state bundle and not
        // the original arguments.
        Bundle result = getArguments();
        if(createBundle !=null){
            result = createBundle;
        }
        return  result;
    }

    //获取布局文件id
    public abstract int getLayoutResID();

    /**
     * Set in onViewCreated: saved state first, then arguments; it stays null when both are null.
     */
    protected Bundle createBundle;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Recomputed on each attach, because a fragment can be attached again after a login or
        // logout.
        isUnLoginBeforeJump = !UserInfo.isLogin(context);
    }

    public final boolean isUnLoginBeforeJump() {
        return isUnLoginBeforeJump;
    }

    public final void setIsUnLoginBeforeJump(boolean unLoginBeforeJump) {
        isUnLoginBeforeJump = unLoginBeforeJump;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root is not given layout params from a
        // container; the root must be a ViewGroup or the cast throws.
        mRootView = (ViewGroup) inflater.inflate(getLayoutResID(), null);
        mRootView.setBackgroundColor(Color.WHITE);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Saved state takes priority over the original arguments when the view is created again.
        if (savedInstanceState != null) {
            createBundle = savedInstanceState;
        } else if (getArguments() != null) {
            createBundle = getArguments();
        }
        //为rootView设置唯一标识
        mRootView.setContentDescription(getClass().getSimpleName() + Calendar.getInstance().getTime());

        //初始化参数
        initArgs();
        initView();
        initOther();

    }


    @Override
    public LayoutInflater getLayoutInflater(@Nullable Bundle savedInstanceState) {
        // getActivity() is dereferenced, so this works only while the fragment is attached.
        return getActivity().getLayoutInflater();
    }

    //初始化参数
    protected void initArgs() {

    }

    //初始化View
    public abstract void initView();

    /**
     * Returns null before onCreateView and after onDestroyView; the generic return lets callers
     * skip casts, and a wrong type fails where the result is assigned.
     */
    protected <T extends View> T findViewById(@IdRes int id) {
        if (mRootView == null) return null;
        return Utility.findViewById(mRootView, id);
    }

    //主色
    protected int getThemeColor() {
        return AppFactoryGlobalConfig.getAppServerConfigInfo(getActivity()).getMainColor();
    }

    //初始化其他的定义
    protected void initOther() {

    }

    /**
     * Climbs parent fragments to the topmost one. Example: with C nested in B nested in A, C
     * returns A; a fragment with no parent returns itself.
     */
    public Fragment getRootFragment() {
        Fragment p = getParentFragment();

        if (p == null) {
            return this;
        } else {
            while (p != null) {
                if (p.getParentFragment() == null) {
                    return p;
                } else {
                    p = p.getParentFragment();
                }

            }
        }
        return p;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Nested fragments start for their own result too: the served androidx fragment library delivers
        // it to the fragment that asked (handed to the root, a nested fragment's result never came back).
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onDestroyView() {
        // Clears the children and detaches the root from its parent, then sets mRootView to null
        // so later findViewById and initStateView calls do not reach the old view tree.
        if (mRootView != null) {
            //子布局释放；
            mRootView.removeAllViews();
            //把rootview移除
            if (mRootView.getParent() != null) {
                ((ViewGroup) mRootView.getParent()).removeView(mRootView);
            }
            mRootView = null;
        }
        super.onDestroyView();
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The tag goes into outState before super saves the rest of the state.
        outState.putParcelable("FGTag", FGTag);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // Each link in the chain is null-checked, and removeDestoryView is called only when the
        // activity inflater's Factory2 is an InflateFactory2.
        if (getActivity() != null && getActivity().getLayoutInflater()!= null && getActivity().getLayoutInflater().getFactory2() instanceof InflateFactory2) {
            ((InflateFactory2) getActivity().getLayoutInflater().getFactory2()).removeDestoryView();
        }
        super.onDestroy();
        // Marked disposed only after super.onDestroy, so code running during destruction still
        // sees false.
        isDispose = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.w("APPTAG", TAG + " onResume");
    }


    /**
     * This is not a Fragment callback, so it runs only when a host forwards key events; with no
     * listener it returns false so the host can keep its default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mKeyListener != null) {
            return mKeyListener.onKey(keyCode, event);
        } else {
            return false;

        }
    }

    /**
     * Holds a single listener: a new one replaces the old, and null turns forwarding off.
     */
    public void setOnKeyCodeListener(BaseFragment.OnKeyClikListener keyListener) {
        mKeyListener = keyListener;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public interface OnKeyClikListener {
        boolean onKey(int keyCode, KeyEvent event);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * These overlay views are resolved lazily by initStateView; serverAppConfigInfo is cached on
     * the first showStateView call.
     */
    protected RelativeLayout contentLayout;
    protected View loadingView;
    protected ImageView loadingImage;
    protected ProgressBar loadingProgress;
    AppFactoryGlobalConfig.ServerAppConfigInfo serverAppConfigInfo;

    /**
     * The null check on loadingView runs before initStateView, so a subclass must set loadingView
     * (or call initStateView) first; otherwise the call only logs. State must be non-null, because
     * a switch on a null String throws.
     */
    public void showStateView(String state, boolean isfull) {
        Context context = getContext();
        if (loadingView == null || context == null) {
            Log.w(TAG, "showStateView mLoadingView is null please check");
            return;
        }
        currentState = state;
        loadingView.setVisibility(View.VISIBLE);

        initStateView();
        //判断状态
        int drawableRes;
        if (serverAppConfigInfo == null)
            serverAppConfigInfo = AppFactoryGlobalConfig.getAppServerConfigInfo(context);
        // Loading shows the progress bar and hides the image; no content, no network and any
        // unknown state show the image instead. An unknown state falls to the default drawable.
        switch (state) {
            case TYPE_NO_CONTENT: // 数据为空
                drawableRes = R.drawable.no_content;
                serverAppConfigInfo.getNoContent();
                loadingImage.setVisibility(View.VISIBLE);
                loadingProgress.setVisibility(View.GONE);
                break;
            case TYPE_LOADING: // 正在加载中
                drawableRes = R.drawable.lib_custom_progress_dialog;
                serverAppConfigInfo.getLoading();
                loadingImage.setVisibility(View.GONE);
                loadingProgress.setVisibility(View.VISIBLE);
                break;
            case TYPE_NET_NOT_GIVE_FORCE: // 无网络
                loadingImage.setVisibility(View.VISIBLE);
                loadingProgress.setVisibility(View.GONE);
                drawableRes = R.drawable.net_not_give_force;
                serverAppConfigInfo.getNetwork();
                // The no-network state also shows a short toast, on top of the overlay image.
                Toast.makeText(context, R.string.net_not_give_force, Toast.LENGTH_SHORT).show();
                break;

            default:
                drawableRes = R.drawable.dhlf_no_data;
                serverAppConfigInfo.getNoContent();
                loadingImage.setVisibility(View.VISIBLE);
                loadingProgress.setVisibility(View.GONE);
                break;
        }
        // The drawable is set in every state, including loading, where the image stays hidden.
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        loadingImage.setImageDrawable(drawable);
    }

    /**
     * Each view is looked up only while its field is still null, so calling this again does
     * nothing. The image and progress bar are searched inside loadingView, not in the whole root.
     */
    protected void initStateView() {
        if (mRootView != null && loadingView == null)
            loadingView = (View) mRootView.findViewById(R.id.loadingLayout);

        if (loadingImage == null || loadingProgress == null) {
            if (loadingView != null) {
                loadingImage = (ImageView) loadingView.findViewById(R.id.image_loading);
                loadingProgress = (ProgressBar) loadingView.findViewById(R.id.progressBar);
            }
        }
        if (contentLayout == null) {
            if (loadingView != null) {
                contentLayout = (RelativeLayout) loadingView.findViewById(R.id.loadingLayout);
            }
        }

    }

    /**
     * Needs loadingView to be set already, like showStateView; it hides the overlay and leaves
     * currentState unchanged.
     */
    public void closeStateView() {
        if (loadingView == null) {
            Log.w(TAG, "closeStateView mLoadingView is null please check");
            return;
        }
        initStateView();
        loadingView.setVisibility(View.GONE);
    }
}
