/*
 * Shows one account card with nickname, description, fan count, avatar and a follow button, and
 * sets the card's start padding by its position. A click resolves the item at this card's adapter
 * position and asks the attention controller to follow or unfollow it, logs the action, or opens
 * login when signed out. The clicked item is kept in clicked; on success the new state is written
 * into it, and the card is redrawn only when it is still attached and its adapter position still
 * maps to that same item. The position from setData is kept in cur so that redraw keeps the same
 * padding. Avatar loads report through the Glide listener methods.
 */
package com.fenralia.app.newsmodule.adaptor.component;

import android.graphics.drawable.Drawable;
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

public class Subscribe17StyleHolder extends RecyclerView.ViewHolder implements View.OnClickListener, SelfMediaAttentionController.AttentionStatusListener, GlideUtils.GlideLoadListener {

    TextView label;
    ImageView itemIcon;
    TextView nickName;
    TextView attentionNumb;
    /**
     * Position from the latest setData, reused when onSuccess redraws the card.
     */
    int cur = 0;

    ImageButton subscribe;

    /**
     * One controller per holder, reporting back to this holder's onSuccess and onFail.
     */
    SelfMediaAttentionController spiderUtil;

    /**
     * Item of the most recent follow click.
     */
    PageRecords clicked;

    public Subscribe17StyleHolder(View itemView) {
        super(itemView);
        label = itemView.findViewById(R.id.label);
        attentionNumb = itemView.findViewById(R.id.attentionNumb);
        itemIcon = itemView.findViewById(R.id.itemIcon);
        nickName = itemView.findViewById(R.id.nickName);
        // Nickname is drawn with fake bold through its paint.
        nickName.getPaint().setFakeBoldText(true);
        subscribe = itemView.findViewById(R.id.subscribe);
        subscribe.setOnClickListener(this);
        spiderUtil = new SelfMediaAttentionController(itemView.getContext(), this);
    }

    public void setData(int position, PageRecords data) {

        cur = position;
        // Position 0 gets the dimen12 start padding and every other position gets dimen7; top and
        // bottom padding are kept.
        if (cur == 0)
            itemView.setPaddingRelative(itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.dimen12),
                    itemView.getPaddingTop(), itemView.getPaddingRight(), itemView.getPaddingBottom());
        else {
            itemView.setPaddingRelative(itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.dimen7),
                    itemView.getPaddingTop(), itemView.getPaddingRight(), itemView.getPaddingBottom());
        }
        nickName.setText(data.getUserNickName());
        label.setText(data.getDescription());
        // Fan count is followed by the suffix text, e.g. 120 becomes "120人关注".
        attentionNumb.setText(data.getFansNumber() + "人关注");
        if (data.getAttention()) {
            subscribe.setBackgroundResource(R.drawable.un_attention);
        } else {
            subscribe.setBackgroundResource(R.drawable.attention);
        }
        // This holder is passed as load listener, so a successful load calls success() below.
        GlideUtils.loadUrl(data.getUserImage(), itemIcon, this, AppFactoryGlobalConfig.getDefaultImageLoadDrawable(), false, true);
    }

    @Override
    public void onClick(View v) {
        RecyclerView recyclerView = (RecyclerView) itemView.getParent();
        BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) recyclerView.getAdapter();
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
            clicked = data;
            if (data.getAttention()) {
                spiderUtil.unAttention(data.getUserId());
            } else {
                spiderUtil.attention(data.getUserId());
            }
            // Logged as -1 when the item reads as followed and 1 otherwise.
            int isFav = data.getAttention() ? -1 : 1;

            DataCollectRequestButtonClickExpansion.operateMeidaAttention(this.getClass().getName(), data.getUserId(), data.getUserNickName(), isFav, info.getUserid(), info.getNickname());

        } else {
            LoginUtils.invokeLogin(v.getContext());
        }
    }

    @Override
    public void success() {
        // A successful avatar load sets the icon's background to color 0, which is fully
        // transparent.
        itemIcon.setBackgroundColor(0);
    }

    @Override
    public void success(Drawable drawable) {

    }

    @Override
    public void failed() {

    }

    @Override
    public void onSuccess(boolean isAttention) {

        // The item is kept from the click, because the holder may have been rebound or detached
        // since then; it is only redrawn if this holder still shows that item.
        PageRecords data = clicked;
        if (data == null) return;
        // The state is stored in the item before any view checks, so a later bind shows it even if
        // this card is not redrawn.
        data.setAttention(isAttention);
        // A detached card stops here.
        if (!(itemView.getParent() instanceof RecyclerView)) return;
        RecyclerView recyclerView = (RecyclerView) itemView.getParent();
        BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) recyclerView.getAdapter();
        if (adapter == null || adapter.getData() == null || adapter.getData().size() == 0) return;
        int adapterPosition = recyclerView.getChildAdapterPosition(itemView);
        // A card with no adapter position is not redrawn.
        if (adapterPosition == RecyclerView.NO_POSITION) return;
        int position = adapterPosition % adapter.getData().size();
        // Identity check: if the card now shows a different item, it is left as it is.
        if (adapter.getItem(position) != data) return;
        // Redrawn with the stored position so the start padding does not change.
        setData(cur, data);
    }

    @Override
    public void onFail(String message) {

    }

}
