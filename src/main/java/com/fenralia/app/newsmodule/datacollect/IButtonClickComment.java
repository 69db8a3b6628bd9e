package com.fenralia.app.newsmodule.datacollect;

/** A page that logs a comment sent. */
public interface IButtonClickComment {
    void collectComment(String commentNum, String commentContent, String interfaceResult);
}
