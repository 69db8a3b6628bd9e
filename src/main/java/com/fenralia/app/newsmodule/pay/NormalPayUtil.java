/*
 * Decides whether a paid article is shown or locked. judgeShowPayView asks the pay service whether
 * the signed-in user may read the goods. On a yes, getPaidContent fetches the bought content
 * through PayHttpUtil with the PaidContentListener, then shows the bought views; every other
 * outcome ends in showPayView. The access check's callbacks are posted to the UI thread before
 * views change, and the paid flag follows the last view shown.
 */
package com.fenralia.app.newsmodule.pay;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.model.news.CatalogItem;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.utils.AppfacBuyEnableUtils;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.utils.LoginUtils;

import org.json.JSONObject;

import java.util.List;

import beecloudpaysdk.utils.net.OkHttpCallBack;
import beecloudpaysdk.utils.net.PayDataInvokeUtils;

/**
 * The pay gate of a paid article (one with a goods id): asks the pay service whether the signed-in
 * user may read it; if so the bought content is fetched and handed to the PaidContentListener and
 * the pay views are hidden, else (and for a signed-out user) the pay views stay with the price.
 */
public class NormalPayUtil {
    /** The page's pay views. */
    public interface Others {
        TextView getVipPayView();

        /**
         * This text is appended after the price on the open button.
         */
        String operation();

        /**
         * These views are shown while the content is locked and hidden once it is bought; paidView
         * does the reverse.
         */
        List<View> payView();

        TextView openView();

        List<View> paidView();
    }

    private final Activity activity;
    private final CatalogItem catalogItem;
    private final Others others;
    private final PaidContentListener paidListener;
    private final boolean isVideo;
    private final PayContentResultRefreshListener refreshListener;
    /**
     * Set on each judgeShowPayView and read later by getPaidContent and showPayView, so
     * getPaidContent relies on a prior judgeShowPayView call.
     */
    private ArticleItem articleItem;
    /** Whether the user may read the article (known after judgeShowPayView). */
    public boolean paid;

    public NormalPayUtil(Activity activity, CatalogItem catalogItem, Others others, PaidContentListener paidListener,
                         boolean isVideo, PayContentResultRefreshListener refreshListener) {
        this.activity = activity;
        this.catalogItem = catalogItem;
        this.others = others;
        this.paidListener = paidListener;
        this.isVideo = isVideo;
        this.refreshListener = refreshListener;
    }

    public void judgeShowPayView(ArticleItem item) {
        this.articleItem = item;
        // Reset before the check, so a reused instance reports locked until access is confirmed.
        paid = false;
        // Refreshes with false at the start of every check; only showPaidView refreshes with true.
        AppfacBuyEnableUtils.refresh(activity, false);
        UserInfo user = UserInfo.getUserInfo(activity);
        // With no article, no goods id or no signed-in user, the service is skipped and the locked
        // views show at once.
        if (item == null || TextUtils.isEmpty(item.getGoodsID()) || !UserInfo.isLogin(activity)) {
            showPayView();
            return;
        }
        PayDataInvokeUtils.userGainAccess("android", item.getGoodsID(), activity.getString(R.string.tenantid), user.getUserid(), new OkHttpCallBack() {
            @Override
            public void onSuccess(Object obj) {
                boolean status = false;
                try {
                    JSONObject result = new JSONObject(String.valueOf(obj));
                    // Access needs code 10000 and a data object whose status is true. A parse
                    // error or any other code leaves status false.
                    if (result.optInt("code") == 10000 && result.optJSONObject("data") != null)
                        status = GoodsInfo.getGoodsInfo(result.optJSONObject("data").toString()).isStatus();
                } catch (Exception ignored) {
                }
                final boolean s = status;
                // The service callback's thread is not known here, so the view change is posted to
                // the UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (s) getPaidContent();
                        else showPayView();
                    }
                });
            }

            @Override
            public void onFailed(Object obj) {
                // A failed request is treated the same as having no access.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showPayView();
                    }
                });
            }
        });
    }

    private void getPaidContent() {
        UserInfo user = UserInfo.getUserInfo(activity);
        // The article id is sent as text. A true PaidResult shows the bought views, and false
        // falls back to the locked ones.
        PayHttpUtil.getPayArticleContent(articleItem.getId() + "", articleItem.getGoodsID(), user.getUserid(), articleItem.getCps_id(),
                paidListener, new PaidResult() {
                    @Override
                    public void onResult(boolean result, PaidMetas metas) {
                        if (result) showPaidView();
                        else showPayView();
                    }
                });
    }

    /** The content is locked: the pay views show the price and what buying it does. */
    public void showPayView() {
        paid = false;
        setVisible(others.payView(), View.VISIBLE);
        setVisible(others.paidView(), View.GONE);
        TextView open = others.openView();
        if (open != null) {
            // A missing article or price leaves only the currency sign. A price of "3" gives "¥3 "
            // followed by operation().
            String price = articleItem == null || articleItem.getPrice() == null ? "" : articleItem.getPrice();
            open.setText("¥" + price + " " + others.operation());
            // The click listener is set again on each call, replacing the previous one. A
            // signed-in click only shows a not-available toast.
            open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!UserInfo.isLogin(activity)) {
                        LoginUtils.invokeLogin(activity);
                    } else {
                        Toast.makeText(activity, "支付暂不可用", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /** The content is bought: the pay views are hidden. */
    public void showPaidView() {
        // The flag is set before the views change, so it already reads true when the bought views
        // appear.
        paid = true;
        setVisible(others.payView(), View.GONE);
        setVisible(others.paidView(), View.VISIBLE);
        AppfacBuyEnableUtils.refresh(activity, true);
    }

    private static void setVisible(List<View> views, int visibility) {
        if (views == null) return;
        // Null lists and null entries are skipped, so Others may return partial lists.
        for (View v : views) if (v != null) v.setVisibility(visibility);
    }
}
