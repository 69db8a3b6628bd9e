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

/** Community posts: my posts from the Me tab, and one opened. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

    @Test
    public void myPostsAndOneOpened() throws Exception {
        TabActivity main = App.start();
        App.signIn(main);
        main.mTabHost.setCurrentTab(4);
        View root = main.getWindow().getDecorView();
        App.waitFor(() -> App.texts(root).contains("河畔读者"));
        App.click(root, R.id.llMyNote);
        MyNoteActivity notes = App.next(main, MyNoteActivity.class);
        View shown = notes.getWindow().getDecorView();
        android.widget.ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) notes.findViewById(R.id.pullToRefreshList)).getRefreshableView();
        App.tapRow(list, "如意湖晨雾");
        assertTrue(!App.texts(list).contains("周末书市"));
        NoteDetailActivity post = App.next(notes, NoteDetailActivity.class);
        cn.priromex.module.base.shequ.Topic topic = post.getIntent().getExtras().getParcelable(NoteDetailActivity.KEY_TOPIC);
        assertEquals(501, topic.getTopicId());
        assertEquals("郑州摄影圈", topic.getCommunity().getName());
    }
}
