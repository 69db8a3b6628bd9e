/*
 * Base activity for screens with a standard title bar and a loading overlay. onCreate finds the
 * title bar views (back, close, more, title text, text-size icon), colours the bar from the server
 * config and wires the back, close and more clicks to overridable hooks. Subclasses shape the
 * header by overriding needSetTopBgColor, needLoadTopSecondBgSkin and
 * getNewsDetailNavigateBarStyle, whose title_type picks a text title or a header image. The
 * overlay needs a subclass to assign loadingView, after which showStateView and closeStateView
 * switch it between the loading, no-content and network-error states. The tint colour for the
 * title bar views is applied once, on the first onResume.
 */
package com.fenralia.app.model.activity;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenralia.app.assembly.util.Utility;
import com.fenralia.app.assembly.views.ImageButtonX;
import com.fenralia.app.assembly.views.NetImageViewX;
import com.fenralia.app.reslib.R;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.utils.PageTransitionAnimationUtilsKt;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import pl.droidsonroids.gif.GifImageView;

public abstract class BaseBackActivity extends SwipeBackFragmentActivity {
    /**
     * These state keys are matched by showStateView's switch; any other string falls to the
     * no-content branch.
     */
    public static final String TYPE_NET_NOT_GIVE_FORCE = "network";
    public static final String TYPE_NO_CONTENT = "noContent";
    public static final String TYPE_LOADING = "loading";
    protected ImageView loadingImage;
    protected ProgressBar loadingProgress;
    protected GifImageView loading_gif;
    /**
     * A subclass must assign this before calling showStateView or closeStateView; while it is null
     * both methods only log a warning and return. Its children are found lazily by initStateView.
     */
    protected View loadingView;


    protected ImageView textSizeCtl;
    /**
     * Guards renderTitleBarIconColor so the tint is applied only on the first onResume, not on
     * every return to the screen.
     */
    boolean hasRenderColor = false;
    protected View mTitileBar;
    protected TextView mTitlebar_name;
    protected ImageButtonX mTitlebar_More;
    protected TextView mBackText;
    protected View mTitlebar_MoreContainer;
    protected View mTop_CloseContainer;
    protected ImageButtonX mTop_back;
    protected View mTop_backContainer;
    protected TextView mMoreText;
    NetImageViewX skinHeaderBgImage;
    ImageView skinHeaderSecondBgImage;

    //获取栏目详情接口配置的一些属性;
    AppFactoryGlobalConfig.ServerAppConfigInfo serverAppConfigInfo;


    /**
     * Built from the runtime class, so log lines name the concrete subclass rather than this base
     * class.
     */
    public String TAG = getClass().getCanonicalName().toString();


    /**
     * Starts as loading and is changed only by showStateView, after its loadingView check;
     * LoadingGlideListener reads it to choose a failure fallback.
     */
    protected String currentState = TYPE_LOADING;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forces the light theme whatever the system night mode is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        Log.i(TAG, "onCreate ");
        // True when the user is not logged in at creation, overwriting the field's default of
        // true.
        isUnLoginBeforeJump = !UserInfo.isLogin(this);


        // Must be created before the more container and mMoreText are wired below, because both
        // are given this listener.
        moreClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreClicked();
            }
        };


        // Some views are found through the activity and others through Utility on mRootView; any
        // of them may be null in a layout that lacks it, hence the null checks that follow.
        mTitileBar = findViewById(R.id.mTitileBar);

        textSizeCtl = (ImageView) Utility.findViewById(mRootView, R.id.textSizeCtl);
        // The main colour is applied first and may be replaced further down by the custom
        // navigation colour.
        int mainColor = AppFactoryGlobalConfig.getAppServerConfigInfo(this).getMainColor();
        if (mTitileBar != null) {
            mTitileBar.setBackgroundColor(mainColor);
        }
        skinHeaderBgImage = (NetImageViewX) Utility.findViewById(mRootView, R.id.skinHeaderBgImage);


        mTitlebar_More = (ImageButtonX) Utility.findViewById(mRootView, R.id.mTitlebar_More);
        mBackText = (TextView) Utility.findViewById(mRootView, R.id.mBackText);//返回 键

        mTitlebar_MoreContainer = findViewById(R.id.mTitlebar_MoreContainer);//更多按钮，图标容器
        mTop_CloseContainer = Utility.findViewById(mRootView, R.id.mTop_CloseContainer);//关闭按钮,图标容器


        if (mTitlebar_MoreContainer != null) {//更多按钮，图标容器
            // Hidden by default; a subclass reveals it with showMoreIcon.
            mTitlebar_MoreContainer.setVisibility(View.GONE);

            // Android 7.0 及以上在按下时即响应更多按钮
            if (Build.VERSION.SDK_INT >= 24) {
                // On API 24+ moreClicked fires on ACTION_DOWN. Returning false leaves the event
                // unconsumed, and since no click listener is set on this branch, each press calls
                // moreClicked once.
                mTitlebar_MoreContainer.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            moreClicked();
                        }

                        return false;
                    }
                });
            } else {
                mTitlebar_MoreContainer.setOnClickListener(moreClickListener);
            }
        }
        if (mTop_CloseContainer != null) {//关闭按钮,图标容器
            mTop_CloseContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }


        mTop_back = (ImageButtonX) Utility.findViewById(mRootView, R.id.mTop_back);
        if (mTop_back != null) {
            // The icon itself is not clickable, so a tap falls through to mTop_backContainer,
            // whose listener calls backHandle.
            mTop_back.setClickable(false);
        }

        mTop_backContainer = findViewById(R.id.mTop_backContainer);

        mMoreText = (TextView) findViewById(R.id.mMoreText);

        mTitlebar_name = (TextView) findViewById(R.id.mTitlebar_name);

        skinHeaderSecondBgImage = (ImageView) Utility.findViewById(mRootView, R.id.skinHeaderSecondBgImage);

        if (mTitlebar_name != null) {
            mTitlebar_name.getPaint().setFakeBoldText(true);
        }

        if (mTop_backContainer != null) {
            mTop_backContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    backHandle();
                }
            });
        }

        if (mMoreText != null) {
            mMoreText.setVisibility(View.GONE);
            mMoreText.setOnClickListener(moreClickListener);
        }

        // Runs only after skinHeaderSecondBgImage and mTitlebar_name have been found, because its
        // image callbacks use both.
        loadSecondSkinBg();

        String customDetailNavigateBgColor = AppFactoryGlobalConfig.getAppServerConfigInfo(this).getCustomDetailNavigateBgColor();
        // Only a value starting with "#" is passed to Color.parseColor; an otherwise malformed
        // colour is ignored here, as in getStatusBarColor.
        if (needSetTopBgColor()
                && !TextUtils.isEmpty(customDetailNavigateBgColor)
                && customDetailNavigateBgColor.startsWith("#")) {
            if (mTitileBar != null) {
                try {
                    mTitileBar.setBackgroundColor(Color.parseColor(customDetailNavigateBgColor));
                } catch (IllegalArgumentException e) {
                }
            }
        }
        if (mBackText != null) {
            // The text back button calls backClicked, unlike the icon container, which calls
            // backHandle; it stays hidden until setBackTxType(true).
            mBackText.setOnClickListener(backClickListener);
            mBackText.setVisibility(View.GONE);
        }

    }


    protected View.OnClickListener moreClickListener;
    /**
     * A field initializer, so this listener already exists when onCreate attaches it to mBackText.
     */
    View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            backClicked();
        }
    };

    /**
     * No-op hook run by both the more container and mMoreText; subclasses override it.
     */
    protected void moreClicked() {

    }

    public void backClicked() {
        finish();
    }

    boolean isBackType = false;

    /**
     * Swaps the text back button and the back icon. Neither view is null-checked here, so this
     * needs a layout that has both and must be called after onCreate.
     */
    public void setBackTxType(boolean backTxType) {
        isBackType = backTxType;

        if (isBackType) {
            mBackText.setVisibility(View.VISIBLE);
            mTop_back.setVisibility(View.GONE);
        } else {
            mBackText.setVisibility(View.GONE);
            mTop_back.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The parameter shadows the field; the field is updated only once loadingView is known to be
     * non-null. Each state sets the visibility of the image, progress bar and gif, then the image
     * gets the state's drawable.
     */
    public void showStateView(String currentState, boolean isSwipe) {
        if (loadingView == null) {
            Log.w(TAG, "showStateView mLoadingView is null please check");
            return;
        } else {
            this.currentState = currentState;
            loadingView.setVisibility(View.VISIBLE);
        }

        initStateView();

        // Fetched once and cached for later calls.
        if (null == serverAppConfigInfo) {
            serverAppConfigInfo = AppFactoryGlobalConfig.getAppServerConfigInfo(this);
        }

        int res = 0;

        switch (currentState) {
            case TYPE_NO_CONTENT:
                res = R.drawable.no_content;
                serverAppConfigInfo.getNoContent();
                loadingImage.setVisibility(View.VISIBLE);
                loadingProgress.setVisibility(View.GONE);
                loading_gif.setVisibility(View.GONE);
                break;
            case TYPE_NET_NOT_GIVE_FORCE:
                //距离上一次弹toast超过1秒才再次提示，避免频繁弹toast
                long currentTimeMillis = System.currentTimeMillis();
                res = R.drawable.net_not_give_force;
                loadingImage.setVisibility(View.VISIBLE);
                loadingProgress.setVisibility(View.GONE);
                loading_gif.setVisibility(View.GONE);

                serverAppConfigInfo.getNetwork();
                // lastShowTime is static, so the one-second throttle is shared by every screen.
                // Example: a toast at 10000 ms stores 10000; a call at 10800 gives 800 and shows
                // nothing; a call at 11200 gives 1200, shows the toast and stores 11200.
                if (currentTimeMillis - lastShowTime > 1000) {
                    lastShowTime = currentTimeMillis;
                    Toast.makeText(this, R.string.net_not_give_force, Toast.LENGTH_SHORT).show();
                }

                break;

            case TYPE_LOADING:
                res = R.drawable.lib_custom_progress_dialog;
                loadingImage.setVisibility(View.GONE);
                loadingProgress.setVisibility(View.GONE);
                // In the loading state only the gif is visible; the drawable set after the switch
                // lands on the hidden image view.
                loading_gif.setVisibility(View.VISIBLE);


                serverAppConfigInfo.getLoading();

                break;

            // Any unknown state string is shown as no content.
            default:
                res = R.drawable.no_content;

                serverAppConfigInfo.getNoContent();

                loadingImage.setVisibility(View.VISIBLE);
                loadingProgress.setVisibility(View.GONE);
                loading_gif.setVisibility(View.GONE);
                break;

        }
        Drawable drawable = ContextCompat.getDrawable(this, res);
        loadingImage.setImageDrawable(drawable);
    }

    /**
     * Looks the overlay children up again only while the image or progress bar is still null, so
     * the lookup normally happens once. It does nothing when loadingView is null.
     */
    protected void initStateView() {
        if (loadingImage == null || loadingProgress == null) {
            if (loadingView != null) {
                loadingImage = (ImageView) loadingView.findViewById(R.id.image_loading);
                loadingProgress = (ProgressBar) loadingView.findViewById(R.id.progressBar);
                loading_gif = (GifImageView) loadingView.findViewById(R.id.loading_gif);
            }
        }
    }

    public void closeStateView() {
        if (loadingView == null) {
            Log.w(TAG, "closeStateView mLoadingView is null please check");
            return;
        }
        initStateView();
        // currentState is left unchanged, so it keeps the last state shown.
        loadingView.setVisibility(View.GONE);
    }

    public void showMoreIcon() {
        if (mTitlebar_MoreContainer != null) {
            mTitlebar_MoreContainer.setVisibility(View.VISIBLE);
        }
    }

    public void hideMoreIcon() {
        if (mTitlebar_MoreContainer != null) {
            mTitlebar_MoreContainer.setVisibility(View.GONE);
        }
    }


    /**
     * 页面过渡动画
     */
    protected void showPageTransition() {
        // The static flag must be exactly 1; otherwise the content frame appears with no
        // animation.
        if (AppFactoryGlobalConfig.ServerAppConfigInfo.OtherConfig.content_show_open != 1) {
            return;
        }
        PageTransitionAnimationUtilsKt.pageTransition(contentFrameView, "page_scale_y", new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                if (mTitileBar != null) {
                    // The title bar is invisible while the content scales in. Android's Animator
                    // also calls onAnimationEnd after a cancel, so the alpha is restored in either
                    // case.
                    mTitileBar.setAlpha(0);
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (mTitileBar != null) {
                    mTitileBar.setAlpha(1);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    @Override
    public int getStatusBarColor() {
        String customDetailNavigateBgColor = AppFactoryGlobalConfig.getAppServerConfigInfo(this).getCustomDetailNavigateBgColor();
        if (!TextUtils.isEmpty(customDetailNavigateBgColor) && customDetailNavigateBgColor.startsWith("#")) {
            try {
                return Color.parseColor(customDetailNavigateBgColor);
            } catch (Exception e) {
            }
        }
        return AppFactoryGlobalConfig.getAppServerConfigInfo(this).getMainColor();
    }

    public final boolean isUnLoginBeforeJump() {
        return isUnLoginBeforeJump;
    }

    public final void setIsUnLoginBeforeJump(boolean isUnLoginBeforeJump) {
        this.isUnLoginBeforeJump = isUnLoginBeforeJump;
    }

    /**
     * Default only; onCreate replaces it with the login state.
     */
    boolean isUnLoginBeforeJump = true;

    /**
     * Static, so it is shared across all instances and subclasses.
     */
    private static long lastShowTime = 0;//上一次弹出网络提示的时间


    /**
     * Returns the style's own value for title_type 4, or the config list title for title_type 0
     * when content_list_title_type is 2; in every other case, and when no style is set, it returns
     * null.
     */
    protected final String getSecondSkinUrl() {
        if (getNewsDetailNavigateBarStyle() == null) {
            return null;
        }

        boolean zb = AppFactoryGlobalConfig.getAppServerConfigInfo(this).getContent_list_title_type() == 2;
        boolean ty = getNewsDetailNavigateBarStyle().getTitle_type() == 0;
        boolean dy = getNewsDetailNavigateBarStyle().getTitle_type() == 4;


        if (dy) {
            return getNewsDetailNavigateBarStyle().getValue();
        } else if (ty && zb) {

            return AppFactoryGlobalConfig.getAppServerConfigInfo(this).getContent_list_title();
        }
        return null;
    }


    /**
     * Type 1 treats the config list title as text, and setTitle then blanks it if it is a URL. Any
     * other type treats it as a header image, loaded only when it is an http(s) URL and the image
     * view exists.
     */
    protected final void setFrameTypeTitle() {
        boolean zb = AppFactoryGlobalConfig.getAppServerConfigInfo(this).getContent_list_title_type() == 1;
        if (zb) {
            setTitle(AppFactoryGlobalConfig.getAppServerConfigInfo(this).getContent_list_title());

        } else {
            String second_back_title = AppFactoryGlobalConfig.getAppServerConfigInfo(this).getContent_list_title();
            if (skinHeaderSecondBgImage != null && URLUtil.isNetworkUrl(second_back_title)) {
                skinHeaderSecondBgImage.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(second_back_title, skinHeaderSecondBgImage, new ImageLoadingListener() {

                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        // Once the activity is finishing, the task is cancelled and the views are
                        // left alone.
                        if (isFinish) {
                            ImageLoader.getInstance().cancelDisplayTask(skinHeaderSecondBgImage);
                            return;
                        }

                        skinHeaderSecondBgImage.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        if (isFinish) {
                            ImageLoader.getInstance().cancelDisplayTask(skinHeaderSecondBgImage);
                            return;
                        }
                        // A loaded image replaces the title text; a null bitmap hides both the
                        // image and the title.
                        if (loadedImage != null) {
                            mTitlebar_name.setVisibility(View.GONE);
                        } else {
                            skinHeaderSecondBgImage.setVisibility(View.GONE);
                            mTitlebar_name.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {

                    }
                });
            }

        }
    }


    /**
     * Type 5 returns the style value and type 0 with content_list_title_type 1 returns the config
     * title, each falling back to a tab when empty; type 3 returns a single space. Because of
     * these whitespace placeholders, only the last branch returns null.
     */
    protected final String getServerConfigTitle() {
        if (getNewsDetailNavigateBarStyle() == null) {
            return null;
        }

        boolean zb = AppFactoryGlobalConfig.getAppServerConfigInfo(this).getContent_list_title_type() == 1;
        boolean ty = getNewsDetailNavigateBarStyle().getTitle_type() == 0;
        boolean auto = getNewsDetailNavigateBarStyle().getTitle_type() == 5;
        boolean pdtitle = getNewsDetailNavigateBarStyle().getTitle_type() == 3;

        if (auto) {
            String value = getNewsDetailNavigateBarStyle().getValue();
            if (!TextUtils.isEmpty(value)) {
                return value;
            } else {
                return "\t";
            }
        } else if (ty && zb) {
            String content_list_title = AppFactoryGlobalConfig.getAppServerConfigInfo(this).getContent_list_title();
            if (!TextUtils.isEmpty(content_list_title)) {
                return content_list_title;
            } else {
                return "\t";
            }
        } else if (pdtitle) {
            return " ";
        } else {
            return null;
        }

    }


    @Override
    protected void onResume() {
        super.onResume();

        if (!hasRenderColor) {
            hasRenderColor = true;
            renderTitleBarIconColor();
        }
    }

    /**
     * Reads the colour through an overridable getter and applies it to every title bar view that
     * exists. A malformed colour string throws in parseColor and is caught before any view is
     * tinted. nTopCloseBtn is looked up only here.
     */
    protected void renderTitleBarIconColor() {
        String type_show_top_color = getContent_show_top_color();
        if (TextUtils.isEmpty(type_show_top_color)) {
            return;
        }


        try {
            int color = Color.parseColor(type_show_top_color);

            ImageButtonX nTopCloseBtn = (ImageButtonX) Utility.findViewById(mRootView, R.id.nTopCloseBtn);
            if (nTopCloseBtn != null) {
                nTopCloseBtn.setTint(color, color);
            }
            if (mTop_back != null) {
                mTop_back.setTint(color, color);
            }
            if (mTitlebar_name != null) {
                mTitlebar_name.setTextColor(color);
            }
            if (mTitlebar_More != null) {
                mTitlebar_More.setTint(color, color);
            }

            if (mMoreText != null) {
                mMoreText.setTextColor(color);
            }

            if (mBackText != null) {
                mBackText.setTextColor(color);
            }

            if(textSizeCtl != null){
                Drawable drawable = Utility.tintDrawable(color, ContextCompat.getDrawable(this, R.drawable.text_resize_title_icon));
                textSizeCtl.setImageDrawable(drawable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Override this to give a screen its own tint source.
     */
    protected String getContent_show_top_color() {
        return AppFactoryGlobalConfig.getAppServerConfigInfo(this).getContent_show_top_color();
    }

    protected final boolean isNavigateTitle() {
        // Both title checks return false when no style is set, which is the default.
        return getNewsDetailNavigateBarStyle() != null && getNewsDetailNavigateBarStyle().getTitle_type() == 1;
    }

    protected final boolean isNewsTitle() {
        return getNewsDetailNavigateBarStyle() != null && getNewsDetailNavigateBarStyle().getTitle_type() == 2;
    }

    /**
     * Runs only when a subclass enables the hook, which is off by default. Unlike
     * setFrameTypeTitle, it does not require an http(s) URL, only a non-empty one.
     */
    protected final void loadSecondSkinBg() {
        if (needLoadTopSecondBgSkin()) {
            String secondSkinUrl = getSecondSkinUrl();
            if (skinHeaderSecondBgImage != null && !TextUtils.isEmpty(secondSkinUrl)) {
                skinHeaderSecondBgImage.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(secondSkinUrl, skinHeaderSecondBgImage, new ImageLoadingListener() {

                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        if (isFinish) {
                            ImageLoader.getInstance().cancelDisplayTask(skinHeaderSecondBgImage);
                            return;
                        }

                        skinHeaderSecondBgImage.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        if (isFinish) {
                            ImageLoader.getInstance().cancelDisplayTask(skinHeaderSecondBgImage);
                            return;
                        }
                        if (loadedImage != null) {
                            mTitlebar_name.setVisibility(View.GONE);
                        } else {
                            skinHeaderSecondBgImage.setVisibility(View.GONE);
                            mTitlebar_name.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {

                    }
                });
            }
        }
    }

    /**
     * Called by the back icon container; subclasses override it to intercept back navigation.
     */
    protected void backHandle() {
        finish();
    }


    /**
     * Empty titles and http(s) URLs both become "", so an image URL from the config never shows as
     * text. Example: "abc" is shown, while an https address is blanked.
     */
    public void setTitle(String title) {
        if (URLUtil.isNetworkUrl(title) || TextUtils.isEmpty(title)) {
            title = "";
        }
        if (mTitlebar_name != null)
            mTitlebar_name.setText(title);
    }


    @Override
    public void setTitle(int titleId) {
        if (mTitlebar_name != null)
            mTitlebar_name.setText(titleId);
    }

    public void setMoreText(String moreText) {
        if (mMoreText != null)
            mMoreText.setText(moreText);
    }

    public void setMoreText(int moreTextRes) {
        if (mMoreText != null)
            mMoreText.setText(moreTextRes);
    }

    /**
     * True under the same conditions in which getSecondSkinUrl takes a non-null branch: title_type
     * 4, or title_type 0 with content_list_title_type 2.
     */
    protected final boolean subClassgetNeedTopSecondBgSkin() {

        AppFactoryGlobalConfig.ServerAppConfigInfo.NavigateBarStyle beanType = getNewsDetailNavigateBarStyle();
        if (beanType != null) {
            boolean zb = AppFactoryGlobalConfig.getAppServerConfigInfo(this).getContent_list_title_type() == 2;
            boolean ty = getNewsDetailNavigateBarStyle().getTitle_type() == 0;
            boolean tp = getNewsDetailNavigateBarStyle().getTitle_type() == 4;

            return (ty && zb) || tp;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // A screen opened with ISPUSH_TAG set sends a local FINISH_PUSHNEWS broadcast carrying the
        // package name before the base teardown runs.
        if (getIntent().getBooleanExtra("ISPUSH_TAG", false)) {
            Intent intent = new Intent();
            intent.putExtra("android.intent.action.ATTACH_DATA", getPackageName());
            intent.setAction("FINISH_PUSHNEWS");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
        super.onDestroy();
    }


    /**
     * Default hooks: the top background and colour are on and the second header skin is off.
     */
    protected boolean needLoadTopBgSkin() {
        return true;
    }


    protected boolean needSetTopBgColor() {
        return true;
    }

    protected boolean needLoadTopSecondBgSkin() {
        return false;
    }

    /**
     * A null default turns off every branch that depends on the navigation bar style.
     */
    protected AppFactoryGlobalConfig.ServerAppConfigInfo.NavigateBarStyle getNewsDetailNavigateBarStyle() {
        return null;
    }


}
