package com.fenralia.app.user.controller;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** The base of the user-side controllers: BaseObserver takes an Rx answer, with the subscribe and end steps empty. */
public class BaseController {
    public abstract class BaseObserver<T> implements Observer<T> {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onComplete() {
        }
    }
}
