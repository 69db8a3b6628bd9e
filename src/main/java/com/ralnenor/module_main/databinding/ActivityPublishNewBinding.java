/*
 * Exposes the views of a rich-text publishing layout and gives static ways to get that binding.
 * The layout has a toolbar with save and publish texts, and a title EditText above a RichEditor. A
 * RelativeLayout bottom panel holds ImageView buttons for alignment, lists, text styles, colours,
 * links, images, video, and undo and redo. The inflate overloads inflate activity_publish_new, and
 * bind wraps an existing tree from that layout. Overloads without a component use the default
 * binding component.
 */
package com.ralnenor.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnenor.module_main.R;
import com.ralnenor.module_main.widget.editor.RichEditor;

@SuppressWarnings("unchecked")
public abstract class ActivityPublishNewBinding extends ViewDataBinding {
    /**
     * Holds the formatting buttons below the editor.
     */
    @NonNull
    public final RelativeLayout bottomPanelLayout;
    /**
     * Each button below is typed only as ImageView. Click and selection handling is attached by
     * code outside this class, not by the binding.
     */
    @NonNull
    public final ImageView btnAlignCenter;
    @NonNull
    public final ImageView btnAlignFull;
    @NonNull
    public final ImageView btnAlignLeft;
    @NonNull
    public final ImageView btnAlignRight;
    @NonNull
    public final ImageView btnLine;
    @NonNull
    public final ImageView btnLink;
    @NonNull
    public final ImageView btnPanelOl;
    @NonNull
    public final ImageView btnPanelUl;
    @NonNull
    public final ImageView btnSjLeft;
    @NonNull
    public final ImageView btnSjRight;
    @NonNull
    public final ImageView btnTalk;
    @NonNull
    public final ImageView btnTxtBgColor;
    @NonNull
    public final ImageView btnTxtBold;
    @NonNull
    public final ImageView btnTxtColor;
    @NonNull
    public final ImageView btnTxtDeleteline;
    @NonNull
    public final ImageView btnTxtIntali;
    @NonNull
    public final ImageView btnTxtUnderline;
    @NonNull
    public final ImageView buttonImage;
    /**
     * buttonRichDo and buttonRichUndo are separate fields. Their order in the constructor is
     * alphabetical, so Do comes before Undo.
     */
    @NonNull
    public final ImageView buttonRichDo;
    @NonNull
    public final ImageView buttonRichUndo;
    @NonNull
    public final ImageView buttonVideo;
    /**
     * The title input is a plain EditText, while the body uses the module's RichEditor widget.
     */
    @NonNull
    public final EditText editName;
    /**
     * A plain View, exposed without any subclass type.
     */
    @NonNull
    public final View line;
    /**
     * Typed as the module's own RichEditor, so callers can use its methods directly on this field.
     */
    @NonNull
    public final RichEditor richEditor;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvSaveText;
    @NonNull
    public final TextView txtPublish;
    /**
     * Takes its views in alphabetical field order. A subclass must pass each cast view in this
     * exact order, because many adjacent parameters share the ImageView type, and a wrong order
     * still compiles.
     */
    protected ActivityPublishNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout bottomPanelLayout
        , ImageView btnAlignCenter
        , ImageView btnAlignFull
        , ImageView btnAlignLeft
        , ImageView btnAlignRight
        , ImageView btnLine
        , ImageView btnLink
        , ImageView btnPanelOl
        , ImageView btnPanelUl
        , ImageView btnSjLeft
        , ImageView btnSjRight
        , ImageView btnTalk
        , ImageView btnTxtBgColor
        , ImageView btnTxtBold
        , ImageView btnTxtColor
        , ImageView btnTxtDeleteline
        , ImageView btnTxtIntali
        , ImageView btnTxtUnderline
        , ImageView buttonImage
        , ImageView buttonRichDo
        , ImageView buttonRichUndo
        , ImageView buttonVideo
        , EditText editName
        , View line
        , RichEditor richEditor
        , Toolbar toolbar
        , TextView tvSaveText
        , TextView txtPublish
    ) {
        // _localFieldCount tells the base class how many observed fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomPanelLayout = bottomPanelLayout;
        this.btnAlignCenter = btnAlignCenter;
        this.btnAlignFull = btnAlignFull;
        this.btnAlignLeft = btnAlignLeft;
        this.btnAlignRight = btnAlignRight;
        this.btnLine = btnLine;
        this.btnLink = btnLink;
        this.btnPanelOl = btnPanelOl;
        this.btnPanelUl = btnPanelUl;
        this.btnSjLeft = btnSjLeft;
        this.btnSjRight = btnSjRight;
        this.btnTalk = btnTalk;
        this.btnTxtBgColor = btnTxtBgColor;
        this.btnTxtBold = btnTxtBold;
        this.btnTxtColor = btnTxtColor;
        this.btnTxtDeleteline = btnTxtDeleteline;
        this.btnTxtIntali = btnTxtIntali;
        this.btnTxtUnderline = btnTxtUnderline;
        this.buttonImage = buttonImage;
        this.buttonRichDo = buttonRichDo;
        this.buttonRichUndo = buttonRichUndo;
        this.buttonVideo = buttonVideo;
        this.editName = editName;
        this.line = line;
        this.richEditor = richEditor;
        this.toolbar = toolbar;
        this.tvSaveText = tvSaveText;
        this.txtPublish = txtPublish;
    }
    @NonNull
    public static ActivityPublishNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the tree is added to root. With false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPublishNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_publish_new and returns the binding stored for the new root.
        return ViewDataBinding.<ActivityPublishNewBinding>inflateInternal(inflater, R.layout.activity_publish_new, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPublishNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPublishNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the returned root is detached.
        return ViewDataBinding.<ActivityPublishNewBinding>inflateInternal(inflater, R.layout.activity_publish_new, null, false, component);
    }
    public static ActivityPublishNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPublishNewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from activity_publish_new.
        return (ActivityPublishNewBinding)bind(component, view, R.layout.activity_publish_new);
    }
}
