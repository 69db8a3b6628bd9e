package com.fenralia.app.newsmodule.addnewslike.v;

import com.fenralia.app.newsmodule.addnewslike.m.AddLikeDataInvoke;

/** What shows an article's likes: told the answer of a like (or its failure) and a new count. */
public interface ILikesNumUpdate {
    void updateLikesSuccess(AddLikeDataInvoke.AddLikeDataReciver reciver);

    void updateLikesFault(Object reason);

    void updateLikesNum(int num);
}
