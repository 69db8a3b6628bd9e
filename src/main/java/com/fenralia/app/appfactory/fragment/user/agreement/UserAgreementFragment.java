/*
 * Shows one of two texts in a WebBrowser, chosen by the "type" argument that getInstance stores.
 * Type 0 fetches the declaration statement through the callback-based getDeclared, and type 1
 * fetches the privacy policy through an RxJava Observable. initView puts the state view into
 * "loading" and finds the browser. initOther then starts the request, whose callbacks either load
 * the text and close the state view or switch it to "noContent" or "network". The privacy
 * subscription's Disposable is kept so onDestroy can cancel it.
 */
package com.fenralia.app.appfactory.fragment.user.agreement;

import android.os.Bundle;
import android.util.Log;

import cn.priromex.R;

import com.fenralia.app.assembly.interfaces.LoadNetworkBack;
import com.fenralia.app.model.fragment.BaseFragment;
import com.fenralia.app.model.news.BaseMessageReciver;
import com.fenralia.app.user.utils.RxUtils;
import com.fenralia.app.util.DataInvokeUtil;
import com.fenralia.app.view.WebBrowser;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public class UserAgreementFragment extends BaseFragment {

    WebBrowser webBrowser;

    /**
     * Set only in onSubscribe of the privacy request, so it stays null for type 0.
     */
    private Disposable privacyDisposable;

    /**
     * The type travels in the arguments Bundle, which a fragment keeps across recreation;
     * initOther reads it back.
     */
    public static UserAgreementFragment getInstance(int type) {
        UserAgreementFragment fragment = new UserAgreementFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_user_agreement_detail;
    }

    @Override
    public void initView() {
        initStateView();
        showStateView("loading", false);
        // The callbacks in initOther dereference this field, so it must be set before they fire.
        webBrowser = (WebBrowser) findViewById(R.id.wb_user_agreement_content);

    }

    @Override
    protected void initOther() {
        super.initOther();
        try {

            // getInt returns 0 when the key is missing, so a bare argument bundle gives the
            // declaration. Null arguments throw here and fall to the outer catch, which leaves the
            // loading state up. Types other than 0 and 1 match no case and start no request.
            int type = getArguments().getInt("type");
            switch (type) {
                // Declaration: the plain-text statement is wrapped by buildHtml first, as in
                // DeclareFragment, so newlines survive as line breaks.
                case 0:

                    DataInvokeUtil.getDeclared(new LoadNetworkBack<BaseMessageReciver>() {
                        @Override
                        public void Suceess(BaseMessageReciver baseMessageReciver) {
                            // When state is false, or "data" is missing, the loading view is
                            // replaced with the no-content state.
                            if (baseMessageReciver.state) {
                                JSONObject mJsonData = baseMessageReciver.orginData.optJSONObject("data");
                                if (mJsonData != null) {
                                    try {
                                        String statementStr = mJsonData.optString("statement", "");
                                        webBrowser.loadDataWithBaseURL("about:blank", buildHtml(statementStr), "text/html", "UTF-8", null);
                                        closeStateView();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        showStateView("noContent", false);
                                    }
                                } else {
                                    showStateView("noContent", false);
                                }
                            } else {
                                showStateView("noContent", false);
                            }
                        }

                        @Override
                        public void Failure(Object o) {

                            // A failure shows the network error state rather than the empty one.
                            showStateView("network", false);
                        }

                        @Override
                        public void otherData(String msg) {
                            // otherData closes the state view without loading any text.
                            closeStateView();
                        }
                    }, new BaseMessageReciver());
                    break;

                case 1:

                    // The reply passes through RxUtils.schedulersTransformer before subscribing;
                    // onSubscribe hands back the Disposable that onDestroy disposes.
                    DataInvokeUtil.getLanmeLorApi()
                            .getPrivacyPolicy()
                            .compose(RxUtils.schedulersTransformer())
                            .subscribe(new Observer<JSONObject>() {
                                @Override
                                public void onSubscribe(Disposable disposable) {
                                    privacyDisposable = disposable;
                                }

                                @Override
                                public void onNext(JSONObject jsonObject) {
                                    Log.d(TAG, "getPrivacyPolicy success");
                                    // optBoolean yields false when "state" is absent, and that
                                    // case is handled like a refused request.
                                    if (jsonObject.optBoolean("state")) {
                                        try {

                                            JSONObject data = jsonObject.optJSONObject("data");
                                            if (data != null) {
                                                // The text is read from data.meta.privacy. A missing
                                                // "meta" makes optString throw a
                                                // NullPointerException, which is caught below and
                                                // shown as noContent. A missing "privacy" yields an
                                                // empty string and loads a blank page. The content
                                                // is loaded as-is, without buildHtml.
                                                JSONObject meta = data.optJSONObject("meta");
                                                String content = meta.optString("privacy");
                                                webBrowser.loadDataWithBaseURL("about:blank", content, "text/html", "UTF-8", null);
                                                closeStateView();
                                            } else {
                                                showStateView("noContent", false);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            showStateView("noContent", false);
                                        }
                                    } else {
                                        showStateView("noContent", false);
                                    }
                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    Log.e(TAG, "getPrivacyPolicy onError ");
                                    // Any error from the Observable, not only a network one, shows
                                    // the network state.
                                    showStateView("network", false);
                                }

                                @Override
                                public void onComplete() {
                                }
                            });

            }
        } catch (Exception e) {
            // Catches failures while starting a request, such as null arguments; the state view is
            // left as it was.
            e.printStackTrace();

        }
    }

    @Override
    public void onDestroy() {
        // Disposing stops a privacy request that is still running from delivering to the observer
        // after teardown. The check skips a Disposable that is null (type 0) or already disposed.
        if (privacyDisposable != null && !privacyDisposable.isDisposed()) {
            privacyDisposable.dispose();
        }
        super.onDestroy();
    }


    /**
     * Same wrapping as DeclareFragment.buildHtml, for the declaration's statement.
     */
    protected String buildHtml(String notifyStr) {
        // notifyStr must not be null; case 0 passes optString with a "" default, so a missing
        // statement gives a page with an empty font element.
        String body = notifyStr.replaceAll("\n", "<br>");
        String html = "<html>" +
                "<title></title>" +
                "<body></body>" +
                "<font size=\"13\">" +
                body +
                "</font>" +
                "</html>";
        return html;
    }
}
