package community;

import cn.priromex.Screens;
import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnenor.module_community.activity.CommunityCommentActivity;
import com.ralnenor.module_community.activity.CommunityPostBySignUpActivity;
import com.ralnenor.module_community.activity.CommunityPostDetailActivity;
import com.ralnenor.module_community.activity.CommunityReportActivity;
import com.ralnenor.module_community.fragment.CommunityFragment;
import com.ralnenor.module_community.view.comment.CommunityCommentModel;
import com.ralnenor.module_main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.priromex.Loopers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** K6-K8 on a post opened from the community tab's feed: like, report, comment, vote and sign up, each counted by the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PostTest {
    @Before
    public void signIn() throws Exception {
        Community.signIn();
    }

    @After
    public void settle() throws Exception {
        Community.settle();
    }

    /** Opens the post with this text from the community tab, as a tap on its row does. */
    static CommunityPostDetailActivity open(String text) throws Exception {
        CommunityFragment tab = (CommunityFragment) Community.tab(R.id.rb_community);
        Loopers.runUntil(() -> Community.posts(tab.mAdapter.getData()).contains(text));
        Community.tapRow(tab.getMBinding().rlvCommunity, Community.postAt(tab.mAdapter.getData(), text), 0);
        CommunityPostDetailActivity post = Community.next(CommunityPostDetailActivity.class);
        // the post shown in place of the page's loading view
        Loopers.runUntil(() -> text.equals(post.getMViewModel().getPostModel().getText())
                && post.getMViewModel().getViewStatus().getValue() == com.ralnenor.lib_base.viewmodel.ViewStatus.SHOW_CONTENT);
        return post;
    }

    /** K6: a like counts on the server, and the count shows under the post (the like given back after). */
    @Test
    public void aLikeCounts() throws Exception {
        stub.server.Store store = cn.priromex.LocalServer.pointAppAtServer().store();
        com.google.gson.JsonElement posts = store.get("main/community/posts").deepCopy(), liked = store.get("main/community/likes");
        com.google.gson.JsonElement kept = liked == null ? null : liked.deepCopy();
        try {
            CommunityPostDetailActivity post = open("昨晚的二七塔灯光很好看");
            TextView likes = post.getMBinding().detailBottom.findViewById(R.id.tv_like_number);
            int before = post.getMViewModel().getPostModel().getZanCnt();
            post.getMBinding().detailBottom.findViewById(R.id.cb_like).performClick();

            Loopers.runUntil(() -> String.valueOf(before + 1).equals(likes.getText().toString()));

            CommunityPostDetailActivity again = open("昨晚的二七塔灯光很好看");
            assertEquals(before + 1, again.getMViewModel().getPostModel().getZanCnt());
        } finally {
            store.put("main/community/posts", posts);
            store.put("main/community/likes", kept);
        }
    }

    /** K6: a post shared to WeChat (its 分享 → 微信) is counted by the server before the share itself. */
    @Test
    public void aShareIsCounted() throws Exception {
        stub.server.Store store = cn.priromex.LocalServer.pointAppAtServer().store();
        com.google.gson.JsonElement shares = store.get("main/community/shares");
        com.google.gson.JsonElement kept = shares == null ? null : shares.deepCopy();
        try {
            CommunityPostDetailActivity post = open("昨晚的二七塔灯光很好看");
            Community.tap(post.getMBinding().ivShare);
            Community.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvWechat));
            Loopers.runUntil(() -> store.get("main/community/shares") != null && store.get("main/community/shares").getAsJsonObject().has("topics")
                    && store.get("main/community/shares").getAsJsonObject().getAsJsonObject("topics").has("p1"));
            assertEquals(1, store.get("main/community/shares").getAsJsonObject().getAsJsonObject("topics").get("p1").getAsInt());
        } finally {
            store.put("main/community/shares", kept);
        }
    }

    /**
     * K6: the post's author followed from its page (关注) shows as followed, and again when the post is opened anew;
     * K11: so does his page opened from the post.
     */
    @Test
    public void theAuthorIsFollowed() throws Exception {
        com.google.gson.JsonElement kept = cn.priromex.LocalServer.pointAppAtServer().store().get("main/account/follows").deepCopy();
        try {
            CommunityPostDetailActivity post = open("昨晚的二七塔灯光很好看");
            TextView follow = post.getMBinding().layoutHead.tvAttention;
            Loopers.runUntil(() -> "关注".equals(follow.getText().toString()));
            Community.tap(follow);
            Loopers.runUntil(() -> "已关注".equals(follow.getText().toString()));
            CommunityPostDetailActivity again = open("昨晚的二七塔灯光很好看");
            Loopers.runUntil(() -> "已关注".equals(again.getMBinding().layoutHead.tvAttention.getText().toString()));
            Community.tap(again.getMBinding().layoutHead.ivAuthor);
            com.ralnenor.module_community.activity.CircleUserDetailActivity author =
                    Community.next(com.ralnenor.module_community.activity.CircleUserDetailActivity.class);
            Loopers.runUntil(() -> author.getMBinding().tvFollowAction.isFollow());
        } finally {
            cn.priromex.LocalServer.pointAppAtServer().store().put("main/account/follows", kept);
        }
    }

    /** K7: a comment posted shows under its post (and again when the post is opened anew), a like of it counts, and deleted it leaves; an empty one is refused. */
    @Test
    public void aCommentAppearsUnderItsPost() throws Exception {
        CommunityPostDetailActivity post = open("昨晚的二七塔灯光很好看");
        Screens.tap(post.getMBinding().detailBottom.findViewById(R.id.tv_comment));
        Dialog input = ShadowDialog.getLatestDialog();
        Community.tap(input.findViewById(R.id.tv_send));
        Community.toast("请输入内容");
        input.<EditText>findViewById(R.id.et_comment_input).setText("灯光秀每晚都有吗");
        Community.tap(input.findViewById(R.id.tv_send));
        Community.toast("评论成功");
        RecyclerView comments = post.findViewById(R.id.rv_comment_list);
        Loopers.runUntil(() -> comments.getAdapter().getItemCount() > 0);

        CommunityPostDetailActivity again = open("昨晚的二七塔灯光很好看");
        List<CommunityCommentModel> listed = again.getMBinding().commentList.getDataList();
        Loopers.runUntil(() -> listed.stream().anyMatch(c -> c.getContent().equals("灯光秀每晚都有吗")));
        // its rows laid out in the post's page
        RecyclerView rows = again.findViewById(R.id.rv_comment_list);
        Loopers.runUntil(() -> rows.getChildCount() > 0 && rows.getChildAt(0).getHeight() > 0);

        // liked (its 赞): counted, as the post opened anew shows
        Community.tapRow(again.findViewById(R.id.rv_comment_list), commentAt(listed, "灯光秀每晚都有吗"), R.id.cb_like);
        Loopers.runUntil(() -> listed.get(commentAt(listed, "灯光秀每晚都有吗")).getLiked());
        CommunityPostDetailActivity third = open("昨晚的二七塔灯光很好看");
        List<CommunityCommentModel> shown = third.getMBinding().commentList.getDataList();
        Loopers.runUntil(() -> shown.stream().anyMatch(c -> c.getContent().equals("灯光秀每晚都有吗") && c.getLiked() && c.getLikeCnt() == 1));

        // deleted (its 删除, confirmed), it leaves the list
        Community.tapRow(third.findViewById(R.id.rv_comment_list), commentAt(shown, "灯光秀每晚都有吗"), R.id.tvDelete);
        Community.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        Loopers.runUntil(() -> shown.stream().noneMatch(c -> c.getContent().equals("灯光秀每晚都有吗")));
    }

    /** K7: a post without comments says so under it (暂无评论), and again once its only comment is deleted. */
    @Test
    public void aPostWithoutCommentsSaysSo() throws Exception {
        CommunityPostDetailActivity post = open("投票选出周末的去处");
        android.view.View none = post.findViewById(R.id.rl_no_comment);
        Loopers.runUntil(() -> none.getVisibility() == android.view.View.VISIBLE);

        Screens.tap(post.getMBinding().detailBottom.findViewById(R.id.tv_comment));
        Dialog input = ShadowDialog.getLatestDialog();
        input.<EditText>findViewById(R.id.et_comment_input).setText("想去紫荆山公园");
        Community.tap(input.findViewById(R.id.tv_send));
        Community.toast("评论成功");
        assertEquals(android.view.View.GONE, none.getVisibility());
        Community.tapRow(post.findViewById(R.id.rv_comment_list), 0, R.id.tvDelete);
        Community.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        Loopers.runUntil(() -> none.getVisibility() == android.view.View.VISIBLE);
    }

    /** K8: a vote counts its participant and the option chosen; the user's one vote a day is then used up. */
    @Test
    public void aVoteCounts() throws Exception {
        CommunityPostDetailActivity post = open("投票选出周末的去处");
        TextView msg = post.getMBinding().tvVoteMsg;
        int before = post.getMViewModel().getActModel().getParticipantCnt();
        assertEquals("单选·2099年12月31日结束·" + before + "人参与", msg.getText().toString());
        Community.tap(post.getMBinding().tvVoteBtn);
        Community.toast("请至少选择一项");

        Community.tapRow(post.getMBinding().rlvVote, 0, 0);
        Community.tap(post.getMBinding().tvVoteBtn);
        Loopers.runUntil(() -> ("单选·2099年12月31日结束·" + (before + 1) + "人参与").equals(msg.getText().toString()));
        assertEquals("已达到当日上限", post.getMBinding().tvVoteBtn.getText().toString());

        CommunityPostDetailActivity again = open("投票选出周末的去处");
        Loopers.runUntil(() -> again.getMViewModel().getActModel().getParticipantCnt() == before + 1);
        assertEquals("已达到当日上限", again.getMBinding().tvVoteBtn.getText().toString());
    }

    /** K8: signing up (the form at /singUp/public/aty) counts the user among the participants. */
    @Test
    public void aSignUpCounts() throws Exception {
        CommunityPostDetailActivity post = open("周六下午的读书会，欢迎报名");
        Loopers.runUntil(() -> !post.getMViewModel().getActModel().getUuid().isEmpty()); // its activity, loaded after the post
        int before = post.getMViewModel().getActModel().getParticipantCnt();
        signUp(post);
        CommunityPostDetailActivity again = open("周六下午的读书会，欢迎报名");
        Loopers.runUntil(() -> ("报名·2099年12月31日结束·" + (before + 1) + "人参与").equals(again.getMBinding().tvMsg.getText().toString()));
    }

    /** K8: a sign-up the server refuses (the user signed up meanwhile elsewhere) says why, and the form stays open. */
    @Test
    public void aRefusedSignUpSaysWhy() throws Exception {
        stub.server.Store store = cn.priromex.LocalServer.pointAppAtServer().store();
        com.google.gson.JsonElement kept = store.get("main/community/enrolls");
        com.google.gson.JsonObject enrolls = kept == null ? new com.google.gson.JsonObject() : kept.deepCopy().getAsJsonObject();
        if (!enrolls.has("a3")) enrolls.add("a3", new com.google.gson.JsonObject());
        enrolls.getAsJsonObject("a3").remove("1002");
        store.put("main/community/enrolls", enrolls.deepCopy());
        try {
            CommunityPostDetailActivity post = open("周六下午的读书会，欢迎报名");
            Loopers.runUntil(() -> !post.getMViewModel().getActModel().getUuid().isEmpty());
            Community.tap(post.getMBinding().tvSignBtn);
            CommunityPostBySignUpActivity form = Community.next(CommunityPostBySignUpActivity.class);
            form.getMBinding().editTitle.setText("社区用户");
            form.getMBinding().telTitle.setText("13800000000");
            enrolls.getAsJsonObject("a3").add("1002", new com.google.gson.JsonObject());
            store.put("main/community/enrolls", enrolls);
            form.findViewById(R.id.sign_up).performClick();
            Community.toast("已经报过名");
            assertFalse(form.isFinishing());
        } finally {
            store.put("main/community/enrolls", kept);
        }
    }

    /** Signs up from the post's sign-up button through its form (/singUp/public/aty), with a name and a phone number. */
    static void signUp(CommunityPostDetailActivity post) throws Exception {
        Loopers.runUntil(() -> !post.getMViewModel().getActModel().getUuid().isEmpty());
        Community.tap(post.getMBinding().tvSignBtn);
        CommunityPostBySignUpActivity form = Community.next(CommunityPostBySignUpActivity.class);
        form.getMBinding().editTitle.setText("社区用户");
        form.getMBinding().telTitle.setText("13800000000");
        form.findViewById(R.id.sign_up).performClick();
        Loopers.runUntil(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }

    /** K7: a reply to a comment (its 回复) shows under that comment, and again when the post is opened anew; with a second, the comment's thread lists both. */
    @Test
    public void aReplyAppearsUnderItsComment() throws Exception {
        CommunityPostDetailActivity post = open("昨晚的二七塔灯光很好看");
        Screens.tap(post.getMBinding().detailBottom.findViewById(R.id.tv_comment));
        Dialog input = ShadowDialog.getLatestDialog();
        input.<EditText>findViewById(R.id.et_comment_input).setText("几点开始亮灯");
        Community.tap(input.findViewById(R.id.tv_send));
        Community.toast("评论成功");
        List<CommunityCommentModel> comments = post.getMBinding().commentList.getDataList();
        Loopers.runUntil(() -> comments.stream().anyMatch(c -> c.getContent().equals("几点开始亮灯")));

        reply(post, "几点开始亮灯", "晚上七点半");
        Loopers.runUntil(() -> "晚上七点半".equals(Community.row(post.findViewById(R.id.rv_comment_list), commentAt(comments, "几点开始亮灯"))
                .<TextView>findViewById(R.id.child_tv_content).getText().toString()));

        CommunityPostDetailActivity again = open("昨晚的二七塔灯光很好看");
        List<CommunityCommentModel> listed = again.getMBinding().commentList.getDataList();
        Loopers.runUntil(() -> listed.stream().anyMatch(c -> c.getContent().equals("几点开始亮灯")
                && c.getReplies() != null && !c.getReplies().isEmpty() && c.getReplies().get(0).getContent().equals("晚上七点半")));

        // a second reply: the comment's 展开1条回复 opens its thread (CommunityCommentActivity), which lists both
        reply(again, "几点开始亮灯", "八点还有一场");
        Community.tapRow(again.findViewById(R.id.rv_comment_list), commentAt(listed, "几点开始亮灯"), R.id.tv_show_more);
        CommunityCommentActivity thread = Community.next(CommunityCommentActivity.class);
        List<CommunityCommentModel> replies = thread.getMBinding().commentList.getDataList();
        Loopers.runUntil(() -> replies.stream().anyMatch(r -> r.getContent().equals("晚上七点半"))
                && replies.stream().anyMatch(r -> r.getContent().equals("八点还有一场")));
    }

    /** Replies to the comment with this text through its 回复. */
    private static void reply(CommunityPostDetailActivity post, String comment, String text) throws Exception {
        Community.tapRow(post.findViewById(R.id.rv_comment_list), commentAt(post.getMBinding().commentList.getDataList(), comment), R.id.tv_reply);
        Dialog input = ShadowDialog.getLatestDialog();
        input.<EditText>findViewById(R.id.et_comment_input).setText(text);
        ShadowToast.reset(); // the comment's own 评论成功 is still the latest toast
        Community.tap(input.findViewById(R.id.tv_send));
        Community.toast("评论成功");
    }

    private static int commentAt(List<CommunityCommentModel> comments, String text) {
        for (int i = 0; i < comments.size(); i++) if (text.equals(comments.get(i).getContent())) return i;
        throw new AssertionError("no comment " + text);
    }

    /** K6: a post is reported from its share menu (举报) with a reason chosen; none chosen is refused. */
    @Test
    public void aPostIsReported() throws Exception {
        CommunityPostDetailActivity post = open("昨晚的二七塔灯光很好看");
        Community.tap(post.getMBinding().ivShare);
        Community.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvComplaint));
        CommunityReportActivity report = Community.next(CommunityReportActivity.class);
        Community.tap(report.getMBinding().tvSubmit);
        Community.toast("请选择原因");
        Community.tapRow(report.getMBinding().rvReason, 1, 0);
        Community.tap(report.getMBinding().tvSubmit);
        Community.toast("举报成功");
        Loopers.runUntil(report::isFinishing);
    }
}
