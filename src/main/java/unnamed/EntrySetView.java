/*
 * Presents a SortedArrayMap as a set of Map.Entry objects by passing every operation through to
 * that map, so changes made through either one show in the other. Iteration uses EntryIterator
 * over the same map, and size always equals the map's size.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class EntrySetView extends AbstractSet {
    public final SortedArrayMap map;

    public EntrySetView(SortedArrayMap map) {
        super();
        this.map = map;
    }

    @Override
    public final boolean add(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        if (contains(entry)) {
            return false;
        }
        // Keys must be Comparable, or this cast throws ClassCastException.
        this.map.putEntry((Comparable) entry.getKey(), entry.getValue());
        return true;
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        Object obj2 = this.map.get(entry.getKey());
        Object value = entry.getValue();
        // A null stored value matches only when the entry's value is also null and the key is
        // present, so an absent key never counts as contained.
        return obj2 != null ? obj2.equals(value) : value == null && this.map.containsKey(entry.getKey());
    }

    @Override
    public final Iterator iterator() {
        return new EntryIterator(this.map);
    }

    @Override
    public final boolean remove(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        if (!contains(entry)) {
            return false;
        }
        this.map.remove(entry.getKey());
        return true;
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
