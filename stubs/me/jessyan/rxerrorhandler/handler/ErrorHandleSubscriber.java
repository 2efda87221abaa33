// Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler): the members this app calls.
package me.jessyan.rxerrorhandler.handler;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/** An Observer whose onError hands the throwable to the RxErrorHandler's listener. */
public abstract class ErrorHandleSubscriber<T> implements Observer<T> {
    private final ErrorHandlerFactory handlerFactory;

    public ErrorHandleSubscriber(RxErrorHandler rxErrorHandler) {
        this.handlerFactory = rxErrorHandler.getHandlerFactory();
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }

    /**
     * Unlike the library, this does not print the stack trace before handing the error on.
     */
    @Override
    public void onError(Throwable t) {
        handlerFactory.handleError(t);
    }
}
