/*
 * Binds TopicToInt items into item_topic_dhlf rows inflated through data binding, showing the
 * logo, trimmed name and follower count. Each row shows either the follow button or the followed
 * marker, chosen by the item's isFollow value. Both views share one click listener, which sends
 * the user to login when nobody is logged in, otherwise posts a follow or cancel request built
 * from the user's id, nickname and avatar. The buttons flip before the response arrives; on
 * success the item's count and flag are updated and every row is rebound, on failure a toast shows
 * and the buttons flip back.
 */
package com.app.dahelifang.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.AppFacRoute;
import com.app.dahelifang.bean.TopicToInt;
import com.app.dahelifang.bean.request.TopicRequestBean;
import com.app.dahelifang.network.ResponseBean;
import com.app.dahelifang.network.SendHttpRequest;
import com.app.dahelifang.util.AppConfig;
import com.app.dahelifang.util.CodeSnippet;
import com.app.dahelifang.util.Util;
import com.renvivel.dahelifang.R;
import com.renvivel.dahelifang.databinding.ItemTopicDhlfBinding;

import java.util.List;

import okhttp3.RequestBody;

public class TopicAdapter extends BaseBindRecyclerViewAdapter<TopicToInt, ItemTopicDhlfBinding> {

    /**
     * Loaded once in the constructor and passed to Util.loadImage as the default image for all
     * rows.
     */
    private Drawable defDrawable;

    public TopicAdapter(@NonNull Context context, List<TopicToInt> topicList) {
        super(context, topicList);
        defDrawable = context.getDrawable(R.drawable.default_big_image);
    }


    @Override
    public RecyclerView.ViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the ViewHolder keeps
        // the binding for onBindMyViewHolder.
        ItemTopicDhlfBinding bind = DataBindingUtil.inflate(inflater, R.layout.item_topic_dhlf, parent, false);
        return new ViewHolder(bind);
    }

    @Override
    public void onBindMyViewHolder(RecyclerView.ViewHolder holder, int i) {
        ViewHolder mHolder = (ViewHolder) holder;
        TopicToInt topic = mList.get(i);
        Util.loadImage(topic.getTopicLogo(), context, mHolder.binding.itemTopicImage, defDrawable);
        mHolder.binding.itemTopic.setTag(i);
        // trim drops leading and trailing whitespace from the name before display.
        mHolder.binding.itemTopicName.setText(topic.getTopicName().trim());
        mHolder.binding.itemTopicFollow.setText(Util.numberToKNumber(topic.getFollowSum()) + "关注");
        // isFollow is an int flag: 1 shows the followed marker, any other value shows the follow
        // button.
        if (topic.isFollow() == 1) {
            mHolder.binding.itemTopicFollowBtn.setVisibility(View.GONE);
            mHolder.binding.itemTopicFollowed.setVisibility(View.VISIBLE);
        } else {
            mHolder.binding.itemTopicFollowBtn.setVisibility(View.VISIBLE);
            mHolder.binding.itemTopicFollowed.setVisibility(View.GONE);
        }
        // Built anew on each bind, so it always captures the topic and holder of the current
        // position; the same instance serves both views.
        View.OnClickListener listener = new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View view) {
                // The click is dropped when Util.clickBef rejects it.
                if (!Util.clickBef(view)) return;
                // With no user object or a logged-out user, only the login screen opens, with
                // "CL006" passed on, and no request is sent.
                if (AppConfig.userInfo == null || !AppConfig.userInfo.isLogin()) {
                    AppConfig.toLogin(context, "CL006");
                } else {
                    final TopicRequestBean topicRequestBean = new TopicRequestBean();
                    topicRequestBean.setActionUserId(AppConfig.userInfo.userid);
                    topicRequestBean.setActionContentId(topic.getTopicId() + "");
                    // A failure while copying nickname or avatar is only logged; the request still
                    // goes out with whatever fields were set.
                    try {
                        topicRequestBean.setActionUserNick(AppConfig.userInfo.nickname);
                        topicRequestBean.setActionUserPic(AppConfig.userInfo.avatar);
                    } catch (Exception e) {
                        Util.printException(e);
                    }
                    RequestBody requestBodyPost = Util.createRequestBody(topicRequestBean);

                    // The buttons switch at once; the callback switches them back if the request fails
                    if (view.getId() == mHolder.binding.itemTopicFollowBtn.getId()) {
                        // Reached only for the follow button; any other view using this listener,
                        // here the followed marker, takes the cancel branch below. The action is
                        // recorded through AppFacRoute.addAnswerCollect before the request is
                        // posted.
                        int lau = 0;
                        AppFacRoute.addAnswerCollect("topic", topic.getTopicId() + "", "follow", "关注", lau, "CL006");
                        mHolder.binding.itemTopicFollowBtn.setVisibility(View.GONE);
                        mHolder.binding.itemTopicFollowed.setVisibility(View.VISIBLE);
                        SendHttpRequest.sendPost(AppConfig.POST_FOLLOW_TOPIC, new CodeSnippet() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void code(Object object) {
                                // A null response and a state other than AppConfig.REQUEST_SUCCESS
                                // both count as failure and fall through to the toast and revert.
                                if (object != null) {
                                    ResponseBean id = (ResponseBean) object;
                                    if (id.getState() != null && id.getState().equals(AppConfig.REQUEST_SUCCESS)) {
                                        // The change is made on the list item itself so later
                                        // binds show it: a follow sum of 10 becomes 11, isFollow
                                        // becomes 1, and notifyDataSetChanged rebinds every row.
                                        topic.setFollowSum(topic.getFollowSum() + 1);
                                        topic.setFollow(1);
                                        notifyDataSetChanged();
                                        return;
                                    }
                                }
                                Util.showToast(context, context.getString(R.string.failure));
                                // Undoes the switch made before the request: the follow button
                                // returns and the marker hides.
                                mHolder.binding.itemTopicFollowBtn.setVisibility(View.VISIBLE);
                                mHolder.binding.itemTopicFollowed.setVisibility(View.GONE);
                            }
                        }, requestBodyPost);
                    } else {
                        // Cancelling mirrors following, using the cancel endpoint and the opposite
                        // visibility and count changes.
                        int lau = 0;
                        AppFacRoute.addAnswerCollect("topic", topic.getTopicId() + "", "unfollow", "取消关注", lau, "CL006");
                        mHolder.binding.itemTopicFollowBtn.setVisibility(View.VISIBLE);
                        mHolder.binding.itemTopicFollowed.setVisibility(View.GONE);
                        SendHttpRequest.sendPost(AppConfig.POST_FOLLOW_TOPIC_CANCEL, new CodeSnippet() {
                            @Override
                            public void code(Object object) {
                                if (object != null) {
                                    ResponseBean id = (ResponseBean) object;
                                    if (id.getState() != null && id.getState().equals(AppConfig.REQUEST_SUCCESS)) {
                                        // On success a follow sum of 11 drops to 10 and isFollow
                                        // becomes 0.
                                        topic.setFollowSum(topic.getFollowSum() - 1);
                                        topic.setFollow(0);
                                        notifyDataSetChanged();
                                        return;
                                    }
                                }
                                Util.showToast(context, context.getString(R.string.failure));
                                // Undoes the early switch: the marker returns and the follow
                                // button hides again.
                                mHolder.binding.itemTopicFollowBtn.setVisibility(View.GONE);
                                mHolder.binding.itemTopicFollowed.setVisibility(View.VISIBLE);
                            }
                        }, requestBodyPost);
                    }
                }
            }
        };
        // Both views get the same listener; the clicked view's id decides which request is sent.
        mHolder.binding.itemTopicFollowBtn.setOnClickListener(listener);
        mHolder.binding.itemTopicFollowed.setOnClickListener(listener);

    }
}
