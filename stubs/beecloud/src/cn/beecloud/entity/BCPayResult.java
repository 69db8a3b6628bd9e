// Stand-in for the BeeCloud pay SDK (not the real library): the outcome of a payment.
package cn.beecloud.entity;

public class BCPayResult {
    public static final String RESULT_FAIL = "FAIL";

    public final String result;

    public BCPayResult(String result) {
        this.result = result;
    }
}
