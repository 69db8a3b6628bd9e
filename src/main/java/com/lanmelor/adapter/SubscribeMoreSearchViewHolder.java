/*
 * Binds a PublicNumber search-result row: avatar, name, fan count with a text suffix, and a
 * follow/unfollow icon. Tapping the icon while logged in disables it and remembers the item in
 * requestedNumber. It then asks a SelfMediaAttentionController to follow or unfollow and logs the
 * click. Tapping the row opens the author detail page. The controller's callbacks re-enable the
 * icon and write the new state and fan count onto the requested item. Views are refreshed only if
 * the holder is still bound to that same item, so a recycled holder does not show another row's
 * result.
 */
package com.lanmelor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenralia.app.assembly.util.GlideUtils;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.datacollect.collect.DataCollectRequestButtonClickExpansion;
import com.lanmelor.activity.SubscribeMoreActivity;
import com.lanmelor.details.MediaAuthorDetailActivity;
import com.lanmelor.model.attentionlist.PublicNumber;
import com.lanmelor.utils.SelfMediaAttentionController;

public class SubscribeMoreSearchViewHolder extends BaseSubscribeViewHolder<PublicNumber> implements SelfMediaAttentionController.AttentionStatusListener{
    TextView titleTv,attentionNumTv;
    ImageView iconImage,addAttentionImage;
    PublicNumber mPublicNumber;
    /**
     * The item whose follow request is in flight. onSuccess compares it by reference with
     * mPublicNumber.
     */
    private PublicNumber requestedNumber;
    /**
     * Mirrors the bound item's follow state. It decides whether a tap follows or unfollows and
     * which drawable updateAttentionView shows.
     */
    private boolean attention;
    private SelfMediaAttentionController selfMediaAttentionController;
    private static final String TAG = SubscribeMoreSearchViewHolder.class.getSimpleName();
    public SubscribeMoreSearchViewHolder(View view) {
        super(view);

    }

    private void updateAttentionView(boolean attention) {
        if (attention) {
            addAttentionImage.setImageResource(R.drawable.dahe_un_attention);
        } else {
            addAttentionImage.setImageResource(R.drawable.attention_dh);
        }
    }

    @Override
    protected void onBindViewHolder(PublicNumber item) {
        mPublicNumber=item;
        iconImage=itemView.findViewById(R.id.image_my_subscribe_content_icon);
        titleTv=itemView.findViewById(R.id.tv_my_subscribe_content_title);
        attentionNumTv=itemView.findViewById(R.id.tv_my_subscribe_content_time);

        GlideUtils.loadUrl(item.getUserImage(),iconImage);
        titleTv.setText(item.getUserName());
        attentionNumTv.setText(item.getFansNumber() + itemView.getContext().getResources().getString(R.string.guanzhu));

        addAttentionImage=itemView.findViewById(R.id.image_is_attention);
        attention=item.isAttention();
        updateAttentionView(attention);

        // A new listener is set on every bind. It reads the fields when tapped, so it always acts
        // on the item bound at that moment.
        addAttentionImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final UserInfo userInfo=UserInfo.getUserInfo(itemView.getContext());
                // A logged-out tap does nothing here: there is no login prompt and the icon stays
                // clickable.
                if(!userInfo.isLogin()){
                    return;
                }

                // The icon stays disabled until onSuccess or onFail runs, which blocks a second
                // request for the same row meanwhile.
                addAttentionImage.setClickable(false);
                requestedNumber=mPublicNumber;
                if (attention){
                    selfMediaAttentionController.unAttention(mPublicNumber.getUserId());
                }else{
                    selfMediaAttentionController.attention(mPublicNumber.getUserId());
                }

                // 1 for a follow and -1 for an unfollow, taken from attention before any callback
                // changes it.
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

        // The controller is recreated on each bind with this holder as its listener. The click
        // listener reads the field when tapped, so it uses the latest instance.
        selfMediaAttentionController=new SelfMediaAttentionController(itemView.getContext(),this);
    }


    @Override
    public void onSuccess(boolean attention) {
        addAttentionImage.setClickable(true);
        // The state is written to the requested item even if the holder has since been rebound, so
        // the data stays right when that row is shown again.
        requestedNumber.setAttention(attention);
        // A reference comparison: true only if the holder still shows the exact object the request
        // was made for.
        boolean bound=requestedNumber==mPublicNumber;
        if (bound){
            this.attention=attention;
            updateAttentionView(attention);
        }

        try {
            // For example, a fan count of 10 becomes 11 after a follow and 9 after an unfollow.
            // The change is stored on the item whether or not it is still bound.
            int fansNum=requestedNumber.getFansNumber();
            if (attention){
                fansNum++;
            }else{
                fansNum--;
            }
            requestedNumber.setFansNumber(fansNum);
            if (bound){
                attentionNumTv.setText(requestedNumber.getFansNumber() + attentionNumTv.getResources().getString(R.string.guanzhu));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(String errorMessage) {
        addAttentionImage.setClickable(true);
    }
}
