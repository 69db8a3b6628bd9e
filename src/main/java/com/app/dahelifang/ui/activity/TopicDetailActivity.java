/*
 * Shows a topic's detail screen: a header with logo, name, follower count and a follow/followed
 * toggle, a horizontal list of subtopic titles, and four tab fragments in a ViewPager driven by a
 * MagicIndicator tab bar. init wires the views, reads topicId and isSecondDetail from the
 * launching Intent, then calls getData, which picks one of two GET endpoints by isSecondDetail and
 * fills the header and, in the second-detail case, the subtopic list. The bean field holds the
 * last parsed response and is shared with the follow callbacks, which adjust its follower count
 * locally instead of refetching. Tapping a subtopic reopens this activity for that subtopic with
 * isSecondDetail false.
 */
package com.app.dahelifang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.app.dahelifang.AppFacRoute;
import com.app.dahelifang.adapter.FragmentAdapter;
import com.app.dahelifang.adapter.PlazaTitleAdapter;
import com.app.dahelifang.bean.PlazaTopicBean;
import com.app.dahelifang.bean.Topic;
import com.app.dahelifang.bean.request.TopicRequestBean;
import com.app.dahelifang.network.ResponseBean;
import com.app.dahelifang.network.SendHttpRequest;
import com.app.dahelifang.ui.fragment.TopicHotFragment;
import com.app.dahelifang.ui.fragment.TopicInfoFragment;
import com.app.dahelifang.ui.fragment.TopicQuestionFragment;
import com.app.dahelifang.ui.fragment.TopicVideoFragment;
import com.app.dahelifang.ui.views.DecorationSpaceItem;
import com.app.dahelifang.ui.views.ScaleTransitionPagerTitleView;
import com.app.dahelifang.util.AppConfig;
import com.app.dahelifang.util.CodeSnippet;
import com.app.dahelifang.util.OnClickDeWeight;
import com.app.dahelifang.util.Util;
import com.renvivel.dahelifang.R;
import com.renvivel.dahelifang.databinding.ActivityPlazaQuestionBinding;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import okhttp3.RequestBody;

public class TopicDetailActivity extends BaseActivity<ActivityPlazaQuestionBinding> {

    /**
     * Read from the Intent in init; appended to both GET URLs and sent as the action content id in
     * follow and unfollow requests.
     */
    private String topicId;
    /**
     * Stays null until a getData response succeeds; the follow callbacks skip their count update
     * while it is null.
     */
    private PlazaTopicBean bean;
    /**
     * Backing list shared with plazaTitleAdapter, so appending here and notifying the adapter
     * shows new titles; only the second-detail branch of getData fills it.
     */
    private List<Topic> titles;
    private PlazaTitleAdapter plazaTitleAdapter;
    private List<Fragment> fragments;
    private FragmentAdapter fragmentAdapter;
    /**
     * True selects GET_SECOND_TOPIC and the subtopic list; false selects GET_THIRD_TOPIC with
     * header fields only.
     */
    private boolean isSecondDetail;

    /**
     * Cuts the id at its first ".0", so "123.0" becomes "123", and "12.05" also becomes "12".
     * topicId must be non-null because indexOf is called on it. Only isSecondDetail == 1 maps to
     * true; the subtopic click passes 2, which maps to false.
     */
    public static void startActivity(Context c, String topicId, int isSecondDetail) {
        Intent intent = new Intent(c, TopicDetailActivity.class);
        intent.putExtra("topicId", topicId.indexOf(".0") != -1 ? topicId.substring(0, topicId.indexOf(".0")) : topicId);
        intent.putExtra("isSecondDetail", isSecondDetail == 1);
        ActivityCompat.startActivity(c, intent, Util.getAnim(c).toBundle());
    }

    public String getTopicId() {
        return topicId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plaza_question;
    }

    @Override
    protected void init() {
        ((LinearLayout.LayoutParams) mBinding.toolBar.getLayoutParams()).setMargins(0, Util.getStatusBarHeight(this), 0, 0);
        mBinding.publicToolBarBack.setOnClickListener(new OnClickDeWeight() {
            @Override
            public void onClickDeWeight(View v) {
                finish();
            }
        });

        // The toolbar margin set just above equals the status bar height, which keeps the toolbar
        // below the now transparent status bar.
        Util.setStatusBarTransparent(this);
        topicId = getIntent().getStringExtra("topicId");
        isSecondDetail = getIntent().getBooleanExtra("isSecondDetail", false);
        //标题列表初始化
        mBinding.plazaQuestionTopic.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mBinding.plazaQuestionTopic.setItemAnimator(new DefaultItemAnimator());
        mBinding.plazaQuestionTopic.addItemDecoration(new DecorationSpaceItem(0, Util.dip2px(8), Util.dip2px(15), Util.dip2px(15)));
        titles = new ArrayList<>();
        // The adapter keeps a reference to titles, which is still empty here and is filled later
        // by getData's callback.
        plazaTitleAdapter = new PlazaTitleAdapter(this, titles, 0);
        mBinding.plazaQuestionTopic.setAdapter(plazaTitleAdapter);
        // Tab labels read hot, question, video and info; their order must match the fragments list
        // below and the index-to-code mapping in onPageSelected.
        List<String> list = new ArrayList<>();
        list.add("热门");
        list.add("问题");
        list.add("视频");
        list.add("资讯");
        addIndicator(list);

        fragments = new ArrayList<>();
        fragments.add(new TopicHotFragment());
        fragments.add(new TopicQuestionFragment());
        fragments.add(new TopicVideoFragment());
        fragments.add(new TopicInfoFragment());
        fragmentAdapter = new FragmentAdapter(fragments, getSupportFragmentManager());
        mBinding.plazaQuestionViewPager.setAdapter(fragmentAdapter);
        // With four pages, a limit of 3 keeps every fragment alive whichever tab is current.
        mBinding.plazaQuestionViewPager.setOffscreenPageLimit(3);
        // Opens on index 1, the question tab, rather than the first tab.
        mBinding.plazaQuestionViewPager.setCurrentItem(1, true);

        // Asynchronous; header and subtopic list are filled when the callback runs, after init
        // returns.
        getData();

        initListener();
    }

    private void initListener() {
        //标题点击跳转二级详情
        plazaTitleAdapter.setOnItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position comes from the view's tag, so the adapter must tag each item view
                // with an Integer index into titles.
                int pos = (int) v.getTag();
                // Passing 2 yields isSecondDetail false, so the subtopic page loads from
                // GET_THIRD_TOPIC and shows no subtopic list of its own.
                TopicDetailActivity.startActivity(TopicDetailActivity.this, titles.get(pos).getTopicId(), 2);
            }
        });

        //关注监听
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Util.clickBef gates the tap; when it returns false nothing happens.
                if (!Util.clickBef(v)) return;

                // Without a logged-in user, the login screen opens and no request or UI change is
                // made.
                if (AppConfig.userInfo == null || !AppConfig.userInfo.isLogin()) {
                    AppConfig.toLogin(TopicDetailActivity.this, "CL007");
                    return;
                }

                TopicRequestBean rb = new TopicRequestBean();
                rb.setActionUserId(AppConfig.userInfo.userid);
                rb.setActionContentId(topicId);
                // Nickname and avatar are set inside the try so that a failure there still sends
                // the request with the user id and content id already set.
                try {
                    rb.setActionUserNick(AppConfig.userInfo.nickname);
                    rb.setActionUserPic(AppConfig.userInfo.avatar);
                } catch (Exception e) {
                    Util.printException(e);
                }
                // One body serves both follow and unfollow; only the endpoint differs.
                RequestBody body = Util.createRequestBody(rb);
                // The same listener is attached to both buttons, so the clicked view's id chooses
                // follow or unfollow.
                if (v.getId() == mBinding.plazaQuestionTvFollow.getId()) {
                    //关注
                    AppFacRoute.addAnswerCollect("topic", topicId, "follow", "关注",0 ,"CL008");
                    // The buttons flip before the request returns; the callback flips them back if
                    // the request fails.
                    mBinding.plazaQuestionTvFollow.setVisibility(View.GONE);
                    mBinding.plazaQuestionTvFollowed.setVisibility(View.VISIBLE);
                    SendHttpRequest.sendPost(AppConfig.POST_FOLLOW_TOPIC, new CodeSnippet() {
                        @Override
                        public void code(Object response) {
                            // Failure covers a null response, a null state, or any state other
                            // than REQUEST_SUCCESS.
                            if (null == response || ((ResponseBean) response).getState() == null || !((ResponseBean) response).getState().equals(AppConfig.REQUEST_SUCCESS)) {
                                Util.showToast(TopicDetailActivity.this, getString(R.string.failure));
                                mBinding.plazaQuestionTvFollow.setVisibility(View.VISIBLE);
                                mBinding.plazaQuestionTvFollowed.setVisibility(View.GONE);
                                return;
                            }

                            // The count is bumped locally instead of refetched. bean is set only
                            // by a successful getData response, so a tap that succeeds before that
                            // response arrives leaves the count untouched.
                            if (bean == null) return;
                            // Display and stored count advance together, e.g. 99 followers shows
                            // as numberToKNumber(100) plus the follow suffix, then bean stores
                            // 100.
                            mBinding.plazaQuestionFollowSum.setText(Util.numberToKNumber(bean.getFollowSum() + 1) + getResources().getString(R.string.dhlf_follow));
                            bean.setFollowSum(bean.getFollowSum() + 1);
                        }
                    }, body);
                } else {
                    // The analytics event is recorded before the request, whatever its outcome.
                    AppFacRoute.addAnswerCollect("topic", topicId, "unfollow", "取消关注",0 ,"CL008");
                    //取消关注
                    mBinding.plazaQuestionTvFollow.setVisibility(View.VISIBLE);
                    mBinding.plazaQuestionTvFollowed.setVisibility(View.GONE);
                    // As with follow, the buttons already show the unfollowed state; the callback
                    // reverts them on failure.
                    SendHttpRequest.sendPost(AppConfig.POST_FOLLOW_TOPIC_CANCEL, new CodeSnippet() {
                        @Override
                        public void code(Object response) {
                            // Restores the followed state on the same failure conditions as the
                            // follow callback.
                            if (null == response || ((ResponseBean) response).getState() == null || !((ResponseBean) response).getState().equals(AppConfig.REQUEST_SUCCESS)) {
                                Util.showToast(TopicDetailActivity.this, getString(R.string.failure));
                                mBinding.plazaQuestionTvFollow.setVisibility(View.GONE);
                                mBinding.plazaQuestionTvFollowed.setVisibility(View.VISIBLE);
                                return;
                            }

                            if (bean == null) return;
                            // Decrements the same way, e.g. 100 shows and stores 99.
                            mBinding.plazaQuestionFollowSum.setText(Util.numberToKNumber(bean.getFollowSum() - 1) + getResources().getString(com.renvivel.dahelifang.R.string.dhlf_follow));
                            bean.setFollowSum(bean.getFollowSum() - 1);
                        }
                    }, body);
                }
            }
        };

        // Both buttons share one listener, so the follow state shown is decided only by which of
        // them is visible.
        mBinding.plazaQuestionTvFollow.setOnClickListener(onClickListener);
        mBinding.plazaQuestionTvFollowed.setOnClickListener(onClickListener);
    }

    private void getData() {
        // userId is sent only for a logged-in user; otherwise the map is empty.
        Map<String, String> map = new HashMap<>();
        if (AppConfig.userInfo != null && AppConfig.userInfo.isLogin()) {
            map.put("userId", AppConfig.userInfo.userid);
        }

        if (isSecondDetail) {
            SendHttpRequest.sendGet(AppConfig.GET_SECOND_TOPIC + topicId, map, new CodeSnippet() {
                @Override
                public void code(Object response) {
                    // A null response is ignored, leaving the header in its layout defaults.
                    if (null == response) return;
                    // This local bean shadows the field, which is why the field is reached through
                    // TopicDetailActivity.this.bean.
                    ResponseBean bean = (ResponseBean) response;
                    if (AppConfig.REQUEST_SUCCESS.equals(bean.getState()) && !TextUtils.isEmpty(bean.getData())) {
                        TopicDetailActivity.this.bean = Util.getGson().fromJson(bean.getData(), PlazaTopicBean.class);
                        String logo = TopicDetailActivity.this.bean.getTopicLogo();
                        Util.loadImage(logo, TopicDetailActivity.this, mBinding.plazaQuestionImg, getResources().getDrawable(R.drawable.default_big_image));
                        mBinding.plazaQuestionName.setText(TopicDetailActivity.this.bean.getTopicName());
                        // Names longer than four characters scroll as a marquee; the third-level
                        // branch does not do this.
                        if (TopicDetailActivity.this.bean.getTopicName().length() > 4)
                            Util.setTextMarquee(mBinding.plazaQuestionName);
                        mBinding.plazaQuestionFollowSum.setText(Util.numberToKNumber(TopicDetailActivity.this.bean.getFollowSum()) + getResources().getString(R.string.dhlf_follow));
                        // Only isFollow == 1 changes the buttons; any other value leaves the
                        // layout's default visibility.
                        if (TopicDetailActivity.this.bean.getIsFollow() == 1) {
                            mBinding.plazaQuestionTvFollow.setVisibility(View.GONE);
                            mBinding.plazaQuestionTvFollowed.setVisibility(View.VISIBLE);
                        }
                        if (TopicDetailActivity.this.bean.getStopicMap() != null && TopicDetailActivity.this.bean.getStopicMap().size() > 0) {
                            // This loop variable shadows the topicId field; each key is a subtopic
                            // id and each value its name, added in the map's key order.
                            for (String topicId : TopicDetailActivity.this.bean.getStopicMap().keySet()) {
                                String topicName = TopicDetailActivity.this.bean.getStopicMap().get(topicId);
                                // Only the id and name slots carry data; the click handler reads
                                // getTopicId from these entries.
                                Topic topicI = new Topic("", 0, "", "", "", "", "", "", "", "", topicId, "", topicName, "", 0, "", 0, "");
                                titles.add(topicI);
                            }
                        }
                        // Titles are appended, never cleared, so this relies on getData running
                        // once per init.
                        plazaTitleAdapter.notifyDataSetChanged();
                    }
                }
            });
        } else {
            // Third-level branch: same header filling but no marquee and no subtopic list.
            SendHttpRequest.sendGet(AppConfig.GET_THIRD_TOPIC + topicId, map, new CodeSnippet() {
                @Override
                public void code(Object response) {
                    if (null == response) return;
                    ResponseBean bean = (ResponseBean) response;
                    if (AppConfig.REQUEST_SUCCESS.equals(bean.getState()) && !TextUtils.isEmpty(bean.getData())) {
                        TopicDetailActivity.this.bean = Util.getGson().fromJson(bean.getData(), PlazaTopicBean.class);
                        String logo = TopicDetailActivity.this.bean.getTopicLogo();
                        Util.loadImage(logo, TopicDetailActivity.this, mBinding.plazaQuestionImg, getResources().getDrawable(R.drawable.default_big_image));
                        mBinding.plazaQuestionName.setText(TopicDetailActivity.this.bean.getTopicName());
                        mBinding.plazaQuestionFollowSum.setText(Util.numberToKNumber(TopicDetailActivity.this.bean.getFollowSum()) + getResources().getString(R.string.dhlf_follow));
                        if (TopicDetailActivity.this.bean.getIsFollow() == 1) {
                            mBinding.plazaQuestionTvFollow.setVisibility(View.GONE);
                            mBinding.plazaQuestionTvFollowed.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
    }

    /**
     * Builds the tab bar from the given labels, spaces and positions its titles, binds it to the
     * ViewPager, and logs tab switches.
     */
    private void addIndicator(List<String> list) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Selected title is black and others gray; both size arguments are the same
                // dimen16 value.
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setSelectedColor(Color.BLACK);
                simplePagerTitleView.setNormalColor(0xff999999);
                simplePagerTitleView.setText(list.get(index));
                simplePagerTitleView.setOriginTextSize(getResources().getDimension(R.dimen.dimen16), getResources().getDimension(R.dimen.dimen16));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title smooth-scrolls the pager to that index.
                        mBinding.plazaQuestionViewPager.setCurrentItem(index, true);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed dimen36 width set below rather
                // than following each title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(getResources().getDimension(R.dimen.dimen3));
                indicator.setLineWidth(getResources().getDimension(R.dimen.dimen36));
                indicator.setRoundRadius(getResources().getDimension(R.dimen.dimen2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.BLACK);
                return indicator;
            }
        });

        mBinding.plazaQuestionNavigateTab.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // Dividers are used as spacing: a blank ALPHA_8 bitmap dp32 wide and 1 pixel tall is
        // transparent, so it adds only a dp32 gap between titles.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        int dp32 = getResources().getDimensionPixelOffset(R.dimen.dimen32);
        titleContainer.setDividerDrawable(new BitmapDrawable(getResources(), Bitmap.createBitmap(dp32, 1, Bitmap.Config.ALPHA_8)));

        // 标题默认居中，超出屏幕宽度时改为靠左
        FrameLayout frameLayout = (FrameLayout) titleContainer.getParent();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) frameLayout.getLayoutParams();
        // Centered is the starting state; the pre-draw check below may switch it to START.
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        // Runs after layout, when title positions are known. It reads the navigator's private
        // mPositionDataList by reflection and compares the last title's right edge with the screen
        // width. The listener removes itself after one successful pass; if reflection throws, it
        // returns false and stays registered.
        titleContainer.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                try {
                    Field declaredField = CommonNavigator.class.getDeclaredField("mPositionDataList");
                    declaredField.setAccessible(true);
                    List<PositionData> list = (List<PositionData>) declaredField.get(commonNavigator);
                    int screenWidth = commonNavigator.getResources().getDisplayMetrics().widthPixels;
                    if (list != null && list.size() > 0) {
                        // For example, on a 1080-pixel screen a last right edge of 1200 switches
                        // gravity to START, so the row starts at the left and scrolls, instead of
                        // being centered and cut off at both sides.
                        if (list.get(list.size() - 1).mRight > screenWidth) {
                            FrameLayout frameLayout = (FrameLayout) titleContainer.getParent();
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) frameLayout.getLayoutParams();
                            layoutParams.gravity = Gravity.START;
                            frameLayout.requestLayout();
                        }
                    }
                    titleContainer.getViewTreeObserver().removeOnPreDrawListener(this);
                    return true;
                } catch (NoSuchFieldException | IllegalAccessException e) {
                    Util.printException(e);
                    return false;
                }
            }
        });

        // Binding makes the tab bar follow the pager's scroll and selection.
        ViewPagerHelper.bind((TopicDetailActivity.this).mBinding.plazaQuestionNavigateTab, (TopicDetailActivity.this).mBinding.plazaQuestionViewPager);
        (TopicDetailActivity.this).mBinding.plazaQuestionViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
                // Index 0 keeps CL007, 1 maps to CL008, 2 to CL009 and 3 to CL010.
                String code = "CL007";
                if (position == 1) {
                    code = "CL008";
                } else if (position == 2) {
                    code = "CL009";
                } else if (position == 3) {
                    code = "CL010";
                }
                // The event carries the selected tab's label from the same list that built the
                // titles, so list and pages must have the same length.
                AppFacRoute.addAnswerCollect("cut", "", "cut", list.get(position), 0, code);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
}
