/*
 * Adapts a function to Reader: read passes the Decoder to the function and returns its result.
 */
package unnamed

import java.io.IOException

internal class FunctionReader<T>(
    val function: (Decoder) -> T,
) : Reader<T> {
    @Throws(IOException::class)
    override fun read(reader: Decoder): T {
        return function.invoke(reader)
    }
}
