/*
 * Binds PackageObjectBean entries into item_topic_dhlf rows through data binding, reading all row
 * data from each entry's Topic. A row shows the topic logo, trimmed name, follower and question
 * counts, and either the follow button or the followed marker, chosen by isFollow. Tapping the row
 * opens TopicDetailActivity for that topic and its level. The follow button and the marker share
 * one listener that sends the user to login when nobody is logged in, otherwise posts a follow or
 * cancel request. The buttons flip before the response; success updates the Topic and rebinds
 * every row, failure shows a toast and flips them back.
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
import com.app.dahelifang.bean.PackageObjectBean;
import com.app.dahelifang.bean.Topic;
import com.app.dahelifang.bean.request.TopicRequestBean;
import com.app.dahelifang.network.ResponseBean;
import com.app.dahelifang.network.SendHttpRequest;
import com.app.dahelifang.ui.activity.TopicDetailActivity;
import com.app.dahelifang.util.AppConfig;
import com.app.dahelifang.util.CodeSnippet;
import com.app.dahelifang.util.OnClickDeWeight;
import com.app.dahelifang.util.Util;
import com.renvivel.dahelifang.R;
import com.renvivel.dahelifang.databinding.ItemTopicDhlfBinding;

import java.util.List;

import okhttp3.RequestBody;

public class TopicFollowAdapter extends BaseBindRecyclerViewAdapter<PackageObjectBean, ItemTopicDhlfBinding> {

    /**
     * Loaded once in the constructor and passed to Util.loadImage as the default image for all
     * rows.
     */
    private Drawable defDrawable;

    public TopicFollowAdapter(@NonNull Context context, List<PackageObjectBean> metaBeans) {
        super(context, metaBeans);
        defDrawable = context.getDrawable(R.drawable.default_big_image);
    }


    @Override
    public RecyclerView.ViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the ViewHolder keeps
        // the binding for later binds.
        ItemTopicDhlfBinding topic_cbg = DataBindingUtil.inflate(inflater, R.layout.item_topic_dhlf, parent, false);
        return new ViewHolder(topic_cbg);
    }

    @Override
    public void onBindMyViewHolder(RecyclerView.ViewHolder holder, int i) {
        ViewHolder mHolder = (ViewHolder) holder;
        // Each entry must carry a non-null Topic; every display and follow action reads or writes
        // this Topic object, so changes persist in the list.
        final Topic topic = mList.get(i).getTopic();
        Util.loadImage(topic.getTopicLogo(), context, mHolder.binding.itemTopicImage, defDrawable);
        mHolder.binding.itemTopic.setTag(i);
        // The listener is set again on each bind, so a recycled row always opens the topic it now
        // shows.
        mHolder.itemView.setOnClickListener(new OnClickDeWeight() {
            @Override
            public void onClickDeWeight(View view) {
                // Falls back to level 1 when the topic level cannot be parsed
                try {
                    // getLev is a string parsed as a double and then cast, which truncates: "2.0"
                    // and "2.9" both give level 2. A null or non-numeric value throws and is
                    // caught below.
                    TopicDetailActivity.startActivity(view.getContext(), topic.getTopicId(), (int) Double.parseDouble(topic.getLev()));
                } catch (Exception e) {
                    TopicDetailActivity.startActivity(view.getContext(), topic.getTopicId(), 1);
                }
            }
        });
        mHolder.binding.itemTopicName.setText(topic.getTopicName().trim());

        String followSum = Util.numberToKNumber(topic.getFollowSum()) + "关注";
        String questionSum = Util.numberToKNumber(topic.getQuestionSum()) + "问题";
        // Both counts go through Util.numberToKNumber, get a suffix label and are joined with " ·
        // ".
        mHolder.binding.itemTopicFollow.setText(followSum + " · " + questionSum);
        // isFollow is an int flag: 1 shows the followed marker, any other value shows the follow
        // button.
        if (topic.isFollow() == 1) {
            mHolder.binding.itemTopicFollowBtn.setVisibility(View.GONE);
            mHolder.binding.itemTopicFollowed.setVisibility(View.VISIBLE);
        } else {
            mHolder.binding.itemTopicFollowBtn.setVisibility(View.VISIBLE);
            mHolder.binding.itemTopicFollowed.setVisibility(View.GONE);
        }

        // Built anew on each bind so it captures the current topic and holder; the same instance
        // serves both views.
        View.OnClickListener listener = new View.OnClickListener() {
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
                        // Reached only for the follow button; the followed marker takes the cancel
                        // branch. The action is recorded through AppFacRoute.addAnswerCollect
                        // before the request is posted.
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
                                        // On success a follow sum of 10 becomes 11 and isFollow
                                        // becomes 1 on the shared Topic, and notifyDataSetChanged
                                        // rebinds every row so the count text updates.
                                        topic.setFollowSum(topic.getFollowSum() + 1);
                                        topic.setFollow(1);
                                        notifyDataSetChanged();
                                        return;
                                    }
                                }
                                Util.showToast(context, context.getString(R.string.failure));
                                // Undoes the early switch: the follow button returns and the
                                // marker hides.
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
        // The clicked view's id, not a stored flag, decides whether a follow or a cancel request
        // is sent.
        mHolder.binding.itemTopicFollowBtn.setOnClickListener(listener);
        mHolder.binding.itemTopicFollowed.setOnClickListener(listener);

    }
}
