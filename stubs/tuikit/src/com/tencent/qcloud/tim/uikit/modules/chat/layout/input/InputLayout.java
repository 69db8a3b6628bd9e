// Stand-in for Tencent TUIKit (not the real library): a chat's input row: the text, its send button (发送: the text goes to
// whoever the chat hands it to; an empty text is not sent), and what more may be sent.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class InputLayout extends LinearLayout {
    public interface MessageHandler {
        void sendMessage(String text);
    }

    private boolean sendFileDisabled;
    private boolean moreInputDisabled;
    private final EditText input;
    private MessageHandler handler;

    public InputLayout(Context context) {
        super(context);
        input = new EditText(context);
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                if (text.isEmpty() || handler == null) return;
                input.setText("");
                handler.sendMessage(text);
            }
        });
        addView(send);
    }

    public EditText getInputText() { return input; }
    public void setMessageHandler(MessageHandler h) { handler = h; }
    public void disableSendFileAction(boolean disable) { sendFileDisabled = disable; }
    public void disableMoreInput(boolean disable) { moreInputDisabled = disable; }
}
