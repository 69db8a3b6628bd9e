/*
 * Shows a bottom-sliding dialog with category names laid out in a four-column grid. The name equal
 * to selectText is drawn in its selected state. Tapping a cell closes the dialog and passes that
 * cell's index in list to onItemClick. Tapping the backdrop or the cancel icon only closes it. The
 * binding is inflated in init, so it exists before onCreate attaches it as the content view.
 */
package com.ralnenor.module_main.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.ralnenor.lib_base.ext.getAdapter
import com.ralnenor.lib_base.utils.setViewColorIsGray
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.DialogWriteCategoryBinding
import com.ralnenor.module_main.model.CategoryModel
import com.ralnenor.module_main.widget.staggered.NormalGridDecoration
import me.shouheng.utils.ktx.onDebouncedClick

class WriteCategoryDialog(
    context: Context,
    private val list: List<CategoryModel>,
    private val selectText: String? = null,
    private val onItemClick: (index: Int) -> Unit
) : Dialog(context, com.ralnenor.lib_common.R.style.common_style_dialog) {
    private val binding: DialogWriteCategoryBinding

    /**
     * Inflating with a null parent and attachToRoot false leaves the root detached until
     * setContentView adds it in onCreate.
     */
    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_write_category,
            null,
            false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A full-screen window lets rlBg cover everything around the content, so a tap outside the
        // panel reaches its dismiss handler.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window?.setGravity(Gravity.BOTTOM)
        val m = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        window?.setWindowManager(m, null, null)
        window?.setWindowAnimations(com.ralnenor.lib_common.R.style.common_bottominPopAnimation)
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        setViewColorIsGray(binding.root)

        binding.rlBg.onDebouncedClick {
            dismiss()
        }

        // Swallow clicks on the content so they don't reach the dismissing background
        binding.llContent.onDebouncedClick {

        }

        binding.ivCancel.onDebouncedClick {
            dismiss()
        }

        // With four columns, for example, ten categories fill three rows of 4, 4 and 2.
        binding.rvList.layoutManager = GridLayoutManager(context, 4)
        binding.rvList.addItemDecoration(NormalGridDecoration(context, 10))
        binding.rvList.adapter = getAdapter<CategoryModel>(
            R.layout.item_grid_txt,
            { helper, item -> helper.getView<TextView>(android.R.id.text1).let { tv ->
                tv.text = item.name
                // This is an exact string comparison, so at most the cells whose name equals
                // selectText are highlighted, and a null selectText highlights no cell with a
                // non-null name.
                tv.isSelected = item.name == selectText
            } },
            list
        ).apply {
            // The index i is the tapped item's position in list. The dialog is dismissed before
            // onItemClick runs, so the callback can open another dialog without this one on top.
            setOnItemClickListener { _, _, i ->
                dismiss()
                onItemClick(i)
            }
        }
    }
}
