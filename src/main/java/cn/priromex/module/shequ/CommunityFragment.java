/*
 * Builds the community home screen as a list whose adapter carries three header views (a search
 * bar, an image carousel and a "my circles" block) above the recommended circles. Setup runs once,
 * in the order dialog, adapter, headers, listeners, and the root view is cached so later view
 * re-creations reuse it without repeating setup. A refresh reloads the carousel, the recommended
 * list and, when logged in, the user's own circles, while pullUpOrDown reloads only the
 * recommended list. Joining a circle moves it from the recommended list into the my-circles block,
 * and a broadcast from elsewhere keeps the recommended list in step. The last tapped row position,
 * the joined count and the progress dialog are shared by the click handlers, the network callbacks
 * and the broadcast receiver.
 */
package cn.priromex.module.shequ;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.adapter.CommunityAdapter;
import cn.priromex.framework.ScrollView.AutoScrollViewBanner;
import cn.priromex.framework.ScrollView.IBanner;
import cn.priromex.module.base.BaseData;
import cn.priromex.module.base.BaseFragment;
import cn.priromex.module.base.LoginActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.basis.Recommend;
import cn.priromex.module.base.basis.RecommendData;
import cn.priromex.module.base.news.NewsManager;
import cn.priromex.module.base.shequ.CommunityBean;
import cn.priromex.module.base.shequ.CommunityListEntity;
import cn.priromex.module.base.shequ.SheQuManager;
import cn.priromex.tool.DensityUtil;
import cn.priromex.tool.TipToast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区首页
 */

public class CommunityFragment extends BaseFragment {
    private RelativeLayout mRootSearch;
    /**
     * Parallel to listImg: index i of both lists comes from the same recommendation, so a carousel
     * click position can be looked up here.
     */
    List<Recommend> autoScrollRecommends = new ArrayList<>();
    ArrayList<IBanner> listImg = new ArrayList<>();
    private Gson mGson = new Gson();

    private PullToRefreshTool toRefreshTool;

    /**
     * Starts from the server's total in mySuccessListener and is incremented locally on each
     * successful join; compared with 3 to decide whether the more link shows.
     */
    private int currComCount;//已加入的圈子数
    /**
     * Position of the last recommended row whose join button or body was tapped; -1 until the
     * first tap, and the receiver ignores a join notice while it is -1.
     */
    private int tuijianClickPos = -1;

    private TextView myComNum;
    private LinearLayout myComContainer;
    private TextView myComMore;
    private FrameLayout flComTitle;
    private TextView quanzi;
    private TextView tvFriendCommunity;

    private AutoScrollViewBanner mBannerView;
    private CommunityAdapter tuijianAdapter;
    private View head;
    private View rootView;
    /**
     * Set when onCreateView hands back the cached root view, telling onActivityCreated to skip
     * setup that already ran.
     */
    private boolean rootViewExist;

    /**
     * Created once in initDatas; shown before a join request and dismissed by both addComSuccess
     * and errorListener.
     */
    ProgressDialog joinPd;

    public void initDatas() {
        joinPd = new ProgressDialog(getContext());
        joinPd.setMessage("正在加入...");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fragment instance can outlive its view, so the cached view is reused; it is detached
        // from its old parent first because a view can only belong to one parent at a time.
        if (rootView != null) {
            rootViewExist = true;
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.fragment_community, container, false);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: getViews creates the adapter that initPullToRefresh attaches headers to,
        // and initPullToRefresh assigns the views that initListeners binds. Skipping the block on
        // reuse also avoids registering the receiver a second time.
        if (!rootViewExist) {
            initDatas();
            getViews();
            initPullToRefresh();
            initListeners();
        }
    }

    public void getViews() {
        // The adapter starts empty; rows arrive through successListener.
        tuijianAdapter = new CommunityAdapter(new ArrayList<>(), getActivity());
        toRefreshTool = new PullToRefreshTool(this, tuijianAdapter);
        toRefreshTool.setOnRefreshListener(onRefreshListener);
    }

    public void initPullToRefresh() {
        // Headers are added in order, so the list shows the search bar, then the carousel, then
        // the my-circles block.
        View searchHead = View.inflate(getContext(), R.layout.head_search, null);
        mRootSearch = (RelativeLayout) searchHead.findViewById(R.id.quanzisearch);
        tuijianAdapter.addHeaderView(searchHead);
        //轮播图
        mBannerView = new AutoScrollViewBanner(getActivity(), 16, 9);
        mBannerView.setStyle(AutoScrollViewBanner.STYLE_QUANZI);
        mBannerView.setOnItemClickListener(new AutoScrollViewBanner.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String imgUrl, String srcUrl, String title, String intro, String buttonMsg) {
                // position indexes autoScrollRecommends, which lunboListener fills in the same
                // order as the banner list.
                Recommend lunboBan = autoScrollRecommends.get(position);
                getLunboDesc(lunboBan);
            }
        });
        tuijianAdapter.addHeaderView(mBannerView);
        head = View.inflate(getContext(), R.layout.include_community_head, null);
        tuijianAdapter.addHeaderView(head);

        myComNum = (TextView) head.findViewById(R.id.my_com_num);
        tvFriendCommunity = (TextView) head.findViewById(R.id.tvFriendCommunity);
        myComContainer = (LinearLayout) head.findViewById(R.id.my_com_container);
        myComMore = (TextView) head.findViewById(R.id.com_more);
        flComTitle = (FrameLayout) head.findViewById(R.id.my_com_title);
        quanzi = (TextView) head.findViewById(R.id.quanzi);

        // Reads the theme's search color; the second argument of getColor is the value returned
        // when the attribute is missing, and recycle returns the array for reuse.
        TypedArray array = getContext().getTheme().obtainStyledAttributes(new int[]{R.attr.quanzi_search_color});
        int mainColor = array.getColor(0, 0xFFFFFF);
        array.recycle();
        // The search bar's background must be a GradientDrawable for this cast to succeed;
        // recoloring it keeps the shape while applying the theme color.
        GradientDrawable mGrad = (GradientDrawable) mRootSearch.getBackground();
        mGrad.setColor(mainColor);

        // First carousel load; onRefresh issues the same request on each refresh. Failures are
        // only printed, leaving the banner as it was.
        NewsManager.getInstance().requestGetRecommendLunbo(lunboListener, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        }, 2);

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.onairm.priromex.CHANGE");
        // Paired with unregisterReceiver in onDestroy.
        getActivity().registerReceiver(changeIconReciver, filter);

    }

    private BroadcastReceiver changeIconReciver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only requestCode 1 is handled. isJoin 1 removes the row at the last tapped position;
            // isJoin 0, which is also the result when the extra is absent, appends the bundled
            // bean to the end of the list. Any other isJoin value changes nothing.
            if (intent.getAction().equals("com.onairm.priromex.CHANGE")) {
                Bundle bundle = intent.getExtras();
                if (bundle.getInt("requestCode") == 1) {
                    int isJoin = bundle.getInt("isJoin", 0);
                    CommunityBean communityBean = bundle.getParcelable("communityBean");
                    if ((1 == isJoin) && (-1 != tuijianClickPos)) {
                        tuijianAdapter.getData().remove(tuijianClickPos);
                        tuijianAdapter.notifyDataSetChanged();
                    } else if (isJoin == 0) {
                        tuijianAdapter.getData().add(communityBean);
                        tuijianAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    };

    //获取轮播图信息
    private Response.Listener<RecommendData> lunboListener = new Response.Listener<RecommendData>() {
        @Override
        public void onResponse(final RecommendData response) {
            // Both lists are cleared together so their indexes stay aligned for the carousel click
            // handler.
            listImg.clear();
            autoScrollRecommends.clear();
            for (int i = 0; i < response.getRecommendList().size(); i++) {

                Recommend recommend = response.getRecommendList().get(i);
                // Only the first of the comma-separated icons is used: for "a.jpg,b.jpg" the
                // banner gets "a.jpg", and a value with no comma is used whole.
                String imageUrl = recommend.getRecommendIcons().split(",")[0];

                IBanner iBanner = new IBanner() {
                    // Holds this item's image URL; the other getters all return null.
                    String finalImageUrl = imageUrl;

                    @Override
                    public String getImageUrl() {
                        return finalImageUrl;
                    }

                    @Override
                    public String getSrcUrl() {
                        return null;
                    }

                    @Override
                    public String getId() {
                        return null;
                    }

                    @Override
                    public String getTitle() {
                        return null;
                    }

                    @Override
                    public String getIntro() {
                        return null;
                    }
                };
                //初始化轮播图

                listImg.add(iBanner);
                autoScrollRecommends.add(recommend);
            }
            // The banner receives the full list after the loop, replacing what it showed before.
            mBannerView.initData(listImg);
        }
    };


    public void initListeners() {
        tvFriendCommunity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), FriendCommunityActivity.class));
            }
        });
        // Child clicks on list rows arrive through the list's touch listener; in both cases
        // position is used directly as an index into the adapter data.
        toRefreshTool.getRefreshView().addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ivJoin:
                        // Stored before the request so addComSuccess knows which row to move into
                        // the my-circles block.
                        tuijianClickPos = position;
                        boolean isLogined = MainApplication.getInstance().isLogined();
                        if (isLogined) {
                            joinPd.show();
                            SheQuManager.joinCommunity(
                                    tuijianAdapter.getData().get(position).getCommunityId(),
                                    addComSuccess,
                                    errorListener
                            );
                        } else {
                            // Logged-out users are sent to login instead; tuijianClickPos still
                            // keeps the tapped position.
                            startActivity(new Intent(getContext(), LoginActivity.class));
                        }
                        break;
                    case R.id.rlItem://推荐的item条目点击后跳转到详情页面

                        // The position is also passed to the detail screen; the broadcast receiver
                        // later uses tuijianClickPos to remove the row when it gets isJoin 1.
                        tuijianClickPos = position;
                        CommunityBean communityBean = tuijianAdapter.getData().get(position);
                        CommunityDetailActivity.jump(getActivity(), communityBean, tuijianClickPos, 1);

                        break;
                }
            }
        });

        mRootSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SeekComActivity.jump(getActivity());
            }
        });

        myComMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), MyCommunityActivity.class));
            }
        });

        quanzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AllCommunityActivity.class);
                startActivity(intent);
            }
        });
    }

    private PullToRefreshTool.OnDifferUpDown onRefreshListener = new PullToRefreshTool.OnDifferUpDown() {
        @Override
        public void onRefresh() {
            // Each refresh reloads the carousel and both lists; the page is read from the tool at
            // call time.
            NewsManager.getInstance().requestGetRecommendLunbo(lunboListener, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                }
            }, 2);
            //调用推荐圈子的 接口
            SheQuManager.getHotCommunity(toRefreshTool.getPage(), successListener, errorListener
            );
            //如果登录了 调用 我的圈子的 接口
            if (MainApplication.getInstance().isLogined()) {
                // The 3 sent here matches the threshold of three that mySuccessListener and
                // addComSuccess use for the more link.
                SheQuManager.getMyCommunity(toRefreshTool.getPage(), 3, mySuccessListener, errorListener
                );
            }
        }

        @Override
        public void pullUpOrDown() {
            // Paging touches only the recommended list; the carousel and the my-circles block stay
            // as they are.
            SheQuManager.getHotCommunity(toRefreshTool.getPage(), successListener, errorListener
            );
        }
    };

    //刷新推荐圈子列表的流程
    private SheQuManager.WrapListener<CommunityListEntity> successListener = new SheQuManager.WrapListener<CommunityListEntity>() {
        @Override
        public void onMyResponse(CommunityListEntity communityBean) {
            if (communityBean != null) {
                // The server's total goes to the tool, while the rows passed on exclude circles
                // already joined: a page of 10 with 2 joined passes 8 rows, together with the
                // tool's refresh type for updateDatSet.
                toRefreshTool.setCount(communityBean.getCount());
                List<CommunityBean> communityBeanList = communityBean.getData();
                List<CommunityBean> newList = new ArrayList<>();
                for (CommunityBean item : communityBeanList) {
                    if (item.getIsJoin() != 1) {
                        newList.add(item);
                    }
                }
                tuijianAdapter.updateDatSet(newList, toRefreshTool.getRefreshType());
            }
            // Runs even when the entity is null so the refresh indicator stops in every case.
            toRefreshTool.refreshComplete();
        }
    };

    //刷新我的圈子列表的流程
    private SheQuManager.WrapListener<CommunityListEntity> mySuccessListener = new SheQuManager.WrapListener<CommunityListEntity>() {
        @Override
        public void onMyResponse(CommunityListEntity entity) {
            if (entity != null) {
                // The block is rebuilt from scratch: cleared, with title and more link hidden,
                // then shown again as the data requires.
                myComContainer.removeAllViews();
                flComTitle.setVisibility(View.GONE);
                myComMore.setVisibility(View.GONE);
                currComCount = entity.getCount();
                // The more link shows only when the count exceeds three: a count of 5 shows it, a
                // count of 3 hides it.
                if (currComCount > 3) {
                    myComMore.setVisibility(View.VISIBLE);
                } else {
                    myComMore.setVisibility(View.GONE);
                }
                List<CommunityBean> communityBeanList = entity.getData();
                if (communityBeanList != null && communityBeanList.size() != 0) {
                    flComTitle.setVisibility(View.VISIBLE);
                    refreshComCount();
                    for (int i = 0; i < communityBeanList.size(); i++) {
                        addMyComItem(communityBeanList.get(i));
                        // Divider lines go between items only, so three items get two lines.
                        if (i != communityBeanList.size() - 1)
                            addMyComLine();
                    }
                }
            }
        }
    };
    //加入圈子的流程1
    private SheQuManager.WrapListener<BaseData> addComSuccess = new SheQuManager.WrapListener<BaseData>() {
        @Override
        public void onMyResponse(BaseData baseData) {
            // The dialog closes before the status is checked, so it closes on both outcomes;
            // status code 0 is the only success.
            joinPd.dismiss();
            if (baseData.getStatusCode() == 0) {
                // With three or more already joined, the block is not extended; only the count
                // rises and the more link appears. Below three, the tapped bean is marked joined
                // and appended with a line, e.g. a count of 2 becomes 3 and a third row is added.
                if (currComCount >= 3) {
                    currComCount++;
                    refreshComCount();
                    myComMore.setVisibility(View.VISIBLE);
                } else {
                    //已加入圈子的数量小于3是直接添加
                    if (myComContainer.getChildCount() == 0) {
                        flComTitle.setVisibility(View.VISIBLE);
                    }
                    currComCount++;
                    refreshComCount();

                    CommunityBean bean = tuijianAdapter.getData().get(tuijianClickPos);
                    bean.setIsJoin(1);
                    addMyComItem(bean);
                    addMyComLine();
                }
                // The joined circle leaves the recommended list in both branches.
                tuijianAdapter.remove(tuijianClickPos);
                TipToast.shortTip("加入成功");
            } else {
                TipToast.shortTip("加入失败");
            }
        }
    };

    //请求失败时结束刷新
    private SheQuManager.WrapErrorListener errorListener = new SheQuManager.WrapErrorListener() {
        @Override
        public void onMyErrorResponse(VolleyError error) {
            // Shared by the recommended, my-circles and join requests, so any failure both stops
            // the refresh and closes the join dialog.
            toRefreshTool.refreshComplete();
            joinPd.dismiss();
        }
    };


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including returns from the detail, login and search screens, not
        // only the first.
        toRefreshTool.start();
    }

    private void addMyComItem(final CommunityBean bean) {
        // Each row is 74dp high, converted by DensityUtil.dip2px to pixels for the current screen.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtil.dip2px(getContext(), 74)
        );
        View itemView = View.inflate(getContext(), R.layout.item_community, null);
        ImageView ivJoin = (ImageView) itemView.findViewById(R.id.ivJoin);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes 0 as the position, unlike the recommended-row click, which passes
                // tuijianClickPos.
                CommunityDetailActivity.jump(getActivity(), bean, 0, 1);
            }
        });
        // The recommended adapter's convert binds the bean into this standalone row, so my-circles
        // rows reuse the list row layout; the join button is then hidden because the circle is
        // already joined.
        tuijianAdapter.convert(new BaseViewHolder(itemView), bean);
        ivJoin.setVisibility(View.GONE);
        myComContainer.addView(itemView, lp);
    }

    private void addMyComLine() {
        LinearLayout.LayoutParams lineLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtil.dip2px(getContext(), 1)
        );
        // A 1dp line indented 12dp on both sides.
        lineLp.setMargins(DensityUtil.dip2px(getContext(), 12), 0, DensityUtil.dip2px(getContext(), 12), 0);
        View lineItem = View.inflate(getContext(), R.layout.layout_line, null);
        myComContainer.addView(lineItem, lineLp);
    }

    private void refreshComCount() {
        myComNum.setText("我的圈子 (" + currComCount + ")");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initPullToRefresh.
        getActivity().unregisterReceiver(changeIconReciver);
    }

}
