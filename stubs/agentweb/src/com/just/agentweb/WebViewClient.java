// Stand-in for AgentWeb (not the real library): its WebViewClient is the platform's.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
