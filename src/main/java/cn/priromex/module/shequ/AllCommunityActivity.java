/*
 * Shows categories as a two-pane screen: AllCommLeftFragment in flLeft lists the categories, and
 * one AllCommRightFragment per category is stacked in flRight, with only the selected one shown.
 * The left fragment drives this through three callbacks. The first delivers the category list and
 * creates the right fragments, the second selects the first one at start, and the third handles
 * clicks. leftCategoryList and rightFragmentList are index-aligned, so left position i always maps
 * to right fragment i. The divider colour follows the night-theme setting.
 */
package cn.priromex.module.shequ;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import cn.priromex.R;
import cn.priromex.module.base.BasisActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.shequ.CategoryBean;
import cn.priromex.tool.TitleView;

import java.util.ArrayList;
import java.util.List;


public class AllCommunityActivity extends BasisActivity {
    private TitleView title;
    private static final String TAG = "AllCommunityActivity";
    private FrameLayout flRight;
    private AllCommLeftFragment allCommLeftFragment;
    private AllCommRightFragment allCommRightFragment;

    private List<CategoryBean> leftCategoryList;
    private String fragmentName;
    private View vLine;
    private List<AllCommRightFragment> rightFragmentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_all);
        initView();
    }

    private void initView() {
        title = (TitleView) findViewById(R.id.title);
        flRight = (FrameLayout) findViewById(R.id.flRight);
        vLine = findViewById(R.id.vLine);

        title.setTv_title("全部圈子");

        //初始化左侧栏成员,因为用到跟左侧栏分类数相同的右侧栏fragment,所以在这先初始化左侧栏的成员
        leftCategoryList = new ArrayList<>();
        rightFragmentList = new ArrayList<>();
        /**
         * 加载左侧栏
         */
        FragmentManager fragmentmanager = getSupportFragmentManager();
        //获取FragmentManager(管理类)；
        FragmentTransaction transaction = fragmentmanager.beginTransaction();
        //开启事务；
        allCommLeftFragment = new AllCommLeftFragment();
        transaction.add(R.id.flLeft, allCommLeftFragment);
        // commit only schedules the transaction, so the listeners set below are in place before
        // the left fragment's own lifecycle runs.
        transaction.commit();

        /**
         * 右侧栏初始化
         */
        allCommLeftFragment.setLeftListSListener(new AllCommLeftFragment.LeftListListener() {
            @Override
            public void getLeftList(List<CategoryBean> leftList) {
                // The delivered list replaces the placeholder, and this list is later indexed by
                // click position.
                leftCategoryList = leftList;
                for (int i = 0; i < leftCategoryList.size(); i++) {
                    fragmentName = i + "allCommRightFragment";
                    FragmentManager fragmentmanager = getSupportFragmentManager();
                    //获取FragmentManager(管理类)；
                    FragmentTransaction transaction = fragmentmanager.beginTransaction();
                    //开启事务；
                    AllCommRightFragment rightFragment = new AllCommRightFragment();
                    // Fragments are appended in category order, which keeps index i of this list
                    // matched to category i; each one is visible until hideAllFragment hides it.
                    rightFragmentList.add(rightFragment);
                    transaction.add(R.id.flRight, rightFragment).commit();
                }
            }
        });

        allCommLeftFragment.setInitListener(new AllCommLeftFragment.InitListener() {
            @Override
            public void getCategoryId(int categoryId, int position) {
                // Shows the first category's fragment and passes it that category's id; get(0)
                // needs at least one category to have been delivered first.
                hideAllFragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                AllCommRightFragment fragment = rightFragmentList.get(0);
                transaction.show(fragment).commit();
                fragment.setCategoryId(leftCategoryList.get(0).getCategoryId());
            }
        });

        allCommLeftFragment.setLeftClickListener(new AllCommLeftFragment.LeftClickListener() {
            @Override
            public void leftClick(int categoryId, int position) {
                // position indexes both lists, so it must be within the number of categories
                // delivered by getLeftList.
                hideAllFragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                AllCommRightFragment fragment = rightFragmentList.get(position);
                transaction.show(fragment).commit();
                fragment.setCategoryId(leftCategoryList.get(position).getCategoryId());
            }
        });


        if (MainApplication.getInstance().getNightTheme()) {
            vLine.setBackgroundResource(R.color.tab_bg_night);
        } else {
            vLine.setBackgroundResource(R.color.tab_bg);
        }

    }

    /**
     * 隐藏所有的Fragment
     */
    private void hideAllFragment() {
        // Uses one transaction per fragment; all are hidden, and the caller then shows one.
        for (int i = 0; i < rightFragmentList.size(); i++) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(rightFragmentList.get(i)).commit();
        }

    }
}
