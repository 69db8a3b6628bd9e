/*
 * A sheet activity anchored to the bottom of the screen, started for result by the static helpers.
 * Each helper calls startActivityForResult with request code 1000, which callers match in
 * onActivityResult. The reply helpers put isCommend, the positions, the author fields and either a
 * whole comment (commendBean) or a single reply (replyListBean) into the intent. On its first run,
 * onResume turns the window into a full-width strip at the bottom of the screen.
 */
package com.app.dahelifang.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.app.dahelifang.bean.ReplyBean;
import com.app.dahelifang.util.Util;
import com.renvivel.dahelifang.R;
import com.renvivel.dahelifang.databinding.ActivityBottomReplyBinding;

public class OtherDailogTransparent extends BaseActivity<ActivityBottomReplyBinding> {
    /**
     * Counts onResume layout passes; 0 means the window has not been resized yet.
     */
    public int is = 0;

    /**
     * Starts the activity with an intent that carries no extras.
     */
    public static void startActivity(Activity activity, int bigCatId, String twoQuestionId, boolean update) {
        activity.startActivityForResult(new Intent(activity, OtherDailogTransparent.class), 1000);
    }

    public static void startActivity(Activity activity, boolean isCommend, ReplyBean.PageRecordsBean bean, int position1, String author, String authorId) {
        Intent intent = new Intent(activity, OtherDailogTransparent.class);
        intent.putExtra("isCommend", isCommend);
        intent.putExtra("commendBean", bean);
        intent.putExtra("position1", position1);
        intent.putExtra("author", author);
        intent.putExtra("authorId", authorId);
        activity.startActivityForResult(intent, 1000);
    }

    /**
     * Reply-to-reply variant: like the comment helper, but it sends a ReplyListBean and also
     * carries position2.
     */
    public static void startActivity(Activity activity, boolean isCommend, ReplyBean.PageRecordsBean.ReplyListBean bean, int position1, int position2, String author, String authorId) {
        Intent intent = new Intent(activity, OtherDailogTransparent.class);
        intent.putExtra("isCommend", isCommend);
        intent.putExtra("replyListBean", bean);
        intent.putExtra("position1", position1);
        intent.putExtra("position2", position2);
        intent.putExtra("author", author);
        intent.putExtra("authorId", authorId);
        activity.startActivityForResult(intent, 1000);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bottom_reply;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Apply the bottom-sheet window layout only once
        if (is == 0) {
            Window window = getWindow();
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // The height is 144dp converted to pixels; the width fills the screen.
            params.height = Util.dip2px(144.0f);
            window.setAttributes(params);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.BOTTOM;
            // Pins the content container to the bottom of that window with wrap-content height.
            mBinding.bottomLin.setLayoutParams(layoutParams);
            mBinding.bottomLin.requestLayout();
            is++;
        }
    }

    @Override
    protected void init() {

    }
}
