/*
 * Shows a consent dialog whose body mixes plain text with two tappable links, and whose two
 * buttons end it with agreement or refusal. onCreate sets the layout and then initView wires the
 * views. A tap on a link opens a detail screen. Either button dismisses the dialog and reports the
 * choice through the optional ClickListener, and agreement is also saved through
 * UserAgreementUtils before the listener runs.
 */
package com.fenralia.app.appfactory.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.priromex.R;

import com.fenralia.app.appfactory.activity.sign.UserAgreementDetailActivity;
import com.fenralia.app.appfactory.utils.UserAgreementUtils;
import com.fenralia.app.appfactory.view.SpanTextView;

import java.util.ArrayList;
import java.util.List;

public class UserPrivacyDialog extends Dialog {

    private TextView tvIKnow;

    private TextView disagreeTv;

    /**
     * Filled in initView, so it stays null until onCreate has run.
     */
    private SpanTextView textView;
    /**
     * Optional; each button handler checks it for null before calling back.
     */
    public ClickListener clickListener;
    private String data;

    public UserPrivacyDialog(Context context) {
        this(context, R.style.red_envelope_theme_dialog);
    }

    public UserPrivacyDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected UserPrivacyDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agree_and_privace);
        // initView looks views up by id, so it must run after setContentView or every lookup would
        // come back null.
        initView();
    }

    private void initView() {
        tvIKnow = findViewById(R.id.tv_i_known);
        tvIKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The agreement is saved before the listener is told, so code run from onClick
                // already finds it stored.
                UserAgreementUtils.saveFirst(getOwnerActivity());
                if (clickListener != null) {
                    clickListener.onClick();
                }
            }
        });

        disagreeTv = findViewById(R.id.text_not_agree);
        disagreeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (clickListener != null) {
                    // Refusal only dismisses and notifies; nothing is saved on this path.
                    clickListener.onDisagreeClick();
                }
            }
        });

        textView = findViewById(R.id.text_privacy);
        textView.setText(createSpanTexts(), new SpanTextView.SpanClickListener() {
            @Override
            public void OnClickListener(int position) {
                // The list is rebuilt on each tap and read at the given index, so the index must
                // follow the order built in createSpanTexts. Only the two ClickSpanModel contents
                // match a case, and any other content falls through and does nothing.
                String str = createSpanTexts().get(position).getContent();
                switch (str) {
                    case "《用户协议》":
                        UserAgreementDetailActivity.startActivity(getOwnerActivity(), UserAgreementDetailActivity.TYPE_USER_AGREEMENT , UserAgreementDetailActivity.class);
                        break;
                    case "《隐私政策》":
                        UserAgreementDetailActivity.startActivity(getOwnerActivity(), UserAgreementDetailActivity.TYPE_PRIVACY_POLICY , UserAgreementDetailActivity.class);
                        break;
                }
            }
        });
    }

    /**
     * Builds five spans in display order: text, the user agreement link, a joining word, the
     * privacy policy link, and closing text. The click handler compares link contents with these
     * exact strings, so both must change together.
     */
    private List<SpanTextView.BaseSpanModel> createSpanTexts() {
        List<SpanTextView.BaseSpanModel> list = new ArrayList<>();
        SpanTextView.TextSpanModel spanModel0 = new SpanTextView.TextSpanModel();
        spanModel0.setContent("感谢您的信任和使用。 \n我们将依据《用户协议》及《隐私政策》来帮助您了解我们在收集、使用、存储和共享个人信息的情况以及您享有的相关权利。\n\n在您使用App的过程中，我们会收集您的设备信息，操作日志以及浏览记录等信息。在您使用应用的内容上传、分享、评论、收藏等服务时，我们需要获取您设备的相机权限、相册权限、位置权限等信息。\n\n您可以在相关页面访问、修改、删除你的个人信息或管理您的授权。\n\n您可通过阅读完整的");
        list.add(spanModel0);

        SpanTextView.ClickSpanModel spanModel1 = new SpanTextView.ClickSpanModel();
        spanModel1.setContent("《用户协议》");
        list.add(spanModel1);

        SpanTextView.TextSpanModel spanModel2 = new SpanTextView.TextSpanModel();
        spanModel2.setContent("和");
        list.add(spanModel2);

        SpanTextView.ClickSpanModel spanModel3 = new SpanTextView.ClickSpanModel();
        spanModel3.setContent("《隐私政策》");
        list.add(spanModel3);

        SpanTextView.TextSpanModel spanModel4 = new SpanTextView.TextSpanModel();
        spanModel4.setContent("来了解详细信息。 ");
        list.add(spanModel4);
        return list;
    }

    public void setContentData(String data) {
        // Before onCreate the view is null and only the field is set; afterwards the plain string
        // replaces the span text, links included.
        if (textView != null) {
            textView.setText(data);
        }
        this.data = data;
    }

    /**
     * onClick follows agreement and onDisagreeClick follows refusal; both fire after dismiss.
     */
    public interface ClickListener {
        void onClick();

        void onDisagreeClick();
    }
}
