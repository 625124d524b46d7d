package com.dtk.lib_base.mvp;

import com.dtk.lib_base.entity.BaseResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the presenters: holds its view while attached and the requests it has running.
 */
public class BasePresenter<V> {

    protected final CompositeDisposable disposables = new CompositeDisposable();

    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    /** Drops the view and cancels the running requests. */
    public void detachView() {
        view = null;
        // clear cancels the running requests but, unlike dispose, still lets this presenter add
        // new ones after it is attached again.
        disposables.clear();
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public V getView() {
        return view;
    }

    /**
     * Sends a request off the main thread. While the view is attached, a successful answer's data
     * goes to onData and a failed one (refused or not answered) to onFailure, on the main thread.
     */
    protected <T> void request(Observable<BaseResult<T>> request, final Consumer<T> onData) {
        disposables.add(request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<T>>() {
                    @Override
                    public void accept(BaseResult<T> result) throws Exception {
                        // A result can already be queued on the main thread when detachView runs;
                        // it is dropped then.
                        if (!isViewAttached()) {
                            return;
                        }
                        // Code 0 is the only success; any other code fails with the server's
                        // message.
                        if (result.getCode() == 0) {
                            // If onData throws, RxJava ends the subscription and passes the
                            // exception to the error consumer below.
                            onData.accept(result.getData());
                        } else {
                            onFailure(new IllegalStateException(result.getMsg()));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (isViewAttached()) {
                            onFailure(throwable);
                        }
                    }
                }));
    }

    /** A request failed; the presenter tells its view. */
    protected void onFailure(Throwable throwable) {
    }
}
