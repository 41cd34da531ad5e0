/*
 * Self-typed base whose values subtract from or merge with another, each giving a CombineResult.
 */
package unnamed

public abstract class Combinable<T : Combinable<out T>> {
    public abstract operator fun minus(value: Combinable<*>): CombineResult
    public abstract fun merge(old: Combinable<*>): CombineResult
    public abstract val reference: ReferenceHolder<out T>
}
