// Stand-in for the BeeCloud pay SDK (not the real library): the answer of one of its calls.
package beecloudpaysdk.utils.net;

public abstract class OkHttpCallBack {
    public abstract void onSuccess(Object obj);

    public abstract void onFailed(Object obj);
}
