/*
 * Joins the pieces' contents into one spannable text in list order and lays a clickable span over
 * the range of each ClickSpanModel. LinkMovementMethod routes taps to those ranges, and each tap
 * reports its piece's list index to the listener.
 */
package com.fenralia.app.appfactory.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

/**
 * A text made of pieces: plain ones (TextSpanModel) and ones that can be tapped (ClickSpanModel),
 * a tap telling the listener the position of its piece in the list.
 */
public class SpanTextView extends AppCompatTextView {

    public SpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(List<BaseSpanModel> spans, final SpanClickListener listener) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        for (int i = 0; i < spans.size(); i++) {
            // Captured for each piece so its span reports its own index; for [text "Read ", click
            // "terms"], a tap on "terms" reports 1.
            final int position = i;
            BaseSpanModel span = spans.get(i);
            // start is read before appending so the span covers exactly this piece: "Read " then
            // "terms" gives the range 5..10.
            int start = sb.length();
            // A null content appends nothing, but the piece still keeps its index in the list.
            sb.append(span.getContent() == null ? "" : span.getContent());
            if (span instanceof ClickSpanModel) {
                sb.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (listener != null) listener.OnClickListener(position);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Clickable pieces are drawn in a fixed blue with no underline, replacing
                        // the default link look.
                        ds.setColor(0xFF1E6FD9);
                        ds.setUnderlineText(false);
                    }
                }, start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Without this movement method the clickable spans would not receive taps.
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(sb);
    }

    public interface SpanClickListener {
        void OnClickListener(int position);
    }

    public static class BaseSpanModel {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    public static class TextSpanModel extends BaseSpanModel {
    }

    public static class ClickSpanModel extends BaseSpanModel {
    }
}
