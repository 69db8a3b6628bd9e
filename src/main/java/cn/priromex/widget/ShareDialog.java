/*
 * Shows a bottom-anchored share sheet as a DialogFragment. Its rows share a web page through
 * ShareUtils, copy the link, open a feedback page, or report a choice back to the host.
 * newInstance stores the page data and a collect state in the arguments Bundle, and onCreateDialog
 * copies them into fields that onClick reads later. onCreateDialog also binds the rows, styles the
 * collect row by state and starts the slide-in animation. The host hears about refresh, collect
 * and cancel only through the OnDialogListener passed to setItemListener, and can update the
 * collect icon afterwards with setCollectMethod.
 */
package cn.priromex.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.priromex.R;
import cn.priromex.tool.DensityUtil;
import cn.priromex.tool.TipToast;
import cn.priromex.utils.LogUtils;
import cn.priromex.utils.NewsJumpUtil;
import cn.priromex.utils.ShareUtils;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享框
 * <p/>
 * usage： ShareDialog.newInstance().show(fm, "tag_");
 */

public class ShareDialog extends DialogFragment implements View.OnClickListener {

    private LinearLayout ll_weixin;
    private LinearLayout ll_weixin_circle;
    private LinearLayout ll_weibo;
    private LinearLayout ll_qq;
    private LinearLayout ll_copy_link;
    private LinearLayout ll_refresh;
    private LinearLayout ll_love;
    private LinearLayout ll_feedback;
    private LinearLayout ll_zhanwei;
    private Button btn_cancel;
    private LinearLayout ll_bottom;
    private LinearLayout ll_top;

    /**
     * Keyframes for the entry slide along the Y axis, built once in onCreateDialog; null means
     * they are not built yet.
     */
    float animatorProperty[] = null;
    /**
     * Pixel distances converted from dp in onCreateDialog: top is the exit slide distance and
     * bottom is the entry start offset.
     */
    int top = 0;
    int bottom = 0;
    private OnDialogListener mDialogListener;
    private ImageView iv_love;
    /**
     * Read from the "state" argument. 0 and 1 pick the empty or filled collect icon, 2 swaps the
     * collect row for a placeholder, and 3 hides the four utility rows. setCollectMethod
     * overwrites it.
     */
    private int collectState = 0;//收藏
    String url;
    String share_imgUrl;
    String title;
    String summary;


    /**
     * Callbacks to the host; onOtherClick receives 1 for the refresh row and 2 for the collect
     * row.
     */
    public interface OnDialogListener {
        public void onCancer();

        public void onOtherClick(int clickType);
    }


    /**
     * The values go into the arguments Bundle, so they come back with the fragment when the system
     * recreates it.
     */
    public static ShareDialog newInstance(String url, String title, String share_imgUrl, String summary, int state) {
        ShareDialog f = new ShareDialog();
        Bundle bdl = new Bundle();
        bdl.putInt("state", state);
        bdl.putString("url", url);
        bdl.putString("title", title);
        bdl.putString("share_imgUrl", share_imgUrl);
        bdl.putString("summary", summary);
        f.setArguments(bdl);
        return f;
    }

    /**
     * Only the state is set, so url, title, share_imgUrl and summary read back as null in
     * onCreateDialog, and the share rows pass those nulls on.
     */
    public static ShareDialog newInstance() {
        ShareDialog f = new ShareDialog();
        Bundle bdl = new Bundle();
        bdl.putInt("state", 0);
        f.setArguments(bdl);
        return f;
    }

    public ShareDialog() {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * Runs once the dialog exists, so its window can be resized here. It is set to full width and
     * height, anchored to the bottom, at 0.9 opacity, with a transparent background so only the
     * inflated layout is drawn.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.alpha = 0.9f; //透明度
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 替换成自定义的dialog进出样式
        window.setWindowAnimations(R.style.dialogAnim);
    }

    /**
     * Copies the arguments into fields before anything else, because onClick reads only the
     * fields. The view is inflated with a null parent because AlertDialog.Builder.setView attaches
     * it.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        collectState = getArguments().getInt("state", 0);
        url = getArguments().getString("url");
        title = getArguments().getString("title");
        share_imgUrl = getArguments().getString("share_imgUrl");
        summary = getArguments().getString("summary");

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.news_detail_shoucang_dialog);
        View view = getActivity().getLayoutInflater().inflate(R.layout.news_detail_share_dialog_layout, null);

        iv_love = (ImageView) view.findViewById(R.id.iv_love);
        ll_weixin = (LinearLayout) view.findViewById(R.id.ll_weixin);
        ll_weixin_circle = (LinearLayout) view.findViewById(R.id.ll_weixin_circle);
        ll_weibo = (LinearLayout) view.findViewById(R.id.ll_weibo);
        ll_qq = (LinearLayout) view.findViewById(R.id.ll_qq);
        ll_copy_link = (LinearLayout) view.findViewById(R.id.ll_copy_link);
        ll_refresh = (LinearLayout) view.findViewById(R.id.ll_refresh);
        ll_love = (LinearLayout) view.findViewById(R.id.ll_love);
        ll_feedback = (LinearLayout) view.findViewById(R.id.ll_feedback);
        ll_zhanwei = (LinearLayout) view.findViewById(R.id.ll_zhanwei);
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        ll_top = (LinearLayout) view.findViewById(R.id.ll_top);
        ll_bottom = (LinearLayout) view.findViewById(R.id.ll_bottom);
        ll_weixin.setOnClickListener(this);
        ll_weixin_circle.setOnClickListener(this);
        ll_weibo.setOnClickListener(this);
        ll_weibo.setOnClickListener(this);
        ll_qq.setOnClickListener(this);
        ll_copy_link.setOnClickListener(this);
        ll_refresh.setOnClickListener(this);
        ll_love.setOnClickListener(this);
        ll_feedback.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        // Runs only the first time per fragment instance. The keyframes start each row bottom
        // pixels (210 dp) below its place, move it to 60 px below, overshoot to 30 px above, hold
        // there, then settle at 0.
        if (animatorProperty == null) {
            top = DensityUtil.dip2px(getActivity(), 240);
            bottom = DensityUtil.dip2px(getActivity(), 210);
            animatorProperty = new float[]{bottom, 60, -30, -30, 0};
        }
        LogUtils.d("state" + collectState);
        // Any state other than 0 to 3 leaves the layout's default icon and visibility.
        if (collectState == 0) {
            iv_love.setImageResource(R.drawable.icon_love);
        } else if (collectState == 1) {
            iv_love.setImageResource(R.drawable.icon_love_click);
        } else if (collectState == 2) {
            ll_love.setVisibility(View.GONE);
            ll_zhanwei.setVisibility(View.VISIBLE);
        } else if (collectState == 3) {
            // INVISIBLE rather than GONE keeps the space of these four rows, so the share rows
            // keep their positions.
            ll_copy_link.setVisibility(View.INVISIBLE);
            ll_refresh.setVisibility(View.INVISIBLE);
            ll_love.setVisibility(View.INVISIBLE);
            ll_feedback.setVisibility(View.INVISIBLE);

        }
        // Animates all eight action rows; the placeholder and the cancel button are not animated.
        _openDialogAction();
        AlertDialog alertDialog = builder.setView(view).create();
        // A tap outside does not close the sheet.
        alertDialog.setCanceledOnTouchOutside(false);
        return alertDialog;
    }


    /**
     * Each share row passes the stored page data, the logo resource and its own SHARE_MEDIA value
     * to ShareUtils, then dismisses at once. Only the cancel button waits for an exit animation.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_weixin:
                ShareUtils.shareWeb(getActivity(), url, title, summary, share_imgUrl, R.mipmap.icon_logo, SHARE_MEDIA.WEIXIN, umShareListener);
                dismiss();
                break;
            case R.id.ll_weixin_circle:
                ShareUtils.shareWeb(getActivity(), url, title, summary, share_imgUrl, R.mipmap.icon_logo, SHARE_MEDIA.WEIXIN_CIRCLE, umShareListener);
                dismiss();
                break;
            case R.id.ll_qq:
                ShareUtils.shareWeb(getActivity(), url, title, summary, share_imgUrl, R.mipmap.icon_logo, SHARE_MEDIA.QQ, umShareListener);
                dismiss();
                break;
            case R.id.ll_weibo:
                ShareUtils.shareWeb(getActivity(), url, title, summary, share_imgUrl, R.mipmap.icon_logo, SHARE_MEDIA.SINA, umShareListener);
                dismiss();
                break;
            case R.id.ll_copy_link:
                // The clip holds url as plain text, and a short toast confirms the copy.
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", url);
                cmb.setPrimaryClip(mClipData);
                TipToast.shortTip("已复制");
                dismiss();
                break;
            case R.id.ll_feedback:
                // Opens a fixed feedback page through NewsJumpUtil, with every other argument
                // empty.
                NewsJumpUtil.jumpExternalLink(getActivity(),
                        "",
                        "",
                        "http://api.news-app.example/share/feedback.html",
                        "",
                        "",
                        ""
                );
                dismiss();
                break;
            case R.id.ll_love:
                if (mDialogListener != null) {
                    mDialogListener.onOtherClick(2);
                }
                dismiss();
                break;
            case R.id.btn_cancel:
                // Notifies the host before the exit animation starts; the dismissal itself comes
                // 400 ms later from _closeDialogAction.
                if (mDialogListener != null) {
                    mDialogListener.onCancer();
                }
                _closeDialogAction();
                break;
            case R.id.ll_refresh:
                if (mDialogListener != null) {
                    mDialogListener.onOtherClick(1);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to UMShareAPI for the current activity.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);

    }


    private void _openDialogAction() {

        // Plays the same entry keyframes together with a 0 to 1 fade over 1000 ms on all eight
        // action rows at once.
        _startAnimation(ll_weixin, 1000, animatorProperty);
        _startAnimation(ll_weixin_circle, 1000, animatorProperty);
        _startAnimation(ll_qq, 1000, animatorProperty);
        _startAnimation(ll_weibo, 1000, animatorProperty);
        _startAnimation(ll_copy_link, 1000, animatorProperty);
        _startAnimation(ll_refresh, 1000, animatorProperty);
        _startAnimation(ll_love, 1000, animatorProperty);
        _startAnimation(ll_feedback, 1000, animatorProperty);

    }

    /**
     * Must be called only after onCreateDialog has bound iv_love. Any nonzero state shows the
     * filled icon here, so 2 and 3 act like 1, and row visibility is not changed.
     */
    public void setCollectMethod(int state) {
        this.collectState = state;
        if (state == 0) {
            iv_love.setImageResource(R.drawable.icon_love);
        } else {
            iv_love.setImageResource(R.drawable.icon_love_click);
        }
    }

    /*
     * 关闭对话框的动画
     */
    private void _closeDialogAction() {
        // Each row slides from 0 to top pixels down over 1000 ms, but the dialog is dismissed
        // after 400 ms, so only the first part of the slide is seen.
        _closeAnimation(ll_weixin, 1000, top);
        _closeAnimation(ll_weixin_circle, 1000, top);
        _closeAnimation(ll_qq, 1000, top);
        _closeAnimation(ll_weibo, 1000, top);
        _closeAnimation(ll_copy_link, 1000, top);
        _closeAnimation(ll_refresh, 1000, top);
        _closeAnimation(ll_love, 1000, top);
        _closeAnimation(ll_feedback, 1000, top);

        // dismissAllowingStateLoss lets the delayed call run even after the host's state has been
        // saved, where plain dismiss would throw.
        btn_cancel.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissAllowingStateLoss();
            }
        }, 400);
    }

    /**
     * Only writes log lines; no result reaches the host or the user.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        public void onStart(SHARE_MEDIA platform) {
            LogUtils.d("onStart 分享开始");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            LogUtils.d("onCancel 分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            LogUtils.d("onCancel 分享失败");
            LogUtils.d("throwable" + t.getMessage());
            // getMessage can be null, so it is checked before contains.
            if (t.getMessage() != null && t.getMessage().contains("2008")) {
                LogUtils.d("应用未安装");
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            LogUtils.d("onCancel 分享取消");
        }
    };

    /*
     * 启动动画的操作
     */
    private void _startAnimation(View view, int alphaTime, float[] floats) {
        // The five keyframes are spread evenly over the duration, so each of the four segments
        // lasts 250 ms of the 1000.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "translationY", floats);
        ObjectAnimator starAlpha = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.f);

        AnimatorSet alphaAnimSet = new AnimatorSet();
        alphaAnimSet.play(translationX).with(starAlpha);
        alphaAnimSet.setDuration(alphaTime);
        alphaAnimSet.start();
    }

    private void _closeAnimation(View view, int alphaTime, int translationTop) {
        // Starts from translationY 0 wherever the row currently is, and ends at translationTop
        // with no fade.
        ObjectAnimator starAlpha = ObjectAnimator.ofFloat(view, "translationY",  0, translationTop);
        starAlpha.setDuration(alphaTime);
        starAlpha.start();
    }


    /*
     * 设置点击的监听器
     */
    public void setItemListener(OnDialogListener onDialogListener) {
        // Replaces any earlier listener. With none set, the refresh, collect and cancel clicks
        // only close the dialog.
        mDialogListener = onDialogListener;
    }


}
