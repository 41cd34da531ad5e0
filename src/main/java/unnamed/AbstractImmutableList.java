/*
 * Builds a read-only List on top of the size() and get(int) that subclasses supply. Every mutator
 * throws UnsupportedOperationException. contains, equals, hashCode and both index searches walk
 * positions through get. Iteration goes through IndexedListIterator, and subList returns this
 * list, the shared empty list, or an ImmutableSubList view over this list.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class AbstractImmutableList extends AbstractImmutableCollection implements List, RandomAccess {
    /**
     * One iterator over ArrayImmutableList.EMPTY at position 0, shared by every empty list so that
     * listIterator does not allocate one for them.
     */
    public static final IndexedListIterator emptyListIterator = new IndexedListIterator(ArrayImmutableList.EMPTY, 0);

    @Override // java.util.List
    @Deprecated
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    @Deprecated
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection, java.util.List
    public final boolean contains(Object obj) {
        // Delegates to indexOf, so contains(null) is always false.
        return indexOf(obj) >= 0;
    }

    @Override
    public int copyInto(Object[] objArr) {
        int size = size();
        for (int i = 0; i < size; i++) {
            objArr[i] = get(i);
        }
        return size;
    }

    @Override // java.util.Collection, java.util.List
    public final boolean equals(Object obj) {
        Object element;
        Object otherElement;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        List list = (List) obj;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        // A RandomAccess list is compared by index. A null element matches only another null.
        if (list instanceof RandomAccess) {
            for (int i = 0; i < size; i++) {
                Object own = get(i);
                Object other = list.get(i);
                if (own != other && (own == null || !own.equals(other))) {
                    return false;
                }
            }
            return true;
        }
        // Otherwise both lists are walked in step. The result is true only when both run out
        // together with every pair equal, and false at the first mismatch or when one side ends
        // early.
        IndexedListIterator listIterator = listIterator(0);
        Iterator it = list.iterator();
        do {
            if (!listIterator.hasNext()) {
                return !it.hasNext();
            }
            if (!it.hasNext()) {
                return false;
            }
            element = listIterator.next();
            otherElement = it.next();
        } while (element == otherElement || (element != null && element.equals(otherElement)));
        return false;
    }

    @Override // java.util.Collection, java.util.List
    public final int hashCode() {
        int size = size();
        int hash = 1;
        for (int i = 0; i < size; i++) {
            // Uses the same 31-based formula as List.hashCode. For elements with hash codes 2 and
            // 5: (31*1+2)*31+5 = 1028.
            hash = (hash * 31) + get(i).hashCode();
        }
        return hash;
    }

    @Override // java.util.List
    public final int indexOf(Object obj) {
        // A null argument is never matched, so the result is -1 without any scan.
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override // java.util.Collection, java.lang.Iterable, java.util.List
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    public final int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        // Scans from the end, so the highest matching index wins. The loop variable named size is
        // the current index.
        for (int size = size() - 1; size >= 0; size--) {
            if (obj.equals(get(size))) {
                return size;
            }
        }
        return -1;
    }

    @Override // java.util.List
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    public AbstractImmutableList subList(int fromIndex, int toIndex) {
        // Checks the bounds against size() before any slicing.
        IndexChecks.checkPositionIndexes(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        // A full-length range returns this list itself and an empty range returns the shared empty
        // list. Only a proper slice builds a view: on a list of size 5, subList(1, 3) gives a
        // length-2 view starting at index 1.
        if (length == size()) {
            return this;
        }
        if (length == 0) {
            return ArrayImmutableList.EMPTY;
        }
        return new ImmutableSubList(this, fromIndex, length);
    }

    @Override // java.util.List
    @Deprecated
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    @Deprecated
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    public final IndexedListIterator listIterator(int i) {
        int size = size();
        // A position may equal size, which places the cursor after the last element; only values
        // below 0 or above size throw.
        if (i < 0 || i > size) {
            throw new IndexOutOfBoundsException(IndexChecks.badPositionIndex(i, size, "index"));
        }
        // When the list is empty the only valid position is 0, so the shared empty iterator is
        // always correct here.
        if (isEmpty()) {
            return emptyListIterator;
        }
        return new IndexedListIterator(this, i);
    }
}
