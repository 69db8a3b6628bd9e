package com.fenralia.app.newsmodule.pay;

import android.app.AlertDialog;
import android.content.Context;

import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.utils.LoginUtils;

/**
 * Giving the author money for an article: a signed-out user is sent to sign in; otherwise the
 * dialog says the pay service is not available here and the status listener is told false.
 */
public class GiveMoneyDialog {
    /** Told whether money was given (the page then reloads who gave). */
    public interface GivenMoneyStatus {
        void givenMoneyStatus(boolean status);
    }

    private final Context context;
    private final ArticleItem articleItem;
    private GivenMoneyStatus givenMoneyStatus;

    public GiveMoneyDialog(Context context, ArticleItem articleItem) {
        this.context = context;
        this.articleItem = articleItem;
    }

    public void setGivenMoneyStatus(GivenMoneyStatus givenMoneyStatus) {
        this.givenMoneyStatus = givenMoneyStatus;
    }

    public void show() {
        if (!UserInfo.isLogin(context)) {
            LoginUtils.invokeLogin(context);
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage("支付暂不可用")
                .setPositiveButton(android.R.string.ok, null)
                .show();
        if (givenMoneyStatus != null) givenMoneyStatus.givenMoneyStatus(false);
    }
}
