/*
 * Iterator whose hasNext may suspend, while next does not.
 */
package unnamed

interface SuspendingIterator<E> {

    suspend operator fun hasNext(): Boolean

    operator fun next(): E
}
