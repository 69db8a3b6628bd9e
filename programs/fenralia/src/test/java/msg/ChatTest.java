package msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import account.PasswordTest;
import com.app.dahelifang.ui.activity.QuestionDetailActivity;
import com.app.dahelifang.ui.activity.UserHomeActivity;
import com.fenralia.app.appfactory.activity.home.OfflineTipsActivity;
import com.fenralia.app.appfactory.activity.sign.LoginByPasswordActivity;
import com.fenralia.app.appfactory.activity.sign.LoginBySMSActivity;
import com.fenralia.app.chat.ChatInfoActivity;
import com.fenralia.app.msg.MessageFrg;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.im.sdk.TXImManager;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import qa.Qa;
import shell.Fen;

/**
 * Private chat: from a Q&A user's page (私信 → ForwardStartActivityIntent.openChatInfo → ChatInfoActivity), and from the
 * 消息 tab's conversations (MyImMsgFragment, titled with the other user's nickname; the no-content image when there are none;
 * listed once an IM session still connecting at the sign-in connects, and after a sign-in from the tab's prompt, which
 * starts the IM session); the notice when the user's IM session is
 * taken over elsewhere. The IM SDK is the in-process stand-in (stubs/imsdk): what another user sent is written through it
 * before the start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Fen.App.class)
public class ChatTest {
    /** The accounts' sign-in tokens and SMS codes the sign-ins from the tab's prompt change, given back after each test. */
    @Rule
    public final TestRule signIns = Qa.keeps("users", "captchas");

    /** The other user (IM id from, named nickname) sends a text to the user (IM id to) from their own app's IM session, before this one starts. */
    static void sendAs(String from, String nickname, String to, String text) throws Exception {
        UserInfo.saveUserInfo(new org.json.JSONObject().put("userid", from).put("nickname", nickname).put("token", "token-" + from)
                .put("user_chat_id", from), RuntimeEnvironment.getApplication());
        TXImManager.getInstance().login(RuntimeEnvironment.getApplication());
        Qa.waitFor(() -> TXImManager.getInstance().isLogin());
        send(to, text);
        Msg.imSignedOut();
    }

    /** The user signed in on this device's IM sends a text to the user (IM id to). */
    static void send(String to, String text) {
        TIMMessage m = new TIMMessage();
        TIMTextElem e = new TIMTextElem();
        e.setText(text);
        m.addElement(e);
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, to).sendMessage(m, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }

            @Override
            public void onSuccess(TIMMessage sent) {
            }
        });
    }

    /** The home, its IM session signed in (the start signs a stored user in). */
    static Activity home() throws Exception {
        Activity home = Fen.start();
        Qa.waitFor(home, () -> TXImManager.getInstance().isLogin() && TIMManager.getInstance().getLoginUser() != null);
        return home;
    }

    /** 大河答主's page, reached from their answer on the question's page. */
    static UserHomeActivity authorPage(Activity home) throws Exception {
        QuestionDetailActivity question = Qa.question(home, "郑州哪里适合周末带孩子去玩？");
        Qa.row(question, question.findViewById(com.renvivel.dahelifang.R.id.answer_list), "可以去人民公园看看")
                .findViewById(com.renvivel.dahelifang.R.id.answer_head_image).performClick();
        UserHomeActivity page = Qa.next(question, UserHomeActivity.class);
        Qa.waitFor(() -> Qa.texts(page).contains("大河答主"));
        return page;
    }

    static RecyclerView messages(ChatInfoActivity chat) {
        return ((ChatLayout) chat.findViewById(com.fenralia.app.newsmodule.R.id.chat_layout)).getMessageLayout();
    }

    @Test
    public void aMessageSentFromAUsersPageShowsInTheChatAndTheConversations() throws Exception {
        sendAs("57", "大河答主", "65", "欢迎来问答");
        Msg.signIn("65", "私信用户");
        Activity home = home();
        UserHomeActivity page = authorPage(home);
        page.findViewById(com.renvivel.dahelifang.R.id.item_user_chat).performClick();
        ChatInfoActivity chat = Qa.next(page, ChatInfoActivity.class);
        assertTrue(Qa.texts(chat).contains("大河答主"));
        Qa.row(chat, messages(chat), "欢迎来问答");

        ChatLayout layout = chat.findViewById(com.fenralia.app.newsmodule.R.id.chat_layout);
        layout.getInputLayout().getInputText().setText("周末人多吗");
        Fen.find(layout.getInputLayout(), "发送").performClick();
        Qa.row(chat, messages(chat), "周末人多吗");

        MessageFrg tab = Msg.tab(home);
        Qa.waitFor(home, () -> Qa.texts(tab.getView()).contains("周末人多吗"));
        ((View) Fen.find(tab.getView(), "大河答主").getParent()).performClick();
        ChatInfoActivity again = Qa.next(home, ChatInfoActivity.class);
        Qa.row(again, messages(again), "欢迎来问答");
        Qa.row(again, messages(again), "周末人多吗");
    }

    @Test
    public void anotherUsersMessageIsReportedAndOwnMessagesAreNot() throws Exception {
        sendAs("57", "大河答主", "66", "加个好友吧");
        Msg.signIn("66", "举报用户");
        Activity home = home();
        MessageFrg tab = Msg.tab(home);
        Qa.waitFor(home, () -> Fen.find(tab.getView(), "大河答主") != null);
        ((View) Fen.find(tab.getView(), "大河答主").getParent()).performClick();
        ChatInfoActivity chat = Qa.next(home, ChatInfoActivity.class);
        ChatLayout layout = chat.findViewById(com.fenralia.app.newsmodule.R.id.chat_layout);
        layout.getInputLayout().getInputText().setText("不用了");
        Fen.find(layout.getInputLayout(), "发送").performClick();

        Qa.row(chat, messages(chat), "不用了").performLongClick();
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        Qa.row(chat, messages(chat), "加个好友吧").performLongClick();
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        Fen.find(sheet.getWindow().getDecorView(), "发布不当内容骚扰").performClick();
        assertEquals("已收到反馈，等待核实", ShadowToast.getTextOfLatestToast());
        assertTrue(!sheet.isShowing());
    }

    /** The same user signed in on another device: the home's IM listener (AppHomeExt) shows the notice; 退出 signs the user out. */
    @Test
    public void theUserSignedInElsewhereGetsTheOfflineNotice() throws Exception {
        Msg.signIn("68", "下线用户");
        Activity home = home();
        TIMManager elsewhere = TIMManager.anotherDevice();
        elsewhere.login("68", "68", null);
        Qa.waitFor(home, () -> org.robolectric.Shadows.shadowOf(home).peekNextStartedActivity() != null);
        OfflineTipsActivity notice = Qa.next(home, OfflineTipsActivity.class);
        assertTrue(Qa.texts(notice).contains("您的账号于另一台手机上登录"));
        assertTrue(!TXImManager.getInstance().isLogin());
        Fen.find(notice.getWindow().getDecorView(), "退出").performClick();
        assertTrue(!UserInfo.isLogin(home));
        elsewhere.logout(null);
    }

    @Test
    public void withoutAnImIdOrThePeersIdNoChatOpens() throws Exception {
        // Signed in without an IM id: the IM session does not start, and 私信 says so.
        Msg.imSignedOut();
        Qa.signIn("67", "无私信号用户");
        Activity home = Fen.start();
        UserHomeActivity page = authorPage(home);
        page.findViewById(com.renvivel.dahelifang.R.id.item_user_chat).performClick();
        Fen.idle(100);
        assertEquals("IM未登录", ShadowToast.getTextOfLatestToast());
        assertTrue(org.robolectric.Shadows.shadowOf(page).getNextStartedActivity() == null);
    }

    @Test
    public void signedOutTheTabAsksForTheSignIn() throws Exception {
        Msg.imSignedOut();
        Qa.signOut();
        Activity home = Fen.start();
        MessageFrg tab = Msg.tab(home);
        Qa.waitFor(home, () -> Qa.texts(tab.getView()).contains("登录后才能查看消息"));
        // Another sign-out's event (退出 on the offline notice, a profile save) leaves the prompt where it is.
        com.fenralia.app.appfactory.utils.LoginStateReresh.refresh(home);
        for (org.robolectric.shadows.ShadowLog.LogItem l : org.robolectric.shadows.ShadowLog.getLogsForTag("EventBus"))
            assertTrue(l.msg, !l.msg.contains("Could not dispatch"));
        Fen.find(tab.getView(), "去登录").performClick();
        android.content.Intent next = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        assertTrue(String.valueOf(next), next != null && next.getComponent().getClassName().contains("Login"));
    }

    /** Signed in with no conversations: the no-content image, and a tap on it lists the conversations again (one the user started meanwhile). */
    @Test
    public void withNoConversationsTheTabShowsNoContentAndATapLoadsThemAgain() throws Exception {
        Msg.signIn("69", "无会话用户");
        Activity home = home();
        MessageFrg tab = Msg.tab(home);
        View state = tab.getView().findViewById(com.fenralia.app.newsmodule.R.id.mLoadingView);
        Qa.waitFor(home, () -> state.getVisibility() == View.VISIBLE);
        ImageView image = state.findViewById(com.fenralia.app.newsmodule.R.id.image_loading);
        assertTrue(image != null && image.getVisibility() == View.VISIBLE);
        assertEquals(com.fenralia.app.newsmodule.R.drawable.no_content, shadowOf(image.getDrawable()).getCreatedFromResId());

        send("57", "在吗");
        state.performClick();
        Qa.waitFor(home, () -> Qa.texts(tab.getView()).contains("在吗"));
        assertEquals(View.GONE, state.getVisibility());
    }

    /** Signed in from the tab's prompt while the IM session is still connecting: the conversations are listed once it connects. */
    @Test
    public void signedInWhileTheImConnectsTheTabListsTheConversationsOnceConnected() throws Exception {
        sendAs("57", "大河答主", "70", "欢迎新朋友");
        Qa.signOut();
        Activity home = Fen.start();
        MessageFrg tab = Msg.tab(home);
        Qa.waitFor(home, () -> Qa.texts(tab.getView()).contains("登录后才能查看消息"));
        Msg.signIn("70", "新登录用户");
        TXImManager.getInstance().login(home);
        com.fenralia.app.appfactory.utils.LoginStateReresh.refresh(home);
        Qa.waitFor(home, () -> Qa.texts(tab.getView()).contains("欢迎新朋友"));
        assertTrue(!Qa.texts(tab.getView()).contains("登录后才能查看消息"));
    }

    /** How a test signs in from the SMS sign-in screen that the tab's prompt opens. */
    interface SignIn {
        void from(LoginBySMSActivity sms) throws Exception;
    }

    /**
     * Signed out, the user (IM id to) is sent a text; from the 消息 tab's prompt (去登录) the user signs in, the app starting
     * the IM session: the tab lists the conversation.
     */
    static void signedInFromThePrompt(String to, String text, SignIn signIn) throws Exception {
        sendAs("57", "大河答主", to, text);
        Qa.signOut();
        Activity home = Fen.start();
        MessageFrg tab = Msg.tab(home);
        Qa.waitFor(home, () -> Qa.texts(tab.getView()).contains("登录后才能查看消息"));
        Fen.find(tab.getView(), "去登录").performClick();
        signIn.from(Qa.next(home, LoginBySMSActivity.class));
        Qa.waitFor(home, () -> Qa.texts(tab.getView()).contains(text));
    }

    @Test
    public void signedInBySmsFromTheTabsPromptTheTabListsTheConversations() throws Exception {
        signedInFromThePrompt("1002", "登录就能看到", login -> {
            android.view.ViewGroup form = (android.view.ViewGroup) ((android.view.ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0);
            ((EditText) form.getChildAt(1)).setText("13900139001");
            Fen.find(form, "获取验证码").performClick();
            Qa.waitFor(login, () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
            ((EditText) form.getChildAt(2)).setText(Qa.server().store().get("captchas").getAsJsonObject().get("13900139001").getAsString());
            Fen.find(form, "登录").performClick();
        });
    }

    /** The same through the password sign-in reached from the SMS sign-in (密码登录). */
    @Test
    public void signedInByPasswordFromTheTabsPromptTheTabListsTheConversations() throws Exception {
        signedInFromThePrompt("1001", "密码登录也能看到", sms -> {
            Fen.find(sms.getWindow().getDecorView(), "密码登录").performClick();
            PasswordTest.signIn(Qa.next(sms, LoginByPasswordActivity.class), "13900139000", "abc123456");
        });
    }
}
