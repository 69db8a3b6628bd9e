/*
 * Fetches a plain-text statement through DataInvokeUtil.getDeclared and shows it in the inherited
 * mWebBrowser. Content is loaded only when the reply's state is true and it carries a "data"
 * object: the "statement" string goes through buildHtml, is loaded, and the loading image is
 * hidden. Failure and otherData hide the loading image without loading anything.
 */
package com.fenralia.app.appfactory.fragment.setting;

import com.fenralia.app.assembly.interfaces.LoadNetworkBack;
import com.fenralia.app.model.news.BaseMessageReciver;
import com.fenralia.app.newsmodule.fragment.webview.WebViewFragment;
import com.fenralia.app.util.DataInvokeUtil;

import org.json.JSONObject;

public class DeclareFragment extends WebViewFragment {
    @Override
    protected void initOther() {
        DataInvokeUtil.getDeclared(new LoadNetworkBack<BaseMessageReciver>() {
            @Override
            public void Suceess(BaseMessageReciver baseMessageReciver) {
                if (baseMessageReciver.state) {
                    JSONObject mJsonData = baseMessageReciver.orginData.optJSONObject("data");
                    if (mJsonData != null) {
                        String statementStr = mJsonData.optString("statement", "");
                        String dataStr = buildHtml(statementStr);
                        mWebBrowser.loadDataWithBaseURL("about:blank", dataStr, "text/html", "UTF-8", null);
                        setLoadImageGone();
                    }
                }
            }

            @Override
            public void Failure(Object o) {
                setLoadImageGone();
            }

            @Override
            public void otherData(String msg) {
                setLoadImageGone();
            }
        }, new BaseMessageReciver());
    }

    /**
     * replaceAll turns each "\n" into "<br>" (the pattern matches a newline) and the text is
     * placed in a font tag after an empty body, so "a\nb" gives
     * <html><title></title><body></body><font size="13">a<br>b</font></html>.
     */
    protected String buildHtml(String notifyStr) {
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
