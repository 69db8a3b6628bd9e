/*
 * Shows one followed-account row: nickname, description, avatar and a follow button whose image
 * reflects the item's follow state. A click looks up the item at this row's adapter position and
 * asks the attention controller to follow or unfollow it, logs the action, or opens login when
 * signed out. The clicked item is kept in pendingRecords, and the item last bound is kept in
 * boundRecords. When the request succeeds, onSuccess writes the new state into the clicked item
 * and rebinds only if the holder still shows it.
 */
package com.fenralia.app.newsmodule.adaptor.component;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenralia.app.assembly.util.GlideUtils;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.activity.microlive.BaseRecyclerAdapter;
import com.fenralia.app.newsmodule.guanzhu.PageRecords;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.utils.LoginUtils;
import com.fenralia.datacollect.collect.DataCollectRequestButtonClickExpansion;
import com.lanmelor.utils.SelfMediaAttentionController;

/**
 * 适配版式16的样式
 */
public class Subscribe16StyleHolder extends RecyclerView.ViewHolder implements View.OnClickListener, SelfMediaAttentionController.AttentionStatusListener {

    ImageView itemIcon;
    TextView hamapititle;
    ImageButton attentionButton;
    TextView authDesc;

    /**
     * Created once per holder with this holder as listener, so every request made here reports
     * back through onSuccess or onFail.
     */
    SelfMediaAttentionController spiderUtil;
    /**
     * Item passed to the latest setData, compared by identity in onSuccess.
     */
    PageRecords boundRecords;
    /**
     * Item of the most recent follow click, read when the request's result arrives.
     */
    PageRecords pendingRecords;


    public Subscribe16StyleHolder(View itemView) {
        super(itemView);
        itemIcon = itemView.findViewById(R.id.itemIcon);
        hamapititle = itemView.findViewById(R.id.hamapititle);
        attentionButton = itemView.findViewById(R.id.fccck);
        attentionButton.setOnClickListener(this);
        authDesc = itemView.findViewById(R.id.auth_desc_text);
        spiderUtil = new SelfMediaAttentionController(itemView.getContext(), this);
    }

    public void setData(PageRecords pageRecords) {
        boundRecords = pageRecords;
        hamapititle.setText(pageRecords.getUserNickName());
        // A followed item shows the unfollow drawable; otherwise the follow drawable is shown.
        if (pageRecords.getAttention()) {
            attentionButton.setBackgroundResource(R.drawable.dahe_un_attention);
        } else {
            attentionButton.setBackgroundResource(R.drawable.dahe_attention);
        }
        authDesc.setText(pageRecords.getDescription());

        // Avatar is loaded without a load listener, with the global default image as placeholder.
        GlideUtils.loadUrl(pageRecords.getUserImage(), itemIcon, null, AppFactoryGlobalConfig.getDefaultImageLoadDrawable(), false, true);


    }

    @Override
    public void onClick(View v) {
        // The item view must be a direct child of the RecyclerView for this cast to succeed.
        RecyclerView recyclerView = (RecyclerView) itemView.getParent();
        BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) recyclerView.getAdapter();
        // Leaving on empty data also keeps the modulo below from dividing by zero.
        if (adapter.getData() == null || adapter.getData().size() == 0) return;
        // The position is wrapped by the data size, e.g. adapter position 7 with 5 items reads
        // item 2.
        int position = recyclerView.getChildAdapterPosition(itemView) % adapter.getData().size();
        UserInfo info = UserInfo.getUserInfo(v.getContext());
        PageRecords data = (PageRecords) adapter.getItem(position);

        // When signed out, no request is sent and no click is logged; the login screen is opened
        // instead.
        if (info.isLogin()) {
            //进行关注
            pendingRecords = data;
            if (data.getAttention()) {
                spiderUtil.unAttention(data.getUserId());
            } else {
                spiderUtil.attention(data.getUserId());
            }
            // Logged as -1 when the item reads as followed and 1 otherwise.
            int isFav = data.getAttention() ? -1 : 1;

            DataCollectRequestButtonClickExpansion.operateMeidaAttention(this.getClass().getName(),
                    data.getUserId(), data.getUserNickName(), isFav, info.getUserid(), info.getNickname());
        } else {
            LoginUtils.invokeLogin(v.getContext());
        }
    }

    @Override
    public void onSuccess(boolean isAttention) {
        // The clicked item is kept from onClick, because the holder may have been bound to another
        // item since the click.
        PageRecords data = pendingRecords;
        if (data == null) return;
        // The new state is written into the adapter's item, so later binds show it too; the
        // holder is only rebound while it still shows that item.
        data.setAttention(isAttention);
        if (data == boundRecords) setData(data);
    }

    /**
     * On failure the item and the button are left unchanged.
     */
    @Override
    public void onFail(String message) {

    }
}
