/*
 * A read-only list iterator over the index range 0 to `size`, where subclasses provide only
 * `elementAt`. `position` is the cursor between elements: `next` reads at it and then advances,
 * and `previous` steps back and then reads. The add and set operations always throw.
 */
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public abstract class RangeListIterator<E> extends ReadOnlyListIterator implements ListIterator<Object> {
    public int position;
    public final int size;

    public RangeListIterator(int size, int from) {
        super(0);
        // The start may equal `size`, which puts the cursor past the end. For example, with size 3
        // and from 3, `hasNext` is false and the first `previous` returns element 2.
        IndexChecks.checkPositionIndex(from, size);
        this.size = size;
        this.position = from;
    }

    @Override
    @Deprecated
    public final void add(Object obj) {
        // Writing is not supported, so add and set always throw.
        throw new UnsupportedOperationException();
    }

    public abstract E elementAt(int i);

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.position > 0;
    }

    @Override
    public final E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int i = this.position;
        this.position = i + 1;
        return elementAt(i);
    }

    @Override
    public final int nextIndex() {
        return this.position;
    }

    @Override
    public final E previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        int i = this.position - 1;
        this.position = i;
        return elementAt(i);
    }

    @Override
    public final int previousIndex() {
        // Gives -1 when the cursor is at the start, as the ListIterator contract requires.
        return this.position - 1;
    }

    @Override
    @Deprecated
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
