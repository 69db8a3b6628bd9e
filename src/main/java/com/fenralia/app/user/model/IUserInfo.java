package com.fenralia.app.user.model;

/**
 * The signed-in user a sign-in broadcast hands to its listeners (UserInfo).
 */
public interface IUserInfo {
}
