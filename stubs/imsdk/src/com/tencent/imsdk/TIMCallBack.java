// Stand-in for the Tencent IM SDK (not the real library): the answer of a call that gives nothing back.
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
