// Stand-in for AgentWeb (not the real library): its WebChromeClient is the platform's.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
