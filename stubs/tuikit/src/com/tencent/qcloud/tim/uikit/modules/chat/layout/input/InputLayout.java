// Stand-in for Tencent TUIKit (not the real library): a chat's input row (text and what more may be sent).
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

public class InputLayout extends LinearLayout {
    private boolean sendFileDisabled;
    private boolean moreInputDisabled;

    public InputLayout(Context context) {
        super(context);
        addView(new EditText(context), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void disableSendFileAction(boolean disable) { sendFileDisabled = disable; }
    public void disableMoreInput(boolean disable) { moreInputDisabled = disable; }
}
