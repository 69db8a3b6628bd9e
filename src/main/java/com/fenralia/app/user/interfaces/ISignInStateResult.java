package com.fenralia.app.user.interfaces;

/** The outcome of a sign-in: the signed-in user, the reason it failed, or an expired sign-in. */
public interface ISignInStateResult<T> {
    void loginSuccess(T userInfo);

    void loginFailed(String failureanlysis);

    void userExpired(String omsg);
}
