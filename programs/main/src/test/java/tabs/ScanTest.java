/*
 * Signs out, grants the camera permission and triggers the scan item of the Me tab's toolbar. The
 * recorded intent is checked for ScanUtil.SCAN_ACTION. A RESULT_OK carrying an HmsScan with a link
 * is then fed back to MainActivity. The WebActivity that follows must carry exactly that link in
 * its url extra.
 */
package tabs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.ralnenor.module_community.fragment.CommunityMineFragment;
import com.ralnenor.module_main.MainActivity;
import com.ralnenor.module_main.R;
import com.ralnenor.module_main.activity.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.priromex.Accounts;
import cn.priromex.Screens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A4 我的 → 扫一扫: the scanner asked for (request code 1), a scanned link opens in the app's web page. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    @Test
    public void aScannedLinkOpensInTheWebPage() throws Exception {
        Accounts.signOut();
        // The permission is granted on the application shadow before the menu click, so the flow
        // can go on to request the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CommunityMineFragment mine = Screens.mineTab();
        MainActivity main = (MainActivity) mine.requireActivity();
        mine.getMBinding().toolbar.getMenu().performIdentifierAction(R.id.action_scan, 0);

        Intent scan = Screens.nextIntent();
        assertEquals(ScanUtil.SCAN_ACTION, scan.getAction());
        // receiveResult matches this intent to the startActivityForResult call that was recorded.
        // It then delivers RESULT_OK and the scan data to the activity's result handling.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra(ScanUtil.RESULT, new HmsScan("https://m.news.example/detail?id=1")));

        WebActivity web = Screens.next(WebActivity.class);
        assertEquals("https://m.news.example/detail?id=1", web.getIntent().getStringExtra("url"));
    }
}
