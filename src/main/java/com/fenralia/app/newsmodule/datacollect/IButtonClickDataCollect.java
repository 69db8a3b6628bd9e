package com.fenralia.app.newsmodule.datacollect;

/** An article page's usage log of its buttons: comment, share (forward), like, follow. */
public interface IButtonClickDataCollect extends IButtonClickComment, IButtonClickLike {
    void initButtonClick();

    void collectForward(String column, String infoID, String infoTitle, String infoUrl, String livingSharing, String content);

    void collectAttention(boolean isOpt, String mediaId, String mediaName);
}
