/*
 * Hosts an Aztec rich-text editor inside a FrameLayout: the constructor inflates the layout,
 * builds the Aztec instance from the visual editor, the HTML source editor and the formatting
 * toolbar, and registers this view as the listener for toolbar, media, history and IME back
 * events. HTML goes in and out through the visual editor. A panel of audio, image and video
 * buttons is toggled by the toolbar media button and closed by every other toolbar action. Its
 * buttons and media taps route to chooseMedia and onMediaTapped with an EditorMediaType code, and
 * the enable methods show or hide single toolbar buttons after construction.
 */
package com.pridetra.editor

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import org.wordpress.aztec.Aztec
import org.wordpress.aztec.AztecAttributes
import org.wordpress.aztec.AztecText
import org.wordpress.aztec.IHistoryListener
import org.wordpress.aztec.ITextFormat
import org.wordpress.aztec.glideloader.GlideImageLoader
import org.wordpress.aztec.glideloader.GlideVideoThumbnailLoader
import org.wordpress.aztec.plugins.wpcomments.HiddenGutenbergPlugin
import org.wordpress.aztec.plugins.wpcomments.WordPressCommentsPlugin
import org.wordpress.aztec.source.SourceViewEditText
import org.wordpress.aztec.toolbar.AztecToolbar
import org.wordpress.aztec.toolbar.IAztecToolbarClickListener
import org.xml.sax.Attributes

/**
 * One object implements every listener, so it receives all Aztec callbacks; the undo, redo, IME
 * back, video info and popup menu callbacks do nothing.
 */
abstract class BaseEditorView : FrameLayout, View.OnClickListener, RichEditorInterface, AztecText.OnImeBackListener, AztecText.OnImageTappedListener, AztecText.OnVideoTappedListener,
    AztecText.OnAudioTappedListener, AztecText.OnMediaDeletedListener, AztecText.OnVideoInfoRequestedListener, IAztecToolbarClickListener, IHistoryListener, PopupMenu.OnMenuItemClickListener{

    /**
     * Assigned in the three-argument constructor, which every constructor reaches, so it is set
     * before any other member uses it.
     */
    protected lateinit var aztec: Aztec
    var editorCallback: RichEditorCallBack? = null

    private lateinit var audioButton: ImageView
    private lateinit var imageButton: ImageView
    private lateinit var videoButton: ImageView
    /**
     * Panel holding the three media buttons; only onToolbarMediaButtonClicked can make it visible,
     * and the other toolbar callbacks and onClick set it GONE.
     */
    private lateinit var mediaLayout: LinearLayout

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Inflated without a parent and then attached by addView.
        val view = LayoutInflater.from(context).inflate(R.layout.editor_view, null, false)
        addView(view)
        // These lookups search this FrameLayout's children, so they only work after the addView
        // above.
        audioButton = findViewById(R.id.audioButton)
        imageButton = findViewById(R.id.imageButton)
        videoButton = findViewById(R.id.videoButton)
        audioButton.setOnClickListener(this)
        imageButton.setOnClickListener(this)
        videoButton.setOnClickListener(this)

        // add editor and toolbar
        val codeView = view.findViewById<SourceViewEditText>(R.id.source)
        val visualView = view.findViewById<AztecText>(R.id.aztecEditor)
        val toolbar = view.findViewById<AztecToolbar>(R.id.formatting_toolbar)
        mediaLayout = view.findViewById(R.id.mediaLayout)

        // Links the visual editor, the source editor and the toolbar, with Glide loaders for
        // images and video thumbnails and both plugins bound to the visual editor.
        aztec = Aztec.with(visualView, codeView, toolbar, this)
            .setImageGetter(GlideImageLoader(context))
            .setVideoThumbnailGetter(GlideVideoThumbnailLoader(context))
            .setOnImeBackListener(this)
            .setHistoryListener(this)
            .setOnImageTappedListener(this)
            .setOnVideoTappedListener(this)
            .setOnAudioTappedListener(this)
            .setOnMediaDeletedListener(this)
            .setOnVideoInfoRequestedListener(this)
            .addPlugin(WordPressCommentsPlugin(visualView))
            .addPlugin(HiddenGutenbergPlugin(visualView))
        // Set on both the visual and the source editor so the two agree.
        aztec.visualEditor.setCalypsoMode(false)
        codeView.setCalypsoMode(false)
        // Hides the collapsed media button until a caller enables it; it reads aztec, so it must
        // stay after the build above.
        enableInsertMedia(false)
    }

    /**
     * Both shorter constructors end in the three-argument one, with a null attribute set and style
     * 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    /**
     * Replaces the visual editor's content with the parsed HTML.
     */
    override fun setHtmlString(html: String) {
        aztec.visualEditor.fromHtml(html, true)
    }

    /**
     * Serializes the visual editor's current content as plain HTML.
     */
    override fun getHtmlString(invalidMedia: Boolean): String {
        return aztec.visualEditor.toPlainHtml()
    }

    /**
     * Matches an element whose attribute named key equals value exactly; SAX getValue gives null
     * for a missing attribute, which never equals the non-null value, so such elements never
     * match. Example: key "id", value "42" matches id="42" but not id="420".
     */
    protected fun getAttributePredicate(key: String, value: String): AztecText.AttributePredicate {
        return object : AztecText.AttributePredicate {
            override fun matches(attrs: Attributes): Boolean {
                return attrs.getValue(key) == value
            }
        }
    }

    /**
     * True only when both external storage read and write are granted; one missing permission
     * gives false.
     */
    protected fun hasReadWritePermission(): Boolean {
        val read = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
        val write = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return read == PackageManager.PERMISSION_GRANTED && write == PackageManager.PERMISSION_GRANTED
    }

    override fun onImeBack() {}

    /**
     * Every toolbar action except the media button closes the media panel first.
     */
    override fun onToolbarCollapseButtonClicked() {
        mediaLayout.visibility = View.GONE
    }

    override fun onToolbarExpandButtonClicked() {
        mediaLayout.visibility = View.GONE
    }

    override fun onToolbarFormatButtonClicked(format: ITextFormat, isKeyboardShortcut: Boolean) {
        mediaLayout.visibility = View.GONE
    }

    override fun onToolbarHeadingButtonClicked() {
        mediaLayout.visibility = View.GONE
    }

    /**
     * Closes the panel, then switches the toolbar between the visual and HTML source editors.
     */
    override fun onToolbarHtmlButtonClicked() {
        mediaLayout.visibility = View.GONE
        aztec.toolbar.toggleEditorMode()
    }

    override fun onToolbarListButtonClicked() {
        mediaLayout.visibility = View.GONE
    }

    /**
     * Only VISIBLE turns into GONE; any other state, GONE or INVISIBLE, turns into VISIBLE.
     */
    override fun onToolbarMediaButtonClicked(): Boolean {
        if (mediaLayout.visibility == View.VISIBLE) {
            mediaLayout.visibility = View.GONE
        } else {
            mediaLayout.visibility = View.VISIBLE
        }
        return true
    }

    /**
     * Closes the panel, then maps the tapped media button to its EditorMediaType code; any other
     * view only closes the panel.
     */
    override fun onClick(view: View?) {
        mediaLayout.visibility = View.GONE
        if  (view == videoButton) {
            chooseMedia(EditorMediaType.VIDEO)
        } else if (view == audioButton) {
            chooseMedia(EditorMediaType.AUDIO)
        } else if (view == imageButton) {
            chooseMedia(EditorMediaType.IMAGE)
        }
    }

    /**
     * The keyboard is hidden before the tap is passed on; the natural width and height are not
     * forwarded.
     */
    override fun onImageTapped(attrs: AztecAttributes, naturalWidth: Int, naturalHeight: Int) {
        EditorUtils.hideKeyboard(aztec.visualEditor)
        onMediaTapped(attrs, EditorMediaType.IMAGE)
    }

    override fun onVideoTapped(attrs: AztecAttributes) {
        EditorUtils.hideKeyboard(aztec.visualEditor)
        onMediaTapped(attrs, EditorMediaType.VIDEO)
    }

    override fun onAudioTapped(attrs: AztecAttributes) {
        EditorUtils.hideKeyboard(aztec.visualEditor)
        onMediaTapped(attrs, EditorMediaType.AUDIO)
    }

    override fun onRedo() {}

    override fun onRedoEnabled() {}

    override fun onUndo() {}

    override fun onUndoEnabled() {}

    override fun onVideoInfoRequested(attrs: AztecAttributes) {}
    /**
     * Returns false, so no popup menu item is reported as handled.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        return false
    }

    /**
     * GONE, unlike INVISIBLE, also frees the button's space in the toolbar.
     */
    fun enableInsertMedia(enable: Boolean) {
        val toolbar = aztec.toolbar as AztecToolbar
        toolbar.buttonMediaCollapsed.visibility = if (enable) View.VISIBLE else View.GONE
    }

    /**
     * Each of these hides one button inside the media panel, whether or not the panel itself is
     * shown.
     */
    fun  enableInsertAudio(enable: Boolean) {
        audioButton.visibility = if (enable) View.VISIBLE else View.GONE
    }

    fun enableInsertVideo(enable: Boolean) {
        videoButton.visibility = if (enable) View.VISIBLE else View.GONE
    }

    fun enableInsertImage(enable: Boolean) {
        imageButton.visibility = if (enable) View.VISIBLE else View.GONE
    }

    /**
     * The font size switch hides the heading button; each method below does the same for one
     * formatting button, looked up by its id in the toolbar.
     */
    fun enableFontSize(enable: Boolean) {
        val toolbar = aztec.toolbar as AztecToolbar
        val fontSizeButton = toolbar.findViewById<View>(R.id.format_bar_button_heading)
        fontSizeButton.visibility = if (enable) View.VISIBLE else View.GONE
    }

    fun enableFontBold(enable: Boolean) {
        val toolbar = aztec.toolbar as AztecToolbar
        val fontBoldButton = toolbar.findViewById<View>(R.id.format_bar_button_bold)
        fontBoldButton.visibility = if (enable) View.VISIBLE else View.GONE
    }

    fun enableFontItalics(enable: Boolean) {
        val toolbar = aztec.toolbar as AztecToolbar
        val fontItalicButton = toolbar.findViewById<View>(R.id.format_bar_button_italic)
        fontItalicButton.visibility = if (enable) View.VISIBLE else View.GONE
    }

    fun enableFontUnderline(enable: Boolean) {
        val toolbar = aztec.toolbar as AztecToolbar
        val fontButton = toolbar.findViewById<View>(R.id.format_bar_button_underline)
        fontButton.visibility = if (enable) View.VISIBLE else View.GONE
    }

    fun enableFontStrikethrough(enable: Boolean) {
        val toolbar = aztec.toolbar as AztecToolbar
        val fontButton = toolbar.findViewById<View>(R.id.format_bar_button_strikethrough)
        fontButton.visibility = if (enable) View.VISIBLE else View.GONE
    }

    fun enableFontAlignLeft(enable: Boolean) {
        val toolbar = aztec.toolbar as AztecToolbar
        val fontButton = toolbar.findViewById<View>(R.id.format_bar_button_align_left)
        fontButton.visibility = if (enable) View.VISIBLE else View.GONE
    }

    fun enableFontAlignCenter(enable: Boolean) {
        val toolbar = aztec.toolbar as AztecToolbar
        val fontButton = toolbar.findViewById<View>(R.id.format_bar_button_align_center)
        fontButton.visibility = if (enable) View.VISIBLE else View.GONE
    }

    fun enableFontAlignRight(enable: Boolean) {
        val toolbar = aztec.toolbar as AztecToolbar
        val fontButton = toolbar.findViewById<View>(R.id.format_bar_button_align_right)
        fontButton.visibility = if (enable) View.VISIBLE else View.GONE
    }

    fun enableList(enable: Boolean) {
        val toolbar = aztec.toolbar as AztecToolbar
        val fontButton = toolbar.findViewById<View>(R.id.format_bar_button_list)
        fontButton.visibility = if (enable) View.VISIBLE else View.GONE
    }

    fun enableQuote(enable: Boolean) {
        val toolbar = aztec.toolbar as AztecToolbar
        val fontButton = toolbar.findViewById<View>(R.id.format_bar_button_quote)
        fontButton.visibility = if (enable) View.VISIBLE else View.GONE
    }

    fun enableLink(enable: Boolean) {
        val toolbar = aztec.toolbar as AztecToolbar
        val fontButton = toolbar.findViewById<View>(R.id.format_bar_button_link)
        fontButton.visibility = if (enable) View.VISIBLE else View.GONE
    }

    fun enableHorizontalRule(enable: Boolean) {
        val toolbar = aztec.toolbar as AztecToolbar
        val fontButton = toolbar.findViewById<View>(R.id.format_bar_button_horizontal_rule)
        fontButton.visibility = if (enable) View.VISIBLE else View.GONE
    }

    /**
     * Hides or shows the whole formatting toolbar, not single buttons.
     */
    fun enableTooBar(enable: Boolean) {
        val toolbar = aztec.toolbar as AztecToolbar
        toolbar.visibility = if (enable) View.VISIBLE else View.GONE
    }

    fun getToolBar(): AztecToolbar {
        return aztec.toolbar as AztecToolbar
    }

    /**
     * Returns the visual editor, not the HTML source view.
     */
    fun getEditText(): EditText {
        return aztec.visualEditor
    }

    fun getEditor(): Aztec {
        return aztec
    }
}
