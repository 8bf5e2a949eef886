/*
 * Base fragment for the MVP screens. It inflates the subclass's layout, builds a presenter from
 * the fragment's generic type argument, and attaches itself as that presenter's view. It then
 * calls init and then initView. When the view is destroyed it detaches itself and disposes the
 * presenter's subscriptions; each onCreateView builds a new presenter.
 */
package app.ui.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.ParameterizedType;

public abstract class MvpFragment<P extends BasePresenter> extends Fragment implements MvpView {
    public abstract int getLayoutId();

    public abstract void initView(View contentView);

    public P presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // 初始化presenter
        try {
            // Reads the first type argument of the direct superclass. A subclass must therefore
            // extend MvpFragment with a concrete presenter class, e.g. extends
            // MvpFragment<SomePresenter>. That presenter needs an accessible no-argument
            // constructor for newInstance.
            Class<P> clazz = (Class<P>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            presenter = clazz.newInstance();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
            presenter = null;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            presenter = null;
        } catch (ClassCastException e) {
            e.printStackTrace();
            presenter = null;
        }
        presenter.view = this;
        // init runs after view is set, so it can use the view; initView runs last, with the
        // presenter ready.
        presenter.init();
        initView(view);
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            // Dropping the view reference keeps the presenter from holding the destroyed
            // fragment's view.
            presenter.view = null;
            CompositeDisposable disposables = presenter.disposables;
            if (disposables != null && !disposables.isDisposed()) {
                // Ends every subscription added through the presenter so none delivers to the
                // detached view.
                presenter.disposables.dispose();
            }
        }
    }
}
