/*
 * Goes from the mine tab through settings to payment management, then opens each of that page's
 * two lists in turn from the same page object. Rows are read from the rendered item views, so the
 * checks see the text the adapters bound.
 */
package creator;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnenor.module_main.R;
import com.ralnenor.module_main.activity.MyAppreciativeListActivity;
import com.ralnenor.module_main.activity.OrderListActivity;
import com.ralnenor.module_main.activity.PayManagerActivity;
import com.ralnenor.module_main.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.priromex.Accounts;
import cn.priromex.Loopers;
import cn.priromex.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** F6 from 我的 → 设置 → 支付管理: the account's transactions (账户明细) and the appreciations paid (交易记录). */
@RunWith(RobolectricTestRunner.class)
public class PaymentRecordsTest {
    @Test
    public void transactionsAndAppreciationsAreListed() throws Exception {
        Accounts.signIn(Accounts.CREATOR);
        Screens.mineTab().getMBinding().toolbar.getMenu().performIdentifierAction(R.id.action_setting, 0);
        Screens.next(SettingActivity.class).getMBinding().tvPayManager.performClick();
        PayManagerActivity pay = Screens.next(PayManagerActivity.class);

        pay.getMBinding().tvTransactions.performClick();
        RecyclerView transactions = Screens.next(OrderListActivity.class).getMBinding().recyclerView;
        // Only some rows are waited for, because the number of transactions is not fixed. The
        // check therefore looks for the row anywhere rather than at a position.
        Loopers.runUntil(() -> Screens.items(transactions) > 0);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < Screens.items(transactions); i++) {
            TextView type = Screens.row(transactions, i).findViewById(R.id.tv_type_name), money = Screens.row(transactions, i).findViewById(R.id.tv_money);
            rows.add(type.getText() + " " + money.getText());
        }
        // The rows read are passed as the message, so a failure shows every one of them.
        assertTrue(rows.toString(), rows.contains("赞赏收入 +5.00"));

        // pay still refers to the payment page, so its second entry can be tapped after the first
        // list was opened over it.
        pay.getMBinding().tvMyAppreciation.performClick();
        RecyclerView paid = Screens.next(MyAppreciativeListActivity.class).getMBinding().recyclerView;
        // Exactly one paid appreciation is expected, so row 0 is the only row.
        Loopers.runUntil(() -> Screens.items(paid) == 1);
        assertEquals("赞赏《二七塔夜景》", ((TextView) Screens.row(paid, 0).findViewById(R.id.tvName)).getText().toString());
    }
}
