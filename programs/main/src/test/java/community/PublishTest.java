package community;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnenor.module_main.R;
import com.ralnenor.module_community.activity.CommunityActivity;
import com.ralnenor.module_community.activity.CommunityDetailActivity;
import com.ralnenor.module_community.activity.CommunityPostByImagePublicActivity;
import com.ralnenor.module_community.activity.CommunityPostBySignUpPublicActivity;
import com.ralnenor.module_community.activity.CommunityPostByTextPublicActivity;
import com.ralnenor.module_community.activity.CommunityPostDetailActivity;
import com.ralnenor.module_community.activity.CommunityPostPublicActivity;
import com.google.gson.JsonElement;
import com.ralnenor.module_community.adapter.AddImgAdapter;
import com.ralnenor.module_community.adapter.CommunityVoteAdapter;
import com.ralnenor.module_community.fragment.ArticleFragment;
import com.ralnenor.module_community.fragment.CommunityDetailListFragment;
import com.ralnenor.module_community.fragment.CommunityFragment;
import com.ralnenor.module_community.fragment.CommunityMineFragment;
import com.ralnenor.module_community.fragment.CommunitySearchReturnFragment;
import com.ralnenor.module_community.fragment.MyProduceFragment;
import com.ralnenor.module_community.model.CommunityCircleModel;
import com.ralnenor.module_main.activity.CreativeCenterActivity;
import com.ralnenor.module_main.activity.ImagesEditViewPageActivity;
import com.ralnenor.module_main.view.CEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.TimeZone;
import java.util.function.Supplier;

import cn.priromex.LocalServer;
import cn.priromex.Loopers;
import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * K9 from the community tab's publish button (the ARouter path /post/public/aty), with the activity editors its buttons open
 * (/postText, /postImage, /postSignUp), and K1/K4/K8: the post is then listed in its circle, and its vote or sign-up counts;
 * a post of mine edited and deleted from 我的 → 创作中心 (K9, K13).
 */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {
    private final TimeZone zone = TimeZone.getDefault();

    /** Signs in; the device's clock in China time, the zone the app reads the community host's UTC times in (TimeUtils' +8 hours). */
    @Before
    public void signIn() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        Community.signIn();
    }

    @After
    public void restoreZone() throws Exception {
        Community.settle();
        TimeZone.setDefault(zone);
    }

    /** A plain post: no text and no circle refused with the screen's messages; the post then listed in its circle. */
    @Test
    public void aPostPublishedIsListedInItsCircle() throws Exception {
        CommunityPostPublicActivity publish = publishScreen("紫荆山公园的银杏");
        Community.tap(publish.getMBinding().txtPublish);
        Community.toast("请输入正文（2000字以内）");
        publish.getMBinding().editContent.setText("银杏叶黄了，周末去看看");
        Community.tap(publish.getMBinding().txtPublish);
        Community.toast("请选择圈子");
        chooseCircle(publish);
        publishAndFindInCircle(publish, "银杏叶黄了，周末去看看");
    }

    /** K9: a picture on the clipboard, pasted (粘贴) into the post's text, leaves the text as it was. */
    @Test
    public void aPicturePastedIntoThePostLeavesItsText() throws Exception {
        CommunityPostPublicActivity publish = publishScreen("如意湖的晚霞");
        CEditText text = publish.getMBinding().editContent;
        text.setText("晚霞真美");
        text.setSelection(text.length());
        ((ClipboardManager) publish.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newRawUri("图片", Uri.parse("content://media/external/images/media/1")));
        text.onTextContextMenuItem(android.R.id.paste);
        assertEquals("晚霞真美", text.getText().toString());
    }

    /** K9: text pasted (粘贴) over a selected word of the post's text takes its place. */
    @Test
    public void textPastedOverASelectionReplacesIt() throws Exception {
        CommunityPostPublicActivity publish = publishScreen("如意湖的晚霞");
        CEditText text = publish.getMBinding().editContent;
        text.setText("今天的晚霞真美");
        text.setSelection(5, 7);
        ((ClipboardManager) publish.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("文字", "好看"));
        text.onTextContextMenuItem(android.R.id.paste);
        assertEquals("今天的晚霞好看", text.getText().toString());
    }

    /** K9: a picture added after a 发布 refused for an empty text is published with the post (the posts given back after). */
    @Test
    public void aPictureAddedAfterARefusalIsPublished() throws Exception {
        Store store = LocalServer.pointAppAtServer().store();
        JsonElement kept = store.get("main/community/posts").deepCopy();
        try {
            CommunityPostPublicActivity publish = publishScreen("如意湖的夜景");
            Community.tap(publish.getMBinding().txtPublish);
            Community.toast("请输入正文（2000字以内）");
            Community.pick(publish, publish.findViewById(R.id.button_image));
            // the picture editor the picked picture opens hands it back unchanged
            ShadowActivity.IntentForResult edit = shadowOf(publish).getNextStartedActivityForResult();
            assertEquals(ImagesEditViewPageActivity.class.getName(), edit.intent.getComponent().getClassName());
            shadowOf(publish).receiveResult(edit.intent, Activity.RESULT_OK, new Intent()
                    .putStringArrayListExtra("edit_imgs", edit.intent.getStringArrayListExtra("extra_result_selection_path")));
            Loopers.runUntil(() -> ((AddImgAdapter) publish.getMBinding().rv.getAdapter()).getData().size() == 1);
            publish.getMBinding().editContent.setText("湖边的灯都亮了");
            chooseCircle(publish);
            publishAndFindInCircle(publish, "湖边的灯都亮了");
            for (JsonElement post : store.get("main/community/posts").getAsJsonArray())
                if ("湖边的灯都亮了".equals(post.getAsJsonObject().get("content").getAsString()))
                    assertEquals(1, post.getAsJsonObject().getAsJsonArray("images").size());
        } finally {
            store.put("main/community/posts", kept);
        }
    }

    /** K9: a second tap on 发布 while the post is on its way is not taken: the post is published once (the posts given back after). */
    @Test
    public void aSecondTapWhileThePostIsSentPublishesItOnce() throws Exception {
        Store store = LocalServer.pointAppAtServer().store();
        JsonElement kept = store.get("main/community/posts").deepCopy();
        try {
            CommunityPostPublicActivity publish = publishScreen("二七广场的早市");
            publish.getMBinding().editContent.setText("早市的胡辣汤很香");
            chooseCircle(publish);
            Community.tap(publish.getMBinding().txtPublish);
            Community.tap(publish.getMBinding().txtPublish);
            Community.toast("创建成功，待审核");
            Community.settle();
            int sent = 0;
            for (JsonElement post : store.get("main/community/posts").getAsJsonArray())
                if ("早市的胡辣汤很香".equals(post.getAsJsonObject().get("content").getAsString())) sent++;
            assertEquals(1, sent);
        } finally {
            store.put("main/community/posts", kept);
        }
    }

    /** The sign-up editor (报名): a wrong number of places refused; the post listed; a user signing up counted. */
    @Test
    public void aSignUpPostCountsItsSignUps() throws Exception {
        CommunityPostPublicActivity publish = publishScreen("周日骑行报名啦");
        publish.getMBinding().editContent.setText("周日早上八点如意湖出发，限二十人");
        chooseCircle(publish);
        CommunityPostBySignUpPublicActivity editor = editor(publish, R.id.button_post_sign_up, CommunityPostBySignUpPublicActivity.class);
        Community.tap(editor.getMBinding().createText);
        Community.toast("请输入合法的报名人数,在1至100之间");
        editor.getMBinding().signUpEt.setText("20");
        done(publish, editor);
        assertEquals("报名活动", publish.getMBinding().tvMsg.getText().toString());
        publishAndFindInCircle(publish, "周日早上八点如意湖出发，限二十人");

        CommunityPostDetailActivity post = PostTest.open("周日早上八点如意湖出发，限二十人");
        assertEquals(0, post.getMViewModel().getActModel().getParticipantCnt());
        PostTest.signUp(post);
        CommunityPostDetailActivity again = PostTest.open("周日早上八点如意湖出发，限二十人");
        Loopers.runUntil(() -> again.getMViewModel().getActModel().getParticipantCnt() == 1);
    }

    /** The text vote editor (文字投票): no cover refused; the vote post listed, and a vote counted. */
    @Test
    public void aTextVoteIsListedAndCounts() throws Exception {
        CommunityPostByTextPublicActivity[] editor = new CommunityPostByTextPublicActivity[1];
        voteIsListedAndCounts("晚饭吃烩面还是胡辣汤", R.id.button_post_text, CommunityPostByTextPublicActivity.class, false,
                e -> editor[0] = e, () -> editor[0].getPublicTextModel().getBackgroundUrl());
    }

    /** The picture vote editor (图文投票): each option with its picture, no cover refused; the post listed, and a vote counted. */
    @Test
    public void aPictureVoteIsListedAndCounts() throws Exception {
        CommunityPostByImagePublicActivity[] editor = new CommunityPostByImagePublicActivity[1];
        voteIsListedAndCounts("哪张照片拍得好", R.id.button_post_image, CommunityPostByImagePublicActivity.class, true,
                e -> editor[0] = e, () -> editor[0].getPublicImagetModel().getBackgroundUrl());
    }

    /** K9's editing and K13: my post under 我的 → 创作中心 → 帖子 → 已发布, edited (编辑: /post/public/aty with its id), is listed with its new text; deleted (confirmed), it leaves my posts. */
    @Test
    public void aPostOfMineIsEditedAndDeleted() throws Exception {
        CommunityPostPublicActivity publish = publishScreen("人民公园的菊展");
        publish.getMBinding().editContent.setText("菊展开到月底");
        chooseCircle(publish);
        publishAndFindInCircle(publish, "菊展开到月底");

        MyProduceFragment mine = myPosts("菊展开到月底");
        Community.tapRow(mine.getMBinding().rlv, Community.postAt(mine.mAdapter.getData(), "菊展开到月底"), R.id.iv_modify);
        CommunityPostPublicActivity edit = Community.next(CommunityPostPublicActivity.class);
        Loopers.runUntil(() -> "菊展开到月底".equals(edit.getMBinding().editContent.getText().toString()));
        edit.getMBinding().editContent.setText("菊展延到下月十号");
        Community.tap(edit.getMBinding().txtPublish);
        Community.toast("修改成功，待审核");

        MyProduceFragment edited = myPosts("菊展延到下月十号");
        Community.tapRow(edited.getMBinding().rlv, Community.postAt(edited.mAdapter.getData(), "菊展延到下月十号"), R.id.iv_del);
        Community.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        Loopers.runUntil(() -> !Community.posts(edited.mAdapter.getData()).contains("菊展延到下月十号"));
    }

    /** K9: the circle picker's search (搜索) lists the circles found again when its screen is made again, as after the app was stopped in the background. */
    @Test
    public void theCirclePickersSearchIsShownAgainWhenItsScreenIsMadeAgain() throws Exception {
        CommunityPostPublicActivity publish = publishScreen("美食节");
        publish.findViewById(R.id.type_layout).performClick();
        CommunityActivity picker = Community.next(CommunityActivity.class);
        EditText search = picker.findViewById(R.id.et_search);
        search.setText("美食");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        Loopers.runUntil(() -> circleFound(picker, "美食探店"));
        Community.settle();
        Bundle saved = new Bundle();
        new Instrumentation().callActivityOnSaveInstanceState(picker, saved);
        CommunityActivity again = Robolectric.buildActivity(CommunityActivity.class, picker.getIntent()).setup(saved).get();
        Loopers.runUntil(() -> circleFound(again, "美食探店"));
    }

    private static boolean circleFound(CommunityActivity picker, String name) {
        CommunitySearchReturnFragment found = MineTest.fragment(picker.getSupportFragmentManager(), f -> f instanceof CommunitySearchReturnFragment);
        return found != null && found.mAdapter.getData().stream()
                .anyMatch(m -> m instanceof CommunityCircleModel && name.equals(((CommunityCircleModel) m).getCircleName()));
    }

    /** 我的 → 创作中心 → 帖子 → 已发布, once it lists the post with this text. */
    private static MyProduceFragment myPosts(String text) throws Exception {
        CommunityMineFragment mine = (CommunityMineFragment) Community.tab(R.id.rb_mine);
        mine.getMBinding().createLayout.performClick();
        CreativeCenterActivity centre = Community.next(CreativeCenterActivity.class);
        centre.getMBinding().viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        ArticleFragment posts = MineTest.fragment(centre.getSupportFragmentManager(), f -> f instanceof ArticleFragment && ((ArticleFragment) f).getTabType() == 16386);
        MyProduceFragment published = posts.getRadioPostFragment().get(0);
        Loopers.runUntil(() -> published.isAdded() && Community.posts(published.mAdapter.getData()).contains(text));
        return published;
    }

    private static <A extends Activity> void voteIsListedAndCounts(String text, int button, Class<A> type, boolean pictures,
                                                                  java.util.function.Consumer<A> opened, Supplier<String> cover) throws Exception {
        CommunityPostPublicActivity publish = publishScreen("大家来投个票吧");
        publish.getMBinding().editContent.setText(text);
        chooseCircle(publish);
        A editor = editor(publish, button, type);
        opened.accept(editor);
        RecyclerView options = editor.findViewById(R.id.select_rv);
        CommunityVoteAdapter adapter = (CommunityVoteAdapter) options.getAdapter();
        for (int i = 0; i < 2; i++) {
            View row = Community.row(options, i);
            row.<EditText>findViewById(R.id.content_et).setText("选项" + (i + 1));
            if (pictures) {
                Community.pick(editor, row.findViewById(R.id.img));
                int option = i;
                Loopers.runUntil(() -> adapter.getData().get(option).getUrl() != null);
            }
        }
        editor.<EditText>findViewById(R.id.user_limit).setText("1");
        Community.tap(editor.findViewById(R.id.create_text));
        Community.toast("请设置背景图");
        Community.pick(editor, editor.findViewById(R.id.background_layout));
        Loopers.runUntil(() -> cover.get() != null);
        done(publish, editor);
        assertEquals("投票", publish.getMBinding().tvBtn.getText().toString());
        publishAndFindInCircle(publish, text);

        CommunityPostDetailActivity post = PostTest.open(text);
        Community.tapRow(post.getMBinding().rlvVote, 1, 0);
        Community.tap(post.getMBinding().tvVoteBtn);
        Loopers.runUntil(() -> post.getMViewModel().getActModel().getParticipantCnt() == 1);
    }

    /** The publish screen from the community tab's publish button, with this title. */
    private static CommunityPostPublicActivity publishScreen(String title) throws Exception {
        CommunityFragment tab = (CommunityFragment) Community.tab(R.id.rb_community);
        Loopers.runUntil(() -> Community.posts(tab.mAdapter.getData()).contains("昨晚的二七塔灯光很好看"));
        tab.getMBinding().layoutTop.tvPublish.performClick();
        CommunityPostPublicActivity publish = Community.next(CommunityPostPublicActivity.class);
        publish.getMBinding().editTitle.setText(title);
        return publish;
    }

    /** The circle picker (/selectCircle/public/frg in CommunityActivity): 我加入的 (none), then a category's circles; the one chosen handed back. */
    private static void chooseCircle(CommunityPostPublicActivity publish) throws Exception {
        publish.findViewById(R.id.type_layout).performClick();
        CommunityActivity picker = Community.next(CommunityActivity.class);
        RecyclerView categories = picker.findViewById(R.id.rv_parent_list);
        Loopers.runUntil(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 3);
        Community.tapRow(categories, 1, R.id.cl_container);
        RecyclerView circles = picker.findViewById(R.id.rv_child_list);
        Loopers.runUntil(() -> circles.getAdapter() != null && circles.getAdapter().getItemCount() > 0);
        Community.tapRow(circles, 0, R.id.cl_type_hor);
        assertTrue(picker.isFinishing());
        shadowOf(publish).receiveResult(new Intent(publish, CommunityActivity.class), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The activity editor that the publish screen's button opens (through its ARouter path). */
    private static <A extends Activity> A editor(CommunityPostPublicActivity publish, int button, Class<A> type) throws Exception {
        Community.tap(publish.findViewById(button));
        return Community.next(type);
    }

    /** The editor's 完成: the activity it made handed back to the publish screen. */
    private static void done(CommunityPostPublicActivity publish, Activity editor) throws Exception {
        Community.tap(editor.findViewById(R.id.create_text));
        Loopers.runUntil(editor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        shadowOf(publish).receiveResult(new Intent(publish, editor.getClass()), shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    /** Publishes; the screen then opens the circle, which lists the post. */
    private static void publishAndFindInCircle(CommunityPostPublicActivity publish, String text) throws Exception {
        Community.tap(publish.getMBinding().txtPublish);
        Community.toast("创建成功，待审核");
        CommunityDetailActivity circle = Community.next(CommunityDetailActivity.class);
        Loopers.runUntil(() -> {
            for (Fragment f : circle.getSupportFragmentManager().getFragments()) {
                if (f instanceof CommunityDetailListFragment && f.isAdded()
                        && Community.posts(((CommunityDetailListFragment) f).mAdapter.getData()).contains(text)) return true;
            }
            return false;
        });
    }
}
