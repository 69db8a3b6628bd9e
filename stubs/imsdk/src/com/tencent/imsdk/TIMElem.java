// Stand-in for the Tencent IM SDK (not the real library): a part of a message.
package com.tencent.imsdk;

public class TIMElem {
}
