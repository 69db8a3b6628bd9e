// Stand-in for the BeeCloud pay SDK (not the real library, an outside pay service): keeps the public parameters the
// app configures; nothing is paid through it.
package beecloudpaysdk.utils.net;

public class PayDataInvokeUtils {
    static String appSecret;
    static String appKey;
    static String cps;

    public static void initPublicParams(String appSecret, String appKey, String cps) {
        PayDataInvokeUtils.appSecret = appSecret;
        PayDataInvokeUtils.appKey = appKey;
        PayDataInvokeUtils.cps = cps;
    }
}
