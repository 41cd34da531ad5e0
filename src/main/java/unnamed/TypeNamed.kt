/*
 * Singleton types whose string form is their simple class name (empty if the class has none), with
 * a hash code taken from that string.
 */
package unnamed

abstract class TypeNamed internal constructor() {

    final override fun hashCode() = toString().hashCode()

    final override fun toString(): String = this::class.simpleName ?: ""

    object Empty : TypeNamed()

    object Default : TypeNamed()
}
