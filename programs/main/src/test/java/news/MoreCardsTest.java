/*
 * Opens the main screen and taps the 更多 link of the 推荐 page's 看视频 card, then of its 看直播 card. Each
 * tap must start its own list activity, whose fragment's root view sits directly inside that
 * activity's frameLayout.
 */
package news;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnenor.module_main.MainActivity;
import com.ralnenor.module_main.R;
import com.ralnenor.module_main.activity.HomeMoreLivingActivity;
import com.ralnenor.module_main.activity.HomeMoreVideoActivity;
import com.ralnenor.module_main.fragment.LiveVideoFragment;
import com.ralnenor.module_main.fragment.ShortVideoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.priromex.Screens;

import static org.junit.Assert.assertSame;

/** B6 the recommend page's video and live cards: their 更多 opens the list of the videos, and of the lives. */
@RunWith(RobolectricTestRunner.class)
public class MoreCardsTest {
    @Test
    public void moreOpensTheVideosAndTheLives() throws Exception {
        MainActivity main = Home.main(false);
        RecyclerView rows = Home.page(main, "推荐").getView().findViewById(R.id.rv);
        // Home.row finds the card by its heading, and the tap goes to that card's own 更多 view.
        Screens.tap(Home.row(rows, "看视频").findViewById(R.id.tvMore));
        HomeMoreVideoActivity videos = Screens.next(HomeMoreVideoActivity.class);
        // assertSame compares the view objects themselves, so the fragment must be a direct child
        // of frameLayout and not nested deeper.
        assertSame(videos.findViewById(R.id.frameLayout), Screens.fragment(videos, ShortVideoFragment.class).getView().getParent());

        // The same rows list is reused because the main screen stays built after the first
        // activity is started.
        Screens.tap(Home.row(rows, "看直播").findViewById(R.id.tvMore));
        HomeMoreLivingActivity lives = Screens.next(HomeMoreLivingActivity.class);
        assertSame(lives.findViewById(R.id.frameLayout), Screens.fragment(lives, LiveVideoFragment.class).getView().getParent());
    }
}
