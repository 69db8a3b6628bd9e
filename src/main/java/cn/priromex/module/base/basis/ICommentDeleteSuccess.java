package cn.priromex.module.base.basis;

/** Told when the user's comment has been deleted on the server. */
public interface ICommentDeleteSuccess {
    void commentDeleteSuccess();
}
