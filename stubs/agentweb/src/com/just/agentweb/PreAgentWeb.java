// Stand-in for AgentWeb (not the real library): the built AgentWeb before a first page is loaded.
package com.just.agentweb;

public class PreAgentWeb {
    private final AgentWeb agentWeb;

    PreAgentWeb(AgentWeb agentWeb) { this.agentWeb = agentWeb; }

    public PreAgentWeb ready() { return this; }

    public AgentWeb get() { return agentWeb; }

    public AgentWeb go(String url) {
        if (url != null && !url.isEmpty()) agentWeb.getUrlLoader().loadUrl(url);
        return agentWeb;
    }
}
