/*
 * Base for read-only collections. Subclasses supply size and iteration, and membership, emptiness
 * and the string form are derived from them.
 */
package unnamed

public abstract class ReadOnlyCollection<out E> : Collection<E> {
    /**
     * Returns the size of this collection.
     */
    public abstract override val size: Int

    /**
     * Elements are joined as [a, b, c], each one formatted by ElementFormatter.
     */
    public override fun toString(): String = joinToString(", ", "[", "]", transform = ElementFormatter(this, 0))

    /**
     * Linear scan using equals. containsAll on an empty argument is true.
     */
    public override fun contains(element: @UnsafeVariance E): Boolean = any { it == element }
    public override fun containsAll(elements: Collection<@UnsafeVariance E>): Boolean = elements.all { contains(it) }
    public override fun isEmpty(): Boolean = size == 0
}
