/*
 * Passes a reply's fields to DataInvokeUtil.replyComment with a fresh ReplyListHelper for the
 * answer. dataReciver then delivers the result to the callback given at construction.
 */
package com.fenralia.app.newsmodule.utils;

import android.content.Context;

import com.fenralia.app.model.BaseDataReciverHandler;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.newsmodule.model.ReplyListHelper;
import com.fenralia.app.util.DataInvokeUtil;
import com.fenralia.app.utils.BaseDataInvoker;

/** Sends a reply to a comment of an article. */
public class ReplyCommentInvoker extends BaseDataInvoker {
    public ReplyCommentInvoker(DataInvokeCallBack<ReplyListHelper> callback) {
        dataReciver = new BaseDataReciverHandler<>(callback);
    }

    public void submitReplayComment(Context context, int type, String avatar, String commentId, String content, String nickname,
                                    String articleId, String replyAvatar, String replyNickname, String replyUid,
                                    String uid, String anonymous) {
        // The target takes the arguments in a different order from this method's parameters
        // (commentId first; nickname before avatar; replyAvatar last). Since nearly all are
        // Strings, a swap would still compile.
        DataInvokeUtil.replyComment(type, commentId, content, articleId, uid, nickname, avatar, replyUid, replyNickname,
                replyAvatar, anonymous, dataReciver, new ReplyListHelper());
    }
}
