// Stand-in for Android-uix (not the real library): WebviewFragment, a page that lays out a container and an
// error view and lets its subclass build the AgentWeb shown in them; the page's life cycle goes on to it.
package me.shouheng.uix.pages.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.MiddlewareWebChromeBase;
import com.just.agentweb.WebViewClient;

public abstract class WebviewFragment extends Fragment {
    private AgentWeb agentWeb;
    private final WebViewClient webViewClient = new WebViewClient();
    private final MiddlewareWebChromeBase middlewareWebChrome = new MiddlewareWebChromeBase();

    /** Builds the AgentWeb in the container; errorView is shown when the main frame fails to load. */
    @NonNull
    public abstract AgentWeb getAgentWeb(@NonNull ViewGroup container, @NonNull View errorView, @Nullable WebView webView);

    @NonNull
    public WebViewClient getWebViewClient() { return webViewClient; }

    @NonNull
    public MiddlewareWebChromeBase getMiddlewareWebChrome() { return middlewareWebChrome; }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView errorView = new TextView(inflater.getContext());
        errorView.setText("页面加载失败");
        agentWeb = getAgentWeb(root, errorView, null);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (agentWeb != null) agentWeb.getWebLifeCycle().onResume();
    }

    @Override
    public void onPause() {
        if (agentWeb != null) agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (agentWeb != null) agentWeb.getWebLifeCycle().onDestroy();
        agentWeb = null;
        super.onDestroyView();
    }
}
