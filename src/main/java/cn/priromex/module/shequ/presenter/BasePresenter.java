/*
 * Base for presenters that hold their view through a weak reference set at construction; getT
 * shows a toast when the view is gone, and detach drops the reference entirely.
 */
package cn.priromex.module.shequ.presenter;

import cn.priromex.tool.TipToast;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<T> {

    /**
     * 使用弱引用，避免内存泄漏
     */
    protected WeakReference<T> view;

    public BasePresenter(T t){
        attach(t);
    }


    public void attach(T view) {
        this.view = new WeakReference<>(view);
    }



    public T getT() throws RuntimeException {
        // The view may have been collected, so callers get null back here after the toast.
        if(view.get() == null){
            TipToast.shortTip("网络返回时，回掉为空");
        }
        return view.get();
    }


    /**
     * presenter销毁时，需要将持有的view置空，避免内存泄漏
     */
    public void detach() {
        // After this, getT throws a NullPointerException, because view itself is null rather than
        // empty.
        view = null;
    }


    /*下拉刷新，上拉加载*/
    public abstract void pullUpOrDown();

}
