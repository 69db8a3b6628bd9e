package com.ralnenor.lib_base.application

import android.app.Activity
import androidx.fragment.app.Fragment
import java.util.Stack

/**
 * 应用管理器
 */
object AppManager {
    /**
     * Activity列表
     */
    private var _activityStack: Stack<Activity>? = null
    /**
     * 获取Activity列表
     * @return Stack<Activity>
     */
    val activityStack: Stack<Activity>
        get() = _activityStack ?: Stack()

    /**
     * Fragment列表
     */
    private var _fragmentStack: Stack<Fragment>? = null
    /**
     * 获取Fragment列表
     * @return Stack<Fragment>
     */
    val fragmentStack: Stack<Fragment>
        get() = _fragmentStack ?: Stack()

    /**
     * 添加Activity
     * @param activity Activity?
     */
    fun addActivity(activity: Activity?) {
        // The backing stack is created lazily on the first call, so until then activityStack hands
        // out a fresh empty Stack that is never stored.
        if (_activityStack == null) {
            _activityStack = Stack()
        }
        // A null activity is ignored, but the stack is still created.
        if (activity != null) {
            _activityStack?.add(activity)
        }
    }

    /**
     * 移除Activity
     * @param activity Activity？
     */
    fun removeActivity(activity: Activity?) {
        if (activity != null) {
            // Before any addActivity call the backing stack is null and removal does nothing.
            _activityStack?.remove(activity)
        }
    }

    /**
     * 判断当前栈中是否有Activity
     */
    fun isActivity():Boolean {
        return if (_activityStack != null) {
            // The non-null check above makes this assertion hold.
            _activityStack!!.isNotEmpty()
        } else {
            false
        }
    }

    /**
     * 获取当前显示的Activity
     * @return Activity?
     */
    fun currentActivity(): Activity? {
        // null is returned before the first add and when the stack exists but is empty.
        return _activityStack?.lastOrNull()
    }

    /**
     * 结束当前显示的Activity
     */
    fun finishActivity() {
        _activityStack?.let {
            // Same rule as currentActivity: an existing but empty stack finishes nothing.
            finishActivity(it.lastOrNull())
        }
    }
    /**
     * 销毁Activity
     * @param activity Activity
     */
    fun finishActivity(activity: Activity?) {
        // Skipping activities that are already finishing avoids a second finish call.
        if (activity != null && !activity.isFinishing) {
            activity.finish()
        }
    }

    /**
     * 根据Class销毁栈中第一个该类的Activity
     * @param cls Class<*>
     */
    fun finishActivity(cls: Class<*>) {
        _activityStack?.let { activityStack ->
            val activity = activityStack.find { it.javaClass == cls }
            // Only the first match by exact class is finished; subclasses do not match.
            activity?.let { finishActivity(it) }
        }
    }
    /**
     * 销毁所有Activity
     */
    fun finishAllActivity() {
        // finish only requests destruction, so the stack is not changed during this loop.
        _activityStack?.let {
            for (activity in it) {
                finishActivity(activity)
            }
        }
        // Entries are dropped right away instead of waiting for each destroy callback to remove
        // them.
        _activityStack?.clear()
    }

}
