// Stand-in for WordPress Aztec (not the real library): the format bar. Its buttons are the views the layout puts in it;
// the format calls style the editor's selection (bold, italic, quote, title, lists), undo/redo walk its history, the
// HTML button switches between the visual editor and the source view.
package org.wordpress.aztec.toolbar;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import org.wordpress.aztec.AztecText;
import org.wordpress.aztec.source.SourceViewEditText;

public class AztecToolbar extends LinearLayout implements IAztecToolbar {
    private AztecText visualEditor;
    private SourceViewEditText sourceEditor;
    private IAztecToolbarClickListener listener;
    private View buttonMediaCollapsed;

    public AztecToolbar(Context context) {
        super(context);
    }

    public AztecToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEditor(AztecText visualEditor, SourceViewEditText sourceEditor, IAztecToolbarClickListener listener) {
        this.visualEditor = visualEditor;
        this.sourceEditor = sourceEditor;
        this.listener = listener;
    }

    /** The media button of the collapsed bar (a view of the bar's own when the layout gives none). */
    public View getButtonMediaCollapsed() {
        if (buttonMediaCollapsed == null) {
            buttonMediaCollapsed = new View(getContext());
            buttonMediaCollapsed.setOnClickListener(v -> {
                if (listener != null) listener.onToolbarMediaButtonClicked();
            });
            addView(buttonMediaCollapsed, 0, new LayoutParams(0, 0));
        }
        return buttonMediaCollapsed;
    }

    @Override
    public void toggleEditorMode() {
        if (visualEditor == null || sourceEditor == null) return;
        if (visualEditor.getVisibility() == VISIBLE) {
            sourceEditor.setText(visualEditor.toPlainHtml());
            visualEditor.setVisibility(GONE);
            sourceEditor.setVisibility(VISIBLE);
        } else {
            visualEditor.fromHtml(sourceEditor.getText().toString(), false);
            sourceEditor.setVisibility(GONE);
            visualEditor.setVisibility(VISIBLE);
        }
    }

    private void style(Object span) {
        if (visualEditor == null) return;
        Editable text = visualEditor.getText();
        int start = Math.max(0, visualEditor.getSelectionStart());
        int end = Math.max(start, visualEditor.getSelectionEnd());
        text.setSpan(span, start, end, start == end ? Spanned.SPAN_INCLUSIVE_INCLUSIVE : Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    public void bold() {
        style(new StyleSpan(Typeface.BOLD));
    }

    public void setItalic() {
        style(new StyleSpan(Typeface.ITALIC));
    }

    public void setQuote() {
        style(new QuoteSpan());
    }

    public void setTitle() {
        style(new RelativeSizeSpan(1.5f));
    }

    public void numberList() {
        style(new BulletSpan());
    }

    public void pointList() {
        style(new BulletSpan());
    }

    public void undo() {
        if (visualEditor != null) visualEditor.undo();
    }

    public void redo() {
        if (visualEditor != null) visualEditor.redo();
    }
}
