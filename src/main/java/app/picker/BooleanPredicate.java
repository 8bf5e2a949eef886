/*
 * RxJava filter that passes only true values; the PickerLauncher argument is ignored.
 */
package app.picker;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Predicate;

public class BooleanPredicate implements Predicate<Boolean> {
    public BooleanPredicate(PickerLauncher pickerLauncher) {
    }

    @Override
    public boolean test(@NonNull Boolean b) {
        return b;
    }
}
