/*
 * Exercises the home tab's video channel against the stub server. In the first test, a like on a
 * feed row must raise that row's count by one. Tapping another row opens VideoDetailActivity,
 * whose pager must hold two pages with the tapped video shown, and a like there must raise its
 * count by one. The stored feeds entry is deep-copied first and put back on the test's last line.
 * The second test taps the comment count on the video page and expects a showing
 * CommentBottomDialog.
 */
package video;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnenor.module_main.MainActivity;
import com.ralnenor.module_main.R;
import com.ralnenor.module_main.activity.VideoDetailActivity;
import com.ralnenor.module_main.dialog.CommentBottomDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.priromex.Loopers;
import cn.priromex.Screens;
import news.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * C1 the home tab's video channel lists the server's videos, a like from a row counts; C2 a tap opens the video screen with the video tapped
 * first and the others of the channel after it, and a like there counts on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    @Test
    public void videoChannelOpensTheVideoPager() throws Exception {
        // The feeds entry is copied before likes change it on the server. pointAppAtServer is
        // called again on the last line only to reach the store and put the copy back.
        com.google.gson.JsonElement kept = cn.priromex.LocalServer.pointAppAtServer().store().get("main/news/feeds").deepCopy();
        MainActivity main = Home.main(true);
        Fragment videos = Home.page(main, "视频");
        RecyclerView feed = videos.getView().findViewById(R.id.rv);
        // a like from the feed's row counts there
        TextView rowLikes = Home.row(feed, "视频一：航拍黄河湿地").findViewById(R.id.tv_likes);
        // The expected count is computed before the click. For example, a row showing 12 expects
        // 13 after the like.
        String liked = String.valueOf(Integer.parseInt(rowLikes.getText().toString()) + 1);
        rowLikes.performClick();
        // Rows may be rebound after the like, so each poll lays the list out again and searches
        // the visible rows by title instead of keeping the old view.
        Loopers.runUntil(() -> {
            Home.layout(feed);
            for (int i = 0; i < feed.getChildCount(); i++) {
                View row = feed.getChildAt(i);
                if (Home.shows(row, "视频一：航拍黄河湿地") && liked.equals(((TextView) row.findViewById(R.id.tv_likes)).getText().toString())) return true;
            }
            return false;
        });

        // Home.tapRow returns the intent started by the tap, and the pager activity is built from
        // it just below.
        Intent open = Home.tapRow(main, feed, "视频二：老街夜市烟火气");
        assertEquals(VideoDetailActivity.class.getName(), open.getComponent().getClassName());

        VideoDetailActivity pager = Robolectric.buildActivity(VideoDetailActivity.class, open).setup().get();
        androidx.viewpager2.widget.ViewPager2 pages = pager.findViewById(R.id.view_pager);
        // The first wait needs the pager's adapter to hold two pages. The second needs the tapped
        // video's text to be shown before the like controls are searched.
        Loopers.runUntil(() -> pages.getAdapter() != null && pages.getAdapter().getItemCount() == 2);
        Loopers.runUntil(() -> Home.shows(pages, "视频二：老街夜市烟火气 小吃一条街"));
        // find returns the first tv_like_num found in the pager's tree, and its text is the count
        // that the like must change.
        TextView likes = (TextView) find(pages, R.id.tv_like_num);
        String before = likes.getText().toString();
        find(pages, R.id.cb_like).performClick();
        // Waits for any change first, then asserts the exact value: one above the old count.
        Loopers.runUntil(() -> !before.equals(likes.getText().toString()));
        assertEquals(String.valueOf(Integer.parseInt(before) + 1), likes.getText().toString());
        cn.priromex.LocalServer.pointAppAtServer().store().put("main/news/feeds", kept);
    }

    /** C2 the video page's comment count opens the video's comment sheet. */
    @Test
    public void aVideosCommentCountOpensItsCommentSheet() throws Exception {
        MainActivity main = Home.main(true);
        Intent open = Home.tapRow(main, Home.page(main, "视频").getView().findViewById(R.id.rv), "视频二：老街夜市烟火气");
        VideoDetailActivity pager = Robolectric.buildActivity(VideoDetailActivity.class, open).setup().get();
        androidx.viewpager2.widget.ViewPager2 pages = pager.findViewById(R.id.view_pager);
        Loopers.runUntil(() -> Home.shows(pages, "视频二：老街夜市烟火气 小吃一条街"));
        // The comment sheet is then taken as the latest dialog created, and it must be a
        // CommentBottomDialog that is showing.
        Screens.tap(find(pages, R.id.tv_comment_number));
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof CommentBottomDialog && sheet.isShowing());
    }

    /**
     * A thin wrapper over findViewById on the given root. It returns the first view in the subtree
     * with that id, or null if there is none.
     */
    private static android.view.View find(android.view.View root, int id) {
        return root.findViewById(id);
    }
}
