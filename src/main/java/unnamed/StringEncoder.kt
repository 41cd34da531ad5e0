/*
 * Declares turning a value into a string with a given serializer.
 */
package unnamed

import kotlinx.serialization.KSerializer

interface StringEncoder
{
    fun encodeToString(serializer: KSerializer<*>, value: Any?): String
}
