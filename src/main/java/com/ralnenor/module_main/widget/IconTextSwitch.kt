/*
 * ConstraintLayout row that inflates view_publish_option_switch, sets its title and icon from XML
 * attributes, and reports two kinds of input through replaceable callbacks: switch toggles go to
 * onSwitch and debounced taps on the whole row go to onItemClick.
 */
package com.ralnenor.module_main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ViewPublishOptionSwitchBinding
import me.shouheng.utils.ktx.onDebouncedClick

class IconTextSwitch constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {

    private val binding: ViewPublishOptionSwitchBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.view_publish_option_switch,
        this,
        true
    )

    init {
        context.obtainStyledAttributes(attributeSet, R.styleable.IconTextSwitch).run {
            //标题
            binding.tvTitle.text = getString(R.styleable.IconTextSwitch_IconTextSwitch_title)
            // Falls back to R.drawable.fenlei when no icon attribute is given.
            val resId = getResourceId(
                R.styleable.IconTextSwitch_IconTextSwitch_icon, R.drawable.fenlei
            )
            binding.ivIcon.setImageResource(resId)

            recycle()
        }

        // Both lambdas read the callback properties when an event arrives, so assigning onSwitch
        // or onItemClick after construction takes effect.
        binding.buttonSwitch.setOnCheckedChangeListener{ _, isChecked -> onSwitch(isChecked)}
        onDebouncedClick { onItemClick() }
    }

    var onSwitch: (Boolean)->Unit = {}

    fun isSwitchOn(): Boolean{
        return binding.buttonSwitch.isChecked
    }

    var onItemClick: () -> Unit = {}

    /**
     * Changing the state goes through the listener attached in init, so onSwitch also fires for
     * changes made here.
     */
    fun setSwitchOn(checked: Boolean){
        binding.buttonSwitch.isChecked = checked
    }
}
