/*
 * Base activity that sets up data binding, one view model, the loading popup, the LoadSir state
 * views, EventBus registration and permission-result routing for each screen that extends it.
 * onCreate does the setup in a fixed order: it reads the configuration annotation, creates the
 * view model and binding, then calls the subclass hooks initParams, initView, initViewObservable
 * and initData. View-model LiveData drives both the loading popup and the LoadSir state page, but
 * state changes are shown only after a subclass has called setLoadSir. A shared colorIsGray flag
 * and SetGrayColorEvent apply a grayscale filter to the window, and onDestroy undoes the EventBus
 * registration.
 */
package com.ralnenor.lib_base.activity

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ralnenor.lib_base.R
import com.ralnenor.lib_base.config.ActivityConfiguration
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.event.SetGrayColorEvent
import com.ralnenor.lib_base.loadsir.ContentLoseCallback
import com.ralnenor.lib_base.loadsir.EmptyCallback
import com.ralnenor.lib_base.loadsir.ErrorCallback
import com.ralnenor.lib_base.loadsir.LoadingCallback
import com.ralnenor.lib_base.loadsir.NetWorkErrorCallback
import com.ralnenor.lib_base.loadsir.SearchNoDataCallback
import com.ralnenor.lib_base.utils.colorIsGray
import com.ralnenor.lib_base.viewmodel.BaseViewModel
import com.ralnenor.lib_base.viewmodel.ViewStatus
import com.ralnenor.module_main.manager.getFontScale
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView

import java.lang.reflect.ParameterizedType

import me.shouheng.utils.ktx.gone
import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.permission.PermissionResultHandler
import me.shouheng.utils.permission.PermissionResultResolver
import me.shouheng.utils.permission.callback.OnGetPermissionCallback
import me.shouheng.utils.permission.callback.PermissionResultCallback
import me.shouheng.utils.permission.callback.PermissionResultCallbackImpl
import me.shouheng.utils.ui.BarUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * des: Activity基类 ->databinding+viewModel+注册loadsir service+注册eventbus+处理基础 popup box
 */
@ActivityConfiguration(useEventBus = true)
abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity(),
    PermissionResultResolver {

    /**
     * Assigned in onCreate right after the view model is created, so hooks running before that
     * point must not touch it.
     */
    lateinit var mBinding: DB
        protected set
    lateinit var mContext: Context
        protected set
    lateinit var mViewModel: VM
    /**
     * Stays null until setLoadSir is called, and each status update uses a null-safe call, so view
     * status changes are silently ignored until then.
     */
    var mLoadService: LoadService<Any>? = null
        protected set
    /**
     * Null when the layout has no view with id toolbar.
     */
    protected var toolbar: Toolbar? = null
    private var onGetPermissionCallback: OnGetPermissionCallback? = null

    /**
     * 是否需要注册 useEventBus
     */
    private var useEventBus = true

    /**
     * 是否被loading 或者popup 取消
     */
    private var isCancelLoading = true

    init {
        // javaClass here is the runtime subclass, so its annotation values override the defaults;
        // when none is found, both flags keep their default of true.
        val annotation = javaClass.getAnnotation(ActivityConfiguration::class.java)
        if (annotation != null) {
            useEventBus = annotation.useEventBus
            isCancelLoading = annotation.loadingCancel
        }
    }

    /**
     * 数据绑定配置项
     */
    protected abstract fun getDataBindingConfig(): DataBindingConfig

    /**
     * 初始化参数
     */
    open fun initParams() {}

    /**
     * 首次获得窗口焦点时回调
     */
    protected open fun onIdleHandle() {}

    /**
     * title
     */
    open fun pageTitle(): String = ""

    /**
     * 初始化View
     */
    open fun initView() {}

    /**
     * 初始化订阅
     */
    open fun initViewObservable() {}

    /**
     * 初始化数据
     */
    open fun initData() {}

    /**
     * 是否暗色状态栏
     * @return Boolean
     */
    open fun isDarkStatus(): Boolean = true

    /**
     * 应用在界面真正显示出来的时候执行
     */
    private var isFirstFocus = true
    /**
     * onIdleHandle runs only on the first focus change, whether focus was gained or lost.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (isFirstFocus) {
            isFirstFocus = false
            onIdleHandle()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registration happens before super.onCreate and is guarded by isRegistered, so a second
        // call cannot register the same instance twice.
        if (useEventBus) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        }
        super.onCreate(savedInstanceState)
        mContext = this
        // initParams runs before the view model and binding exist, so it should only read extras
        // or set fields.
        initParams()
        // The view model must exist before setVariable binds it and before
        // initBaseViewModelObserve attaches its observers.
        mViewModel = createViewModel()
        val dataBindingConfig = getDataBindingConfig()
        // Content is set before any findViewById, because the toolbar and nav views are looked up
        // in this layout.
        mBinding = DataBindingUtil.setContentView(this, dataBindingConfig.layout)
        mBinding.lifecycleOwner = this
        //binding 绑定vm
        mBinding.setVariable(dataBindingConfig.vmVariableId, mViewModel)
        //binding 绑定 DataBindingConfig 中bindingParams 参数
        val bindingParams = dataBindingConfig.bindingParams
        val paramSize = bindingParams.size()
        // Each key/value pair in the config's bindingParams becomes a binding variable, applied
        // after the view model variable.
        for (i in 0 until paramSize) {
            mBinding.setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i))
        }
        /**
         * toolbar
         */
        toolbar = this.findViewById(R.id.toolbar)
        toolbar?.let {
            it.setNavigationOnClickListener { onBackPressed() }
            val tv: TextView? = it.findViewById(R.id.toolbarTitle)
            tv?.let { textView -> textView.text = pageTitle() }
        }
        /**
         * 初始化view
         */
        initView()
        /**
         * 初始化ViewModel订阅的status
         */
        initBaseViewModelObserve()
        /**
         * 初始化viewmodel 订阅的事件
         */
        initViewObservable()
        /**
         * 初始化View数据
         */
        initData()
        /**
         * 基础动作->设置基础布局单击事件
         */
        onClickSuperBack()
        // isDarkStatus defaults to true, which asks BarUtils for light-mode status bar styling.
        BarUtils.setStatusBarLightMode(this, isDarkStatus())
        //设置activity 是否为灰色
        setGrayColor(colorIsGray)
    }

    /**
     * 创建viewModel
     *
     * @return VM
     */
    @Suppress("UNCHECKED_CAST")
    private fun createViewModel(): VM {
        // Reads the type arguments of the direct generic superclass and takes the first one
        // assignable to ViewModel. A subclass must therefore extend BaseActivity<SomeViewModel,
        // SomeBinding> directly, or this throws IllegalStateException.
        val vmClass = (this.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
            .find { ViewModel::class.java.isAssignableFrom(it as Class<*>) } as? Class<VM>
            ?: throw IllegalStateException("You must specify a view model class.")
        // ViewModelProvider keyed on this activity returns the same instance across configuration
        // changes.
        return ViewModelProvider(this).get(vmClass)
    }

    /**
     * 注册失败重试service
     *
     * @param view 包裹的view
     */
    fun setLoadSir(view: View) {
        // Wraps the given view in a LoadSir layout whose retry action calls onRetryBtnClick, so
        // subclasses override that hook to reload.
        mLoadService = LoadSir.getDefault().register(view) {
            /**
             * 点击重试监听
             */
            onRetryBtnClick()
        }
    }

    /**
     * 订阅 viewModel 数据 status
     */
    private fun initBaseViewModelObserve() {
        /**
         * 页面加载loading
         */
        mViewModel.showLoading.observe(this) {
            // Observers call showLoading with its default, so loading shown from the view model
            // cannot be dismissed by back press or an outside touch.
            if (it)
                showLoading()
            else hideLoading()
        }
        /**
         * 页面 stateView status
         */
        mViewModel.viewStatus.observe(this) {
            // Maps each ViewStatus to a LoadSir callback page. SHOW_CONTENT restores the wrapped
            // view, and any other value leaves the current page unchanged.
            when (it) {
                ViewStatus.LOADING -> {
                    mLoadService?.showCallback(LoadingCallback::class.java)
                }
                ViewStatus.EMPTY -> {
                    mLoadService?.showCallback(EmptyCallback::class.java)
                }
                ViewStatus.SHOW_CONTENT -> {
                    mLoadService?.showSuccess()
                }
                ViewStatus.NETWORK_ERROR -> {
                    mLoadService?.showCallback(NetWorkErrorCallback::class.java)
                }
                ViewStatus.SEARCH_NO_DATA -> {
                    mLoadService?.showCallback(SearchNoDataCallback::class.java)
                }
                ViewStatus.CONTENT -> {
                    mLoadService?.showCallback(ContentLoseCallback::class.java)
                }
                ViewStatus.REFRESH_ERROR -> {
                    mLoadService?.showCallback(ErrorCallback::class.java)
                }
                else -> {}
            }
        }
    }

    /**
     * 失败重试
     */
    protected open fun onRetryBtnClick() {
    }

    protected fun setTitleText(titleStr: String) {
        // The nav title view is optional, so the null-safe call makes this a no-op on layouts
        // without it.
        val tv_nav_title = this.findViewById<TextView>(R.id.tv_nav_title)
        tv_nav_title?.text = titleStr
    }

    /**
     * 应用在顶部导航栏返回
     */
    protected fun onClickSuperBack() {
        val navBack = this.findViewById<ImageView>(R.id.img_nav_back)
        // The debounced click keeps rapid taps from finishing the activity more than once.
        navBack?.onDebouncedClick {
            finish()
        }
    }

    /**
     * 去除顶部导航栏分割线
     */
    protected fun navLineViewGone() {
        val v_nav_line = this.findViewById<View>(R.id.v_nav_line)
        v_nav_line?.gone()
    }

    /**
     * Built on first use with the annotation's cancel flag, but showLoading overwrites the dismiss
     * settings on each show.
     */
    private val loadingPopupView: LoadingPopupView by lazy {
        XPopup.Builder(this)
            .dismissOnBackPressed(isCancelLoading)
            .asLoading("正在加载中")
    }

    /**
     * 是否显示loading
     */
    protected fun isShowLoading(): Boolean = loadingPopupView.isShow

    /**
     * 显示loading
     *
     * @param canBack 是否可通过返回键或点击外部关闭
     */
    protected fun showLoading(canBack: Boolean = false) {
        // Guarded so that repeated true values from showLoading do not stack the popup.
        if (loadingPopupView.isShow) return
        loadingPopupView.popupInfo.isDismissOnBackPressed = canBack
        loadingPopupView.popupInfo.isDismissOnTouchOutside = canBack
        // The title is reset on each show, so loadingTxt changes last only until the popup is
        // shown again.
        loadingPopupView.setTitle("请稍候")
        loadingPopupView.show()
    }

    /**
     * loading 隐藏
     */
    fun hideLoading() {
        if (!(loadingPopupView.isShow)) return
        loadingPopupView.dismiss()
    }

    /**
     * 修改 loading txt
     */
    fun loadingTxt(msg: String) {
        // Has no effect while the popup is hidden.
        if (loadingPopupView.isShow) loadingPopupView.setTitle(msg)
    }

    /**
     * 重写getResources，按 getFontScale 设置字体缩放
     * @return Resources
     */
    override fun getResources(): Resources {
        val resource = super.getResources()
        val configuration = resource.configuration
        // Every call, including framework calls, replaces fontScale with the value getFontScale
        // returns for the current configuration.
        configuration.fontScale = getFontScale(configuration)
        resource.updateConfiguration(configuration, resource.displayMetrics)
        return resource
    }

    override fun onDestroy() {
        if (useEventBus) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
        }
        super.onDestroy()
        //解除binding和页面绑定关系
        if (mBinding.hasPendingBindings()) {
            mBinding.unbind()
        }
    }

    override fun setOnGetPermissionCallback(onGetPermissionCallback: OnGetPermissionCallback) {
        this.onGetPermissionCallback = onGetPermissionCallback
    }

    /**
     * 权限请求结果回调
     */
    private fun getPermissionResultCallback(): PermissionResultCallback {
        // A new callback is built per result, wrapping whatever callback was last set, which may
        // still be null.
        return PermissionResultCallbackImpl(this, onGetPermissionCallback)
    }

    /**
     * Subclasses can set this to false to receive raw permission results without the
     * PermissionResultHandler processing.
     */
    protected var handlePermissionResult = true
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Handle the permission result, default handle it.
        if (handlePermissionResult) {
            PermissionResultHandler.handlePermissionsResult(
                this, requestCode,
                permissions, grantResults, getPermissionResultCallback()
            )
        }
    }

    /**
     * 接受GrayColorEvent
     *
     * @param grayEvent SetGrayColorEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setGrayColor(grayEvent: SetGrayColorEvent) {
        // Delivered on the main thread because the filter change touches the window's views.
        setGrayColor(grayEvent.isGray)
    }

    /**
     * 是否灰色
     *
     * @param isGray Boolean
     */
    fun setGrayColor(isGray: Boolean) {
        // Writes the shared flag first, so activities created later also start in gray through
        // onCreate.
        colorIsGray = isGray
        // The two named activities update the flag but never get the filter.
        if (javaClass.name != "com.ralnenor.module_main.activity.VideoDetailActivity"
            && javaClass.name != "com.ralnenor.module_main.MainActivity"
        ) {
            val mPaint = Paint()
            val cm = ColorMatrix()
            // Saturation 0 turns all colors into grayscale. When isGray is false, the identity
            // matrix is used instead, which clears any earlier gray filter.
            if (isGray) cm.setSaturation(0f) //饱和度设置为0
            mPaint.colorFilter = ColorMatrixColorFilter(cm) //颜色过滤设置为存入饱和度的值的颜色过滤器
            // A hardware layer painted with this paint applies the color filter to the whole decor
            // view.
            window.decorView.setLayerType(View.LAYER_TYPE_HARDWARE, mPaint)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragments = supportFragmentManager.fragments
        for (fragment in fragments) {
            if (data != null) {
                // Results are routed by the fragmentId extra; when the extra is missing the lookup
                // gets -1, and results without data are not forwarded at all.
                val fragmentId = data.getIntExtra("fragmentId", -1)
                if (fragment.id == fragmentId) {
                    // Only the low 16 bits of the request code are passed on, so 0x00020007
                    // reaches the fragment as 7.
                    fragment.onActivityResult(requestCode and 0xFFFF, resultCode, data)
                }
                val childFragmentManager = fragment.childFragmentManager
                if (childFragmentManager.fragments != null) {
                    // Child fragments one level deep are checked with the same id, so both a
                    // parent and a child with that id receive the result.
                    for (fragmentTemp in childFragmentManager.fragments) {
                        if (fragmentTemp.id == fragmentId) {
                            fragmentTemp.onActivityResult(requestCode and 0xFFFF, resultCode, data)
                        }
                    }
                }
            }
        }
    }
}
