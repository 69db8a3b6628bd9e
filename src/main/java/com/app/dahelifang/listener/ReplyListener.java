/*
 * Callback contract for reply results. One overload takes a reply item with its positions, the
 * other a comment. Implementations must be Serializable.
 */
package com.app.dahelifang.listener;

import com.app.dahelifang.bean.CommentX;
import com.app.dahelifang.bean.ReplyBean;

import java.io.Serializable;

public interface ReplyListener  extends Serializable{

    void success(ReplyBean.PageRecordsBean.ReplyListBean replyListBean,
                 boolean isFromRelyMore, int parentNewPosition, int childNewPosition);

    void success(CommentX currentValue);
}
