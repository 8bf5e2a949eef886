/*
 * One shared PublishSubject; subscribers only receive objects posted after they subscribe.
 */
package app.picker.core;

import io.reactivex.subjects.PublishSubject;

public class RxBus {

    public final static RxBus INSTANCE = new RxBus();
    public final PublishSubject<Object> subject = PublishSubject.create();
}
