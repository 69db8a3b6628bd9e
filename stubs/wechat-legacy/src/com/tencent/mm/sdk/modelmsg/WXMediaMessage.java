/* Stand-in for the legacy WeChat SDK, package com.tencent.mm.sdk (not the real library): no WeChat app here, so registering and sending report false and no response comes back. */
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {
    public interface IMediaObject { }
    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;
    public WXMediaMessage() { }
    public WXMediaMessage(IMediaObject object) { mediaObject = object; }
}
