package community;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnenor.module_main.R;
import com.ralnenor.module_community.activity.CommunityActivity;
import com.ralnenor.module_community.activity.CommunityDetailActivity;
import com.ralnenor.module_community.activity.CommunityPostPublicActivity;
import com.ralnenor.module_community.fragment.CommunityDetailListFragment;
import com.ralnenor.module_community.fragment.CommunityFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.priromex.Loopers;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** K9 from the community tab's publish button (the ARouter path /post/public/aty), and K1/K4: the post is then listed in its circle. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {
    @Test
    public void aPostPublishedIsListedInItsCircle() throws Exception {
        Community.signIn();
        CommunityFragment tab = (CommunityFragment) Community.tab(R.id.rb_community);
        Loopers.runUntil(() -> Community.posts(tab.mAdapter.getData()).contains("昨晚的二七塔灯光很好看"));
        tab.getMBinding().layoutTop.tvPublish.performClick();
        CommunityPostPublicActivity publish = Community.next(CommunityPostPublicActivity.class);

        publish.getMBinding().editTitle.setText("紫荆山公园的银杏");
        Community.tap(publish.getMBinding().txtPublish);
        Community.toast("请输入正文（2000字以内）");
        publish.getMBinding().editContent.setText("银杏叶黄了，周末去看看");
        Community.tap(publish.getMBinding().txtPublish);
        Community.toast("请选择圈子");

        // the circle picker (/selectCircle/public/frg in CommunityActivity): 我加入的 (none), then a category's circles; the one chosen handed back
        publish.findViewById(R.id.type_layout).performClick();
        CommunityActivity picker = Community.next(CommunityActivity.class);
        RecyclerView categories = picker.findViewById(R.id.rv_parent_list);
        Loopers.runUntil(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 3);
        Community.tapRow(categories, 1, R.id.cl_container);
        RecyclerView circles = picker.findViewById(R.id.rv_child_list);
        Loopers.runUntil(() -> circles.getAdapter() != null && circles.getAdapter().getItemCount() > 0);
        Community.tapRow(circles, 0, R.id.cl_type_hor);
        assertTrue(picker.isFinishing());
        shadowOf(publish).receiveResult(new Intent(publish, CommunityActivity.class), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        Community.tap(publish.getMBinding().txtPublish);
        Community.toast("创建成功，待审核");
        CommunityDetailActivity circle = Community.next(CommunityDetailActivity.class);
        Loopers.runUntil(() -> {
            for (Fragment f : circle.getSupportFragmentManager().getFragments()) {
                if (f instanceof CommunityDetailListFragment && f.isAdded()
                        && Community.posts(((CommunityDetailListFragment) f).mAdapter.getData()).contains("银杏叶黄了，周末去看看")) return true;
            }
            return false;
        });
    }
}
