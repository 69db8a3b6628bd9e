// Stand-in for WordPress Aztec (not the real library): the HTML source view of the editor.
package org.wordpress.aztec.source;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class SourceViewEditText extends EditText {
    private boolean calypsoMode;

    public SourceViewEditText(Context context) {
        super(context);
    }

    public SourceViewEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCalypsoMode(boolean calypsoMode) {
        this.calypsoMode = calypsoMode;
    }
}
