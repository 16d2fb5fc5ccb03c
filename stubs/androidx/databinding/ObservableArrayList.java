// Stand-in for androidx.databinding.ObservableArrayList (databinding-runtime, not served): an
// ArrayList that tells its list callbacks of each change.
package androidx.databinding;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Only add, addAll(Collection), clear and set notify here. Add at an index, remove and removeRange
 * change the list without telling the listeners, whereas the library's class reports every change.
 */
public class ObservableArrayList<T> extends ArrayList<T> implements ObservableList<T> {
    private final ArrayList<ObservableList.OnListChangedCallback> mListeners = new ArrayList<>();

    @Override
    public void addOnListChangedCallback(ObservableList.OnListChangedCallback listener) {
        mListeners.add(listener);
    }

    @Override
    public void removeOnListChangedCallback(ObservableList.OnListChangedCallback listener) {
        mListeners.remove(listener);
    }

    @Override
    public boolean add(T object) {
        super.add(object);
        for (ObservableList.OnListChangedCallback listener : new ArrayList<>(mListeners)) {
            listener.onItemRangeInserted(this, size() - 1, 1);
        }
        return true;
    }

    @Override
    public boolean addAll(Collection<? extends T> collection) {
        int oldSize = size();
        boolean added = super.addAll(collection);
        if (added) {
            for (ObservableList.OnListChangedCallback listener : new ArrayList<>(mListeners)) {
                listener.onItemRangeInserted(this, oldSize, size() - oldSize);
            }
        }
        return added;
    }

    @Override
    public void clear() {
        int oldSize = size();
        super.clear();
        if (oldSize != 0) {
            for (ObservableList.OnListChangedCallback listener : new ArrayList<>(mListeners)) {
                listener.onItemRangeRemoved(this, 0, oldSize);
            }
        }
    }

    @Override
    public T set(int index, T object) {
        T old = super.set(index, object);
        for (ObservableList.OnListChangedCallback listener : new ArrayList<>(mListeners)) {
            listener.onItemRangeChanged(this, index, 1);
        }
        return old;
    }
}
