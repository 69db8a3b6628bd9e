/*
 * Shows one community passed in the launching intent: its icon, name, description, member and
 * topic counts, a join/quit button, a publish entry and three tabbed panes switched by hiding and
 * showing fragments. onCreate reads the extras, then initView binds views, builds or reclaims the
 * fragments and resolves theme resources, and initContent fills the header. The CommunityBean read
 * from the intent is the shared state: the publish and join handlers read its isJoin flag, the
 * join and quit requests update it in place, and each success sends a broadcast carrying it back
 * with the caller's position, requestCode and categoryId.
 */
package cn.priromex.module.shequ;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.framework.RoundImageView.RoundedImageView;
import cn.priromex.module.base.BaseData;
import cn.priromex.module.base.BasisActivity;
import cn.priromex.module.base.LoginActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.shequ.CommunityBean;
import cn.priromex.tool.BaseTools;
import cn.priromex.tool.DensityUtil;
import cn.priromex.tool.TipToast;
import cn.priromex.tool.TitleView;
import cn.priromex.tool.volley.HttpHandler;
import cn.priromex.tool.volley.NetRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 圈子详情页：展示圈子信息，可加入/退出圈子、发帖，并在"全部"、"热门"、"圈友"三个标签间切换内容。
 */
public class CommunityDetailActivity extends BasisActivity {
    private static final String TAG = "CommunityDetailActivity";

    /**
     * Values a launcher may pass as requestCode; this class never branches on requestCode and only
     * echoes it in the change broadcast.
     */
    public static final int REQUEST_COMMUNITY_GRAGMENT = 1;
    public static final int REQUEST_MY_COMMUNITY = 2;
    public static final int REQUEST_SEEK_COMMUNITY = 3;
    private Context mContext = this;
    private TitleView title;
    private RoundedImageView com_list_img;
    private TextView com_list_title;
    private TextView com_list_peoplenum;
    private ImageView com_list_join;
    private TextView tvAll;
    private View vAll;
    private TextView tvHot;
    private View vHot;
    private TextView tvFriend;
    private View vFriend;
    private RelativeLayout rlAll;
    private RelativeLayout rlHot;
    private RelativeLayout rlFriend;
    private RelativeLayout rlPublish;
    private FrameLayout rlContent;
    /**
     * Community being shown, read from the intent; join and quit change its isJoin flag and member
     * count in place, and the same object is handed to the fragments, the publish screen and the
     * broadcast.
     */
    private CommunityBean communityBean;
    private HotNoteFragment allHotNoteFragment;
    private HotNoteFragment hotHotNoteFragment;
    private CommFriendFragment commFriendFragment;
    private TextView tvDescribe;
    /**
     * Together with requestCode and categoryId, this has no local use beyond being copied into the
     * change broadcast sent after a successful join or quit.
     */
    private int position;
    private int requestCode;
    /**
     * One dialog serves both join and quit; its message is set just before show, and every request
     * callback dismisses it.
     */
    private ProgressDialog joinPd;
    /**
     * Drawable ids for the button when joined (exit icon) and when not joined (join icon),
     * resolved from the theme in initView.
     */
    private int residExit;
    private int residJoin;
    /**
     * Tab label colors resolved from theme attributes; the highlighted tab uses selectColor and
     * the rest unselectColor.
     */
    private int selectColor;
    private int unselectColor;
    /**
     * Pixel size of 45 dp, used as both the width and the height requested for the community icon.
     */
    private int dp45;
    private int categoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_detial);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // A missing extras bundle fails right here; a missing "community" parcelable leaves
        // communityBean null, which fails later when initFragment reads its id.
        communityBean = bundle.getParcelable("community");
        position = bundle.getInt("position");
        // Bundle.getInt returns 0 for any key the launcher did not set.
        categoryId = bundle.getInt("categoryId");
        requestCode = bundle.getInt("requestCode");
        joinPd = new ProgressDialog(this);
        // initView must run before initContent, because it resolves residExit, residJoin and dp45,
        // which initContent reads; in the other order the icon URL would ask for size 0 and
        // setImageResource would get id 0.
        initView();
        initContent();
    }

    private void initView() {
        title = (TitleView) findViewById(R.id.title);
        com_list_img = (RoundedImageView) findViewById(R.id.com_list_img);
        com_list_title = (TextView) findViewById(R.id.com_list_title);
        com_list_peoplenum = (TextView) findViewById(R.id.com_list_peoplenum);
        com_list_join = (ImageView) findViewById(R.id.com_list_join);
        tvAll = (TextView) findViewById(R.id.tvAll);
        vAll = findViewById(R.id.vAll);
        tvHot = (TextView) findViewById(R.id.tvHot);
        vHot = findViewById(R.id.vHot);
        tvFriend = (TextView) findViewById(R.id.tvFriend);
        tvDescribe = (TextView) findViewById(R.id.tvDescribe);
        vFriend = findViewById(R.id.vFriend);
        rlPublish = (RelativeLayout) findViewById(R.id.rlPublish);
        rlContent = (FrameLayout) findViewById(R.id.rlContent);
        rlAll = (RelativeLayout) findViewById(R.id.rlAll);
        rlHot = (RelativeLayout) findViewById(R.id.rlHot);
        rlFriend = (RelativeLayout) findViewById(R.id.rlFriend);
        initFragment();
        rlPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only an isJoin of exactly 1 opens the publish screen; any other value shows the
                // not-joined toast.
                if (communityBean.getIsJoin() == 1) {
                    Intent intent = new Intent(CommunityDetailActivity.this, PublishActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("CommunityBean", communityBean);
                    intent.putExtras(bundle);
                    startActivity(intent);

                } else {
                    TipToast.shortTip("您还没加入圈子");
                }
            }
        });
        com_list_join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user who is not logged in is sent to LoginActivity; no request is made and the
                // join state is untouched.
                if (MainApplication.getInstance().isLogined()) {
                    // isJoin 0 sends a join request; any other value, not only 1, sends a quit
                    // request.
                    if (communityBean.getIsJoin() == 0) {
                        joinPd.setMessage("正在加入圈子...");
                        joinPd.show();
                        joinCommunity(communityBean.getCommunityId());

                    } else {
                        joinPd.setMessage("正在退出圈子...");
                        joinPd.show();
                        exitCommunity(communityBean.getCommunityId());
                    }
                } else {
                    startActivity(new Intent(CommunityDetailActivity.this, LoginActivity.class));
                }
            }
        });

        // Each attribute is resolved through the activity theme, so the icons and colors follow
        // whichever theme is active; getResourceId and getColor fall back to 0 when the theme
        // leaves the attribute unset, and each TypedArray is recycled right after its single read.
        int[] attrs1 = {R.attr.ic_com_exit};
        TypedArray type = obtainStyledAttributes(attrs1);
        residExit = type.getResourceId(0, 0);
        type.recycle();

        int[] attrs2 = {R.attr.ic_com_join};
        TypedArray type2 = obtainStyledAttributes(attrs2);
        residJoin = type2.getResourceId(0, 0);
        type2.recycle();

        int[] attrs3 = {R.attr.red};
        TypedArray type3 = obtainStyledAttributes(attrs3);
        selectColor = type3.getColor(0, 0);
        type3.recycle();

        int[] attrs4 = {R.attr.quanzi_black3};
        TypedArray type4 = obtainStyledAttributes(attrs4);
        unselectColor = type4.getColor(0, 0);
        type4.recycle();

        dp45 = DensityUtil.dip2px(getApplicationContext(), 45);


    }

    private void initFragment() {
        if (allHotNoteFragment != null && hotHotNoteFragment != null && commFriendFragment != null) {
            // The fragments were restored with the activity and claimed in onAttachFragment, so
            // only the "all" fragment is shown again.
            getSupportFragmentManager().beginTransaction().show(allHotNoteFragment).commit();
        } else {
            // Both post-list panes are the same fragment class and differ only in the endpoint
            // path, one for the full topic list and one for hot topics.
            allHotNoteFragment = HotNoteFragment.newInstance(communityBean.getCommunityId(), "/community/getTopicList", communityBean);
            hotHotNoteFragment = HotNoteFragment.newInstance(communityBean.getCommunityId(), "/community/getHotTopic", communityBean);
            commFriendFragment = new CommFriendFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("CommunityBean", communityBean);
            commFriendFragment.setArguments(bundle);
            // All three are added to one container in a single transaction with the latter two
            // hidden, so only the all pane shows at first; this add order is also what
            // onAttachFragment relies on to tell the two HotNoteFragments apart after a restore.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.rlContent, allHotNoteFragment);
            transaction.add(R.id.rlContent, hotHotNoteFragment);
            transaction.add(R.id.rlContent, commFriendFragment);
            transaction.hide(hotHotNoteFragment);
            transaction.hide(commFriendFragment);
            transaction.commit();
        }
        // Each tab handler clears all labels and indicators, hides the other two fragments and
        // shows its own, so after any click exactly one tab is highlighted and one pane visible.
        rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAllTextUnselect();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.hide(hotHotNoteFragment);
                transaction.hide(commFriendFragment);
                transaction.show(allHotNoteFragment);
                transaction.commit();
                tvAll.setTextColor(selectColor);
                vAll.setVisibility(View.VISIBLE);
            }
        });
        rlHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAllTextUnselect();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.show(hotHotNoteFragment);
                transaction.hide(allHotNoteFragment);
                transaction.hide(commFriendFragment);
                transaction.commit();
                tvHot.setTextColor(selectColor);
                vHot.setVisibility(View.VISIBLE);
            }
        });
        rlFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAllTextUnselect();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.show(commFriendFragment);
                transaction.hide(allHotNoteFragment);
                transaction.hide(hotHotNoteFragment);
                transaction.commit();
                tvFriend.setTextColor(selectColor);
                vFriend.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Greys every tab label and hides every indicator; each caller then highlights only the tab
     * that was clicked.
     */
    private void setAllTextUnselect() {
        tvAll.setTextColor(unselectColor);
        tvHot.setTextColor(unselectColor);
        tvFriend.setTextColor(unselectColor);
        vAll.setVisibility(View.GONE);
        vHot.setVisibility(View.GONE);
        vFriend.setVisibility(View.GONE);
    }

    private void initContent() {
        // The icon URL gets a query asking for a dp45 by dp45 image; if dp45 were 135 the suffix
        // would read ?imageView2/1/w/135/h/135/interlace/1.
        BaseTools.picassoDanAndNight(communityBean.getIcon()+"?imageView2/1/w/"+dp45+"/h/"+dp45+"/interlace/1",com_list_img);
        title.setTv_title(communityBean.getName());
        // Caps the description width at 16 ems.
        tvDescribe.setMaxEms(16);
        tvDescribe.setText(communityBean.getDescribe());

        // com_list_title carries the member count and com_list_peoplenum the topic count; join and
        // quit later rewrite only com_list_title.
        com_list_title.setText("圈友：" + communityBean.getPersonTotal());
        com_list_peoplenum.setText("话题：" + communityBean.getTopicTotal());

        // isJoin 1 shows the exit icon and 0 the join icon; any other value keeps the layout's
        // default image.
        if (communityBean.getIsJoin() == 1) {
            com_list_join.setImageResource(residExit);
        } else if (communityBean.getIsJoin() == 0) {
            com_list_join.setImageResource(residJoin);
        }
    }

    /**
     * Runs for every fragment that attaches, including those restored during super.onCreate before
     * initView; each restored fragment fills the first empty matching field and is hidden, after
     * which initFragment shows the all pane. On a fresh start the fields are set before the
     * commit, so no branch matches and nothing is hidden here.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // The two HotNoteFragments are told apart only by attach order: the first to attach takes
        // the all slot, the second the hot slot.
        if (allHotNoteFragment == null && fragment instanceof HotNoteFragment) {
            allHotNoteFragment = (HotNoteFragment) fragment;
            getSupportFragmentManager().beginTransaction().hide(allHotNoteFragment).commit();
        } else if (hotHotNoteFragment == null && fragment instanceof HotNoteFragment) {
            hotHotNoteFragment = (HotNoteFragment) fragment;
            getSupportFragmentManager().beginTransaction().hide(hotHotNoteFragment).commit();
        } else if (commFriendFragment == null && fragment instanceof CommFriendFragment) {
            commFriendFragment = (CommFriendFragment) fragment;
            getSupportFragmentManager().beginTransaction().hide(commFriendFragment).commit();
        }
    }

    /**
     * communityId is captured for getsParams, which sends it with the logged-in user's id as
     * string parameters of the POST.
     */
    private void joinCommunity(final int communityId) {
        NetRequest.PostRequest("/community/joinCommunity", BaseData.class, new HttpHandler<BaseData>() {
            @Override
            public void reqSuccess(BaseData response) {
                //响应成功
                communityBean.setPersonTotal(communityBean.getPersonTotal() + 1);
                // The member count was raised by one just above, so a community with 10 members
                // now reads 圈友：11; the bean is then marked joined before being broadcast.
                com_list_title.setText("圈友：" + communityBean.getPersonTotal());
                com_list_join.setImageResource(residExit);
                joinPd.dismiss();
                TipToast.shortTip("加入成功");
                communityBean.setIsJoin(1);
                // The broadcast carries position, the new isJoin, requestCode, categoryId and the
                // updated bean; the quit handler sends the same keys with isJoin 0.
                Intent intent = new Intent();
                intent.setAction("com.onairm.priromex.CHANGE");
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putInt("isJoin", 1);
                bundle.putInt("requestCode", requestCode);
                bundle.putInt("categoryId", categoryId);
                bundle.putParcelable("communityBean", communityBean);
                intent.putExtras(bundle);
                sendBroadcast(intent);

            }

            // On failure nothing in the bean or header changes; only the dialog is dismissed and a
            // toast shown.
            @Override
            public void reqFail(BaseData response) {
                //响应Fail
                joinPd.dismiss();
                TipToast.shortTip("加入失败");
            }

            @Override
            public void reqError(String errorMsg) {
                //错误或异常
                joinPd.dismiss();
                // Shows the error text from the request layer as is, whereas the quit path always
                // shows a fixed failure message.
                TipToast.shortTip(errorMsg);
            }

            @Override
            public Map<String, String> getsParams() {
                Map<String, String> params = new HashMap<>();
                params.put("userId", MainApplication.getInstance().getUserId_2());
                // The int id is sent as its decimal string, so 42 becomes "42".
                params.put("communityId", "" + communityId);
                return params;
            }
        });
    }

    /**
     * Mirrors joinCommunity against the quit endpoint: on success the member count drops by one
     * (11 to 10), the join icon returns and isJoin becomes 0.
     */
    private void exitCommunity(final int communityId) {
        NetRequest.PostRequest("/community/quitCommunity", BaseData.class, new HttpHandler<BaseData>() {
            @Override
            public void reqSuccess(BaseData response) {
                //响应成功
                communityBean.setPersonTotal(communityBean.getPersonTotal() - 1);
                com_list_title.setText("圈友：" + communityBean.getPersonTotal());
                com_list_join.setImageResource(residJoin);
                joinPd.dismiss();
                TipToast.shortTip("退出成功");
                communityBean.setIsJoin(0);

                Intent intent = new Intent();
                intent.setAction("com.onairm.priromex.CHANGE");
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putInt("isJoin", 0);
                bundle.putInt("categoryId", categoryId);
                bundle.putInt("requestCode", requestCode);
                bundle.putParcelable("communityBean", communityBean);
                intent.putExtras(bundle);
                sendBroadcast(intent);
            }

            @Override
            public void reqFail(BaseData response) {
                //响应Fail
                joinPd.dismiss();
                TipToast.shortTip("退出失败");
            }

            @Override
            public void reqError(String errorMsg) {
                //错误或异常
                joinPd.dismiss();
                TipToast.shortTip("退出失败");
            }

            @Override
            public Map<String, String> getsParams() {
                Map<String, String> params = new HashMap<>();
                params.put("userId", MainApplication.getInstance().getUserId_2());
                params.put("communityId", "" + communityId);
                return params;
            }
        });
    }

    /**
     * Starts this screen with the community, position and requestCode; it sets no categoryId, so
     * onCreate reads 0 for it.
     */
    public static void jump(Context context, CommunityBean communityBean, int position, int requestCode) {
        Intent intent = new Intent(context, CommunityDetailActivity.class);
        intent.putExtra("community", communityBean);
        intent.putExtra("position", position);
        intent.putExtra("requestCode", requestCode);
        context.startActivity(intent);
    }

}
