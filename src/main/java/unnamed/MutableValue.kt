/*
 * Adds a setter to ValueBase so the held value can be replaced.
 */
package unnamed

public interface MutableValue<T> : ValueBase<T> {
    fun setValue(value: T)
}
