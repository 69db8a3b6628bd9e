/*
 * Shows a full-width dialog with a FontResizeView slider that passes font changes to the optional
 * listener. Tapping the background view or cancel dismisses it. setXXX widens the window and makes
 * the status bar transparent, and it runs in init, onCreate and show. Each show also moves the
 * slider to the stored AppConfig.detailFontScaleLevel.
 */
package com.fenralia.app.newsmodule.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.fenralia.app.assembly.views.FontResizeView
import com.fenralia.app.cache.AppConfig
import com.fenralia.app.newsmodule.R

class FontResizeDialog(context: Context, var listener: FontResizeView.OnFontChangeListener? = null) : Dialog(context, R.style.ProgressDialogStyle) {

    lateinit var fontSizeCtl: FontResizeView

    var appConfig: AppConfig = AppConfig(context)
    init {

        setContentView(R.layout.font_resize_dialog);
        findViewById<View>(R.id.clickBgView)?.setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.cancel)?.setOnClickListener { dismiss() }

        fontSizeCtl = findViewById(R.id.fontSizeCtl)
        fontSizeCtl.setOnFontChangeListener(listener)

        setXXX()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)



        setXXX()
    }
    /**
     * Does nothing while the window or its attributes are null. Assigning the attributes back is
     * what applies the new width.
     */
    fun setXXX (){
        if (window!=null&&window!!.attributes!=null){
            val windowParams = window!!.attributes
            windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT

            window!!.attributes = windowParams


            setTranslucentStatus()
        }
    }

    fun setTranslucentStatus() {
        // Below API 21 the translucent-status flag is used, because Window.statusBarColor only
        // exists from Lollipop on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            this.window!!.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            this.window!!.statusBarColor = Color.TRANSPARENT
        } else {
            this.window!!.statusBarColor = Color.TRANSPARENT
        }
    }

    override fun show() {
        super.show()
        setXXX()


        // The slider is synced on each show, so it matches the stored level even after the dialog
        // is reused.
        fontSizeCtl.setSliderGrade(appConfig.detailFontScaleLevel)

    }
}
