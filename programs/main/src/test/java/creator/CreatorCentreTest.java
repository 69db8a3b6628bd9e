/*
 * Signs in as the creator, opens the creator centre from the mine tab and checks its figures, then
 * walks to the rights detail and checks that the original-works fragment marks its status. Each
 * check waits first, because every page fills from an asynchronous request.
 */
package creator;

import androidx.viewpager.widget.ViewPager;

import com.ralnenor.module_main.R;
import com.ralnenor.module_main.activity.CreativeCenterActivity;
import com.ralnenor.module_main.activity.CreativeLegalRightActivity;
import com.ralnenor.module_main.activity.CreativeLegalRightDetailActivity;
import com.ralnenor.module_main.databinding.ActivityCreativeCenterBinding;
import com.ralnenor.module_main.fragment.OriginalWorksFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.priromex.Accounts;
import cn.priromex.Loopers;
import cn.priromex.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** F1 the creator centre from 我的 (创作中心): reads and fans; F2 its rights (创作权益): original works granted. */
@RunWith(RobolectricTestRunner.class)
public class CreatorCentreTest {
    @Test
    public void theCentreShowsReadsFansAndRights() throws Exception {
        Accounts.signIn(Accounts.CREATOR);
        Screens.mineTab().getMBinding().createLayout.performClick();
        CreativeCenterActivity centre = Screens.next(CreativeCenterActivity.class);
        ActivityCreativeCenterBinding b = centre.getMBinding();
        // Fans and income are asserted without a wait of their own, so they must arrive with the
        // read count.
        Loopers.runUntil(() -> "3560".equals(b.tvReadNum.getText().toString()));
        assertEquals("1", b.tvTotalFans.getText().toString());
        assertEquals("1000.00", b.tvTotalIncome.getText().toString());

        b.llCreativeEquity.performClick();
        Screens.next(CreativeLegalRightActivity.class).getMBinding().llOriginalWorks.performClick();
        CreativeLegalRightDetailActivity rights = Screens.next(CreativeLegalRightDetailActivity.class);
        // The fragment is looked up only after the model has loaded. Its view is created later
        // still, hence the second wait.
        Loopers.runUntil(() -> rights.getLegalModel() != null);
        OriginalWorksFragment original = Screens.fragment(rights, OriginalWorksFragment.class);
        Loopers.runUntil(() -> original.getView() != null);
        // The status view being selected is what shows the original-works right as granted.
        assertTrue(original.getView().findViewById(R.id.tv_legal_status).isSelected());
    }
}
