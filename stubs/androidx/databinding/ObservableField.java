// Stand-in for androidx.databinding.ObservableField (databinding-runtime, not served): a value that
// notifies its callbacks when set to a different value.
package androidx.databinding;

public class ObservableField<T> extends BaseObservable {
    private T mValue;

    public ObservableField(T value) {
        mValue = value;
    }

    /**
     * Lacks the library's constructor taking dependency Observables.
     */
    public ObservableField() {
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
