/*
 * Signs in as the creator and keeps the stub server, so the SMS code it issues can be read back
 * from its store. The test checks both income tabs, then takes the withdrawal form through each
 * refusal in the order the page checks them, through the tax dialog and the code page. Finally it
 * reloads the balance and opens the records.
 */
package creator;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnenor.module_main.R;
import com.ralnenor.module_main.activity.ConfirmWithdrawalOfIncomeActivity;
import com.ralnenor.module_main.activity.CrashCodeVerifyActivity;
import com.ralnenor.module_main.activity.CreativeCashOutListActivity;
import com.ralnenor.module_main.activity.WithdrawalOfIncomeActivity;
import com.ralnenor.module_main.activity.WithdrawalOfIncomeSuccessActivity;
import com.ralnenor.module_main.databinding.ActivityConfirmWithdrawalOfIncomeBinding;
import com.ralnenor.module_main.fragment.AppreciativeIncomeFragment;
import com.ralnenor.module_main.fragment.TotalIncomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.priromex.Accounts;
import cn.priromex.Loopers;
import cn.priromex.Screens;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;

/**
 * F3 the income page from 我的 (收益) shows the wallet's balance and the appreciations received (赞赏收益); F4 a withdrawal to the bound card, checked by the
 * page's own rules and confirmed with the SMS code sent to the user's phone, then takes the amount off the balance and
 * is listed in 提现记录 as 提现中.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalTest {
    @Test
    public void withdrawalWithTheCodeSentTakesTheAmountOff() throws Exception {
        StubServer server = Accounts.signIn(Accounts.CREATOR);
        Screens.mineTab().getMBinding().moneyLayout.performClick();
        WithdrawalOfIncomeActivity income = Screens.next(WithdrawalOfIncomeActivity.class);
        TotalIncomeFragment total = (TotalIncomeFragment) income.getFragments().get(0);
        // The fragment's binding is null until its view exists, so it is checked first. The
        // withdraw button must also be enabled before it is clicked.
        Loopers.runUntil(() -> total.getMBinding() != null && "1000.00".equals(total.getMBinding().tvTotalNum.getText().toString())
                && total.getMBinding().tvCrash.isEnabled());
        // 赞赏收益: what the user's articles got up to yesterday, and by article and day, newest first
        income.getMBinding().tabLayout.getTabAt(1).select();
        // Fragment index 1 belongs to tab 1, selected just above.
        AppreciativeIncomeFragment rewards = (AppreciativeIncomeFragment) income.getFragments().get(1);
        Loopers.runUntil(() -> rewards.getMBinding() != null && "11.00".equals(rewards.getMBinding().tvTotalNum.getText().toString()));
        RecyclerView rewardList = rewards.getMBinding().recyclerView;
        Loopers.runUntil(() -> Screens.items(rewardList) == 2);
        // Row 1 of the two rows is expected to hold 6.00 from 2 appreciations.
        assertEquals("6.00", ((TextView) Screens.row(rewardList, 1).findViewById(R.id.tvAppreciativeIncome)).getText().toString());
        assertEquals("2", ((TextView) Screens.row(rewardList, 1).findViewById(R.id.tvAppreciativeNum)).getText().toString());
        // The test goes back to tab 0 so that the total fragment's withdraw button can be tapped.
        income.getMBinding().tabLayout.getTabAt(0).select();

        total.getMBinding().tvCrash.performClick();
        ConfirmWithdrawalOfIncomeActivity confirm = Screens.next(ConfirmWithdrawalOfIncomeActivity.class);
        ActivityConfirmWithdrawalOfIncomeBinding b = confirm.getMBinding();
        // Waiting for the bound card's bank makes sure the page has loaded before its rules are
        // tried.
        Loopers.runUntil(() -> b.tvBank.getText().toString().startsWith("中国建设银行"));
        // Refusals come in this order: an empty amount, then 2000, which is over the 1000.00
        // balance, then the unchecked agreement. Each one is fixed before the next tap.
        Screens.tap(b.tvCrash);
        assertEquals("请输入大于零的金额", Screens.toast());
        b.etMoney.setText("2000");
        Screens.tap(b.tvCrash);
        assertEquals("最多可提现1000.00元", Screens.toast());
        b.etMoney.setText("100");
        Screens.tap(b.tvCrash);
        assertEquals("请同意提现协议", Screens.toast());
        b.cbAgreement.setChecked(true);
        Screens.tap(b.tvCrash);
        // The dialog is found by its tax view, since the latest dialog may for a while still be an
        // older one.
        Loopers.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_taxation) != null);
        Dialog taxes = ShadowDialog.getLatestDialog();
        // For 100 the tax shown is 0.00.
        assertEquals("0.00元", ((TextView) taxes.findViewById(R.id.tv_taxation)).getText().toString());
        taxes.findViewById(R.id.tv_confirm).performClick();

        CrashCodeVerifyActivity verify = Screens.next(CrashCodeVerifyActivity.class);
        Loopers.runUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The store keeps the issued codes under main/account/sms, keyed by phone number.
        String code = server.store().get("main/account/sms").getAsJsonObject().get("13700000000").getAsString();
        // The wrong code is any six digits other than the real one: 111111 if the real code is
        // 000000, otherwise 000000.
        verify.getMBinding().code.setText(code.equals("000000") ? "111111" : "000000");
        Screens.tap(verify.getMBinding().btn);
        // After the wrong code the same verify page stays open, so the right code is entered on
        // it.
        Loopers.runUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        verify.getMBinding().code.setText(code);
        Screens.tap(verify.getMBinding().btn);
        Loopers.runUntil(verify::isFinishing);
        WithdrawalOfIncomeSuccessActivity done = Screens.next(WithdrawalOfIncomeSuccessActivity.class);
        assertEquals("￥100.00", done.getMBinding().tvCrashMoney.getText().toString());

        // The total fragment is reloaded explicitly. 1000.00 less the 100.00 withdrawn gives
        // 900.00.
        total.reloadData();
        Loopers.runUntil(() -> "900.00".equals(total.getMBinding().tvTotalNum.getText().toString()));
        // 提现记录: the new withdrawal is 提现中
        Screens.tap(total.getMBinding().tvCrashHistory);
        RecyclerView records = Screens.next(CreativeCashOutListActivity.class).findViewById(R.id.recycler_view);
        Loopers.runUntil(() -> Screens.items(records) > 0);
        // The last row is taken as the new withdrawal, so the records are expected oldest first.
        View record = Screens.row(records, Screens.items(records) - 1);
        assertEquals("100.00", ((TextView) record.findViewById(R.id.tvMoney)).getText().toString());
        assertEquals("提现中", ((TextView) record.findViewById(R.id.tvStatus)).getText().toString());
    }
}
