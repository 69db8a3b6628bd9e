/*
 * Shows a bottom sheet menu for a piece of content and routes each tap either to a caller-supplied
 * listener or to a report request sent straight from here. Every showMoreAction overload builds a
 * "-"-joined data string, usually "contentId-contentType" with an optional third publisher-id
 * segment, and funnels into the six-argument version. That version inflates one layout and uses
 * the type argument to show a report list, a second report list, or a share grid. The static
 * fields carry state between calls: showReportDialog stores the FragmentManager and context that
 * showInputWindow later needs, so showReportDialog must run first.
 */
package com.app.dahelifang.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.adapter.BaseBindRecyclerViewAdapter;
import com.app.dahelifang.adapter.CommonAdapter;
import com.app.dahelifang.network.ResponseBean;
import com.app.dahelifang.ui.activity.BaseActivity;
import com.app.dahelifang.ui.views.HorizontalGridRecyclerViewLayoutManager;
import com.app.dahelifang.util.AppConfig;
import com.app.dahelifang.util.CodeSnippet;
import com.app.dahelifang.util.OnClickDeWeight;
import com.app.dahelifang.util.Util;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.renvivel.dahelifang.R;
import com.renvivel.dahelifang.databinding.ItemButtonBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 更多弹出菜单,有举报功能,和分享功能
 */
public class MoreWindowHandler {
    /**
     * Last context handed to the six-argument showMoreAction or to showReportDialog.
     * showReportDialog and showInputWindow reuse it, including for the login redirect.
     */
    private static Context context;
    /**
     * When set, this activity supplies the screen height for the sheet and hosts the submit
     * progress dialog. When null, both fall back to BaseActivity.getActivity().
     */
    public static FragmentActivity fragmentActivity;    //上下文
    /**
     * Assigned only by showReportDialog. Until then showInputWindow returns without doing
     * anything.
     */
    private static FragmentManager fragmentManager;
    /**
     * Created on first use and then reused, so each showInputWindow call only replaces its author
     * id before showing it again.
     */
    private static ReportDialogFragment mReportDialogFragment;   //举报弹出

    /**
     * 显示更多举报窗口
     * @param context 上下文
     * @param listener 点击监听器
     * @param contentId 数据的第一段
     * @param contentType 数据的第二段
     */
    public static void  showMoreAction(
            Context context,
            SimpleBottomSheetDialog.ItemClickListener listener,
            int contentId,
            int contentType
    ){
        // The data string is "contentId-contentType"; with only two segments the self-report check never matches,
        // so reporting is always allowed.
        showMoreAction(context,contentId+"-"+contentType,listener,1,false,false);
    }

    /**
     * 多加了一个字段是否显示不喜欢按钮栏
     */
    public static void  showMoreAction(
            Context context,
            SimpleBottomSheetDialog.ItemClickListener listener,
            int contentId,
            int contentType,
            boolean isShowDislike
    ){
        // The dislike row is visible only when isShowDislike is true. With a two-segment string
        // the self-report check never matches.
        showMoreAction(context,contentId+"-"+contentType,listener,1,false,isShowDislike);
    }

    /**
     * 额外带上发布者的用户id
     * @param context
     * @param listener
     * @param contentId
     * @param contentType
     * @param s_user_id
     */
    public static void  showMoreAction(
            Context context,
            SimpleBottomSheetDialog.ItemClickListener listener,
            int contentId,
            int contentType,
            String s_user_id
    ){
        // The data string becomes "contentId-contentType-s_user_id", e.g. 12, 1, "34" gives "12-1-34"; the third
        // segment is compared against the logged-in user id.
        showMoreAction(context,contentId+"-"+contentType+"-"+s_user_id,listener,1,false,false);
    }

    /**
     * 弹出菜单
     * @param context 上下文
     * @param listener 点击监听器
     * @param contentId 数据的第一段
     * @param contentType 数据的第二段
     * @param type 弹出框的类型
     */
    public static void  showMoreAction(
            Context context,
            SimpleBottomSheetDialog.ItemClickListener listener,
            int contentId,
            int contentType,
            int type,
            String s_user_id
    ){
        // needJubao is false here, so a publisher id equal to the logged-in user blocks the report
        // row.
        showMoreAction(context,contentId+"-"+contentType+"-"+s_user_id,listener,type,false,false);
    }

    /**
     * 弹出举报窗口
     * @param context   上下文
     * @param listener  举报点击监听器
     * @param contentId    数据的第一段
     * @param contentType    数据的第二段
     * @param type  弹出框的类型
     * @param s_user_id 问题或答案的发布者用户id
     * @param needJubao     为true时允许举报自己发布的内容
     */
    public static void  showMoreAction(
            Context context,
            SimpleBottomSheetDialog.ItemClickListener listener,
            int contentId,
            int contentType,
            int type,
            String s_user_id,
            Boolean needJubao
    ){
        // The type argument selects which menu is shown.
        showMoreAction(context,contentId+"-"+contentType+"-"+s_user_id,listener,type,needJubao,false);
    }

    /**
     * 数据包含了所有的东西
     * @param context   上下文
     * @param o 以"-"分隔的数据,第三段为发布者用户id
     * @param listener 点击监听器
     * @param type  弹出框的类型,2-第二组举报菜单 3或4-分享按钮 其它-第一组举报菜单
     */
    public static void  showMoreAction(
            Context context,
            Object o,
            SimpleBottomSheetDialog.ItemClickListener listener,
            int type,
            Boolean needJubao,
            boolean isShowDislike
    ){
        // Stored so that later showReportDialog and showInputWindow calls without a context still
        // have one.
        MoreWindowHandler.context = context;

        //使用底边弹窗
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.ProgressDialogStyle);

        //点击事件处理器
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Report maps to position 0, dislike to 1 and report_7 to 7, always with the data
                // string as the second argument. Any other view using this listener (report_1 to
                // report_6) is reported directly through submit. That branch requires the view's
                // tag to be a numeric string.
                switch (v.getId()){
                    case R.id.cancel:
                        bottomSheetDialog.cancel();
                        break;
                    case R.id.report:
                        // The cast requires o to be a String. For example, "12-1-34" with a
                        // logged-in user id of 34 and needJubao false shows the toast and keeps
                        // the sheet open. The same data with needJubao true cancels the sheet and
                        // calls itemClicked(0, o).
                        String[] strings1 = ((String)o).split("-");
                        //自己发布的内容不能举报,除非needJubao为true
                        if(strings1.length == 3
                                && AppConfig.userInfo != null
                                && strings1[2].equals(AppConfig.userId.toString())
                                && !needJubao){
                            Util.showToast(context,"不能举报自己发布的内容哦!");
                        }else {
                            bottomSheetDialog.cancel();
                            listener.itemClicked(0,o);
                        }
                        break;
                    case R.id.dislike:
                        bottomSheetDialog.cancel();
                        listener.itemClicked(1,o);
                        break;
                    case R.id.report_7:
                        bottomSheetDialog.cancel();
                        listener.itemClicked(7,o);
                        break;
                    default:
                        MoreWindowHandler.submit(Integer.valueOf((String) v.getTag()), (String)o, bottomSheetDialog);
                        break;
                }
            }
        };

        //填充显示布局
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the layout params are set explicitly on the next step (-1
        // is MATCH_PARENT).
        View view = layoutInflater.inflate(R.layout.view_report, null, false);
        //底边弹窗默认填充父窗口
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));

        //绑定事件处理器
        View report = view.findViewById(R.id.report);
        View dislike = view.findViewById(R.id.dislike);

        //按isShowDislike显示或隐藏不喜欢按钮
        if(isShowDislike){
            dislike.setVisibility(View.VISIBLE);
        }else {
            dislike.setVisibility(View.GONE);
        }

        View report_1 = view.findViewById(R.id.report_1);
        View report_2 = view.findViewById(R.id.report_2);
        View report_3 = view.findViewById(R.id.report_3);
        View report_4 = view.findViewById(R.id.report_4);
        View report_5 = view.findViewById(R.id.report_5);
        View report_6 = view.findViewById(R.id.report_6);
        View report_7 = view.findViewById(R.id.report_7);
        View cancel = view.findViewById(R.id.cancel);
        View butongxing = view.findViewById(R.id.new_bottom);
        View xinjueseq = view.findViewById(R.id.old_bottom);

        cancel.setOnClickListener(clickListener);
        report.setOnClickListener(clickListener);
        report_1.setOnClickListener(clickListener);
        report_2.setOnClickListener(clickListener);
        report_3.setOnClickListener(clickListener);
        report_4.setOnClickListener(clickListener);
        report_5.setOnClickListener(clickListener);
        report_6.setOnClickListener(clickListener);
        report_7.setOnClickListener(clickListener);
        dislike.setOnClickListener(clickListener);

        View one_menu_list = view.findViewById(R.id.one_menu_list);
        View two_menu_list = view.findViewById(R.id.two_menu_list);

        // 按类型切换显示的菜单
        if (type == 2) {
            butongxing.setVisibility(View.GONE);
            xinjueseq.setVisibility(View.VISIBLE);
            one_menu_list.setVisibility(View.GONE);
            two_menu_list.setVisibility(View.VISIBLE);
        } else if (type == 3 || type == 4) {
            butongxing.setVisibility(View.VISIBLE);
            xinjueseq.setVisibility(View.GONE);
            RecyclerView apkRecycler = view.findViewById(R.id.btn_recycle);
            apkRecycler.setLayoutManager(new HorizontalGridRecyclerViewLayoutManager(2, 4));

            // Each entry is "label-resourceId". onBind splits on "-" and parses the second part as
            // the image id, so a label must not itself contain "-".
            List<String> dataList = new ArrayList<>();
            dataList.addAll(Arrays.asList(
                    "QQ-" + R.mipmap.dhqqico,
                    "微信-" + R.mipmap.dhwechat,
                    "朋友圈-" + R.mipmap.frienddh,
                    "微博-" + R.mipmap.dhweibo,
                    "QQ空间-" + R.mipmap.dhqqz,
                    "复制链接-" + R.mipmap.dhcopylink
            ));

            String[] strings = ((String) o).split("-");
            // Only the content's owner gets an edit item, and only for type segment "1" or "2".
            // The owner with any other type segment gets neither edit nor report. Everyone else
            // gets the report item.
            if (strings.length == 3 &&
                    AppConfig.userInfo != null &&
                    strings[2].equals(AppConfig.userId.toString())){
                //问题
                if (strings[1].equals("1")) {
                    // The list holds six entries at this point, so index 6 appends the item at the
                    // end.
                    dataList.add(6, "编辑问题-" + R.mipmap.dhedit);
                } else if (strings[1].equals("2")) {    //答案
                    dataList.add(6, "编辑答案-" + R.mipmap.dhedit);
                }
            }else{
                dataList.add("举报-" + R.mipmap.dhjubao);
            }
            apkRecycler.setAdapter(new CommonAdapter<String, ItemButtonBinding>(context, dataList, R.layout.item_button) {
                @Override
                public void onBind(BaseBindRecyclerViewAdapter<String, ItemButtonBinding>.ViewHolder holder, String str, int position) {
                    String[] split = str.split("-");
                    // The parsed image id doubles as the action code passed to the listener for
                    // every non-report item.
                    int image = Integer.valueOf(split[1]);
                    Glide.with(context).load(image).into(holder.getBinding().itemBtnImage);
                    holder.getBinding().itemBtnName.setText(split[0]);
                    holder.itemView.setOnClickListener(new OnClickDeWeight() {
                        @Override
                        public void onClickDeWeight(View view) {
                            // Non-report taps pass the mipmap id as pos and an empty string as
                            // data, so the listener must compare pos against those resource ids.
                            if (image != R.mipmap.dhjubao){
                                listener.itemClicked(image,"");
                                bottomSheetDialog.cancel();
                            }else {
                                // Unlike the click listener above, this check ignores needJubao.
                                String[] strings1 = ((String)o).split("-");

                                //自己发布的内容不能举报
                                if(strings1.length == 3
                                        && AppConfig.userInfo != null
                                        && strings1[2].equals(AppConfig.userId.toString())){
                                    Util.showToast(context,"不能举报自己发布的内容哦!");
                                }else {
                                    bottomSheetDialog.cancel();
                                    listener.itemClicked(0,o);
                                }
                            }
                        }
                    });
                }
            });
        } else {
            butongxing.setVisibility(View.GONE);
            xinjueseq.setVisibility(View.VISIBLE);
            one_menu_list.setVisibility(View.VISIBLE);
            two_menu_list.setVisibility(View.GONE);
        }

        //关联视图
        bottomSheetDialog.setContentView(view);
        //滑动支持
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        //折叠高度设为屏幕高度
        if(fragmentActivity != null){
            // Setting the peek height to the full screen height makes the collapsed sheet show the
            // whole menu.
            mDialogBehavior.setPeekHeight(Util.getPhoneHeightWidth(fragmentActivity).getHeight());
        }else {
            mDialogBehavior.setPeekHeight(Util.getPhoneHeightWidth(BaseActivity.getActivity()).getHeight());
        }
        //设置滑动监听
        mDialogBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // A swipe that hides the sheet dismisses the dialog and puts the behavior back
                // into the collapsed state.
                if (newState == BottomSheetBehavior.STATE_HIDDEN){
                    bottomSheetDialog.dismiss();
                    mDialogBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });
        //展示显示
        bottomSheetDialog.show();
    }

    /**
     * 不传上下文的
     * @param fragmentManager
     * @param o
     */
    public static void showReportDialog(FragmentManager fragmentManager, Object o) {
        // A null context leaves the previously stored one in place.
        showReportDialog(fragmentManager,o,null);
    }

    /**
     * 显示举报菜单,选择第7项时弹出举报输入框
     * @param fragmentManager
     * @param o
     */
    public static void showReportDialog(FragmentManager fragmentManager, Object o, Context c) {
        MoreWindowHandler.fragmentManager = fragmentManager;
        // The passed context replaces the stored one when given; otherwise the stored one is used.
        if(c != null){
            MoreWindowHandler.context = c;
        }
        // Logged-in users get the type 2 menu. Items report_1 to report_6 are submitted inside
        // showMoreAction. This listener reacts only to position 7, by opening the text report
        // input; other positions are ignored. Users who are not logged in are sent to login
        // instead.
        if(AppConfig.userInfo != null && AppConfig.userInfo.isLogin()){
            MoreWindowHandler.showMoreAction(context,o,new SimpleBottomSheetDialog.ItemClickListener() {
                @Override
                public void itemClicked(int pos, Object data) {
                    if (pos == 7) {
                        // The same data string given to showReportDialog is passed on as the
                        // author id.
                        showInputWindow(o);
                    }
                }
            },2, false,false);
        }else{
            AppConfig.toLogin(context, "");
        }

    }

    /**
     * 输入框弹窗
     */
    public static void showInputWindow(Object o) {
        // The early return keeps the dialog fragment from being shown without a manager stored by
        // showReportDialog.
        if(fragmentManager == null){
            return;
        }
        if(AppConfig.userInfo != null && AppConfig.userInfo.isLogin()){
            if (mReportDialogFragment == null) {
                mReportDialogFragment = ReportDialogFragment.newInstance();
            }
            // The whole "-"-joined data string, not just its third segment, is set as the author
            // id.
            mReportDialogFragment.setAuthorId((String) o);
            mReportDialogFragment.show(fragmentManager, ReportDialogFragment.class.getName());
        }else{
            AppConfig.toLogin(context, "");
        }
    }

    /**
     * 提交对问题或答案的举报
     * @param reportType    举报类型,取自被点击视图的tag
     * @param s     以"-"分隔的数据
     * @param bottomSheetDialog    举报成功后关闭的弹窗
     */
    public static void submit(int reportType, String s, BottomSheetDialog bottomSheetDialog){
        // The progress dialog stays up until the saveReport callback dismisses it, on both success
        // and failure.
        SimpleDialog simpleDialog;
        if(fragmentActivity != null){
            simpleDialog = new SimpleDialog(fragmentActivity);
        }else{
            simpleDialog = new SimpleDialog(BaseActivity.getActivity());
        }
        simpleDialog.show();
        // The data string needs at least two numeric segments. For example, "12-1" calls
        // saveReport(userId, 1, 12, "", reportType): type first, then id. AppConfig.userInfo must
        // be non-null here; the showReportDialog path checks login before showing the menu.
        String[] strings = s.split("-");
        ReportDialogFragment.saveReport(AppConfig.userInfo.getUserid(), Integer.valueOf(strings[1]), Integer.valueOf(strings[0]), "", reportType, new CodeSnippet() {
            @Override
            public void code(Object o) {
                simpleDialog.dismiss();
                // A null response counts as failure. On failure the bottom sheet stays open, so
                // the user can choose again.
                if (o != null && AppConfig.REQUEST_SUCCESS.equals(((ResponseBean)o).getState())) {
                    Util.showToast(BaseActivity.getContext(),"举报成功!");
                    Util.awaitUpdateUi(150, new CodeSnippet() {
                        @Override
                        public void code(Object o) {
                            bottomSheetDialog.cancel();
                        }
                    });

                } else {
                    Util.showToast(BaseActivity.getContext(),"网络错误，举报失败");
                }
            }
        });
    }

}
