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

    /** The goods the stand-in counts as paid for (none unless a test grants one with grantAccess). */
    private static final java.util.Set<String> paidGoods = new java.util.HashSet<>();

    /**
     * Whether the user may read the goods (a paid article or video): answers at once with
     * {"code":10000,"data":{"status":false,"goods_id":...}}, status true only for goods granted.
     */
    public static void userGainAccess(String platform, String goodsId, String tenantId, String userId, OkHttpCallBack callBack) {
        if (callBack == null) return;
        boolean paid;
        synchronized (paidGoods) {
            paid = goodsId != null && userId != null && paidGoods.contains(goodsId);
        }
        callBack.onSuccess("{\"code\":10000,\"data\":{\"status\":" + paid + ",\"goods_id\":\"" + goodsId + "\"}}");
    }

    /** The stand-in's switch for tests: from now on the goods counts as paid. */
    public static void grantAccess(String goodsId) {
        synchronized (paidGoods) {
            paidGoods.add(goodsId);
        }
    }

    /** The stand-in's switch for tests: nothing counts as paid any more. */
    public static void revokeAll() {
        synchronized (paidGoods) {
            paidGoods.clear();
        }
    }
}
