/* Stand-in for Tencent HTTPDNS (not the real SDK): resolves names with the system resolver. */
package com.tencent.msdk.dns;

public final class DnsConfig {
    public final String appId, userId, dnsId, dnsKey;
    public final int logLevel, timeoutMills;

    private DnsConfig(Builder b) {
        appId = b.appId; userId = b.userId; dnsId = b.dnsId; dnsKey = b.dnsKey; logLevel = b.logLevel; timeoutMills = b.timeoutMills;
    }

    public static final class Builder {
        private String appId, userId, dnsId, dnsKey;
        private int logLevel, timeoutMills = 1000;

        public Builder logLevel(int level) { logLevel = level; return this; }
        public Builder appId(String id) { appId = id; return this; }
        public Builder userId(String id) { userId = id; return this; }
        public Builder dnsId(String id) { dnsId = id; return this; }
        public Builder dnsKey(String key) { dnsKey = key; return this; }
        public Builder timeoutMills(int ms) { timeoutMills = ms; return this; }
        public DnsConfig build() { return new DnsConfig(this); }
    }
}
