/*
 * Wraps two network requests for the side navigation. Each one builds an Rx chain from the API,
 * parses the body with fastjson into a bean and applies the shared scheduler transformer. It then
 * subscribes with a success consumer and an error consumer, and both forward to the caller's
 * callback. Both methods store their subscription in one shared field, so destory cancels only the
 * most recent request.
 */
package com.fenralia.app.newsmodule.fragment.cebian;

import android.util.Log;

import com.fenralia.app.newsmodule.fragment.baoliao.TransUtils;
import com.fenralia.app.user.utils.RxUtils;
import com.fenralia.app.util.DataInvokeUtil;
import com.fenralia.app.utils.BaseDataInvoker;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ApiInvoker extends BaseDataInvoker {

    /**
     * Shared by both request methods; each call overwrites it with its newest subscription.
     */
    Disposable disposable;

    /** The owner is going away: the request still on its way reaches no callback. */
    @Override
    public void destory() {
        if (disposable != null) disposable.dispose();
    }

    public void getSecondNav(String catid, int parent_id, SecondNavCallback callBack) {

        // Fetches the child navigation entries under catid and parent_id; CebianFragment passes
        // parent_id 0.
        Observable transformer = DataInvokeUtil.getLanmeLorApi().getSecondNav(catid, parent_id)
                .compose(TransUtils.fastJSonTransform(NavigateBean.class)).compose(RxUtils.schedulersTransformer());

        // Any failure in the chain, including parsing, ends up here; a null callback is ignored.
        Consumer errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                if (callBack != null) callBack.onError();
            }
        };


        if (transformer != null) {

            Log.e("data", transformer.toString());

            disposable = transformer.subscribe(new Consumer<NavigateBean>() {
                @Override
                public void accept(NavigateBean bean) {
                    Log.w("APPTAG", "" + bean);
                    if (callBack != null) callBack.onSuccess(bean);
                }
            }, errorConsumer);

        }


    }

    interface SecondNavCallback {
        public void onError();

        public void onSuccess(NavigateBean result);
    }

    /**
     * Same pipeline as getSecondNav, but it takes no arguments and parses into NavigateTagBean.
     */
    public void getNavigateTag(OnNavigateTagCallback callBack) {

        Observable transformer = DataInvokeUtil.getLanmeLorApi().getNavigateTag()
                .compose(TransUtils.fastJSonTransform(NavigateTagBean.class)).compose(RxUtils.schedulersTransformer());

        Consumer errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                if (callBack != null) callBack.onError();
            }
        };


        if (transformer != null) {

            Log.e("data", transformer.toString());

            disposable = transformer.subscribe(new Consumer<NavigateTagBean>() {
                @Override
                public void accept(NavigateTagBean bean) {
                    Log.w("APPTAG", "" + bean);
                    if (callBack != null) callBack.onSuccess(bean);
                }
            }, errorConsumer);

        }


    }

    /**
     * Public, unlike SecondNavCallback, which is visible only inside this package.
     */
    public interface OnNavigateTagCallback {
        public void onError();

        public void onSuccess(NavigateTagBean result);
    }
}
