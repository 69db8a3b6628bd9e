package com.fenralia.app.user.controller;

import com.fenralia.app.assembly.interfaces.LoadNetworkBack;
import com.fenralia.app.model.news.BaseMessageReciver;
import com.fenralia.app.user.interfaces.IImLoginLogResultHandler;
import com.fenralia.app.util.DataInvokeUtil;

/**
 * The account calls of a signed-in user: recording the user's IM sign-ins and sign-outs.
 */
public class SignInController {

    public void addImLoginLog(String mobile, String userId, String chatId, IImLoginLogResultHandler handler) {
        DataInvokeUtil.imLog("/api/user/imLoginLog", mobile, userId, chatId, back(handler), new BaseMessageReciver());
    }

    public void addImExitLog(String mobile, String userId, String chatId, IImLoginLogResultHandler handler) {
        DataInvokeUtil.imLog("/api/user/imExitLog", mobile, userId, chatId, back(handler), new BaseMessageReciver());
    }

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
