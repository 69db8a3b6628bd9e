/*
 * Opens 推荐一 from the 推荐 page, opens its share menu and taps 赞赏, which must start the reward
 * screen. An amount of 0.5 must be refused with the 1 yuan minimum message. An amount of 6 passes
 * that check and reaches WeChat Pay, which ends in the not-installed message.
 */
package news;

import cn.priromex.Screens;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnenor.module_main.MainActivity;
import com.ralnenor.module_main.R;
import com.ralnenor.module_main.activity.NewsDetailActivity;
import com.ralnenor.module_main.activity.RewardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.priromex.Loopers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * B12 an article open to rewards: its share menu's 赞赏 opens the reward screen; an amount under 1 yuan is refused
 * with the screen's message; a right one goes to WeChat Pay, which this machine doesn't have (nothing is paid).
 */
@RunWith(RobolectricTestRunner.class)
public class RewardTest {
    @Test
    public void rewardGoesToWeChatPay() throws Exception {
        MainActivity main = Home.main(true);
        Intent open = Home.tapRow(main, Home.page(main, "推荐").getView().findViewById(R.id.rv), "推荐一：黄河文化旅游节开幕");
        NewsDetailActivity article = Robolectric.buildActivity(NewsDetailActivity.class, open).setup().get();
        Loopers.runUntil(() -> "推荐一：黄河文化旅游节开幕".equals(((TextView) article.findViewById(R.id.tv_title)).getText().toString()));
        article.findViewById(R.id.img_nav_right).performClick();
        // The 赞赏 item is found by its text in the share menu dialog's list.
        Home.row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_item), "赞赏").performClick();
        Intent reward = shadowOf(article).getNextStartedActivity();
        assertEquals(RewardActivity.class.getName(), reward.getComponent().getClassName());

        // Started activities are not launched by Robolectric, so the reward screen is built from
        // the intent the article started.
        RewardActivity screen = Robolectric.buildActivity(RewardActivity.class, reward).setup().get();
        EditText amount = screen.findViewById(R.id.et_money_input);
        // 0.5 is below the 1 yuan minimum, so the tap below must be refused.
        amount.setText("0.5");
        Screens.tap(screen.findViewById(R.id.tv_reward));
        Loopers.runUntil(() -> "单笔金额不可低于1元".equals(Home.toast()));
        // 6 is at least 1, so the amount check passes and the tap reaches payment.
        amount.setText("6");
        Home.pause();
        Screens.tap(screen.findViewById(R.id.tv_reward));
        // This text, the screen's message when WeChat is missing, shows that the payment step was
        // reached.
        Loopers.runUntil(() -> "抱歉，您尚未安装微信".equals(Home.toast()));
    }
}
