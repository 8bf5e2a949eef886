/*
 * Marker interface with no methods; MvpFragment implements it to serve as a presenter's view.
 */
package app.ui.mvp;

public interface MvpView {
}
