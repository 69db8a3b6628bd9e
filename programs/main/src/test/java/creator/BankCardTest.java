/*
 * Drives the bank-card pages as a signed-in creator by tapping views. Screens.next picks up each
 * page that a tap starts, and Loopers.runUntil waits for the stub server's replies before every
 * check on a list. The test depends on the server's starting data: one bound card, listed before
 * the add row.
 */
package creator;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.ralnenor.module_main.R;
import com.ralnenor.module_main.activity.AddBankCardActivity;
import com.ralnenor.module_main.activity.MyBankCardActivity;
import com.ralnenor.module_main.activity.PayManagerActivity;
import com.ralnenor.module_main.activity.SelectBankActivity;
import com.ralnenor.module_main.activity.SettingActivity;
import com.ralnenor.module_main.databinding.ActivityAddBandCardBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import cn.priromex.Accounts;
import cn.priromex.Loopers;
import cn.priromex.Screens;

import static org.junit.Assert.assertEquals;

/** F5 bank cards, from 我的 → 设置 → 支付管理 → 我的银行卡: a card added (its bank picked from the list) is listed; one unbound is gone. */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {
    @Test
    public void aCardAddedIsListedAndOneUnboundIsGone() throws Exception {
        Accounts.signIn(Accounts.CREATOR);
        Screens.signedInMineTab().getMBinding().toolbar.getMenu().performIdentifierAction(R.id.action_setting, 0);
        Screens.next(SettingActivity.class).getMBinding().tvPayManager.performClick();
        Screens.next(PayManagerActivity.class).getMBinding().tvBank.performClick();
        MyBankCardActivity cards = Screens.next(MyBankCardActivity.class);
        // Two items means the one bound card plus the trailing add row, so row 1 is the add
        // button.
        Loopers.runUntil(() -> cards.getMBinding().rvBank.getAdapter().getItemCount() == 2);

        Screens.row(cards.getMBinding().rvBank, 1).performClick();
        AddBankCardActivity add = Screens.next(AddBankCardActivity.class);
        ActivityAddBandCardBinding b = add.getMBinding();
        // The name is prefilled, so on an empty form the first refusal is for the card number.
        assertEquals("李明", b.etName.getText().toString());
        Screens.tap(b.tvAdd);
        assertEquals("请输入卡号", Screens.toast());
        b.etNumber.setText("6222020200112233445");
        Screens.tap(b.tvAdd);
        // Once a number is given, the next refusal is for the missing bank.
        assertEquals("请选择银行", Screens.toast());

        b.tvBank.performClick();
        SelectBankActivity banks = Screens.next(SelectBankActivity.class);
        // The bank list loads asynchronously. Row 0, once there are three rows, is the bank
        // expected below.
        Loopers.runUntil(() -> banks.getMBinding().rvBank.getAdapter().getItemCount() == 3);
        Screens.row(banks.getMBinding().rvBank, 0).performClick();
        // Only after this hand-over does the add page show the picked bank.
        Screens.returnResult(banks, add);
        assertEquals("中国工商银行", b.tvBank.getText().toString());
        b.etArea.setText("郑州花园路支行");
        Screens.tap(b.tvAdd);
        Loopers.runUntil(add::isFinishing);
        // The add page finishes with RESULT_OK, and that result is what the list page is given
        // next.
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(add).getResultCode());

        Screens.returnResult(add, cards);
        // Three items means the two cards plus the add row, with the new card at row 1.
        Loopers.runUntil(() -> cards.getMBinding().rvBank.getAdapter().getItemCount() == 3);
        assertEquals("[中国建设银行 6217000011112222, 中国工商银行 6222020200112233445]", cards(cards));

        // A long press on row 1, the new card, opens a confirm dialog, and its confirm button
        // unbinds the card.
        Screens.row(cards.getMBinding().rvBank, 1).performLongClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_confirm).performClick();
        Loopers.runUntil(() -> cards.getMBinding().rvBank.getAdapter().getItemCount() == 2);
        assertEquals("[中国建设银行 6217000011112222]", cards(cards));
    }

    /** The cards the page lists (its last row is the add button). */
    private static String cards(MyBankCardActivity page) {
        List<String> out = new ArrayList<>();
        // The loop stops one short of the count to skip the add row. With three items, rows 0 and
        // 1 are read.
        for (int i = 0; i < page.getMBinding().rvBank.getAdapter().getItemCount() - 1; i++) {
            View row = Screens.row(page.getMBinding().rvBank, i);
            out.add(((TextView) row.findViewById(R.id.tv_name)).getText() + " " + ((TextView) row.findViewById(R.id.tv_card)).getText());
        }
        return out.toString();
    }
}
