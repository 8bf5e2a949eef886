/*
 * Adapts DefaultSubscriber to two abstract hooks. Each item goes to _onNext, and onComplete does
 * nothing.
 */
package app.net.base;

import app.net.base.exception.ApiException;

import io.reactivex.subscribers.DefaultSubscriber;

public abstract class ApiSubscriber<T> extends DefaultSubscriber<T> {
    public abstract void _onNext(T t);

    public abstract void _onError(String msg);

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        String error;
        // Cases are checked in order: null message, network substrings, ApiException, then a
        // generic data error. For example, an ApiException whose message contains "timeout" gets
        // the network text.
        if (e.getMessage() == null) {
            error = "访问接口失败";
        } else if (e.getMessage().contains("timeout") || e.getMessage().contains("Failed to connect") || e.getMessage().contains("failed to connect") || e.getMessage().contains("No address associated")) {
            error = "网络异常";
        } else if (e instanceof ApiException) {
            error = e.getMessage();
        } else {
            error = "数据异常";
        }
        _onError(error);
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }
}
