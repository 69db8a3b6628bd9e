/*
 * Provides the body of a BeautyDialog. The body has a header row with the user's avatar, nickname
 * and certification badge, and below it a five-column grid of items from a caller-supplied
 * Adapter. The constructor is private, so instances come only from the nested Builder, whose
 * build() copies the adapter, user, flags and click callbacks into a new object. Every callback
 * receives the stored lateinit dialog. setDialog must therefore run before any click, or reading
 * dialog throws.
 */
package com.ralnenor.module_main.widget.dialog_content

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralnenor.lib_base.ext.Adapter
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.lib_base.utils.GlideUtils
import com.ralnenor.module_main.R
import com.ralnenor.module_main.model.UserInfoModel
import com.ralnenor.module_main.model.isDingIdentify
import com.ralnenor.module_main.widget.staggered.NormalGridDecoration

import me.shouheng.uix.widget.dialog.BeautyDialog
import me.shouheng.uix.widget.dialog.content.IDialogContent
import me.shouheng.uix.widget.image.CircleImageView
import me.shouheng.utils.ktx.onDebouncedClick

/**
 * <pre>
 * 常用的 dialog 内容view，上面是作者头像，名称，下面是主页topic rv
 * </pre>
 */
class CreatorContent<T> private constructor() : IDialogContent {
    /**
     * These views are looked up in getView, so they cannot be used before the dialog asks for its
     * content.
     */
    private lateinit var rv: RecyclerView
    private lateinit var avart: CircleImageView
    private lateinit var name: TextView

    /**
     * These are optional callbacks copied from the Builder; when one is null, the matching click
     * does nothing.
     */
    private var itemClickListener: ((BeautyDialog, T) -> Unit)? = null
    private var avartClickListner: ((BeautyDialog, UserInfoModel?) -> Unit)? = null
    private var draftClickListener: ((BeautyDialog) -> Unit)? = null

    /**
     * Only Builder.build() sets this, and getView needs it to be non-null.
     */
    private var adapter: Adapter<T>? = null
    private lateinit var dialog: BeautyDialog

    /**
     * Null means signed out: getView then shows the default avatar and a not-logged-in label
     * instead of profile data.
     */
    private var user: UserInfoModel? = null

    private var draftCount: Int = 0

    /**
     * When true, getView hides the header row after filling it, so only the grid remains.
     */
    private var topGone: Boolean = false
    private lateinit var ivCertIcon: ImageView

    /**
     * Builds a freshly inflated view each call. It wires the grid to the adapter, fills the header
     * from user, applies topGone and then attaches the click handlers.
     */
    override fun getView(ctx: Context): View {
        val inflater = LayoutInflater.from(ctx)
        // The layout is inflated without a parent, and the returned view is attached by the
        // caller.
        val view = inflater.inflate(R.layout.uix_dialog_content_creator, null)

        rv = view.findViewById(R.id.rv)
        avart = view.findViewById(R.id.avart)
        name = view.findViewById(R.id.name)
        ivCertIcon = view.findViewById(R.id.ivCertIcon)
        val tvDraft = view.findViewById<TextView>(R.id.tvDraft)

        rv.adapter = adapter
        // The grid is fixed at five columns, unlike DialogGridContent, which takes its span count
        // from its Builder.
        rv.layoutManager = GridLayoutManager(ctx, 5)
        rv.addItemDecoration(NormalGridDecoration(ctx, 10))
        // The clicked position indexes adapter.data. A tap on position 2 passes the third data
        // item to itemClickListener, together with the dialog.
        adapter!!.setOnItemClickListener { _, _, i ->
            itemClickListener?.invoke(dialog, adapter!!.data[i])
        }

        if (user == null) {
            avart.setImageResource(R.drawable.default_avatar)
            name.text = "尚未登录"
        } else {
            name.text = user?.u_nickname
            GlideUtils.setDefaultImages(
                ctx,
                avart,
                user?.u_avatar,
                R.drawable.default_avatar
            )
            // For a signed-in user, the badge is shown or hidden depending on whether
            // identities_info passes isDingIdentify.
            if (user?.identities_info.isDingIdentify()) {
                ivCertIcon.visible()
            } else {
                ivCertIcon.gone()
            }
        }

        // Hiding the top row removes the avatar, name, certification icon and draft entry together,
        // leaving only the grid.
        if (topGone) {
            avart.visibility = View.GONE
            name.visibility = View.GONE
            tvDraft.visibility = View.GONE
            ivCertIcon.visibility = View.GONE
        }

        // The click is debounced, so rapid repeated taps on the draft entry do not fire
        // draftClickListener several times.
        tvDraft.onDebouncedClick {
            draftClickListener?.invoke(dialog)
        }
        // The avatar and the name share one callback. It receives user as stored, which can be
        // null when nobody is signed in.
        avart.onDebouncedClick {
            avartClickListner?.invoke(dialog, user)
        }
        name.onDebouncedClick {
            avartClickListner?.invoke(dialog, user)
        }

        return view
    }

    /**
     * Keeps the owning dialog so that each click callback can hand it back to the caller.
     */
    override fun setDialog(dialog: BeautyDialog) {
        this@CreatorContent.dialog = dialog
    }


    /**
     * Throws if called before setDialog, because dialog is lateinit.
     */
    fun getDialog(): BeautyDialog {
        return dialog
    }

    /**
     * Collects settings through chained setters. Only the adapter is required; the other settings
     * default to null, zero or false.
     */
    class Builder<T>(adapter: Adapter<T>) {
        private var adapterB: Adapter<T> = adapter
        private var user: UserInfoModel? = null
        private var draftCount: Int = 0
        private var itemClickListener: ((BeautyDialog, T) -> Unit)? = null
        private var avartClickListner: ((BeautyDialog, UserInfoModel?) -> Unit)? = null
        private var draftClickListener: ((BeautyDialog) -> Unit)? = null
        private var topGone: Boolean = false

        fun setOnItemClickListener(itemClickListener: (BeautyDialog, T) -> Unit): Builder<T> {
            this.itemClickListener = itemClickListener
            return this
        }

        fun setOnAvartClickListner(avartClickListner: (BeautyDialog, UserInfoModel?) -> Unit): Builder<T> {
            this.avartClickListner = avartClickListner
            return this
        }

        fun setOnDraftClickListener(draftClickListener: (BeautyDialog) -> Unit): Builder<T> {
            this.draftClickListener = draftClickListener
            return this
        }

        fun setUser(user: UserInfoModel?): Builder<T> {
            this.user = user
            return this
        }

        fun setDraftCount(draftCount: Int): Builder<T> {
            this.draftCount = draftCount
            return this
        }

        fun setTopGone(isGone: Boolean): Builder<T> {
            this.topGone = isGone
            return this
        }

        /**
         * Each call creates a new CreatorContent holding the current settings; the adapter object
         * itself is shared, not copied.
         */
        fun build(): CreatorContent<T> {
            return CreatorContent<T>().apply {
                this.adapter = adapterB
                this.user = this@Builder.user
                this.draftCount = this@Builder.draftCount
                this.topGone = this@Builder.topGone
                this.avartClickListner = this@Builder.avartClickListner
                this.itemClickListener = this@Builder.itemClickListener
                this.draftClickListener = this@Builder.draftClickListener
            }
        }

    }
}
