package com.fenralia.app.user.interfaces;

/** The answer to refreshing the signed-in user from the account server. */
public interface ILoginStateRefreshResult<T> {
    void loginStateRefreshSuccess(T userInfo);

    void loginStateRefreshFailed(String errorMsg);

    void userExpired(String errorMsg);
}
