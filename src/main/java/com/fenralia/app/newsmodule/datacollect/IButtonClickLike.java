package com.fenralia.app.newsmodule.datacollect;

/** A page that logs a like (isOpt true: liked, false: taken back). */
public interface IButtonClickLike {
    void collectLike(boolean isOpt, String type, String columnName);
}
