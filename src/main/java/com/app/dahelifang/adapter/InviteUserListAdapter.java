/*
 * Shows candidate users who can be invited to answer a question. The user can invite them one at a
 * time, or invite everyone still uninvited in one request, and each invitation shows up as an
 * avatar in a separate header strip. Per-row clicks go to sendInvite, which posts the request. On
 * success it marks items invited, fills the strip through addUserImageToTop and notifies the
 * shared item-click listener with a view whose id is not_more. invitedSet and the invited counter
 * are shared across these paths: the set keeps a batch from re-inviting rows, and the counter
 * picks the next avatar slot.
 */
package com.app.dahelifang.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.AppFacRoute;
import com.app.dahelifang.bean.InviteUserBean;
import com.app.dahelifang.bean.request.AllOptionRequestBean;
import com.app.dahelifang.network.ResponseBean;
import com.app.dahelifang.network.SendHttpRequest;
import com.app.dahelifang.ui.activity.UserHomeActivity;
import com.app.dahelifang.ui.views.CircleImageView;
import com.app.dahelifang.util.AppConfig;
import com.app.dahelifang.util.CodeSnippet;
import com.app.dahelifang.util.LogUtil;
import com.app.dahelifang.util.Util;
import com.app.dahelifang.viewmodel.InviteUserViewModel;
import com.renvivel.dahelifang.R;
import com.renvivel.dahelifang.databinding.ItemInviteUserBinding;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.RequestBody;

public class InviteUserListAdapter extends BaseBindRecyclerViewAdapter<InviteUserBean, ItemInviteUserBinding> {
    private LinearLayout images = null;
    /**
     * Number of avatars already placed in the header strip; addUserImageToTop reads it to choose
     * the next slot and increments it on every call that gets past the null-strip check.
     */
    public Integer invited = 0;
    /**
     * Adapter positions already invited, plus the batch marker 1000 once a batch invite succeeds;
     * a batch request skips every index found here.
     */
    private Set<Integer> invitedSet = new HashSet<>();
    /**
     * Set after a successful batch invite; from then on sendInvite returns at once for any
     * position, without running its callback.
     */
    private boolean inviteAll = false;
    /**
     * When true, tapping an invite button only forwards a null view to the item-click listener and
     * sends nothing.
     */
    private boolean auditStatus = false;
    private InviteUserViewModel viewModel;
    private String questionId;
    /**
     * Field initializers run after super(context, datas) returns, so this reads the context the
     * base class holds at that point.
     */
    private Drawable errorImg = context.getResources().getDrawable(R.drawable.default_user_head_dhlf);
    private boolean isRec = false;//是否是智能推荐问答
    private int lastSize = 0;

    public InviteUserListAdapter(Context context, List<InviteUserBean> datas, InviteUserViewModel viewModel, LinearLayout images, String questionId) {
        super(context, datas);
        // The id is later parsed with Integer.valueOf, so everything from the first dot on is
        // dropped, e.g. "123.0" becomes "123".
        if (questionId.lastIndexOf(".") != -1) {
            questionId = questionId.substring(0, questionId.indexOf("."));
        }
        this.viewModel = viewModel;
        this.images = images;
        this.questionId = questionId;
    }

    public void setRec(boolean rec) {
        isRec = rec;
    }

    @Override
    public RecyclerView.ViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
        ItemInviteUserBinding itemInviteUserBinding = DataBindingUtil.inflate(inflater, R.layout.item_invite_user, parent, false);
        return new ViewHolder(itemInviteUserBinding);
    }

    public void setAuditStatus(boolean auditStatus) {
        this.auditStatus = auditStatus;
    }

    //处理直接邀请人，显示头像
    public int initInviteImage() {
        // Counts rows that arrive already invited, places their avatars and records their indices
        // so a later batch skips them; with no header strip it returns 0 and records nothing.
        int invitex = 0;
        if (images != null) {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).isInvite()) {
                    invitex++;
                    addUserImageToTop(i);
                    this.invitedSet.add(i);
                }
            }
            return invitex;
        } else {
            return invitex;
        }
    }

    @Override
    public void onBindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        // The row container stays hidden until the item is fully bound and its pending bindings
        // have run, and is shown again further down.
        mHolder.binding.inviteOut.setVisibility(View.GONE);
        // Only the first row gets a 16dp top inset; the else branch resets the padding because
        // rows are recycled.
        if (position == 0) {
            mHolder.binding.getRoot().setPadding(0, Util.dip2px(16), 0, 0);
        } else {
            mHolder.binding.getRoot().setPadding(0, 0, 0, 0);
        }


        InviteUserBean inviteUserBean = mList.get(position);
        mHolder.binding.setModel(viewModel);
        Util.loadImage(inviteUserBean.getUserPic(), context, mHolder.binding.itemInviteUserImage, errorImg);
        mHolder.binding.itemInviteUserImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserHomeActivity.Start.startActivity(context, inviteUserBean.getUserId());
            }
        });
        mHolder.binding.itemInviteUserName.setText(inviteUserBean.getUserNick());
        mHolder.binding.inviteItemBtn.setTag(position);
        // The description falls back from the reason to the user introduction to the introed text;
        // for users of type "2" it is replaced further down by the auth description.
        if (!TextUtils.isEmpty(inviteUserBean.getReason())) {
            mHolder.binding.itemInviteUserBrief.setText(inviteUserBean.getReason());
        } else {
            if (TextUtils.isEmpty(inviteUserBean.getUserIntroduction())) {
                mHolder.binding.itemInviteUserBrief.setText(inviteUserBean.getIntroed());
            } else {
                mHolder.binding.itemInviteUserBrief.setText(inviteUserBean.getUserIntroduction());
            }
        }
        mHolder.binding.inviteItemBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Audit mode and the login check come before any button change, so on those paths
                // the row keeps its current look.
                if (Util.clickBef(v)) {
                    if (auditStatus) {
                        onItemClick.onClick(null);
                        return;
                    }
                    if (AppConfig.userInfo == null || !AppConfig.userInfo.isLogin()) {
                        AppConfig.toLogin(context, "");
                        return;
                    }


                    // The button flips to the invited state before the request returns; the
                    // callback passed to sendInvite undoes this when the request fails.
                    v.setVisibility(View.GONE);
                    mHolder.binding.inviteItemBtnInvited.setVisibility(View.VISIBLE);
                    // The position comes from the tag set during binding, so it is the position
                    // from this row's latest bind.
                    Integer itemIndex = (Integer) v.getTag();
                    List<InviteUserBean> inviteUserList = new ArrayList<>();
                    inviteUserList.add(inviteUserBean);
                    // Stores only this one user under the question id, replacing any list stored
                    // earlier for the same question.
                    AppConfig.invited.put(questionId, inviteUserList);
                    // restore the button when the invite request fails
                    sendInvite(itemIndex, new CodeSnippet() {

                        @Override
                        public void code(Object e) {
                            v.setVisibility(View.VISIBLE);
                            mHolder.binding.inviteItemBtnInvited.setVisibility(View.GONE);
                        }
                    });


                }
            }
        });
        mHolder.getBinding().executePendingBindings();

        mHolder.binding.inviteOut.setVisibility(View.VISIBLE);
        // Both buttons are set on every bind because recycled rows keep the visibility from their
        // previous item.
        if (inviteUserBean.isInvite()) {
            mHolder.binding.inviteItemBtn.setVisibility(View.GONE);
            mHolder.binding.inviteItemBtnInvited.setVisibility(View.VISIBLE);
        } else {
            mHolder.binding.inviteItemBtn.setVisibility(View.VISIBLE);
            mHolder.binding.inviteItemBtnInvited.setVisibility(View.GONE);
        }
        if ("2".equals(inviteUserBean.getUserType())) {
            mHolder.binding.userAuthIcon.setVisibility(View.VISIBLE);
            Util.loadImage(inviteUserBean.getUserAuthIcon(), context, mHolder.binding.userAuthIcon);
            mHolder.binding.itemInviteUserBrief.setText(inviteUserBean.getUserAuthDesc());
        } else {
            mHolder.binding.userAuthIcon.setVisibility(View.GONE);
        }

    }

    /**
     * Same bookkeeping as a successful single invite: place the avatar, record the index and
     * notify the listener with a not_more view.
     */
    private void checkInvited(int itemIndex) {
        addUserImageToTop(itemIndex);
        invitedSet.add(itemIndex);
        View view = new View(context);
        view.setId(R.id.not_more);
        onItemClick.onClick(view);
    }

    //被选中列表添加头像
    private void addUserImageToTop(int index) {
        // Slots 1 to 5 are filled in order by the value of invited before it is incremented; from
        // the sixth call on, the sixth view shows how many overflowed. Example: on the sixth call
        // invited is 5, no slot matches, invited becomes 6 and the text reads "+1"; the seventh
        // call shows "+2".
        if (images == null) {
            return;
        }
        images.setVisibility(View.VISIBLE);
        CircleImageView civ = null;
        if (invited < 1) {
            civ = images.findViewById(R.id.invite_user_images_1);
        } else if (invited < 2) {
            civ = images.findViewById(R.id.invite_user_images_2);
        } else if (invited < 3) {
            civ = images.findViewById(R.id.invite_user_images_3);
        } else if (invited < 4) {
            civ = images.findViewById(R.id.invite_user_images_4);
        } else if (invited < 5) {
            civ = images.findViewById(R.id.invite_user_images_5);
        }
        invited++;
        if (civ != null) {
            civ.setVisibility(View.VISIBLE);
            Util.loadImage(mList.get(index).getUserPic(), context, civ, errorImg);
        } else {
            TextView tv = images.findViewById(R.id.invite_user_images_6);
            tv.setText("+" + (invited - 5));
            tv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A position of 1000 means batch invite; any other value is an index into mList. The callback
     * runs with null on a failed request and also after a successful batch, so the caller can
     * update its button state.
     */
    public void sendInvite(final Integer position, final CodeSnippet code) {
        if (AppConfig.userInfo == null || !AppConfig.userInfo.isLogin()) {
            AppConfig.toLogin(context, "");
            return;
        }
        if (inviteAll) {
            return;
        }


        List<AllOptionRequestBean> requestBeans = new ArrayList<>();

        // Every entry uses action type 6, the current user as actor and this question id;
        // Integer.valueOf throws NumberFormatException if the user id or question id is not a
        // plain integer.
        if (position == 1000){//批量邀请
            //请求参数分为单个邀请和批量邀请两种
            if (invitedSet.contains(position)) {//已经批量邀请,再次邀请无反应
                return;
            }
            for (int i = 0; i < mList.size(); i++) {//只邀请没邀请的
                if (!invitedSet.contains(i)) {
                    LogUtil.d("test","邀请了第" + i +"个人");
                    AllOptionRequestBean allOptionRequestBean = new AllOptionRequestBean();
                    allOptionRequestBean.setActionUserId(Integer.valueOf(AppConfig.userInfo.getUserid()));
                    allOptionRequestBean.setActionType(6);
                    allOptionRequestBean.setActionContentId(Integer.valueOf(questionId));
                    allOptionRequestBean.setActionContentUserId(mList.get(i).getUserId());
                    allOptionRequestBean.setActionUserNick(AppConfig.userInfo.getNickname());
                    requestBeans.add(allOptionRequestBean);
                }
            }
            // When every row is already recorded in invitedSet, nothing is sent.
            if (requestBeans.size() == 0) {//如果没有人了，不调用接口，直接return
                return;
            }
        } else {
            AllOptionRequestBean allOptionRequestBean = new AllOptionRequestBean();
            allOptionRequestBean.setActionUserId(Integer.valueOf(AppConfig.userInfo.getUserid()));
            allOptionRequestBean.setActionType(6);
            allOptionRequestBean.setActionContentId(Integer.valueOf(questionId));
            allOptionRequestBean.setActionUserNick(AppConfig.userInfo.getNickname());
            allOptionRequestBean.setActionContentUserId(mList.get(position).getUserId());
            requestBeans.add(allOptionRequestBean);
        }

        RequestBody body = Util.createRequestBody(requestBeans);

        SendHttpRequest.sendPost(AppConfig.POST_QUESTION_BATCH_INVITE, new CodeSnippet() {
            @Override
            public void code(Object e) {
                // A null response, or any state other than REQUEST_SUCCESS, goes to the failure
                // branch below.
                if (e != null && ((ResponseBean) e).getState().equals(AppConfig.REQUEST_SUCCESS)) {
                    LogUtil.d("test", "in success");
                    // Recording the position here keeps a successfully invited single row out of
                    // later batches; for a batch it records 1000, so a repeat batch returns early.
                    invitedSet.add(position);
                    View view = new View(context);
                    view.setId(R.id.not_more);
                    if (position == 1000){
                        code.code(null);//批量邀请点击改变状态
                        inviteAll = true;
                        String json = "";
                        // Rows marked in this loop are not added to invitedSet; repeat batches are
                        // stopped by inviteAll and the 1000 marker instead.
                        for (int i = 0; i < mList.size(); i++) {
                            if (!invitedSet.contains(i)) {// 没邀请过
                                mList.get(i).setInvite(true);     //相互映射
                                addUserImageToTop(i);//头像显示
                                // For recommended Q&A, each invited user is reported through
                                // AppFacRoute.addAnswerCollect. json is reset for each user and
                                // carries the recommendation trace id only for AI-recommended
                                // users; it stays empty if serializing throws.
                                if (isRec) {
                                    json = "";
                                    if (mList.get(i).isAIRecommend()){
                                        try {
                                            json = Util.getGson().toJson(mList.get(i).getRecommend().getTrace_id());
                                        } catch (Exception ex) {
                                            Util.printException(ex);
                                        }
                                    }
                                    AppFacRoute.addAnswerCollect("user", mList.get(i).getUserId(), "click",
                                            "邀请", 0, "CL012", json);
                                }
                            }
                        }

                    } else {
                        addUserImageToTop(position);
                        mList.get(position).setInvite(true);
                        String json = "";
                        if (isRec) {

                            if (mList.get(position).isAIRecommend()) {
                                try {
                                    json = Util.getGson().toJson(mList.get(position).getRecommend().getTrace_id());
                                } catch (Exception ex) {
                                    Util.printException(ex);
                                }
                            }
                            AppFacRoute.addAnswerCollect("user", mList.get(position).getUserId(), "click",
                                    "邀请", 0, "CL012", json);
                        }
                    }


                    // Both success paths end by notifying the listener with a fresh view whose id
                    // is not_more.
                    onItemClick.onClick(view);
                } else {
                    code.code(null);
                    Util.showToast(context, "邀请失败!");
                }
            }
        }, body);
    }
}
