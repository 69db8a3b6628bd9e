/*
 * Binds a PublicNumber row in a two-column list and keeps its follow state in sync with a per-user
 * LiveEventBus key. On bind, the observer moves from the previous item's key to the new one,
 * scoped to the host activity. The bind also fills avatar, name, fan count and description, and
 * picks which divider line to show from isLeft and position. setLeft and setPos should therefore
 * be called before binding. Tapping the icon needs a login, otherwise a login prompt opens. A tap
 * disables the icon until the controller calls back, and success updates the bound item's state
 * and fan count. Bus events update only the follow state.
 */
package com.lanmelor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fenralia.app.assembly.util.GlideUtils;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.utils.SpiderAttention;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.utils.LoginUtils;
import com.fenralia.app.utils.ViewUtils;
import com.fenralia.datacollect.collect.DataCollectRequestButtonClickExpansion;
import com.lanmelor.activity.SubscribeMoreActivity;
import com.lanmelor.details.MediaAuthorDetailActivity;
import com.lanmelor.model.attentionlist.PublicNumber;
import com.lanmelor.utils.SelfMediaAttentionController;

public class SubscribeMoreViewHolder extends BaseSubscribeViewHolder<PublicNumber> implements SelfMediaAttentionController.AttentionStatusListener,Observer<SpiderAttention> {
    TextView titleTv, infoTv;
    ImageView iconImage, addAttentionImage;
    PublicNumber mPublicNumber;
    private boolean attention;
    private SelfMediaAttentionController selfMediaAttentionController;
    private final String TAG = SubscribeMoreViewHolder.class.getSimpleName();
    /**
     * Resolved once from the itemView context and reused as the lifecycle owner for bus
     * observation.
     */
    FragmentActivity activity;
    @Override
    public void onChanged(SpiderAttention spiderAttention) {
        // Ignores any event whose id differs from the currently bound item.
        if (mPublicNumber.getUserId().equals(spiderAttention.getId())){
            // An attention value of 1 means followed, and any other value means not followed. The
            // fan count is left unchanged on this path.
            mPublicNumber.setAttention(spiderAttention.getAttention() == 1);
            attention = mPublicNumber.isAttention();
            updateAttentionView(mPublicNumber.isAttention());
        }
    }

    private void updateAttentionView(boolean attention) {
        if (attention) {
            addAttentionImage.setImageResource(R.drawable.dahe_un_attention);
        } else {
            addAttentionImage.setImageResource(R.drawable.dahe_attention);
        }
    }

    public SubscribeMoreViewHolder(View view) {
        super(view);

    }

    @Override
    public void onBindViewHolder(PublicNumber item){
        if (activity == null) {
            activity = ViewUtils.searchTintContextHostActivity(itemView.getContext());
        }
        // Removes this holder's observer from the previous item's key before observing the key
        // for the new item.
        if (mPublicNumber != null) {
            // Must run before mPublicNumber is replaced, because the old key is built from the
            // previous item's id. Otherwise this holder would keep reacting to the old user's
            // events.
            LiveEventBus.get("SPIDER_USER_ATTENTION"+mPublicNumber.getUserId(), SpiderAttention.class).removeObserver(this);
        }
        LiveEventBus.get("SPIDER_USER_ATTENTION"+item.getUserId(), SpiderAttention.class).observe(activity,this);
        mPublicNumber=item;
        iconImage = itemView.findViewById(R.id.image_my_subscribe_content_icon);
        titleTv = itemView.findViewById(R.id.tv_my_subscribe_content_title);
        infoTv = itemView.findViewById(R.id.tv_my_subscribe_content_time);
        TextView desc = itemView.findViewById(R.id.auth_desc_ralnenor);

        GlideUtils.loadUrl(item.getUserImage(), iconImage);
        titleTv.setText(mPublicNumber.getUserName());
        titleTv.getLayoutParams();
        infoTv.setText(mPublicNumber.getFansNumber() + infoTv.getResources().getString(R.string.guanzhu));
        desc.setText(mPublicNumber.getDescription());
        addAttentionImage = itemView.findViewById(R.id.image_is_attention);
        attention = item.isAttention();
        updateAttentionView(attention);
        // For the left column, the right line is always hidden and the bottom line is hidden only
        // for the last item. For example, with 5 items, index 4 hides it. The left branch checks
        // getPosition(), while the right branch checks the pos field set through setPos.
        if(isLeft){
            itemView.findViewById(R.id.ralnenor_number_line_right).setVisibility(View.GONE);
            if(getPosition() == getItemCount()-1){
                itemView.findViewById(R.id.ralnenor_number_line).setVisibility(View.GONE);
            }else{
                itemView.findViewById(R.id.ralnenor_number_line).setVisibility(View.VISIBLE);
            }
        }else{
           itemView.findViewById(R.id.ralnenor_number_line).setVisibility(View.GONE);
            if(pos == getItemCount()-1){
                itemView.findViewById(R.id.ralnenor_number_line_right).setVisibility(View.GONE);
            }else{
                itemView.findViewById(R.id.ralnenor_number_line_right).setVisibility(View.VISIBLE);
            }
        }

        // The controller is recreated on every bind with this holder as the listener. The click
        // listener reads the field when tapped, so it uses this instance.
        selfMediaAttentionController = new SelfMediaAttentionController(itemView.getContext(), this);


        addAttentionImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final UserInfo userInfo = UserInfo.getUserInfo(itemView.getContext());
                if (!userInfo.isLogin()) {
                    LoginUtils.invokeLogin(v.getContext());
                    return;
                }

                // Re-enabled only by onSuccess or onFail, which prevents duplicate requests while
                // one is pending.
                addAttentionImage.setClickable(false);
                if (attention) {
                    selfMediaAttentionController.unAttention(mPublicNumber.getUserId());
                } else {
                    selfMediaAttentionController.attention(mPublicNumber.getUserId());
                }

                // 1 when following and -1 when unfollowing, based on the state before the request.
                int operateType = !attention ? 1 : -1;
                DataCollectRequestButtonClickExpansion.operateMeidaAttention(
                        SubscribeMoreActivity.class.getName(),
                        mPublicNumber.getUserId(),
                        mPublicNumber.getUserNickName(),
                        operateType,
                        userInfo.getUserid(),
                        userInfo.getNickname());
            }
        });


        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MediaAuthorDetailActivity.start(itemView.getContext(), mPublicNumber.getUserId());
            }
        });
    }


    @Override
    public void onSuccess(boolean attention) {
        // The result is applied to whatever item is bound when the callback arrives; no
        // request/item check is made here.
        this.attention = attention;
        addAttentionImage.setClickable(true);
        updateAttentionView(attention);
        mPublicNumber.setAttention(attention);

        try {
            // For example, 10 fans become 11 after a follow or 9 after an unfollow. The count is
            // then shown with the same suffix used in binding.
            int fansNum = mPublicNumber.getFansNumber();
            if (this.attention) {
                fansNum++;
            } else {
                fansNum--;
            }
            mPublicNumber.setFansNumber(fansNum);
            infoTv.setText(mPublicNumber.getFansNumber() + infoTv.getResources().getString(R.string.guanzhu));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFail(String errorMessage) {
        addAttentionImage.setClickable(true);
    }


    /**
     * Defaults to 0 and is read only by the right-column branch of onBindViewHolder.
     */
    private int pos = 0;

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    /**
     * Defaults to true, so a holder that never gets setLeft is bound as a left-column cell.
     */
    private boolean isLeft = true;
    public boolean isLeft() {
        return isLeft;
    }

    public void setLeft(boolean left) {
        isLeft = left;
    }
}
