/*
 * Read-only set view that answers membership from a map and iteration from a list.
 */
package unnamed;

import java.util.Iterator;

public final class ImmutableSetView extends ImmutableSetBase {
    public final transient ReadOnlyMapBase map;
    public final transient ElementList list;

    public ImmutableSetView(ReadOnlyMapBase map, ElementList list) {
        this.map = map;
        this.list = list;
    }

    @Override
    public boolean contains(Object object) {
        // Keys mapped to null count as absent.
        return this.map.get(object) != null;
    }

    @Override
    public int copyIntoArray(Object[] dst) {
        return list.copyIntoArray(dst);
    }

    @Override
    public Iterator iterator() {
        // Iteration starts at index 0 of the list.
        return list.listIterator(0);
    }

    // The backing map is a single-entry map.
    @Override
    public int size() {
        ((MapImpl) this.map).getClass();
        // Reached only if the cast above succeeds; a map that is not a MapImpl throws
        // ClassCastException.
        return 1;
    }
}
