package com.fenralia.app.newsmodule.utils;

import android.content.Context;

import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.util.DataInvokeUtil;

/**
 * Gives the signed-in user the points of an action (2 reading an article, 3 commenting, 4 sharing; isStudy "1"
 * for study content). Nothing is sent for a user not signed in.
 */
public class Addintegral {
    public static void addintegral(Context context, int action) {
        addintegral(context, action, "0");
    }

    public static void addintegral(Context context, int action, String isStudy) {
        UserInfo user = UserInfo.getUserInfo(context);
        if (!user.isLogin()) return;
        DataInvokeUtil.addIntegral(user.getUserid(), user.getToken(), action, isStudy);
    }
}
