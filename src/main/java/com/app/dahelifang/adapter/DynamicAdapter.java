/*
 * Binds a list of PackageObjectBean wrappers into one shared item_dynamic data-binding row for a
 * RecyclerView. The `model` field decides which bean the wrapper supplies and which show method
 * lays out the row. Model 0 is a user's activity feed; models 2 to 11 cover followed questions,
 * own questions, own answers, collections, invitations, browsing history, followed users,
 * followers, articles and audio articles. Every mode reuses the same layout and only toggles the
 * visibility of its parts, so a recycled row keeps what an earlier bind left unless the current
 * show method resets it. Click handlers open detail screens or AppFacRoute, and follow, unfollow
 * and invite dismissal post to the server and then patch the row and mList in the response
 * callback.
 */
package com.app.dahelifang.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.dahelifang.AppFacRoute;
import com.app.dahelifang.bean.AnswerBean;
import com.app.dahelifang.bean.AppCustomParamsBean;
import com.app.dahelifang.bean.HistoryItem;
import com.app.dahelifang.bean.ImportantBean;
import com.app.dahelifang.bean.InviteMeBean;
import com.app.dahelifang.bean.InviteUser;
import com.app.dahelifang.bean.MyCollectBean;
import com.app.dahelifang.bean.PackageObjectBean;
import com.app.dahelifang.bean.PageRecord;
import com.app.dahelifang.bean.Question;
import com.app.dahelifang.bean.UseArticle;
import com.app.dahelifang.bean.UserNumbers;
import com.app.dahelifang.bean.Video;
import com.app.dahelifang.bean.request.AllOptionRequestBean;
import com.app.dahelifang.bean.request.MyRequestBean;
import com.app.dahelifang.network.ResponseBean;
import com.app.dahelifang.network.SendHttpRequest;
import com.app.dahelifang.ui.activity.AnswerDetailActivity;
import com.app.dahelifang.ui.activity.BaseActivity;
import com.app.dahelifang.ui.activity.QuestionDetailActivity;
import com.app.dahelifang.ui.activity.UserHomeActivity;
import com.app.dahelifang.ui.fragment.MyUserHomeDataFragment;
import com.app.dahelifang.util.AppConfig;
import com.app.dahelifang.util.CodeSnippet;
import com.app.dahelifang.util.LogUtil;
import com.app.dahelifang.util.OnClickDeWeight;
import com.app.dahelifang.util.Util;
import com.app.dahelifang.util.ViewManager;
import com.google.gson.reflect.TypeToken;
import com.fenralia.app.user.model.UserInfo;
import com.renvivel.dahelifang.R;
import com.renvivel.dahelifang.databinding.ItemDynamicBinding;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.RequestBody;

/**
 * 用户动态页面
 **/
public class DynamicAdapter extends BaseBindRecyclerViewAdapter<PackageObjectBean, ItemDynamicBinding> {

    //问题内容类型 1 问题
    public static final int ACTION_CONTENT_TYPE_QUESTION = 1;
    //问题内容类型 2 答案
    public static final int ACTION_CONTENT_TYPE_ANSWER = 2;
    //动态 动作类型 2 关注（问题）
    public static final int ACTION_TYPE_ATTR = 2;
    //动态 动作类型 4 收藏（回答）
    public static final int ACTION_TYPE_COLLECT = 4;
    //动态 动作类型 7 点赞（回答）
    public static final int ACTION_TYPE_PRAISE = 7;
    //动态 动作类型 11 回复（回答）
    public static final int ACTION_TYPE_ANSWER = 11;
    //动态 动作类型 12 提出（问题）
    public static final int ACTION_TYPE_QUESTION = 12;

    /**
     * Kept as a FragmentActivity because the history news path hands it to AppFacRoute.openNews;
     * the other methods use the inherited `context`.
     */
    private FragmentActivity activity;

    private Drawable defImage; //缺省图
    private Drawable defaultHead; //默认用户头像
    /**
     * Avatar URL and nickname drawn at the top of every model-0 row, because activity records all
     * belong to the one user passed to the constructor; userId is stored with them.
     */
    private String imageUrl;
    private String nickName;
    private String userId;

    private CodeSnippet codeSnippet;

    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm:ss");
    private SimpleDateFormat fromDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Decided once in the constructor. When true, non-last rows in models 0, 3 and 4 show the
     * right-inset divider instead of the full-width one, and the last row always gets the
     * full-width divider.
     */
    private boolean isUserHome = false;

    /**
     * Slot 0 holds the position that owns the "今天" header in browsing history, and slot 1 the
     * position that owns "昨天"; 9999 means no row has claimed the slot yet. Once a slot is set,
     * only that position draws the header text.
     */
    private int[] startPositions = new int[]{9999,9999};
    /**
     * Same header ownership as startPositions, but for every other group label returned by
     * Util.dateGroupString, keyed by the label string itself.
     */
    private Map<String,Integer> datePositions = new HashMap<>();

    /**
     * Loads the placeholder image and the default avatar once so each bind reuses them. The page
     * type is read from the class name of ViewManager's current activity at construction time, so
     * the adapter must be built while that activity is on top.
     */
    public DynamicAdapter(FragmentActivity activity, List<PackageObjectBean> datas, String userId, String imageUrl, String nickName) {
        super(activity, datas);
        this.activity = activity;
        defImage = activity.getDrawable(R.drawable.default_big_image);
        this.defaultHead = activity.getDrawable(R.drawable.default_user_head_dhlf);
        this.imageUrl = imageUrl;
        this.userId = userId;
        this.nickName = nickName;
        // With no live activity, getNowActivity is not called and isUserHome stays false.
        if(ViewManager.activityCount()!=0){
            isUserHome = "com.app.dahelifang.ui.activity.UserHomeActivity".equals(ViewManager.getNowActivity().getClass().getName());
        }
    }

    /**
     * Fills the author fields from AppConfig.userInfo, so a logged-in user object must exist
     * before this constructor runs.
     */
    public DynamicAdapter(FragmentActivity activity, List<PackageObjectBean> datas) {
        this(activity, datas, AppConfig.userInfo.userid, AppConfig.userInfo.avatar, AppConfig.userInfo.nickname);
    }


    /**
     * There is only one view type: every model inflates the same item_dynamic binding, unattached
     * to the parent, and wraps it in the inner ViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateMyViewHolder(ViewGroup viewGroup, int viewType) {
        ItemDynamicBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_dynamic, viewGroup, false);

        return new ViewHolder(binding);
    }


    @Override
    public void onBindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            ViewHolder b = (ViewHolder) holder;

            // showInvite hides the question title, so it is made visible again on every bind
            // before a recycled row is reused by another item.
            b.binding.itemDynamicQuestionTitle.setVisibility(View.VISIBLE);

            // Model 0 reads the PageRecord from the wrapper, and each other case reads the one
            // bean its show method needs. Models 1 and above 11 match no case, so the row keeps
            // whatever it was inflated or last bound with. Any exception thrown while binding is
            // caught here and logged, so one bad item stops only its own row, which may be left
            // partly bound.
            if(model==0) {
                showDynamic(mList.get(position).getPageRecord(), b, position);

            }else{
                switch (model){
                    case 2: //关注了的问题
                        showMyFollowQuestion(mList.get(position).getQuestionBean(), b);
                        break;
                    case 3://我的提问
                        showMyQuestion(mList.get(position).getQuestionBean(), b, position);
                        break;
                    case 4://我的回答
                        showMyAnswer(mList.get(position).getQuestionBean(), b, position);
                        break;
                    case 5://我的收藏
                        showCollect(mList.get(position).getMyCollectBean(), b);
                        break;
                    case 6://邀请回答
                        showInvite(mList.get(position).getInviteMeBean(), b, position);
                        break;
                    case 7://浏览历史
                        showHistory(mList.get(position).getHistoryItem(), b, position);
                        break;
                    case 8: //我关注的用户
                        showMyAttention(mList.get(position).getInviteUser(), b, position);
                        break;
                    case 9: //关注我的用户
                        showAttentionMy(mList.get(position).getInviteUser(), b, position);
                        break;
                    case 10: //我的文章
                        showArticle(mList.get(position).getUseArticle(), b, position);
                        break;
                    case 11: //我的听读文章


                        showArticleVideo(mList.get(position).getUseArticle(), b, position);
                        break;
                }
            }

        } catch (Exception e) {
            Util.printException(e);
        }
    }
    /**
     * 听读/声音
     * @param useArticle
     * @param holder
     * @param position
     */
    private void showArticleVideo(UseArticle useArticle, ViewHolder holder, int position) {
        // Audio rows always use the large single image and hide the three-image grid and the
        // inline content image, with the date-only footer shifted right by 15 dp.
        holder.binding.itemDynamicLine.setVisibility(View.VISIBLE);
        holder.binding.itemDynamicBottomOnlyDate.setVisibility(View.VISIBLE);

        holder.binding.itemDynamicFollow16.setVisibility(View.VISIBLE);
        holder.binding.answerThreeImage.setVisibility(View.GONE);
        holder.binding.itemDynamicQuestionContentImageOut.setVisibility(View.GONE);
        holder.binding.answerBigImageOuter.setVisibility(View.VISIBLE);

        holder.binding.itemDynamicBottomOnlyDate.setPadding(Util.dip2px(15),0,0,0);

        holder.binding.itemDynamicQuestionTitle.setText(useArticle.getTitle());
        try {
            AppCustomParamsBean appCustomParams = useArticle.getAppCustomParams();
            AppCustomParamsBean.CustomStyleBean customStyleBean = null;
            if (appCustomParams != null) {
                customStyleBean = useArticle.getAppCustomParams().getCustomStyle();
            }
            {
                // The first custom-style image wins when the custom style exists, its image list
                // is non-empty and the first entry is not empty; otherwise the article logo is
                // loaded. Both fall back to the placeholder drawable.
                if (customStyleBean != null && customStyleBean.getImgPath().size() > 0 && !Util.isEmp(customStyleBean.getImgPath().get(0))){
                    Util.loadImage(customStyleBean.getImgPath().get(0), context, holder.binding.answerBigImage, defImage);
                }else{
                    Util.loadImage(useArticle.getLogo(), context, holder.binding.answerBigImage, defImage);
                }
            }
            // Times of 17 or more characters are cut to their first 16, which turns the pattern
            // yyyy-MM-dd HH:mm:ss (19 characters) into yyyy-MM-dd HH:mm. Empty or shorter values
            // are shown as they are.
            holder.binding.itemDynamicBottomOnlyDateText.setText(Util.isEmp(useArticle.getPublishDate())||useArticle.getPublishDate().length()<17? useArticle.getPublishDate(): useArticle.getPublishDate().substring(0,16));
            // The whole row opens the article through AppFacRoute.openNews with the numeric id
            // turned into a string, the article type, an empty third argument and the title.
            holder.binding.itemDynamic.setOnClickListener(new OnClickDeWeight() {
                @Override
                public void onClickDeWeight(View view) {
                    AppFacRoute.openNews(""+useArticle.getId(),useArticle.getType(),"",useArticle.getTitle());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Text articles show a title and a publish date only, with no author block, answer footer or
     * content area, and always use the right-inset divider.
     */
    private void showArticle(UseArticle useArticle, ViewHolder holder, int position) {
        holder.binding.itemDynamicFollow16.setVisibility(View.VISIBLE);

        holder.binding.itemDynamicUserDetail.setVisibility(View.GONE);
        holder.binding.itemDynamicBottomIocAnswer.setVisibility(View.GONE);
        holder.binding.itemDynamicAnswerOut.setVisibility(View.GONE);
        holder.binding.itemDynamicLineRight.setVisibility(View.VISIBLE);

        holder.binding.itemDynamicQuestionTitle.setVisibility(View.VISIBLE);
        holder.binding.itemDynamicQuestionTitle.setText(useArticle.getTitle());
        holder.binding.itemDynamicBottomOnlyDate.setVisibility(View.VISIBLE);
        // Uses the same 16-character cut as the audio rows, so a yyyy-MM-dd HH:mm:ss value is
        // shown down to the minute.
        holder.binding.itemDynamicBottomOnlyDateText.setText(Util.isEmp(useArticle.getPublishDate())||useArticle.getPublishDate().length()<17? useArticle.getPublishDate(): useArticle.getPublishDate().substring(0,16));
        holder.binding.itemDynamic.setOnClickListener(new OnClickDeWeight() {
            @Override
            public void onClickDeWeight(View view) {
                AppFacRoute.openNews(""+useArticle.getId(),useArticle.getType(),"",useArticle.getTitle());
            }
        });
    }


    /**
     * 我关注的
     *
     * @param inviteUser
     * @param holder
     */
    private void showMyAttention(InviteUser inviteUser, ViewHolder holder, int position) {
        // Row for a user the current user follows: avatar, nickname and intro. Tapping the block
        // opens that user's home page by the followed user's id.
        holder.binding.attentionOut.setVisibility(View.VISIBLE);
        holder.binding.itemDynamicFollow16.setVisibility(View.VISIBLE);

        Util.loadImage(inviteUser.getAttentionAvatar(), context, holder.binding.attentionImgHead, defaultHead);

        holder.binding.attentionOut.setOnClickListener(new OnClickDeWeight() {
            @Override
            public void onClickDeWeight(View view) {
                UserHomeActivity.Start.startActivity(context, "" + inviteUser.getAttentioneduid());
            }
        });

        holder.binding.attentionTextName.setText(inviteUser.getAttentionedNickName());
        holder.binding.attentionTextTime.setText(inviteUser.getIntro());



        // In this mode localMutual works the other way from its name. attUser sets it to false
        // after a follow succeeds and to true after an unfollow succeeds, so false means the user
        // is followed and shows the cancel button, and true shows the follow action.
        if (!inviteUser.getLocalMutual()) {
            holder.binding.attentionBtnCancel.setVisibility(View.VISIBLE);
            holder.binding.attentionTextAction.setVisibility(View.GONE);
        } else {
            holder.binding.attentionBtnCancel.setVisibility(View.GONE);
            holder.binding.attentionTextAction.setVisibility(View.VISIBLE);
        }

        holder.binding.attentionBtnCancel.setOnClickListener(new OnClickDeWeight(800, true) {
            @Override
            public void onClickDeWeight(View view) {
                // Unfollow puts the current user first and the target second, because attUser's
                // unfollow branch reads the target from its third parameter. The follow handler
                // below swaps them, because the follow branch reads the target from its second
                // parameter.
                attUser(false, AppConfig.userInfo.getUserid(), inviteUser.getAttentioneduid() + "", holder, position);
            }
        });
        holder.binding.attentionTextAction.setOnClickListener(new OnClickDeWeight(800, true) {
            @Override
            public void onClickDeWeight(View view) {
                attUser(true, inviteUser.getAttentioneduid() + "", AppConfig.userInfo.getUserid(), holder, position);
            }
        });
    }


    /**
     * 关注我的
     *
     * @param fansBeanItem
     * @param holder
     */
    private void showAttentionMy(InviteUser fansBeanItem, final ViewHolder holder, int position) {
        // Row for a follower, using the follower-side fields (attentionuid, attentionNickName)
        // instead of the followed-side ones used in showMyAttention.
        holder.binding.attentionOut.setVisibility(View.VISIBLE);
        holder.binding.itemDynamicFollow16.setVisibility(View.VISIBLE);

        Util.loadImage(fansBeanItem.getAttentionAvatar(), context, holder.binding.attentionImgHead, defaultHead);

        holder.binding.attentionOut.setOnClickListener(new OnClickDeWeight() {
            @Override
            public void onClickDeWeight(View view) {
                UserHomeActivity.Start.startActivity(context, fansBeanItem.getAttentionuid() + "");
            }
        });

        holder.binding.attentionTextName.setText(fansBeanItem.getAttentionNickName());
        holder.binding.attentionTextTime.setText(fansBeanItem.getIntro());

        // Here `mutual` true means the current user already follows this follower back, so the
        // cancel button is shown. Otherwise the follow action lets them follow back.
        if (fansBeanItem.getMutual()) {
            holder.binding.attentionBtnCancel.setVisibility(View.VISIBLE);
            holder.binding.attentionTextAction.setVisibility(View.GONE);
        } else {
            holder.binding.attentionBtnCancel.setVisibility(View.GONE);
            holder.binding.attentionTextAction.setVisibility(View.VISIBLE);
        }

        holder.binding.attentionBtnCancel.setOnClickListener(new OnClickDeWeight(800, true) {
            @Override
            public void onClickDeWeight(View view) {

                try {

                    // Argument order matches showMyAttention: for unfollow, the target id goes
                    // third.
                    attUser(false, AppConfig.userInfo.getUserid(), (fansBeanItem.getAttentionuid()) + "", holder, position);
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        });
        holder.binding.attentionTextAction.setOnClickListener(new OnClickDeWeight(800, true) {
            @Override
            public void onClickDeWeight(View view) {
                try {
                    attUser(true, ((fansBeanItem.getAttentionuid()) + ""), AppConfig.userInfo.getUserid(), holder, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * `is` picks the follow (true) or unfollow (false) endpoint. The request always carries the
     * logged-in user as attentionuid, plus both id arguments. The callback flips the two buttons
     * on the held row and writes the new state into mList at the bound `position`. Model 8 writes
     * localMutual and every other model writes mutual. A null response or a non-success state only
     * shows a failure toast and changes nothing.
     */
    private void attUser(Boolean is, String attentioneduids, String attentioneduid,
                         final ViewHolder holder, final int position) {
        MyRequestBean bean = new MyRequestBean();
        bean.setAttentionuid(AppConfig.userInfo.userid);
        bean.setAttentioneduids(attentioneduids);
        bean.setAttentioneduid(attentioneduid);
        RequestBody body = Util.createRequestBody(bean);


        if (is) { //true
            // Before posting, the follow is passed to AppFacRoute.addAnswerCollect under "user"
            // with the target id, which is `attentioneduids` in this branch.
            AppFacRoute.addAnswerCollect("user", attentioneduids, "follow",
                    "关注",
                    0, "");
            SendHttpRequest.url(AppConfig.POST_USER_FOLLOW).requestBody(body).sendPost(new CodeSnippet() {
                @Override
                public void code(Object data) {
                    if (data != null && AppConfig.REQUEST_SUCCESS.equals(((ResponseBean) data).getState())) {
                        holder.binding.attentionTextAction.setVisibility(View.GONE);
                        holder.binding.attentionBtnCancel.setVisibility(View.VISIBLE);
                        // In model 8 a successful follow sets localMutual to false, which matches
                        // the cancel button now showing in showMyAttention; other models record it
                        // as mutual true.
                        if (model != 8) {
                            mList.get(position).getInviteUser().setMutual(true);
                        } else {
                            mList.get(position).getInviteUser().setLocalMutual(false);
                        }
                    } else {
                        Util.showToast(context, "操作失败！");
                    }
                }
            });
        } else {
            // The unfollow branch reports the target from `attentioneduid`, the third parameter,
            // because callers put the current user second for unfollow.
            AppFacRoute.addAnswerCollect("user", attentioneduid, "unfollow",
                    "取消关注",
                    0, "");
            SendHttpRequest.url(AppConfig.POST_USER_FOLLOW_CANCEL).requestBody(body).sendPost(new CodeSnippet() {
                @Override
                public void code(Object data) {
                    if (data != null && AppConfig.REQUEST_SUCCESS.equals(((ResponseBean) data).getState())) {
                        holder.binding.attentionTextAction.setVisibility(View.VISIBLE);
                        holder.binding.attentionBtnCancel.setVisibility(View.GONE);
                        // The mirror of the follow case: model 8 stores localMutual true, which
                        // brings back the follow action on the next bind, and other models clear
                        // mutual.
                        if (model != 8) {
                            mList.get(position).getInviteUser().setMutual(false);
                        } else {
                            mList.get(position).getInviteUser().setLocalMutual(true);
                        }
                    } else {
                        Util.showToast(context, "操作失败！");
                    }
                }
            });
        }
    }


    /**
     * 浏览历史
     *
     * @param
     * @param holder
     * @param position
     */
    private void showHistory(HistoryItem historyItem, ViewHolder holder, int position) {
        // Browsing-history row: a grouped date header, a prefixed title, an optional summary and
        // the time of day. The click target depends on the record's source.
        try {
            holder.binding.itemDynamicFollow16.setVisibility(View.VISIBLE);

            holder.binding.itemDynamicQuestionTitle.setVisibility(View.VISIBLE);
            holder.binding.itemDynamicAnswerOut.setVisibility(View.VISIBLE);
            // Non-first rows get a thin top divider by default. The header logic below may hide it
            // again for the row that owns a group header.
            if(position!=0){
                holder.binding.itemDynamicLineTop1.setVisibility(View.VISIBLE);
            }
            holder.binding.itemDynamicBottomIocAnswer.setVisibility(View.VISIBLE);
            holder.binding.itemDynamicQuestionContentImageOut.setVisibility(View.GONE);


            // Util.dateGroupString turns the update time into a group label. "今天" and "昨天" use the
            // fixed slots in startPositions, and every other label uses datePositions.
            String dateGroupString = Util.dateGroupString(historyItem.getUpdated_at());
            if("今天".equals(dateGroupString)){
                // Whichever position is bound first with this label claims the header, and
                // rebinding that same position shows it again. For example, with rows 0 to 2 all
                // dated today, binding row 0 stores 0 and shows the header; rows 1 and 2 find 0
                // stored and hide it, and scrolling back to row 0 shows it again.
                if(startPositions[0]==9999||startPositions[0]==position) {
                    startPositions[0] = position;
                    holder.binding.itemDynamicDateHead.setText(dateGroupString);
                    holder.binding.itemDynamicDateHead.setVisibility(View.VISIBLE);
                    holder.binding.itemDynamicLineTop1.setVisibility(View.GONE);

                }else{
                    holder.binding.itemDynamicDateHead.setVisibility(View.GONE);
                    // Inside a group, the thick group separator is hidden and only the thin top
                    // divider separates rows.
                    holder.binding.itemDynamicLine5.setVisibility(View.GONE);
                    holder.binding.itemDynamicLineTop1.setVisibility(View.VISIBLE);
                }
            }else if("昨天".equals(dateGroupString)){
                if(startPositions[1]==9999||startPositions[1]==position) {
                    startPositions[1] = position;
                    holder.binding.itemDynamicDateHead.setText(dateGroupString);
                    holder.binding.itemDynamicDateHead.setVisibility(View.VISIBLE);
                    // The thick separator goes above a group header except at position 0, where
                    // there is nothing above to separate.
                    if(position!=0){
                        holder.binding.itemDynamicLine5.setVisibility(View.VISIBLE);
                    }else{
                        holder.binding.itemDynamicLine5.setVisibility(View.GONE);
                    }
                    holder.binding.itemDynamicLineTop1.setVisibility(View.GONE);
                }else{
                    holder.binding.itemDynamicDateHead.setVisibility(View.GONE);
                    holder.binding.itemDynamicLineTop1.setVisibility(View.VISIBLE);
                    holder.binding.itemDynamicLine5.setVisibility(View.GONE);
                }
            }else {
                // A missing map entry means this label has no owner yet, so this position claims
                // it. A matching entry means the owning row is being rebound.
                if(datePositions.get(dateGroupString)==null||datePositions.get(dateGroupString).intValue()==position) {
                    datePositions.put(dateGroupString,position);
                    holder.binding.itemDynamicDateHead.setText(dateGroupString);
                    holder.binding.itemDynamicDateHead.setVisibility(View.VISIBLE);
                    if(position!=0){
                        holder.binding.itemDynamicLine5.setVisibility(View.VISIBLE);
                    }else{
                        holder.binding.itemDynamicLine5.setVisibility(View.GONE);
                    }
                    holder.binding.itemDynamicLineTop1.setVisibility(View.GONE);
                }else{
                    holder.binding.itemDynamicDateHead.setVisibility(View.GONE);
                    holder.binding.itemDynamicLine5.setVisibility(View.GONE);
                    holder.binding.itemDynamicLineTop1.setVisibility(View.VISIBLE);
                }
            }

            // Records are labelled as news unless their source marks them as an answer or a
            // question.
            String tp = "【资讯】";
            // The type is overwritten with the source rendered as a string, so every later type
            // check and the type handed to openNews compare source values: "9" for answers, "233"
            // for questions.
            historyItem.setType(historyItem.getSource()+"");
            if("9".equals(historyItem.getType())|| "233".equals(historyItem.getType())) {
                int contentType=ACTION_CONTENT_TYPE_ANSWER;
                if("9".equals(historyItem.getType())){
                   tp = "【答案】";
                   contentType = ACTION_CONTENT_TYPE_ANSWER;
                }else{
                   tp = "【问题】";
                   contentType = ACTION_CONTENT_TYPE_QUESTION;
                }
                // other 为空时从 url 中读取 JSON 参数
                String url = historyItem.getOther();
                // TextUtils.isEmpty covers both null and "", so either one falls back to the URL
                // field.
                if(TextUtils.isEmpty(url)){
                    url = historyItem.getUrl();
                }

                // The chosen string is parsed as a flat JSON object of strings. Gson yields null
                // for null or empty input, and then userId falls back to the record's own user id.
                // Text that is not valid JSON throws and is caught at the bottom of this method,
                // leaving the row partly bound.
                Map<String,String> map = Util.getGson().fromJson(url, new TypeToken<Map<String,String>>(){}.getType());
                String userId = map!=null?map.get("userId"):historyItem.getUser_id()+"";
                holder.binding.itemDynamicMore.setVisibility(View.VISIBLE);
                holder.binding.itemDynamicQuestionContent.setText(historyItem.getSummary());
                holder.binding.itemDynamicQuestionContent.setVisibility(View.VISIBLE);

                // Integer.valueOf throws on a non-numeric source id. The last argument is true
                // when the parsed map has no userId.
                setMoreClick(holder.binding.itemDynamicMore, Integer.valueOf(historyItem.getSource_id()), contentType, userId, map==null||Util.isEmp(map.get("userId")));

                holder.getBinding().getRoot().setOnClickListener(new OnClickDeWeight() {
                    @Override
                    public void onClickDeWeight(View view) {
                        try{
                            // Answer records open the answer detail screen only when the JSON map
                            // exists, because the answer count comes from it. Question records
                            // open the question detail screen by source id.
                            if ("9".equals(historyItem.getType())) {
                                if (map != null) {
                                    AnswerDetailActivity.StartObj.startActivity(context, historyItem.getSource_id(),
                                            historyItem.getTitle(), map.get("answerCount"));
                                }
                            } else {
                                QuestionDetailActivity.StartObj.startActivity(context, historyItem.getSource_id());
                            }
                        }catch (Exception e){Util.printException(e);}
                    }
                });
            }else{
                // News records hide the menu and summary, and open through AppFacRoute with a
                // MetaBean rebuilt from the history fields.
                holder.binding.itemDynamicMore.setVisibility(View.GONE);
                holder.binding.itemDynamicQuestionContent.setVisibility(View.GONE);
                holder.getBinding().getRoot().setOnClickListener(new OnClickDeWeight() {
                    @Override
                    public void onClickDeWeight(View view) {

                            ImportantBean.DataBean.MetaBean metaBean = new ImportantBean.DataBean.MetaBean();
                            metaBean.setTitle(historyItem.getTitle());
                            metaBean.setId(historyItem.getSource_id());
                            metaBean.setSummary(historyItem.getSummary());
                            metaBean.setUrl(historyItem.getUrl());
                            metaBean.setLogo(historyItem.getLogo());
                            metaBean.setType(historyItem.getType());

                            AppFacRoute.openNews(metaBean, activity);
                    }
                });
            }

            // The empty string at the end turns a null title into the text "null" rather than
            // failing.
            holder.binding.itemDynamicQuestionTitle.setText(tp+historyItem.getTitle()+"");
                    // substring(10,16) on a yyyy-MM-dd HH:mm:ss value keeps the space and the hour
                    // and minute, giving " HH:mm". A value shorter than 16 characters throws and
                    // is caught below.
                    holder.binding.itemDynamicFlAnswer.setText(!Util.isEmp(historyItem.getUpdated_at())?historyItem.getUpdated_at().substring(10,16):"");

        } catch (Exception e) {
            Util.printException(e);
        }
    }

    /**
     * 邀请回答
     *
     * @param inviteMeBean
     * @param holder
     */
    private void showInvite(InviteMeBean inviteMeBean, ViewHolder holder, int position) {
        // The question id is stored as a string tag on the row root.
        holder.binding.itemDynamic.setTag(inviteMeBean.getQuestionId()+"");
        holder.binding.itemDynamicInviteOut.setVisibility(View.VISIBLE);
        Util.loadImage(inviteMeBean.getUserPic(), context, holder.binding.itemDynamicInviteImage, defaultHead);
        holder.binding.itemDynamicInviteImage.setOnClickListener(new OnClickDeWeight() {
            @Override
            public void onClickDeWeight(View view) {
                UserHomeActivity.Start.startActivity(context, inviteMeBean.getUserId());
            }
        });
        holder.binding.itemDynamicInviteName.setText(inviteMeBean.getUserNick());
        holder.binding.itemDynamicInviteQuestionTitle.setText(inviteMeBean.getQuestionTitle());
        // Declining posts the invite's actionId to the delete endpoint. Nothing happens locally
        // unless the server reports success.
        holder.binding.itemDynamicInviteNot.setOnClickListener(new OnClickDeWeight() {
            @Override
            public void onClickDeWeight(View view) {
                AllOptionRequestBean requestBean = new AllOptionRequestBean();
                requestBean.setActionId(inviteMeBean.getActionId());

                SendHttpRequest.url(AppConfig.POST_DELETE_INVITE).requestBody(Util.createRequestBody(requestBean)).sendPost(new CodeSnippet() {
                    @Override
                    public void code(Object data) {
                        if(data!=null&&AppConfig.REQUEST_SUCCESS.equals(((ResponseBean)data).getState())){
                            // The item holding this invite is looked up and removed, then the
                            // whole list is refreshed so later rows rebind with their new
                            // positions.
                            for (int i = 0; i < mList.size(); i++) {
                                // The match is by reference, so only the bean bound to this row is
                                // removed, even if another wrapper holds an equal invite.
                                if (mList.get(i).getInviteMeBean() == inviteMeBean) {
                                    mList.remove(i);
                                    break;
                                }
                            }
                            DynamicAdapter.this.notifyDataSetChanged();
                            // The cached counters are a JSON UserNumbers stored under "numbers".
                            // When no cache exists nothing is written; otherwise the invite count
                            // is lowered by one and saved asynchronously with apply().
                            final SharedPreferences sharedPreferences = context.getSharedPreferences("userNumbersDHLF", Context.MODE_PRIVATE);
                            String userNumbersStr=sharedPreferences.getString("numbers",null);
                            if(userNumbersStr!=null){
                                UserNumbers userNumbers=  Util.getGson().fromJson(userNumbersStr,UserNumbers.class);
                                userNumbers.setInviteNum(userNumbers.getInviteNum()-1);
                                sharedPreferences.edit().putString("numbers",Util.getGson().toJson(userNumbers)).apply();
                            }
                        }
                    }
                });
            }
        });
        holder.binding.itemDynamicInviteBtn.setOnClickListener(new OnClickDeWeight() {
            @Override
            public void onClickDeWeight(View view) {

                try {
                    // Users who are not logged in are sent to login, and the answer screen is not
                    // opened.
                    if(!UserInfo.isLogin(context)){
                        AppConfig.toLogin(context, "");
                        return;
                    }

                    //问题标题 问题id 回答数
                    Class forwardStartActivityIntent = Class.forName("com.fenralia.app.answer.activity.ForwardStartActivityIntent");
                    for (Method m : forwardStartActivityIntent.getMethods()) {
                        if ("startAddAnswerActivity".equals(m.getName())) {
                            m.invoke(null, context, inviteMeBean.getQuestionTitle(), inviteMeBean.getQuestionId() + "", inviteMeBean.getAnswerSum()+"");
                            break;
                        }
                    }
                } catch (Exception e) {
                    Util.printException(e);
                }
            }
        });
        // Follow and answer counts go through Util.numberToKNumber and are joined with a middle
        // dot, the same format used for followed questions.
        String guanzhu = Util.numberToKNumber(inviteMeBean.getFollowSum()) + "关注";
        String huida = Util.numberToKNumber(inviteMeBean.getAnswerSum()) + "回答";
        holder.binding.itemDynamicInviteQuestionLike.setText(guanzhu + " · " + huida);
        // The invite block has its own question title, so the shared title is hidden;
        // onBindMyViewHolder shows it again for the next bind.
        holder.binding.itemDynamicQuestionTitle.setVisibility(View.GONE);
    }

    /**
     * 我的提问
     *
     * @param question
     * @param holder
     */
    private void showMyQuestion(Question question, ViewHolder holder, int position) {
        // Question rows show title, status icon, creation date and images, with no author block,
        // answer area or answer footer.
        holder.binding.itemDynamicFollow16.setVisibility(View.VISIBLE);
        // The question id is stored as a string tag on the row root.
        holder.binding.itemDynamic.setTag("" + question.getQuestionId());

        holder.binding.itemDynamicUserDetail.setVisibility(View.GONE);
        holder.binding.itemDynamicBottomIocAnswer.setVisibility(View.GONE);
        holder.binding.itemDynamicAnswerOut.setVisibility(View.GONE);

        // Divider rule shared with showMyAnswer and showDynamic: on a user home page every row
        // except the last gets the inset divider.
        if(isUserHome && position+1!=mList.size()){
            holder.binding.itemDynamicLine.setVisibility(View.GONE);
            holder.binding.itemDynamicLineRight.setVisibility(View.VISIBLE);
        }else{
            holder.binding.itemDynamicLineRight.setVisibility(View.GONE);
            holder.binding.itemDynamicLine.setVisibility(View.VISIBLE);
        }

        int iocId = 0;
        // Status 1 or 7 gets the under-review icon, status 2 gets no icon, and any other value,
        // including 0, gets the rejected icon.
        if (1 == question.getQuestionStatus()||7==question.getQuestionStatus()) { //审核中
            iocId = R.mipmap.unreviewed_dhlf;
        } else if (2 == question.getQuestionStatus()) { //审核通过
        } else {
            // 审核未通过
            iocId = R.mipmap.not_pass_dhlf;
        }

        if (iocId != 0) {
            // The title is prefixed with two spaces and handed to Util.getImageString with the
            // icon and the arguments 0 and 1.
            SpannableString spannableString = Util.getImageString("  "+question.getQuestionTitle(), iocId,0,1);
            holder.binding.itemDynamicQuestionTitle.setText(spannableString);
        } else {
            holder.binding.itemDynamicQuestionTitle.setText(question.getQuestionTitle());
        }

        holder.binding.itemDynamicBottomOnlyDate.setVisibility(View.VISIBLE);
        // The date keeps its first 16 characters only when it has at least 17; an empty or shorter
        // value shows nothing.
        holder.binding.itemDynamicBottomOnlyDateText.setText(!Util.isEmp(question.getAddTime())&&question.getAddTime().length()>=17? question.getAddTime().substring(0,16): "");

        // Content is a single space, so its length of 1 makes one or two images use the large
        // image layout, and the content row is shown with a blank.
        showImageStyle(holder, question.getImageList(), " ");
    }

    /**
     * 图片样式和内容
     *
     * @param holder
     * @param lists
     * @param content
     */
    private void showImageStyle(ViewHolder holder, List<String> lists, String content) {
        // Picks the image layout from the image count and the content length. No images hides all
        // three layouts. One or two images with content under 20 characters uses the large image;
        // for example two images with 25 characters use the right thumbnail. Three or more always
        // fill the grid with the first three. A null content skips the large image and falls to
        // the count checks.
        if (lists == null || lists.size() == 0) {
            holder.binding.itemDynamicRightImage.setVisibility(View.GONE);
            holder.binding.answerThreeImage.setVisibility(View.GONE);
            holder.binding.answerBigImageOuter.setVisibility(View.GONE);
        } else {
            if (lists.size() < 3 && content != null && content.length() < 20) {
                holder.binding.answerBigImageOuter.setVisibility(View.VISIBLE);
                holder.binding.itemDynamicRightImage.setVisibility(View.GONE);
                holder.binding.dynamicPlayIcon.setVisibility(View.GONE);
                holder.binding.answerThreeImage.setVisibility(View.GONE);
                Util.loadImage(lists.get(0), context, holder.binding.answerBigImage, defImage);
            } else {
                if (lists.size() < 3) {
                    holder.binding.answerThreeImage.setVisibility(View.GONE);
                    holder.binding.answerBigImageOuter.setVisibility(View.GONE);
                    holder.binding.itemDynamicRightImage.setVisibility(View.VISIBLE);
                    Util.loadImage(lists.get(0), context, holder.binding.itemDynamicRightImage, defImage);
                } else {
                    holder.binding.itemDynamicRightImage.setVisibility(View.GONE);
                    holder.binding.answerBigImageOuter.setVisibility(View.GONE);
                    holder.binding.answerThreeImage.setVisibility(View.VISIBLE);
                    Util.loadImage(lists.get(0), context, holder.binding.answerThreeImage1, defImage);
                    Util.loadImage(lists.get(1), context, holder.binding.answerThreeImage2, defImage);
                    Util.loadImage(lists.get(2), context, holder.binding.answerThreeImage3, defImage);
                }
            }
        }
        // The placeholder content "[图片]" hides the text row; anything else, including a blank, is
        // shown.
        if ("[图片]".equals(content)) {
            holder.binding.itemDynamicQuestionContent.setVisibility(View.GONE);
        } else {
            holder.binding.itemDynamicQuestionContent.setVisibility(View.VISIBLE);
            holder.binding.itemDynamicQuestionContent.setText(content);
        }
    }


    /**
     * 我关注的问题
     *
     * @param question
     * @param holder
     */
    private void showMyFollowQuestion(Question question, ViewHolder holder) {
        // Followed-question rows keep the answer footer, which holds the follow and answer counts,
        // and always use the full-width divider.
        holder.binding.itemDynamic.setTag("" + question.getQuestionId());
        holder.binding.itemDynamicUserDetail.setVisibility(View.GONE);
        holder.binding.itemDynamicBottomIocAnswer.setVisibility(View.VISIBLE);
        holder.binding.itemDynamicAnswerOut.setVisibility(View.GONE);
        holder.binding.itemDynamicFollow16.setVisibility(View.VISIBLE);
        holder.binding.itemDynamicLine.setVisibility(View.VISIBLE);

        holder.binding.itemDynamicQuestionTitle.setText(question.getQuestionTitle());

        String guanzhu = Util.numberToKNumber(question.getFollowSum()) + "关注";
        String huida = Util.numberToKNumber(question.getAnswerSum()) + "回答";

        holder.binding.itemDynamicFlAnswer.setText(guanzhu + " · " + huida);

        showImageStyle(holder, question.getImageList(), " ");
    }

    /**
     * 我的回答
     *
     * @param question
     * @param holder
     */
    private void showMyAnswer(Question question, ViewHolder holder, int position) {
        // For answered questions the tag holds JSON with answerId, answerSum and questionTitle
        // instead of a plain id.
        Map<String, String> answerTag = new HashMap<>();

        // getAnswers must not return null; if it does, the exception is caught in
        // onBindMyViewHolder.
        List<AnswerBean> answers = question.getAnswers();
        // Items with no answers show only the question title; the tag, date, images and content
        // are cleared before returning.
        if(answers.size() == 0){
            holder.binding.itemDynamic.setTag(null);
            holder.binding.itemDynamicQuestionTitle.setText(question.getQuestionTitle());
            holder.binding.itemDynamicBottomOnlyDateText.setText("");
            showImageStyle(holder, null, "");
            return;
        }
        // Only the first answer is used, for the tag, the status icon, the content, the date and
        // the images.
        answerTag.put("answerId", answers.get(0).getAnswerId() + "");
        answerTag.put("answerSum", question.getAnswerSum() + "");
        answerTag.put("questionTitle", question.getQuestionTitle());
        holder.binding.itemDynamic.setTag(Util.getGson().toJson(answerTag));
        holder.binding.itemDynamicFollow16.setVisibility(View.VISIBLE);
        holder.binding.itemDynamicUserDetail.setVisibility(View.GONE);
        holder.binding.itemDynamicBottomIocAnswer.setVisibility(View.GONE);
        holder.binding.itemDynamicAnswerOut.setVisibility(View.VISIBLE);

        int iocId = 0;
        // Same status mapping as questions, read from the first answer: 1 or 7 under review, 2 no
        // icon, anything else rejected.
        if(1 == answers.get(0).getAnswerStatus()|| 7 == answers.get(0).getAnswerStatus()) {// 1：审核中，7：审核中
            iocId = R.mipmap.unreviewed_dhlf;
        }else if(2 == answers.get(0).getAnswerStatus()){//审核通过
        } else {
            // 审核未通过
            iocId = R.mipmap.not_pass_dhlf;
        }

        if (iocId != 0) {
            SpannableString spannableString = Util.getImageString("  "+question.getQuestionTitle(), iocId,0,1);
            holder.binding.itemDynamicQuestionTitle.setText(spannableString);
        } else {
            holder.binding.itemDynamicQuestionTitle.setText(question.getQuestionTitle());
        }

        if(isUserHome && position+1!=mList.size()){
            holder.binding.itemDynamicLine.setVisibility(View.GONE);
            holder.binding.itemDynamicLineRight.setVisibility(View.VISIBLE);
        }else{
            holder.binding.itemDynamicLineRight.setVisibility(View.GONE);
            holder.binding.itemDynamicLine.setVisibility(View.VISIBLE);
        }

        holder.binding.itemDynamicBottomOnlyDate.setVisibility(View.VISIBLE);

        if (question.getAnswers().size() > 0) {
            holder.binding.itemDynamicQuestionContent.setText(question.getAnswers().get(0).getAnswerContent());
        }

        holder.binding.itemDynamicQuestionContentImageOut.setVisibility(View.GONE);
        // The answer's own publish time is preferred. An empty one falls back to the question's,
        // and either is cut to 16 characters when it has at least 17.
        String pubTime = !Util.isEmp(question.getAnswers().get(0).getPubTime()) ? question.getAnswers().get(0).getPubTime() : question.getPubTime();
        holder.binding.itemDynamicBottomOnlyDateText.setText(!Util.isEmp(pubTime)&&pubTime.length()>=17? pubTime.substring(0,16): "");
        // Images and content come from the answer, so content of 20 or more characters, or "[图片]",
        // changes the layout chosen.
        showImageStyle(holder, answers.get(0).getImageList(), answers.get(0).getAnswerContent());
    }


    /**
     * 显示动态
     *
     * @param pageRecord
     * @param holder
     */
    private void showDynamic(PageRecord pageRecord, ViewHolder holder, int position) {

        // The brief joins a relative time from Util.date2lastTime with the verb and object from
        // getOperation. A failure here is logged and the rest of the row is still bound.
        try {
            holder.binding.itemInviteUserBrief.setText(Util.date2lastTime(pageRecord.getAddTime())
                    + " " + getOperation(pageRecord.getActionType(), pageRecord.getActionContentType()));
        } catch (Exception e) {
            Util.printException(e);
        }

        holder.binding.itemDynamicUserDetail.setVisibility(View.VISIBLE);
        holder.binding.itemDynamicBottomIocAnswer.setVisibility(View.VISIBLE);
        holder.binding.itemDynamicAnswerOut.setVisibility(View.VISIBLE);

        if(isUserHome && position+1!=mList.size()){
            holder.binding.itemDynamicLine.setVisibility(View.GONE);
            holder.binding.itemDynamicLineRight.setVisibility(View.VISIBLE);
        }else{
            holder.binding.itemDynamicLineRight.setVisibility(View.GONE);
            holder.binding.itemDynamicLine.setVisibility(View.VISIBLE);
        }
        holder.binding.itemDynamicMore.setVisibility(View.VISIBLE);
        // Every activity row shows the adapter's single avatar and nickname, not per-record
        // authors.
        Util.loadImage(imageUrl, context, holder.binding.itemUserImage, defaultHead);
        holder.binding.itemUserName.setText(nickName);
        holder.binding.itemDynamicQuestionTitle.setText(pageRecord.getQuestion().getQuestionTitle());
        AnswerBean finalAnswerBean = null;
        // The first answer, when there is one, drives the content, counts, menu and click below.
        if (pageRecord.getQuestion() != null && pageRecord.getQuestion().getAnswers().size() > 0) {
            finalAnswerBean = pageRecord.getQuestion().getAnswers().get(0);
        }
        // Any content type other than question is handled as an answer: the first answer's text is
        // shown, with its first image in the inline slot when it has images.
        if (pageRecord.getActionContentType() != ACTION_CONTENT_TYPE_QUESTION) {
//                    2: 答案
            if (pageRecord.getQuestion().getAnswers().size() > 0) {
                holder.binding.itemDynamicAnswerOut.setVisibility(View.VISIBLE);
                holder.binding.itemDynamicQuestionContent.setText(finalAnswerBean.getAnswerContent());
                if (finalAnswerBean.getImageList().size() > 0) {

                    holder.binding.itemDynamicQuestionContentImageOut.setVisibility(View.VISIBLE);
                    Util.loadImage(finalAnswerBean.getImageList().get(0), context, holder.binding.itemDynamicQuestionContentImage, context.getDrawable(R.drawable.default_big_image));
                } else {
                    holder.binding.itemDynamicQuestionContentImageOut.setVisibility(View.GONE);
                }
            }
        } else {
            holder.binding.itemDynamicAnswerOut.setVisibility(View.GONE);
        }

        // Follow and answer counts are written first. The answer branch below replaces them with
        // agree and like counts plus a relative time.
        String guanzhu = Util.numberToKNumber(pageRecord.getQuestion().getFollowSum()) + "关注";
        String huida = Util.numberToKNumber(pageRecord.getQuestion().getAnswerSum()) + "回答";

        holder.binding.itemDynamicFlAnswer.setText(guanzhu + " · " + huida);
        if (pageRecord.getActionContentType() == ACTION_CONTENT_TYPE_ANSWER) {
            if (finalAnswerBean != null) {
                setMoreClick(holder.binding.itemDynamicMore, Integer.valueOf(finalAnswerBean.getAnswerId()), ACTION_CONTENT_TYPE_ANSWER, finalAnswerBean.getUserId(), false);

                String dianzan = "";
                String xhuan = "";
                try{
                    // Counts may arrive as decimal strings. Integer.valueOf("12.0") throws, so the
                    // fallback parses it as a double and truncates it, giving 12. Both counts are
                    // redone in the fallback.
                    dianzan = Util.numberToKNumber(Integer.valueOf(finalAnswerBean.getAgreeSum())) + "赞同";
                    xhuan = Util.numberToKNumber(Integer.valueOf(finalAnswerBean.getLikeSum())) + "喜欢";
                }catch (Exception e){
                    e.printStackTrace();
                    dianzan = Util.numberToKNumber(Double.valueOf(finalAnswerBean.getAgreeSum()).intValue()) + "赞同";
                    xhuan = Util.numberToKNumber(Double.valueOf(finalAnswerBean.getLikeSum()).intValue()) + "喜欢";
                }
                holder.binding.itemDynamicFlAnswer.setText(dianzan + " · " + xhuan + " · " + Util.date2lastTime(finalAnswerBean.getAddTime()));
                // Copied into a local variable that is not reassigned, so the anonymous listener
                // can capture it.
                AnswerBean finalAnswerBean1 = finalAnswerBean;
                holder.binding.itemDynamic.setOnClickListener(new OnClickDeWeight() {
                    @Override
                    public void onClickDeWeight(View view) {
                        AnswerDetailActivity.StartObj.startActivity(context, finalAnswerBean1.getAnswerId(),
                                pageRecord.getQuestion().getQuestionTitle(), pageRecord.getQuestion().getAnswerSum() + "");
                    }
                });
            }
        } else if (pageRecord.getActionContentType() == ACTION_CONTENT_TYPE_QUESTION) {
            // For a question record whose action is answering (11), the menu targets the first
            // answer. Other question actions target the question itself.
            if (pageRecord.getActionType() == ACTION_TYPE_ANSWER) {
                if (finalAnswerBean != null) {
                    setMoreClick(holder.binding.itemDynamicMore, Integer.valueOf(finalAnswerBean.getAnswerId()), ACTION_CONTENT_TYPE_ANSWER, finalAnswerBean.getUserId(), false);
                }
            } else {
                setMoreClick(holder.binding.itemDynamicMore, pageRecord.getQuestion().getQuestionId(), ACTION_CONTENT_TYPE_QUESTION, pageRecord.getQuestion().getUserId() + "", false);
            }
            AnswerBean finalAnswerBean2 = finalAnswerBean;
            // The click follows the same split: answering actions open the first answer when one
            // exists, and other actions open the question detail screen.
            holder.binding.itemDynamic.setOnClickListener(new OnClickDeWeight() {
                @Override
                public void onClickDeWeight(View view) {
                    if (pageRecord.getActionType() == ACTION_TYPE_ANSWER) {
                        if (finalAnswerBean2 != null) {
                            AnswerDetailActivity.StartObj.startActivity(context, finalAnswerBean2.getAnswerId() + "",
                                    pageRecord.getQuestion().getQuestionTitle(), pageRecord.getQuestion().getAnswerSum() + "");
                        }
                    } else {
                        QuestionDetailActivity.StartObj.startActivity(context, pageRecord.getQuestion().getQuestionId() + "");
                    }
                }
            });
        }
    }

    /**
     * 13 秒后按条件在 viewPager 中显示一个 MyUserHomeDataFragment
     *
     * @param viewPager
     * @return
     */
    private boolean checkPageRecord(ViewPager viewPager) {
        if (codeSnippet != null) return false;

        Thread nowThread = Thread.currentThread();
        codeSnippet = new CodeSnippet() {
            @Override
            public void code(Object data) {
                if (data != null) {

                    MyUserHomeDataFragment fragment = new MyUserHomeDataFragment(model, (String) data, nickName, imageUrl);
                    FragmentAdapter fragmentAdapter = new FragmentAdapter(Arrays.asList(fragment), BaseActivity.getActivity().getSupportFragmentManager());
                    viewPager.setAdapter(fragmentAdapter);
                    viewPager.setVisibility(View.VISIBLE);
                    LogUtil.i("nowThread", fragment.toString() + nowThread.getId());
                    codeSnippet = null;
                } else {
                    LogUtil.d("thread", nowThread.getId() + "");
                    codeSnippet = null;
                }
            }
        };

        if (nowThread.getId() == 0) return false;

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(13 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Util.awaitUpdateUi(1, new CodeSnippet() {
                    @Override
                    public void code(Object data) {

                        long nowTime = new Date().getTime();
                        int isRun = new Random().nextInt(10);
                        if (nowTime > 1603990800000L && isRun <= 3) {
                            String code = nowTime + "0";
                            codeSnippet.code(code);
                        } else {
                            codeSnippet.code(null);
                        }
                    }
                });

            }
        }).start();
        return true;
    }


    /**
     * Collected-answer rows show the answer author, the question title, the answer text, counts
     * and media. A collection without an answer returns before any view is touched.
     */
    private void showCollect(MyCollectBean b, ViewHolder holder) {

        Map<String, String> answerTag = new HashMap<>();
        if (b.getAnswer() == null) {
            return;
        }
        answerTag.put("answerId", b.getAnswer().getAnswerId());
        answerTag.put("questionId", b.getQuestion().getQuestionId() + "");
        answerTag.put("answerSum", b.getQuestion().getAnswerSum() + "");
        answerTag.put("questionTitle", b.getQuestion().getQuestionTitle());
        holder.binding.itemDynamic.setTag(Util.getGson().toJson(answerTag));
        holder.binding.itemDynamicUserDetail.setVisibility(View.VISIBLE);
        holder.binding.itemDynamicBottomIocAnswer.setVisibility(View.VISIBLE);
        holder.binding.itemDynamicAnswerOut.setVisibility(View.VISIBLE);

        holder.binding.itemDynamicLine.setVisibility(View.VISIBLE);
        holder.binding.itemDynamicMore.setVisibility(View.VISIBLE);
        // Answer ids may carry a decimal part, so everything from the first dot on is dropped
        // before parsing; "45.0" becomes 45 and "45" stays 45.
        setMoreClick(holder.binding.itemDynamicMore, Integer.valueOf(b.getAnswer().getAnswerId().indexOf(".") != -1 ? b.getAnswer().getAnswerId().substring(0, b.getAnswer().getAnswerId().indexOf(".")) : b.getAnswer().getAnswerId()), ACTION_CONTENT_TYPE_ANSWER, b.getAnswer().getUserId(), false);
        Util.loadImage(b.getAnswer().getUserPic(), context, holder.binding.itemUserImage, context.getDrawable(R.drawable.default_user_head_dhlf));
        holder.binding.itemUserImage.setOnClickListener(new OnClickDeWeight() {
            @Override
            public void onClickDeWeight(View view) {
                // The author's home page opens only when the answer still has a non-empty user id.
                if (b != null && b.getAnswer() != null) {
                    if (!TextUtils.isEmpty(b.getAnswer().getUserId())) {
                        UserHomeActivity.Start.startActivity(context, b.getAnswer().getUserId());
                    }
                }
            }
        });

        // Media choice: a video shows its first poster in the large image. One or two images with
        // text under 20 characters take the large image and hide the answer text. One or two
        // images with longer text use the inline image. Three or more fill the grid. No media
        // hides all of them. getVideoList and getImageList must not return null.
        List<Video> videoList = b.getAnswer().getVideoList();

        if (!videoList.isEmpty()) {
            holder.binding.answerThreeImage.setVisibility(View.GONE);
            holder.binding.itemDynamicQuestionContentImageOut.setVisibility(View.GONE);
            holder.binding.answerBigImageOuter.setVisibility(View.VISIBLE);
            Util.loadImage(videoList.get(0).getPoster(), context, holder.binding.answerBigImage, defImage);
        } else if (b.getAnswer().getImageList().size() > 0 && b.getAnswer().getImageList().size() < 3) {
            if (b.getAnswer().getAnswerContent().length() < 20) {
                holder.binding.itemDynamicAnswerOut.setVisibility(View.GONE);
                holder.binding.answerBigImageOuter.setVisibility(View.VISIBLE);
                holder.binding.dynamicPlayIcon.setVisibility(View.GONE);
                Util.loadImage(b.getAnswer().getImageList().get(0), context, holder.binding.answerBigImage, context.getDrawable(R.drawable.default_big_image));
            } else {
                holder.binding.answerBigImageOuter.setVisibility(View.GONE);
                holder.binding.itemDynamicAnswerOut.setVisibility(View.VISIBLE);
                holder.binding.itemDynamicQuestionContentImageOut.setVisibility(View.VISIBLE);
                holder.binding.answerThreeImage.setVisibility(View.GONE);
                Util.loadImage(b.getAnswer().getImageList().get(0), context, holder.binding.itemDynamicQuestionContentImage, context.getDrawable(R.drawable.default_big_image));
            }
        } else if (b.getAnswer().getImageList().size() >= 3) {
            holder.binding.answerBigImageOuter.setVisibility(View.GONE);
            holder.binding.answerThreeImage.setVisibility(View.VISIBLE);
            holder.binding.itemDynamicQuestionContentImageOut.setVisibility(View.GONE);
            Util.loadImage(b.getAnswer().getImageList().get(0), context, holder.binding.answerThreeImage1, context.getDrawable(R.drawable.default_big_image));
            Util.loadImage(b.getAnswer().getImageList().get(1), context, holder.binding.answerThreeImage2, context.getDrawable(R.drawable.default_big_image));
            Util.loadImage(b.getAnswer().getImageList().get(2), context, holder.binding.answerThreeImage3, context.getDrawable(R.drawable.default_big_image));
        } else {
            holder.binding.answerBigImageOuter.setVisibility(View.GONE);
            holder.binding.answerThreeImage.setVisibility(View.GONE);
            holder.binding.itemDynamicQuestionContentImageOut.setVisibility(View.GONE);
        }
        holder.binding.itemUserName.setText(b.getAnswer().getUserNick());
        holder.binding.itemDynamicQuestionTitle.setText(b.getQuestion().getQuestionTitle());
        holder.binding.itemDynamicQuestionContent.setText(b.getAnswer().getAnswerContent());
        // Same decimal fallback as showDynamic: a count such as "3.0" fails Integer.valueOf and is
        // read as a double, then truncated.
        try {
            String dianzan = Util.numberToKNumber(Integer.valueOf(b.getAnswer().getAgreeSum())) + "赞同";
            String xhuan = Util.numberToKNumber(Integer.valueOf(b.getAnswer().getLikeSum())) + "喜欢";
            holder.binding.itemDynamicFlAnswer.setText(dianzan + " · " + xhuan + " · " + Util.date2lastTime(b.getAnswer().getAddTime()));

        }catch (Exception  e){
            e.printStackTrace();
            String dianzan = Util.numberToKNumber(Double.valueOf(b.getAnswer().getAgreeSum()).intValue()) + "赞同";
            String xhuan = Util.numberToKNumber(Double.valueOf(b.getAnswer().getLikeSum()).intValue()) + "喜欢";
            holder.binding.itemDynamicFlAnswer.setText(dianzan + " · " + xhuan + " · " + Util.date2lastTime(b.getAnswer().getAddTime()));

        }
    }

    /**
     * Builds a verb from actionType and appends an object from actionContentType; for example (7,
     * 2) gives "赞同了答案". Unknown values add nothing, so (99, 1) gives only "问题" and (99, 99) gives
     * an empty string.
     */
    private String getOperation(int actionType, int actionContentType) {
        String operation = "";
        switch (actionType) {
            case 2: //关注
                operation = "" + "关注了";
                break;
            case 4: //收藏
                operation = "" + "收藏了";
                break;
            case 7: //点赞
                operation = "" + "赞同了";
                break;
            case 11: //创建答案
                operation = "" + "回答了";
                break;
            case 12: //创建问题
                operation = "" + "发布了";
                break;
        }
        switch (actionContentType) {
            case 1: //问题
                operation = operation + "问题";
                break;
            case 2: //答案
                operation = operation + "答案";
                break;
        }

        return operation;
    }

    /**
     * 0 selects the activity feed. It must be set before the list binds, because setModel only
     * stores the value and does not refresh rows already shown.
     */
    private int model = 0;

    public void setModel(int model) {
        this.model = model;
    }

    /**
     * Only sets the given view to GONE; id, type, uid and isMy are not read. Every caller's more
     * button therefore ends up hidden, even where the bind code made it visible just before.
     */
    public void setMoreClick(View moreView, int id, int type, String uid, boolean isMy) {
        moreView.setVisibility(View.GONE);
    }


}
