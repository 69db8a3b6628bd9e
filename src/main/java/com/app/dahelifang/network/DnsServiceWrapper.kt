/*
 * Resolves host names through the DnsService SDK, falling back to the system resolver and keeping
 * a small cache. The first call to getAddrsByName reads useHttpProxy, which also starts the
 * cache-expiry thread. When a proxy is configured, only local resolution is used; otherwise the
 * cache is checked, then the SDK.
 */
package com.app.dahelifang.network

import com.tencent.msdk.dns.DnsService
import com.tencent.msdk.dns.core.IpSet
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread

/**
 * 对dns服务SDK的再一层包装（尤其是对用户使用的入口）, 主要增加了一层异常容错处理
 */
object DnsServiceWrapper {
    internal val proxyHost by lazy { System.getProperty("http.proxyHost") }
    internal val proxyPort by lazy { System.getProperty("http.proxyPort") }
    /**
     * Cache cleanup starts the first time this lazy value is read, on the first getAddrsByName
     * call. Proxy mode needs both system properties to be set.
     */
    private val useHttpProxy by lazy {
        loopCheckDns()
        proxyHost != null && proxyPort != null
    }

    @Throws(UnknownHostException::class)
    fun getAddrsByName(hostname: String): Array<InetAddress>? {
        if (useHttpProxy) { //如果设置了Http代理，则直接使用本地解析
            return getAddrByNameByLocal(hostname)?.let {
                arrayOf(it)
            }
        }
        // A cache hit returns only the one stored address, not the full list the SDK gave.
        val countdownData = dnsMap[hostname]
        if (null != countdownData) {
            return arrayOf(countdownData.inetAddress)
        }
        val ipSet = DnsService.getAddrsByName(hostname)
        if (IpSet.EMPTY == ipSet) { //取到的dns值为空
            return getAddrByNameByLocal(hostname)?.let {
                arrayOf(it)
            }
        }
        var addresses: Array<InetAddress>? = null
        when {
            ipSet.v4Ips.isNotEmpty() -> {
                addresses = ipSet.v4Ips.map { InetAddress.getByName(it) }.toTypedArray()
                val address = addresses!![0]
                // Only the first IPv4 address is cached, with 30 given to CountdownData; the
                // expiry loop takes off 2 on each 2-second tick.
                dnsMap[hostname] = CountdownData(30, address)
            }
            ipSet.v6Ips.isNotEmpty() && ipSet.v4Ips.isNotEmpty() -> {
                val addressList = mutableListOf<InetAddress>()
                ipSet.v4Ips.forEach {
                    addressList.add(InetAddress.getByName(it))
                }

                addressList.add(InetAddress.getByName(ipSet.v6Ips[0]))
                addresses = addressList.toTypedArray()
            }
            // Reached only when there are no IPv4 addresses; only the first IPv6 address is used,
            // and nothing is cached.
            ipSet.v6Ips.isNotEmpty() -> {
                addresses = arrayOf(InetAddress.getByName(ipSet.v6Ips[0]))
            }
        }
        // A null or empty result falls back to the system resolver, which can still give null.
        return addresses?.takeIf { it.isNotEmpty() } ?: getAddrByNameByLocal(hostname)?.let {
            arrayOf(it)
        }
    }

    private fun getAddrByNameByLocal(hostname: String): InetAddress? {
        return try {
            InetAddress.getByName(hostname)
        } catch (ex: UnknownHostException) {
            null
        }
    }


    /**
     * 定时清理过期的dns缓存
     */
    internal fun loopCheckDns() {
        // Runs an endless loop on a new thread, waking every 2 seconds.
        thread {
            do {
                Thread.sleep(2000)
                val keySet = dnsMap.keys
                val removeKey = mutableListOf<String>()
                // Expired keys are gathered first and removed after the pass over the map.
                keySet.forEach {
                    dnsMap[it]?.timeSecondSub(2)?.let { isTimeOut ->
                        if (isTimeOut == true) {
                            removeKey.add(it)
                        }
                    }
                }

                removeKey.forEach {
                    dnsMap.remove(it)
                }
                removeKey.clear()
            } while (true)
        }
    }

    /**
     * dns缓存
     */
    internal val dnsMap: MutableMap<String, CountdownData> = ConcurrentHashMap()

}
