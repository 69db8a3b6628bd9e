/*
 * Every test signs in, opens the Me tab (tab 4), waits for the profile name, then opens
 * MyNoteActivity and one post's NoteDetailActivity by tapping its title. From there the tests
 * check the post's parcelable extras, its text and comments, and posting a comment. They also
 * cover voting, keeping the post through the more popup, opening the picture viewer, and the
 * layout size of a single wide picture. Tests that change the server store undo it in finally: one
 * removes the favorite it added, another puts back a deep copy of the topics. The h1600dp
 * qualifier gives every test a 1600dp-tall screen.
 */
package priromex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.priromex.R;
import cn.priromex.module.base.TabActivity;
import cn.priromex.module.shequ.MyNoteActivity;
import cn.priromex.module.shequ.NoteDetailActivity;

/** Community posts: my posts from the Me tab, one opened with its text and comments, a comment posted on it, its vote, its pictures viewed, and a single wide picture sized to its shape. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "h1600dp")
public class CommunityTest {

    @Test
    public void myPostsAndOneOpened() throws Exception {
        TabActivity main = App.start();
        App.signIn(main);
        main.mTabHost.setCurrentTab(4);
        View root = main.getWindow().getDecorView();
        // The profile name showing means sign-in finished and the Me tab's entries are ready to
        // click.
        App.waitFor(() -> App.texts(root).contains("河畔读者"));
        App.click(root, R.id.llMyNote);
        MyNoteActivity notes = App.next(main, MyNoteActivity.class);
        View shown = notes.getWindow().getDecorView();
        android.widget.ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) notes.findViewById(R.id.pullToRefreshList)).getRefreshableView();
        App.tapRow(list, "如意湖晨雾");
        // The list holds only the matching post here: another title, "周末书市", must be absent.
        assertTrue(!App.texts(list).contains("周末书市"));
        NoteDetailActivity post = App.next(notes, NoteDetailActivity.class);
        // The tapped row hands its Topic to the detail screen as a parcelable under KEY_TOPIC. Its
        // id 501 and its community name are checked next.
        cn.priromex.module.base.shequ.Topic topic = post.getIntent().getExtras().getParcelable(NoteDetailActivity.KEY_TOPIC);
        assertEquals(501, topic.getTopicId());
        assertEquals("郑州摄影圈", topic.getCommunity().getName());
        View page = post.getWindow().getDecorView();
        // Both the post body and an existing comment must show, so the detail and its comments
        // have both loaded.
        App.waitFor(() -> App.texts(page).contains("今早的如意湖起雾了，像仙境一样") && App.texts(page).contains("拍得真美，几点去的？"));
        App.click(page, R.id.llComment);
        android.app.Dialog box = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Sending with an empty box shows a toast and posts nothing.
        box.findViewById(R.id.button_send_comment).performClick();
        assertEquals("请输入评论内容", App.toast());
        ((android.widget.EditText) box.findViewById(R.id.editText_comment)).setText("六点半，刚好日出");
        box.findViewById(R.id.button_send_comment).performClick();
        // The sent comment must appear on the page without reopening it.
        App.waitFor(() -> App.texts(page).contains("六点半，刚好日出"));
    }

    @Test
    public void votingOnAndKeepingMyPost() throws Exception {
        TabActivity main = App.start();
        App.signIn(main);
        main.mTabHost.setCurrentTab(4);
        View root = main.getWindow().getDecorView();
        App.waitFor(() -> App.texts(root).contains("河畔读者"));
        App.click(root, R.id.llMyNote);
        MyNoteActivity notes = App.next(main, MyNoteActivity.class);
        App.tapRow(((com.handmark.pulltorefresh.library.PullToRefreshListView) notes.findViewById(R.id.pullToRefreshList)).getRefreshableView(), "如意湖晨雾");
        NoteDetailActivity post = App.next(notes, NoteDetailActivity.class);
        View page = post.getWindow().getDecorView();
        App.waitFor(() -> App.texts(page).contains("晚霞更美"));
        android.widget.ListView options = (android.widget.ListView) page.findViewById(R.id.nlvVote);
        // Voting takes two steps: select the option's icon in its row, then submit with the vote
        // button.
        App.rowView(options, "晚霞更美").findViewById(R.id.ivVote).performClick();
        App.click(page, R.id.tvVoteButton);
        App.waitFor(() -> "感谢您的支持".equals(App.toast()));
        assertEquals("已投票", ((android.widget.TextView) page.findViewById(R.id.tvVoteEndTip)).getText().toString());
        // On the server, option 2's total must become 2 inside the stored topics.
        assertTrue(App.server().store().get("community/getMyTopic").toString().contains("{\"optionId\":2,\"option\":\"晚霞更美\",\"total\":2}"));

        // kept from the post's more menu
        App.click(page, R.id.iv_right);
        // The more menu is a PopupWindow, fetched as the latest one recorded by the application's
        // shadow.
        android.widget.PopupWindow more = org.robolectric.Shadows.shadowOf(post.getApplication()).getLatestPopupWindow();
        more.getContentView().findViewById(R.id.flFavContainer).performClick();
        try {
            App.waitFor(() -> "收藏成功".equals(App.toast()));
            // The favorite is stored under a key that ends with the post id 501.
            assertTrue(App.server().store().get("user/favorites").getAsJsonObject().has("u1_7_501"));
        } finally {
            // Removing the key in finally means later runs start with the post not yet kept.
            App.server().store().get("user/favorites").getAsJsonObject().remove("u1_7_501");
        }
    }

    @Test
    public void myPostsPicturesOpenInTheViewer() throws Exception {
        TabActivity main = App.start();
        App.signIn(main);
        main.mTabHost.setCurrentTab(4);
        View root = main.getWindow().getDecorView();
        App.waitFor(() -> App.texts(root).contains("河畔读者"));
        App.click(root, R.id.llMyNote);
        MyNoteActivity notes = App.next(main, MyNoteActivity.class);
        App.tapRow(((com.handmark.pulltorefresh.library.PullToRefreshListView) notes.findViewById(R.id.pullToRefreshList)).getRefreshableView(), "如意湖晨雾");
        NoteDetailActivity post = App.next(notes, NoteDetailActivity.class);
        View page = post.getWindow().getDecorView();
        // The adapter count reaching 2 only means the data has arrived. The next wait is for the 2
        // child views to be laid out, since the click below needs a real child.
        App.waitFor(() -> ((android.widget.GridView) page.findViewById(R.id.ngvImg)).getCount() == 2);
        android.widget.GridView pictures = (android.widget.GridView) page.findViewById(R.id.ngvImg);
        App.waitFor(() -> pictures.getChildCount() == 2);
        // Position 1 is the second picture, so the viewer's page text reads index plus one over
        // the total: "2/2".
        pictures.performItemClick(pictures.getChildAt(1), 1, 1);
        cn.priromex.module.shequ.NotePhotoVeiwActivity viewer = App.next(post, cn.priromex.module.shequ.NotePhotoVeiwActivity.class);
        assertEquals("2/2", ((android.widget.TextView) viewer.findViewById(R.id.page_text)).getText().toString());
    }

    @Test
    public void myPostsSingleWidePictureKeepsItsShape() throws Exception {
        // A deep copy is taken before the change so that finally can put back the original topics.
        com.google.gson.JsonElement topics = App.server().store().get("community/getMyTopic").deepCopy();
        com.google.gson.JsonObject wide = new com.google.gson.JsonObject();
        wide.addProperty("key", "topic/501-1.jpg");
        wide.addProperty("width", 1200);
        wide.addProperty("height", 150);
        com.google.gson.JsonArray icons = new com.google.gson.JsonArray();
        icons.add(wide);
        // The first topic's icons are replaced with one 1200×150 picture, a width-to-height ratio
        // of 8 to 1.
        App.server().store().get("community/getMyTopic").getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject().add("icons", icons);
        try {
            TabActivity main = App.start();
            App.signIn(main);
            main.mTabHost.setCurrentTab(4);
            View root = main.getWindow().getDecorView();
            App.waitFor(() -> App.texts(root).contains("河畔读者"));
            App.click(root, R.id.llMyNote);
            MyNoteActivity notes = App.next(main, MyNoteActivity.class);
            App.tapRow(((com.handmark.pulltorefresh.library.PullToRefreshListView) notes.findViewById(R.id.pullToRefreshList)).getRefreshableView(), "如意湖晨雾");
            NoteDetailActivity post = App.next(notes, NoteDetailActivity.class);
            android.widget.GridView pictures = (android.widget.GridView) post.findViewById(R.id.ngvImg);
            App.waitFor(() -> pictures.getChildCount() == 1);
            android.view.ViewGroup.LayoutParams size = pictures.getChildAt(0).findViewById(R.id.ivImg).getLayoutParams();
            // The picture is scaled below its 1200 width while keeping its shape. For example, a
            // width of 800 must give a height of 800 / 8 = 100, matching 1200:150.
            assertTrue(size.width < 1200);
            assertEquals(size.width / 8, size.height);
        } finally {
            // The original topics go back even if an assertion failed.
            App.server().store().put("community/getMyTopic", topics);
        }
    }
}
