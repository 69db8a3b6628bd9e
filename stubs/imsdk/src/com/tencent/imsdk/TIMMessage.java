// Stand-in for the Tencent IM SDK (not the real library): a message: its parts and who sent it.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> elems = new ArrayList<>();
    String sender;

    public int addElement(TIMElem elem) {
        if (elem == null) return 1;
        elems.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) { return elems.get(i); }

    public int getElementCount() { return elems.size(); }

    public String getSender() { return sender; }

    /** Whether the signed-in user sent it. */
    public boolean isSelf() { return sender != null && sender.equals(TIMManager.getInstance().getLoginUser()); }
}
