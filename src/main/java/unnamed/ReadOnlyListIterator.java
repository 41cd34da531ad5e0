/*
 * Walks an IndexedList forward and backward with a cursor that sits between elements, and refuses
 * add and set. The list size is read once in the constructor, so hasNext keeps using that snapshot
 * even if the list changes later.
 */
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ReadOnlyListIterator extends IteratorBase implements ListIterator {
    public final int size;
    public int position;
    public final IndexedList list;

    /**
     * IndexChecks.checkPositionIndex checks the start index against the list size before anything
     * is stored.
     */
    public ReadOnlyListIterator(IndexedList list, int i) {
        super(2);
        int listSize = list.size();
        IndexChecks.checkPositionIndex(i, listSize);
        this.size = listSize;
        this.position = i;
        this.list = list;
    }

    @Override
    @Deprecated
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.position > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            // Reads at the cursor, then advances it: at position 2, next returns element 2 and
            // leaves the position at 3.
            return get(position++);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int nextIndex() {
        return this.position;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            // Steps back first, then reads, so calling previous right after next returns the same
            // element again.
            return get(--this.position);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int previousIndex() {
        // At position 0 this is -1.
        return this.position - 1;
    }

    @Override
    @Deprecated
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final Object get(int i) {
        return this.list.get(i);
    }
}
