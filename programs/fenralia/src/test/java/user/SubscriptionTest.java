package user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenralia.app.appfactory.activity.sign.LoginBySMSActivity;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.style.ssp.activity.SspAttentionMoreActivity;
import com.lanmelor.activity.MySubscribeActivity;
import com.lanmelor.activity.SubscribeMoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Subscriptions (lanmelor): 我的 → 我的订阅 is empty at first; its 关注更多顶端号 opens all accounts (SubscribeMoreActivity,
 * by way of SspAttentionMoreActivity) listed by the first type; a search that finds nothing says so, a search by
 * name finds the account and its button follows it; back in my subscriptions the account is listed. Signed out, the
 * row asks to sign in. A search that finds nothing lists none of the accounts the search before it found.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = shell.Fen.App.class)
public class SubscriptionTest {

    @Test
    public void signedOutMySubscriptionsAsksToSignIn() throws Exception {
        User.server();
        Activity centre = User.centre();
        User.tap(centre, "我的订阅");
        // getNextStartedActivity takes the first recorded intent, so this checks the first screen
        // the tap started.
        assertEquals(LoginBySMSActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAccountFoundAndFollowedIsInMySubscriptions() throws Exception {
        User.server();
        User.signIn("1003");
        // Drops any follows 1003 already has, so the page opens on its empty state whatever the
        // store held before.
        if (User.server.store().get("spider_follows") != null) User.server.store().get("spider_follows").getAsJsonObject().remove("1003");
        Activity centre = User.centre();
        User.tap(centre, "我的订阅");
        // The controller is kept, not just the activity, so the screen can be stopped and resumed
        // after the search.
        ActivityController<MySubscribeActivity> mine = Robolectric.buildActivity(MySubscribeActivity.class,
                shadowOf(centre).getNextStartedActivity()).setup();
        qa.Qa.waitFor(mine.get(), () -> qa.Qa.texts(mine.get()).contains("还没有订阅的顶端号"));

        User.tap(mine.get(), "关注更多顶端号");
        SspAttentionMoreActivity forward = qa.Qa.next(mine.get(), SspAttentionMoreActivity.class);
        // The account list is reached through SspAttentionMoreActivity, which starts
        // SubscribeMoreActivity in turn.
        SubscribeMoreActivity all = qa.Qa.next(forward, SubscribeMoreActivity.class);
        qa.Qa.waitFor(all, () -> qa.Qa.texts(all).contains("城市观察"));
        assertTrue(qa.Qa.texts(all).contains("政务快讯"));

        EditText search = all.findViewById(R.id.searchText);
        search.requestFocus();
        search.setText("没有这个号");
        // Calls the editor action directly, as the keyboard's search key would send it.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        qa.Qa.waitFor(all, () -> qa.Qa.texts(all).contains("没有找到相关的顶端号"));
        search.setText("自然");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = all.findViewById(R.id.search_recyclerView);
        View row = qa.Qa.row(all, found, "自然笔记");
        // The fan count is read off the row; for example 12人关注 gives 12, so the check below
        // expects 13 whatever the data holds.
        int fans = Integer.parseInt(((TextView) row.findViewById(R.id.tv_my_subscribe_content_time)).getText().toString().replace("人关注", ""));
        row.findViewById(R.id.image_is_attention).performClick();
        qa.Qa.waitFor(all, () -> qa.Qa.texts(row).contains((fans + 1) + "人关注"));
        // Follows are stored per user id as an array of account ids; one follow leaves exactly
        // ["502"] for 1003.
        assertEquals("[\"502\"]", User.server.store().get("spider_follows").getAsJsonObject().get("1003").toString());

        all.finish();
        // Finishing the account list and running my subscriptions through stop, restart and resume
        // stands for going back to it; the list it shows afterwards must include the followed
        // account.
        mine.pause().stop().restart().resume();
        qa.Qa.waitFor(mine.get(), () -> qa.Qa.texts(mine.get()).contains("自然笔记"));
        assertEquals(View.GONE, mine.get().findViewById(R.id.my_subscribe_page_image_empty_layout).getVisibility());
        mine.pause().stop().destroy();
    }

    @Test
    public void aSearchThatFindsNothingListsNoAccountOfTheSearchBefore() throws Exception {
        User.server();
        // Built directly with nobody signed in, so the account list and its search are checked
        // without a sign-in.
        SubscribeMoreActivity all = Robolectric.buildActivity(SubscribeMoreActivity.class).setup().get();
        qa.Qa.waitFor(all, () -> qa.Qa.texts(all).contains("城市观察"));
        EditText search = all.findViewById(R.id.searchText);
        search.requestFocus();
        search.setText("自然");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = all.findViewById(R.id.search_recyclerView);
        // Finding the row waits until the first search has listed 自然笔记, so the empty result below
        // replaces a non-empty list.
        qa.Qa.row(all, found, "自然笔记");

        search.setText("没有这个号");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        qa.Qa.waitFor(all, () -> qa.Qa.texts(all).contains("没有找到相关的顶端号"));
        // found is the list the first search filled; zero items means its rows were cleared, not
        // merely covered by the message.
        assertEquals(0, found.getAdapter().getItemCount());
    }
}
