/*
 * Fills one extra-style video list row. After the base class binds the shared fields, it forces
 * the video badge on and hides the comment label. It shows the view count from the item's raw
 * JSON, and shows the duration only when prop4 has text. Taps on the cover image go to the stored
 * play listener. When the server config requires login before play and no user is signed in, the
 * tap opens the login flow instead.
 */
package com.fenralia.app.newsmodule.adaptor.video.vod;

import android.text.TextUtils;
import android.view.View;

import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.newsmodule.adaptor.basenews.ExtraBaseStyleViewHolderTag;
import com.fenralia.app.newsmodule.fragment.video.vod.PlayClickListener;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.utils.LoginUtils;

public class VideoNewsExtraStyleHolderTag extends ExtraBaseStyleViewHolderTag {

    /**
     * Set only by the two-argument constructor; while it is null, cover taps do nothing.
     */
    PlayClickListener playClickListener;


    public VideoNewsExtraStyleHolderTag(View view) {
        super(view);
    }

    public VideoNewsExtraStyleHolderTag(View view, PlayClickListener playClickListener) {
        super(view);
        this.playClickListener = playClickListener;
    }


    @Override
    public void setExtraStyleNewsItemData(ArticleItem item, boolean hideCornerImg) {
        super.setExtraStyleNewsItemData(item, hideCornerImg);
        videoPlayIcon.setVisibility(View.VISIBLE);
        videoDurationTxt.setVisibility(View.VISIBLE);
        newsCommentLabel.setVisibility(View.GONE);

        guideImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playClickListener != null) {
                    // A login_play value of 1 means playing needs a signed-in user; the tap ends
                    // after starting login, so the listener is not called.
                    if (AppFactoryGlobalConfig.ServerAppConfigInfo.OtherConfig.login_play == 1 && !UserInfo.isLogin(VideoNewsExtraStyleHolderTag.this.itemView.getContext())) {
                        LoginUtils.invokeLogin(itemView.getContext());
                        return;
                    }
                    playClickListener.onPlayIcoClick(VideoNewsExtraStyleHolderTag.this.view, imgLayout, item);
                    return;
                }
            }
        });

        int hitCount;
        try {
            // A missing hitCount yields -1 and hides the counter, while 0 still shows "0"; any
            // exception while reading the raw object also hides it.
            hitCount = item.orginDataObject.optInt("hitCount", -1);
            if (hitCount >= 0) {
                playedTime.setVisibility(View.VISIBLE);
                playedTime.setText(hitCount + "");
            }else {
                playedTime.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            playedTime.setVisibility(View.GONE);
        }

        bottomVideoContentLayout.setVisibility(View.VISIBLE);
        virtualLabel.setVisibility(View.GONE);

        // Overrides the VISIBLE set earlier in this method: the duration text is hidden when prop4
        // is null or empty.
        if(TextUtils.isEmpty(item.getProp4())) {
            videoDurationTxt.setVisibility(View.GONE);
        }else{
            videoDurationTxt.setVisibility(View.VISIBLE);
        }



    }

    /**
     * Delegates to the two-argument form; the position takes no part in the binding.
     */
    public void setExtraStyleNewsItemData(ArticleItem item, boolean hideCornerImg, int index) {
        setExtraStyleNewsItemData(item, hideCornerImg);
    }

}
