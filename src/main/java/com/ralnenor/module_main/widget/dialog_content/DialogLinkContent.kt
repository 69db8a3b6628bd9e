/*
 * Supplies the body of a BeautyDialog with two clearable text fields, one for a link and one for
 * its text. getView inflates the layout and keeps references to both fields, and getLink and
 * getText then read their current contents. Before getView has run, both getters return null
 * because the fields are still unset.
 */
package com.ralnenor.module_main.widget.dialog_content

import android.content.Context
import android.text.Editable
import android.view.View
import com.ralnenor.module_main.R
import me.shouheng.uix.widget.dialog.BeautyDialog
import me.shouheng.uix.widget.dialog.content.IDialogContent
import me.shouheng.uix.widget.dialog.footer.IDialogFooter
import me.shouheng.uix.widget.dialog.title.IDialogTitle
import me.shouheng.uix.widget.text.ClearEditText

class DialogLinkContent : IDialogContent {
    private var etLink: ClearEditText? = null
    private var etText: ClearEditText? = null
    override fun setDialog(dialog: BeautyDialog) {
        super.setDialog(dialog)
    }

    override fun setDialogFooter(dialogFooter: IDialogFooter?) {
        super.setDialogFooter(dialogFooter)
    }

    override fun setDialogTitle(dialogTitle: IDialogTitle?) {
        super.setDialogTitle(dialogTitle)
    }

    override fun getView(ctx: Context): View {
        val view = View.inflate(ctx, R.layout.dialog_link_editor, null)
        etLink = view.findViewById(R.id.et_link)
        etText = view.findViewById(R.id.et_txt)
        return view
    }

    /**
     * Returns the live Editable of the field, not a copy, so later typing changes what the caller
     * holds.
     */
    fun getLink(): Editable?{
        return etLink?.text
    }
    fun getText(): Editable?{
        return etText?.text
    }
}
