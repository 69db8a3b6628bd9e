/*
 * Wraps the account calls of DataInvokeUtil and adapts each server answer to the caller's result
 * interface. refreshLoginInfo reads the user from data.meta of the answer, stores it first when
 * autoSaveUserInfo is true, and then hands a UserInfo built from it to the result. The two IM log
 * calls share one adapter that passes either the raw answer or the error text to an optional
 * handler.
 */
package com.fenralia.app.user.controller;

import com.fenralia.app.assembly.interfaces.LoadNetworkBack;
import com.fenralia.app.model.news.BaseMessageReciver;
import com.fenralia.app.model.BaseDataReciverHandler;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.user.utils.DeviceInfo;
import com.fenralia.app.user.interfaces.IImLoginLogResultHandler;
import com.fenralia.app.user.interfaces.ILoginStateRefreshResult;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.user.net.AppfacUserSDK;

import org.json.JSONObject;
import com.fenralia.app.util.DataInvokeUtil;

/**
 * The account calls of a signed-in user: refreshing the user from the account server (kept as the saved user
 * when autoSaveUserInfo), recording the user's IM sign-ins and sign-outs.
 */
public class SignInController {
    /**
     * False by default, so a refresh returns the user without storing it.
     */
    public boolean autoSaveUserInfo;

    /** Signs in with the mobile and password (both RSA-encrypted with rsa_public_key); the answer goes to callBack. */
    public void login(String userName, String platform, String password, String identify, String sessionid,
                      DataInvokeCallBack<BaseMessageReciver> callBack) {
        // The device description reads AppfacUserSDK.application, which AppfacUserSDK.init sets.
        DataInvokeUtil.signIn(userName, password, "", "", identify, sessionid,
                DeviceInfo.getDeviceInfo(AppfacUserSDK.application).getDeviceInfo4Server(),
                new BaseDataReciverHandler<BaseMessageReciver>(callBack), new BaseMessageReciver());
    }

    /** Asks the account server for the user again; a token it no longer knows means the sign-in expired. */
    public void refreshLoginInfo(String token, String userId, String platform, boolean refreshIm,
                                 final ILoginStateRefreshResult<UserInfo> result) {
        // The handler is given no callback; both outcomes are handled by the overrides below.
        DataInvokeUtil.refreshLoginInfo(userId, token, "", new BaseDataReciverHandler<BaseMessageReciver>(null) {
            @Override
            public void Suceess(BaseMessageReciver reciver) {
                JSONObject data = reciver.orginData.optJSONObject("data");
                JSONObject meta = data == null ? null : data.optJSONObject("meta");
                // If the answer has no data or no meta object, the refresh counts as failed and
                // carries the server's message, and nothing is stored.
                if (meta == null) {
                    result.loginStateRefreshFailed(reciver.message);
                    return;
                }
                // Storing before the callback runs means a listener that reloads the stored user
                // through UserInfo.getUserInfo sees the refreshed one.
                if (autoSaveUserInfo) UserInfo.saveUserInfo(meta, AppfacUserSDK.application);
                // Unless meta holds its own data object, jsonToOBj fills the user from meta
                // itself.
                result.loginStateRefreshSuccess((UserInfo) new UserInfo().jsonToOBj(meta.toString()));
            }

            @Override
            public void Failure(Object reason) {
                // A failure that carries a server answer is taken as an expired sign-in with that
                // answer's message; any other reason is reported as a plain failure with its text.
                if (reason instanceof BaseMessageReciver) result.userExpired(((BaseMessageReciver) reason).message);
                else result.loginStateRefreshFailed(String.valueOf(reason));
            }
        }, new BaseMessageReciver());
    }

    public void addImLoginLog(String mobile, String userId, String chatId, IImLoginLogResultHandler handler) {
        DataInvokeUtil.imLog("/api/user/imLoginLog", mobile, userId, chatId, back(handler), new BaseMessageReciver());
    }

    public void addImExitLog(String mobile, String userId, String chatId, IImLoginLogResultHandler handler) {
        DataInvokeUtil.imLog("/api/user/imExitLog", mobile, userId, chatId, back(handler), new BaseMessageReciver());
    }

    /**
     * When the handler is null, the log call still runs and its outcome is dropped.
     */
    private static LoadNetworkBack<BaseMessageReciver> back(final IImLoginLogResultHandler handler) {
        return new LoadNetworkBack<BaseMessageReciver>() {
            @Override
            public void Suceess(BaseMessageReciver reciver) {
                if (handler != null) handler.uploadLogResult(reciver.orginData);
            }

            @Override
            public void Failure(Object error) {
                if (handler != null) handler.uploadLogFault(String.valueOf(error));
            }
        };
    }
}
