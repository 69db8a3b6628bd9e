package com.fenralia.app.model.interfaces;

/** A page that shows the number of an article's comments (told once the article is loaded). */
public interface InterfaceCommentSet {
    void setCommmentNum(long num);
}
