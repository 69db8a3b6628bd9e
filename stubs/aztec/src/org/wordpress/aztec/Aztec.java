// Stand-in for WordPress Aztec (not the real library): joins the visual editor, the source view and the toolbar, and
// hands the host's listeners and loaders to the editor.
package org.wordpress.aztec;

import org.wordpress.aztec.plugins.IAztecPlugin;
import org.wordpress.aztec.source.SourceViewEditText;
import org.wordpress.aztec.toolbar.AztecToolbar;
import org.wordpress.aztec.toolbar.IAztecToolbar;
import org.wordpress.aztec.toolbar.IAztecToolbarClickListener;

import java.util.ArrayList;
import java.util.List;

public class Aztec {
    private final AztecText visualEditor;
    private final SourceViewEditText sourceEditor;
    private final IAztecToolbar toolbar;
    private final List<IAztecPlugin> plugins = new ArrayList<>();

    private Aztec(AztecText visualEditor, SourceViewEditText sourceEditor, IAztecToolbar toolbar, IAztecToolbarClickListener listener) {
        this.visualEditor = visualEditor;
        this.sourceEditor = sourceEditor;
        this.toolbar = toolbar;
        if (toolbar instanceof AztecToolbar) ((AztecToolbar) toolbar).setEditor(visualEditor, sourceEditor, listener);
    }

    public static Aztec with(AztecText visualEditor, SourceViewEditText sourceEditor, IAztecToolbar toolbar, IAztecToolbarClickListener listener) {
        return new Aztec(visualEditor, sourceEditor, toolbar, listener);
    }

    public AztecText getVisualEditor() {
        return visualEditor;
    }

    public SourceViewEditText getSourceEditor() {
        return sourceEditor;
    }

    public IAztecToolbar getToolbar() {
        return toolbar;
    }

    public List<IAztecPlugin> getPlugins() {
        return plugins;
    }

    public Aztec setImageGetter(Html.ImageGetter imageGetter) {
        visualEditor.setImageGetter(imageGetter);
        return this;
    }

    public Aztec setVideoThumbnailGetter(Html.VideoThumbnailGetter getter) {
        visualEditor.setVideoThumbnailGetter(getter);
        return this;
    }

    public Aztec setOnImeBackListener(AztecText.OnImeBackListener listener) {
        visualEditor.onImeBackListener = listener;
        return this;
    }

    public Aztec setHistoryListener(IHistoryListener listener) {
        visualEditor.historyListener = listener;
        return this;
    }

    public Aztec setOnImageTappedListener(AztecText.OnImageTappedListener listener) {
        visualEditor.onImageTappedListener = listener;
        return this;
    }

    public Aztec setOnVideoTappedListener(AztecText.OnVideoTappedListener listener) {
        visualEditor.onVideoTappedListener = listener;
        return this;
    }

    public Aztec setOnAudioTappedListener(AztecText.OnAudioTappedListener listener) {
        visualEditor.onAudioTappedListener = listener;
        return this;
    }

    public Aztec setOnMediaDeletedListener(AztecText.OnMediaDeletedListener listener) {
        visualEditor.onMediaDeletedListener = listener;
        return this;
    }

    public Aztec setOnVideoInfoRequestedListener(AztecText.OnVideoInfoRequestedListener listener) {
        visualEditor.onVideoInfoRequestedListener = listener;
        return this;
    }

    /**
     * In this stub a plugin only joins this list, which neither editor nor the toolbar reads;
     * Aztec itself passes its plugins to the editors and adds toolbar-button plugins to the
     * toolbar.
     */
    public Aztec addPlugin(IAztecPlugin plugin) {
        plugins.add(plugin);
        return this;
    }
}
