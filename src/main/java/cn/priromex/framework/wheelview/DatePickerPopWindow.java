package cn.priromex.framework.wheelview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.util.Locale;

/** A date picker at the bottom of the screen; OK hands the date (yyyy-MM-dd) to the callback. */
public class DatePickerPopWindow extends PopupWindow {

    private OnTimeCallBack callBack;

    public DatePickerPopWindow(Context context, String date) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        final DatePicker picker = new DatePicker(context);
        try {
            String[] p = date.split("-");
            picker.updateDate(Integer.parseInt(p[0]), Integer.parseInt(p[1]) - 1, Integer.parseInt(p[2].substring(0, 2)));
        } catch (RuntimeException ignored) {
            // an unreadable date leaves today
        }
        Button ok = new Button(context);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.ok(String.format(Locale.US, "%04d-%02d-%02d", picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth()));
                }
                dismiss();
            }
        });
        root.addView(picker);
        root.addView(ok);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public void setOnTimeCallBack(OnTimeCallBack callBack) {
        this.callBack = callBack;
    }
}
