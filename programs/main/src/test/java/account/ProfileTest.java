/*
 * Checks that the personal page opened from the avatar shows the CREATOR user's name. It then
 * edits the introduction through 编辑资料. An empty introduction is refused with a toast. The saved
 * text is then what a freshly opened personal page shows, once that page has loaded it.
 */
package account;

import android.widget.TextView;

import com.ralnenor.module_community.fragment.CommunityMineFragment;
import com.ralnenor.module_main.R;
import com.ralnenor.module_main.activity.OwnerPersonalPageActivity;
import com.ralnenor.module_main.activity.UserInfoActivity;
import com.ralnenor.module_main.activity.UserInfoEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.priromex.Accounts;
import cn.priromex.Loopers;
import cn.priromex.Screens;

import static org.junit.Assert.assertEquals;

/** G6 my page from 我的 (the avatar); G7 an introduction edited there (编辑资料) is what my page then shows. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Test
    public void anEditedIntroductionShowsOnMyPage() throws Exception {
        Accounts.signIn(Accounts.CREATOR);
        CommunityMineFragment mine = Screens.signedInMineTab();
        Screens.tap(mine.getMBinding().ivAvatar);
        OwnerPersonalPageActivity page = Screens.next(OwnerPersonalPageActivity.class);
        // The name comes from the CREATOR user's entry in the server data.
        assertEquals("郑州小李", ((TextView) page.findViewById(R.id.tvName)).getText().toString());

        page.findViewById(R.id.tvEdit).performClick();
        UserInfoActivity info = Screens.next(UserInfoActivity.class);
        info.getMBinding().viewDescription.performClick();
        UserInfoEditActivity edit = Screens.next(UserInfoEditActivity.class);
        assertEquals("记录城市里的小事", edit.getMBinding().etInput.getText().toString());
        // Clearing the field makes tvComplete show 请输入简介 instead of saving.
        edit.getMBinding().etInput.setText("");
        Screens.tap(edit.getMBinding().tvComplete);
        assertEquals("请输入简介", Screens.toast());
        edit.getMBinding().etInput.setText("喜欢拍郑州的老街");
        Screens.tap(edit.getMBinding().tvComplete);
        Loopers.runUntil(edit::isFinishing);

        // Reuses the same 我的 tab to open a new personal page.
        Screens.tap(mine.getMBinding().ivAvatar);
        TextView about = Screens.next(OwnerPersonalPageActivity.class).findViewById(R.id.tvDescription);
        // Waited for, not asserted at once, because the page fills tvDescription only after its
        // own request answers.
        Loopers.runUntil(() -> "喜欢拍郑州的老街".equals(about.getText().toString()));
    }
}
