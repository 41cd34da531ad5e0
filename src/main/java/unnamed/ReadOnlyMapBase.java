/*
 * Read-only Map base in which every mutator throws UnsupportedOperationException and lookups go
 * through the abstract get. Key, value and entry views are built on first use over the
 * ImmutableMapImpl storage and cached in transient fields. Those caches are not serialized and are
 * rebuilt lazily after deserialization. equals, hashCode and toString are derived from the entry
 * set, following the Map contract.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class ReadOnlyMapBase implements Map, Serializable {
    /**
     * Each cache casts this to ImmutableMapImpl when filled, so any other subclass fails with
     * ClassCastException the first time it uses a view.
     */
    public transient ImmutableSetView keySetCache;
    public transient EntrySetView entrySetCache;
    public transient ValuesView valuesCache;

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean containsKey(Object obj) {
        // A null from get counts as absent, so containsKey and getOrDefault treat a key mapped to
        // null like a missing key.
        return get(obj) != null;
    }

    @Override
    public final boolean containsValue(Object obj) {
        // Shares valuesCache with values(), so whichever is called first builds the view for both.
        ValuesView valuesView = this.valuesCache;
        if (valuesView == null) {
            ImmutableMapImpl immutableMapImpl = (ImmutableMapImpl) this;
            valuesView = new ValuesView(1, immutableMapImpl.storage);
            this.valuesCache = valuesView;
        }
        return valuesView.contains(obj);
    }

    @Override
    public final Set entrySet() {
        EntrySetView entrySetView = this.entrySetCache;
        if (entrySetView == null) {
            ImmutableMapImpl immutableMapImpl = (ImmutableMapImpl) this;
            entrySetView = new EntrySetView(immutableMapImpl, immutableMapImpl.storage);
            this.entrySetCache = entrySetView;
        }
        return entrySetView;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any Map with an equal entry set is equal to this one, whatever its implementation.
        return this == obj || ((obj instanceof Map) && entrySet().equals(((Map) obj).entrySet()));
    }

    @Override
    public abstract Object get(Object obj);

    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        Object obj3 = get(obj);
        return obj3 != null ? obj3 : obj2;
    }

    @Override
    public final int hashCode() {
        EntrySetView entrySetView = this.entrySetCache;
        if (entrySetView == null) {
            ImmutableMapImpl immutableMapImpl = (ImmutableMapImpl) this;
            entrySetView = new EntrySetView(immutableMapImpl, immutableMapImpl.storage);
            this.entrySetCache = entrySetView;
        }
        // Sums the entry hash codes, with null entries counting as 0. The result does not depend
        // on iteration order and matches any other Map with the same entries.
        Iterator it = entrySetView.iterator();
        int hash = 0;
        while (it.hasNext()) {
            Object next = it.next();
            hash += next != null ? next.hashCode() : 0;
        }
        return hash;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final Set keySet() {
        ImmutableSetView immutableSetView = this.keySetCache;
        if (immutableSetView != null) {
            return immutableSetView;
        }
        ImmutableMapImpl immutableMapImpl = (ImmutableMapImpl) this;
        // Keys use a ValuesView built with first argument 0 and wrapped in ImmutableSetView, while
        // values use first argument 1.
        ValuesView valuesView = new ValuesView(0, immutableMapImpl.storage);
        this.keySetCache = new ImmutableSetView(immutableMapImpl, valuesView);
        return this.keySetCache;
    }

    @Override
    @Deprecated
    public final Object put(Object obj, Object obj2) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void putAll(Map map) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final Object remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String toString() {
        int first = 1;
        // The initial capacity works out to 8 characters; the builder grows as needed.
        StringBuilder sb = new StringBuilder((int) Math.min((1) * 8L, 1073741824L));
        sb.append('{');
        Iterator it = entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            // first drops to 0 after the first entry, so separators appear only between entries,
            // as in {a=1, b=2}.
            if (first == 0) {
                sb.append(", ");
            }
            first = 0;
            sb.append(entry.getKey());
            sb.append('=');
            sb.append(entry.getValue());
        }
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final Collection values() {
        ValuesView valuesView = this.valuesCache;
        if (valuesView != null) {
            return valuesView;
        }
        ImmutableMapImpl immutableMapImpl = (ImmutableMapImpl) this;
        ValuesView valuesView2 = new ValuesView(1, immutableMapImpl.storage);
        this.valuesCache = valuesView2;
        return valuesView2;
    }
}
