/*
 * Modal progress dialog with one text view for a status message. updateText posts its change to a
 * Handler bound to the thread that created the dialog, so the text view is changed on that thread
 * even when updateText is called from elsewhere. The theme is always R.style.ProgressDialogStyle.
 */
package com.app.dahelifang.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.widget.TextView;

import com.renvivel.dahelifang.R;

public class SimpleDialog extends Dialog
{

    /**
     * Stays null if the layout has no progressTextTips view, and the update runnables check for
     * that.
     */
    protected TextView progressTextTips;

    /**
     * Created without a Looper argument, so it posts to the looper of the constructing thread.
     */
    protected Handler handler = new Handler();

    public SimpleDialog(Context context, int themeResId)
    {
        super(context, R.style.ProgressDialogStyle);

        setDialogStyle(context);
    }

    public SimpleDialog(Context context)
    {
        this(context, 0);
    }

    protected void setDialogStyle(Context context)
    {
        setContentView(R.layout.simple_dialog_contentlayout_dh);

        progressTextTips = (TextView) findViewById(R.id.progressTextTips);

    }

    public void updateText(final String text)
    {

        handler.post(new Runnable()
        {

            @Override
            public void run()
            {
                if (progressTextTips != null)
                    progressTextTips.setText(text);
            }
        });

    }

    public void updateText(final int resId)
    {

        handler.post(new Runnable()
        {

            @Override
            public void run()
            {
                if (progressTextTips != null)
                    progressTextTips.setText(resId);

            }
        });
    }

}
