/* Stand-in for Tencent HTTPDNS (not the real SDK): resolves names with the system resolver. */
package com.tencent.msdk.dns.core;

public final class IpSet {
    public static final IpSet EMPTY = new IpSet(new String[0], new String[0]);

    public final String[] v4Ips;
    public final String[] v6Ips;

    public IpSet(String[] v4Ips, String[] v6Ips) {
        this.v4Ips = v4Ips;
        this.v6Ips = v6Ips;
    }
}
