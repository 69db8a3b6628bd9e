/*
 * Base fragment that builds a ViewModel and a data-bound layout for each screen and turns the
 * ViewModel's loading and status LiveData into a loading popup and LoadSir state pages. The order
 * runs: onCreate (EventBus registration, initParams, ViewModel), then onCreateView (inflate and
 * bind), then onViewCreated (initView, base observers, initViewObservable). Each resume recolours
 * the view gray and then runs either a delayed first load or a reload. The popup is created lazily
 * and its cache is cleared on detach, and the EventBus subscription is removed in onDestroy.
 */
package com.ralnenor.lib_base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.config.FragmentConfiguration
import com.ralnenor.lib_base.event.SetFragmentGrayColorEvent
import com.ralnenor.lib_base.loadsir.ContentLoseCallback
import com.ralnenor.lib_base.loadsir.EmptyCallback
import com.ralnenor.lib_base.loadsir.ErrorCallback
import com.ralnenor.lib_base.loadsir.LoadingCallback
import com.ralnenor.lib_base.loadsir.NetWorkErrorCallback
import com.ralnenor.lib_base.loadsir.SearchNoDataCallback
import com.ralnenor.lib_base.utils.setViewColorIsGray
import com.ralnenor.lib_base.viewmodel.BaseViewModel
import com.ralnenor.lib_base.viewmodel.ViewStatus
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {

    lateinit var mViewModel: VM
    lateinit var mBinding: DB
        protected set
    protected fun mBindingIsInitialized() = ::mBinding.isInitialized
    var mLoadService: LoadService<Any>? = null
    /**
     * Nothing shown here sets this to true, so createViewModel takes the fragment-scoped branch.
     */
    private var shareViewModel: Boolean = false //ViewModel是否共享
    private var useEventBus: Boolean = true
    /**
     * Stays true until the first delayed lazyLoadData call has finished, and that decides between
     * lazyLoadData and reloadData in onVisible.
     */
    private var isFirst: Boolean = true

    init {
        // Reads the annotation from the runtime subclass, so each fragment can turn off EventBus
        // by annotating itself.
        this::class.java.getAnnotation(FragmentConfiguration::class.java)?.let {
            useEventBus = it.useEventBus
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        //注册EventBus
        if (useEventBus && !EventBus.getDefault().isRegistered(this)) {
            // Registration happens before super.onCreate, so setGrayColor can receive events from
            // creation onward.
            EventBus.getDefault().register(this)
        }
        super.onCreate(savedInstanceState)
        //自动销毁与重建时不重新调用onCreate方法
        retainInstance = true
        // initParams runs before mViewModel is assigned, so overrides must not touch mViewModel.
        initParams()
        mViewModel = createViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dataBindingConfig = getDataBindingConfig()
        mBinding = DataBindingUtil.inflate(inflater, dataBindingConfig.layout, container, false)
        // Binding to viewLifecycleOwner keeps LiveData in the layout observed only while the
        // view exists.
        mBinding.lifecycleOwner = viewLifecycleOwner
        //ViewModel与布局文件的绑定
        mBinding.setVariable(dataBindingConfig.vmVariableId, mViewModel)
        // Each entry's key is used as a binding variable id and its value is assigned to that
        // variable, after the ViewModel variable is set.
        dataBindingConfig.bindingParams.let {
            for (i in 0 until it.size()) {
                mBinding.setVariable(it.keyAt(i), it.valueAt(i))
            }
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before the base observers are added, so a subclass that calls setLoadSir
        // there has mLoadService ready before any status is delivered.
        initView(view)
        //监听ViewModel状态
        initBaseViewModelObserve()
        initViewObservable()
    }

    /**
     * 创建LoadingDialog
     */
    private var loadingPopup: LoadingPopupView? = null
    /**
     * Builds the popup on first access and caches it. After onDetach clears the cache, the next
     * access builds a new popup from the current context.
     */
    private val loadingPopupView: LoadingPopupView
        get() = loadingPopup ?: XPopup.Builder(context).asLoading("正在加载中").also { loadingPopup = it }

    protected abstract fun getDataBindingConfig(): DataBindingConfig

    /**
     * 获取当前类绑定的泛型ViewModel-clazz
     */
    protected fun createViewModel(): VM {
        // Only the direct superclass's type arguments are read. For example,
        // BaseFragment<HomeViewModel, FragmentHomeBinding> yields those two classes, and the first
        // one assignable to ViewModel is picked. A subclass with no ViewModel argument gets
        // IllegalStateException.
        val type = (javaClass.genericSuperclass as ParameterizedType)
        val actualTypeArguments = type.actualTypeArguments
        val tClass = actualTypeArguments.find {
            ViewModel::class.java.isAssignableFrom(it as Class<*>)
        } ?: throw IllegalStateException("You must specify a view model class.")
        val vm: ViewModel = if (shareViewModel)
            //生命周期与该activity绑定
            ViewModelProvider(requireActivity()).get(tClass as Class<ViewModel>)
        else
            //生命周期和当前的fragment绑定
            ViewModelProvider(this).get(tClass as Class<ViewModel>)
        return vm as VM
    }


    /**
     * 在子类中初始化参数
     */
    open fun initParams() {

    }

    /**
     * 在子类中初始化view
     */
    open fun initView(view: View) {

    }

    /**
     * view 初始化及异步刷新UI
     */
    open fun initViewObservable() {


    }

    /**
     * 重试按钮点击
     */
    open fun onRetryBtnClick() {

    }

    /**
     * Until a subclass calls this, mLoadService stays null and every viewStatus change is ignored
     * through the safe calls. The retry action forwards to onRetryBtnClick.
     */
    fun setLoadSir(view: View) {
        //创建loadsir
        mLoadService = LoadSir.getDefault().register(view) {
            onRetryBtnClick()
        }
    }

    /**
     * 监听ViewModel
     */
    private fun initBaseViewModelObserve() {
        //加载动画
        mViewModel.showLoading.observe(viewLifecycleOwner, {
            // Observers are bound to viewLifecycleOwner, so they are removed when the view is
            // destroyed and added again on the next onViewCreated.
            if (it) showLoading() else hideLoading()
        })
        //根据状态切换视图
        mViewModel.viewStatus.observe(viewLifecycleOwner, {
            when (it) {
                ViewStatus.LOADING -> mLoadService?.showCallback(LoadingCallback::class.java)
                ViewStatus.EMPTY -> mLoadService?.showCallback(EmptyCallback::class.java)
                ViewStatus.SHOW_CONTENT -> mLoadService?.showSuccess()
                ViewStatus.NETWORK_ERROR -> mLoadService?.showCallback(NetWorkErrorCallback::class.java)
                ViewStatus.SEARCH_NO_DATA -> mLoadService?.showCallback(SearchNoDataCallback::class.java)
                ViewStatus.CONTENT -> mLoadService?.showCallback(ContentLoseCallback::class.java)
                ViewStatus.REFRESH_ERROR -> mLoadService?.showCallback(ErrorCallback::class.java)
                else -> {}
            }
        })
    }

    /**
     * 显示加载框
     */
    fun showLoading() {
        // The isShow guards here and in hideLoading make repeated true or false values from
        // showLoading harmless no-ops.
        if (loadingPopupView.isShow()) {
            return
        }

        loadingPopupView.show()
    }

    /**
     * 修改文本
     */
    fun loadingTxt(msg: String) {
        // The title changes only while the popup is visible, so a message sent while it is hidden
        // is dropped.
        if (loadingPopupView.isShow()) {
            loadingPopupView.setTitle(msg)
        }
    }

    /**
     * 隐藏加载框
     */
    fun hideLoading() {
        if (!loadingPopupView.isShow()) {
            return
        }

        loadingPopupView.dismiss()
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    private fun onVisible() {
        changeViewColor()
        // The first pass waits lazyLoadTime milliseconds (300 by default), calls lazyLoadData and
        // then clears isFirst. Every later resume calls reloadData right away. The launched block
        // is tied to lifecycleScope, so it ends with the fragment's lifecycle.
        if (lifecycle.currentState == Lifecycle.State.STARTED && isFirst) {
            //延迟加载
            lifecycleScope.launch {
                delay(lazyLoadTime())
                lazyLoadData()
                isFirst = false
            }
        } else {
            reloadData()
        }
    }

    private fun changeViewColor() {
        // Grays the root view for every subclass except the four listed by fully qualified name.
        // When there is no view, nothing happens.
        if (this::class.java.name != "com.ralnenor.module_main.fragment.ShortVideoFragment"
            && this::class.java.name != "com.ralnenor.module_main.fragment.HomeFragment"
            && this::class.java.name != "com.ralnenor.module_main.fragment.VideoDetailItemFragment"
            && this::class.java.name != "com.ralnenor.module_main.fragment.FollowFragment"
        ) {
            view?.setViewColorIsGray()
        }
    }

    //!--------提供给具体的子fragment复写，刷新当前页面---
    open fun lazyLoadData() {}

    //首次可见时延迟加载的等待时间（毫秒）
    open fun lazyLoadTime(): Long {
        return 300
    }

    //非首次可见时刷新数据
    open fun reloadData() {}

    /**
     * Runs on the main thread when a SetFragmentGrayColorEvent is posted and repeats the same gray
     * check as onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setGrayColor(@Suppress("UNUSED_PARAMETER") grayColorEvent: SetFragmentGrayColorEvent) {
        changeViewColor()
    }

    override fun onDetach() {
        super.onDetach()
        loadingPopup = null
    }

    override fun onDestroy() {
        // Unregisters only if registered, which mirrors the check made in onCreate.
        if (useEventBus && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
        // The binding is checked first because onCreateView may never have run. unbind is called
        // only when bindings are still pending.
        if (mBindingIsInitialized()) {
            if (mBinding.hasPendingBindings()) mBinding.unbind()
        }
    }


}
