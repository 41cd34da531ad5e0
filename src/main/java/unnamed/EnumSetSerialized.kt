/*
 * Keeps only the enum class, read from the array's component type. On deserialization, readResolve
 * replaces the object with a CoinList of every constant of that enum.
 */
package unnamed

import java.io.Serializable

internal class EnumSetSerialized<E : Enum<E>> internal constructor(values: Array<E>) :
    Serializable {
    private val enumClass: Class<E>

    init {
        @Suppress("UNCHECKED_CAST")
        enumClass = values.javaClass.componentType as Class<E>
    }

    private fun readResolve(): Any {
        return CoinList(enumClass.enumConstants)
    }

    companion object {
        private const val serialVersionUID = 0L
    }
}
