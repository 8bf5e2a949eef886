/*
 * Base for presenters: holds the attached view and its subscriptions, and
 * MvpFragment.onDestroyView clears both.
 */
package app.ui.mvp;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BasePresenter<V extends MvpView> {
    public V view;

    public CompositeDisposable disposables = new CompositeDisposable();

    public void init() {

    }
}
