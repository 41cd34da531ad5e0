/*
 * Wraps a value and bases equality and hash only on it, so holders of different subclasses with
 * equal values are equal. A null value hashes to 0.
 */
package unnamed

abstract class ValueHolder<T>(open val value: T) {

    abstract fun resolve(module: ModuleScope): TypeModel

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return value == (other as? ValueHolder<*>)?.value
    }

    final override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String = value.toString()
}
