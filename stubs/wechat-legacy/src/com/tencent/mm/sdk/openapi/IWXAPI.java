/* Stand-in for the legacy WeChat SDK, package com.tencent.mm.sdk (not the real library): no WeChat app here, so registering and sending report false and no response comes back. */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);
    boolean sendReq(BaseReq req);
    boolean isWXAppInstalled();
}
