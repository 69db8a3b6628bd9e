// Stand-in for WordPress Aztec (not the real library): the visual editor, an EditText whose media (image, video, audio)
// are picture spans carrying their HTML attributes; it reads and writes HTML (text, line breaks, media elements).
package org.wordpress.aztec;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.EditText;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.xml.sax.Attributes;

import java.util.ArrayList;
import java.util.List;

public class AztecText extends EditText {
    public interface OnImeBackListener {
        void onImeBack();
    }

    public interface OnImageTappedListener {
        void onImageTapped(AztecAttributes attrs, int naturalWidth, int naturalHeight);
    }

    public interface OnVideoTappedListener {
        void onVideoTapped(AztecAttributes attrs);
    }

    public interface OnAudioTappedListener {
        void onAudioTapped(AztecAttributes attrs);
    }

    public interface OnMediaDeletedListener {
        void onMediaDeleted(AztecAttributes attrs);
    }

    public interface OnVideoInfoRequestedListener {
        void onVideoInfoRequested(AztecAttributes attrs);
    }

    public interface AttributePredicate {
        boolean matches(Attributes attrs);
    }

    /** A media element in the text: its tag, its attributes, its picture and the overlays drawn on it. */
    static class MediaSpan extends ImageSpan {
        final String tag;
        AztecAttributes attributes;
        final Drawable picture;
        final List<Drawable> overlays = new ArrayList<>();

        MediaSpan(String tag, Drawable picture, AztecAttributes attributes) {
            super(picture == null ? new ColorDrawable(0xFFCCCCCC) : picture);
            this.tag = tag;
            this.picture = picture;
            this.attributes = attributes;
        }

        @Override
        public Drawable getDrawable() {
            Drawable base = super.getDrawable();
            if (overlays.isEmpty()) return base;
            Drawable[] layers = new Drawable[overlays.size() + 1];
            layers[0] = base;
            for (int i = 0; i < overlays.size(); i++) layers[i + 1] = overlays.get(i);
            LayerDrawable d = new LayerDrawable(layers);
            d.setBounds(base.getBounds());
            return d;
        }
    }

    private boolean calypsoMode;
    private Html.ImageGetter imageGetter;
    private Html.VideoThumbnailGetter videoThumbnailGetter;
    OnImageTappedListener onImageTappedListener;
    OnVideoTappedListener onVideoTappedListener;
    OnAudioTappedListener onAudioTappedListener;
    OnMediaDeletedListener onMediaDeletedListener;
    OnVideoInfoRequestedListener onVideoInfoRequestedListener;
    OnImeBackListener onImeBackListener;
    IHistoryListener historyListener;
    final List<CharSequence> history = new ArrayList<>();
    int historyAt = -1;

    public AztecText(Context context) {
        super(context);
    }

    public AztecText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Calypso mode is only stored in this stub and changes neither parsing nor output, unlike
     * Aztec, where it switches to WordPress paragraph handling.
     */
    public void setCalypsoMode(boolean calypsoMode) {
        this.calypsoMode = calypsoMode;
    }

    public int getMaxImagesWidth() {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        return w > 0 ? w : getResources().getDisplayMetrics().widthPixels;
    }

    public Html.ImageGetter getImageGetter() {
        return imageGetter;
    }

    void setImageGetter(Html.ImageGetter imageGetter) {
        this.imageGetter = imageGetter;
    }

    public Html.VideoThumbnailGetter getVideoThumbnailGetter() {
        return videoThumbnailGetter;
    }

    void setVideoThumbnailGetter(Html.VideoThumbnailGetter videoThumbnailGetter) {
        this.videoThumbnailGetter = videoThumbnailGetter;
    }

    // ---- HTML in and out

    /** Shows the HTML: its text, its line breaks and paragraphs, its img / video / audio elements as media. */
    public void fromHtml(String source, boolean isInit) {
        // isInit is ignored, and every other tag (bold, italic, lists, links) is dropped with its
        // text kept, whereas Aztec keeps such formatting as spans; media get only a grey
        // placeholder here, as the image getter is never asked for their pictures.
        SpannableStringBuilder out = new SpannableStringBuilder();
        for (Node n : Jsoup.parseBodyFragment(source == null ? "" : source).body().childNodes()) append(out, n);
        setText(out);
        remember();
    }

    private void append(SpannableStringBuilder out, Node n) {
        if (n instanceof TextNode) {
            out.append(((TextNode) n).text());
            return;
        }
        if (!(n instanceof Element)) return;
        Element e = (Element) n;
        String tag = e.tagName();
        if (tag.equals("img") || tag.equals("video") || tag.equals("audio")) {
            AztecAttributes attrs = new AztecAttributes();
            for (org.jsoup.nodes.Attribute a : e.attributes()) attrs.setValue(a.getKey(), a.getValue());
            int at = out.length();
            out.append('\uFFFC');
            out.setSpan(new MediaSpan(tag, null, attrs), at, at + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return;
        }
        if (tag.equals("br")) {
            out.append('\n');
            return;
        }
        boolean block = tag.equals("p") || tag.equals("div") || tag.equals("li") || tag.matches("h[1-6]") || tag.equals("blockquote");
        if (block && out.length() > 0 && out.charAt(out.length() - 1) != '\n') out.append('\n');
        for (Node c : e.childNodes()) append(out, c);
        if (block && out.length() > 0 && out.charAt(out.length() - 1) != '\n') out.append('\n');
    }

    /** The HTML of what the editor holds: text escaped, line breaks as br, each media element with its attributes, links as a. */
    public String toPlainHtml() {
        Editable text = getText();
        StringBuilder html = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            for (android.text.style.URLSpan u : text.getSpans(i, i + 1, android.text.style.URLSpan.class))
                if (text.getSpanStart(u) == i) html.append("<a href=\"").append(TextUtils.htmlEncode(u.getURL())).append("\">");
            appendChar(text, i, html);
            for (android.text.style.URLSpan u : text.getSpans(i, i + 1, android.text.style.URLSpan.class))
                if (text.getSpanEnd(u) == i + 1) html.append("</a>");
        }
        return html.toString();
    }

    private static void appendChar(Editable text, int i, StringBuilder html) {
        MediaSpan[] media = text.getSpans(i, i + 1, MediaSpan.class);
        char c = text.charAt(i);
        if (media.length > 0 && c == '\uFFFC') {
            MediaSpan m = media[0];
            html.append('<').append(m.tag);
            for (int a = 0; a < m.attributes.getLength(); a++) {
                html.append(' ').append(m.attributes.getQName(a)).append("=\"").append(TextUtils.htmlEncode(m.attributes.getValue(a))).append('"');
            }
            html.append(m.tag.equals("img") ? " />" : "></" + m.tag + ">");
        } else if (c == '\n') {
            html.append("<br>");
        } else {
            html.append(TextUtils.htmlEncode(String.valueOf(c)));
        }
    }

    /**
     * toFormattedHtml and toHtml return the same unindented HTML in this stub, whereas Aztec
     * formats its output and, with withCursorTag, marks the cursor position in it.
     */
    public String toFormattedHtml() {
        return toPlainHtml();
    }

    public String toHtml(boolean withCursorTag) {
        return toPlainHtml();
    }

    /** Inserts the anchor text at the cursor as a link to the url. */
    public void link(String url, String anchor, boolean openInNewWindow) {
        // openInNewWindow is ignored here, while Aztec adds a target attribute for it; toPlainHtml
        // writes only the href.
        Editable text = getText();
        int at = Math.max(0, getSelectionEnd());
        SpannableStringBuilder link = new SpannableStringBuilder(anchor);
        link.setSpan(new android.text.style.URLSpan(url), 0, anchor.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.insert(at, link);
        setSelection(Math.min(text.length(), at + anchor.length()));
        remember();
    }

    // ---- media

    public void insertImage(Drawable drawable, Attributes attributes) {
        insertMedia("img", drawable, attributes);
    }

    public void insertVideo(Drawable drawable, Attributes attributes) {
        insertMedia("video", drawable, attributes);
    }

    public void insertAudio(Drawable drawable, Attributes attributes) {
        insertMedia("audio", drawable, attributes);
    }

    private void insertMedia(String tag, Drawable drawable, Attributes attributes) {
        if (drawable != null && drawable.getBounds().isEmpty()) {
            drawable.setBounds(0, 0, Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()));
        }
        Editable text = getText();
        int at = Math.max(0, getSelectionEnd());
        SpannableStringBuilder media = new SpannableStringBuilder("\uFFFC");
        media.setSpan(new MediaSpan(tag, drawable, new AztecAttributes(attributes)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.insert(at, media);
        setSelection(Math.min(text.length(), at + 1));
        remember();
    }

    private List<MediaSpan> media(AttributePredicate predicate) {
        List<MediaSpan> out = new ArrayList<>();
        for (MediaSpan m : getText().getSpans(0, getText().length(), MediaSpan.class)) {
            if (predicate.matches(m.attributes)) out.add(m);
        }
        return out;
    }

    /** The attributes of the first media element the predicate matches (empty ones when none does). */
    public AztecAttributes getElementAttributes(AttributePredicate predicate) {
        List<MediaSpan> found = media(predicate);
        return found.isEmpty() ? new AztecAttributes() : new AztecAttributes(found.get(0).attributes);
    }

    public void updateElementAttributes(AttributePredicate predicate, AztecAttributes attrs) {
        for (MediaSpan m : media(predicate)) m.attributes = new AztecAttributes(attrs);
    }

    /**
     * gravity is ignored in this stub: each overlay is layered over the whole picture, where Aztec
     * places it by gravity.
     */
    public void setOverlay(AttributePredicate predicate, int index, Drawable overlay, int gravity) {
        for (MediaSpan m : media(predicate)) {
            while (m.overlays.size() <= index) m.overlays.add(new ColorDrawable(0));
            if (overlay != null) m.overlays.set(index, overlay);
        }
    }

    public void clearOverlays(AttributePredicate predicate) {
        for (MediaSpan m : media(predicate)) m.overlays.clear();
    }

    /** Redraws the matching media (their overlays or attributes changed). */
    public void resetAttributedMediaSpan(AttributePredicate predicate) {
        if (!media(predicate).isEmpty()) invalidate();
    }

    public void removeMedia(AttributePredicate predicate) {
        Editable text = getText();
        for (MediaSpan m : media(predicate)) {
            int start = text.getSpanStart(m);
            int end = text.getSpanEnd(m);
            text.removeSpan(m);
            if (start >= 0 && end > start) text.delete(start, end);
            if (onMediaDeletedListener != null) onMediaDeletedListener.onMediaDeleted(m.attributes);
        }
        remember();
    }

    public void refreshText() {
        setText(getText());
        setSelection(getText().length());
    }

    // ---- history

    void remember() {
        while (history.size() > historyAt + 1) history.remove(history.size() - 1);
        history.add(new SpannableStringBuilder(getText()));
        historyAt = history.size() - 1;
        if (historyListener != null && historyAt > 0) historyListener.onUndoEnabled();
    }

    public void undo() {
        if (historyAt <= 0) return;
        historyAt--;
        setText(new SpannableStringBuilder(history.get(historyAt)));
        if (historyListener != null) historyListener.onUndo();
    }

    public void redo() {
        if (historyAt >= history.size() - 1) return;
        historyAt++;
        setText(new SpannableStringBuilder(history.get(historyAt)));
        if (historyListener != null) historyListener.onRedo();
    }
}
