/* Stand-in for Tencent HTTPDNS (not the real SDK): resolves names with the system resolver. */
package com.tencent.msdk.dns;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import com.tencent.msdk.dns.core.IpSet;

public final class DnsService {
    private static DnsConfig config;

    public static void init(Context context, DnsConfig dnsConfig) {
        config = dnsConfig;
    }

    public static IpSet getAddrsByName(String hostname) {
        try {
            List<String> v4 = new ArrayList<>(), v6 = new ArrayList<>();
            // The configured timeoutMills is not applied to this system lookup, and any failure
            // yields IpSet.EMPTY.
            for (InetAddress a : InetAddress.getAllByName(hostname)) {
                (a instanceof Inet4Address ? v4 : v6).add(a.getHostAddress());
            }
            return new IpSet(v4.toArray(new String[0]), v6.toArray(new String[0]));
        } catch (Exception e) {
            return IpSet.EMPTY;
        }
    }
}
