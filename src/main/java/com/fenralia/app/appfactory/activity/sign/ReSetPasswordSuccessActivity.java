/*
 * Builds a vertical screen in code, with no layout resource: one confirmation text and one button.
 * Tapping the button finishes the activity, which returns to whatever lies beneath it in the task.
 */
package com.fenralia.app.appfactory.activity.sign;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** Shown after the password was set: the new password signs in from now on; the button closes it. */
public class ReSetPasswordSuccessActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is 16 dp converted to pixels. On a density-2.0 screen it gives 32 px, cast down to
        // int and used as padding on all four sides.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView text = new TextView(this);
        text.setText("密码设置成功，请使用新密码登录");
        root.addView(text);
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(done);
        setContentView(root);
    }
}
