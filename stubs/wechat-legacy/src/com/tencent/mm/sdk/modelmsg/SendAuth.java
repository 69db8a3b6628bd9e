/* Stand-in for the legacy WeChat SDK, package com.tencent.mm.sdk (not the real library): no WeChat app here, so registering and sending report false and no response comes back. */
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

public final class SendAuth {
    private SendAuth() { }
    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }
}
