/*
 * Holds one untyped delegate, and each method casts it to the one type that method needs. A
 * delegate of any other type makes that method throw ClassCastException. The secondary constructor
 * gives an Ean13CodeWriter for kind 3 and an empty ArrayList for any other value.
 */
package unnamed

import java.io.IOException
import java.io.StringWriter
import java.util.ArrayList
import java.util.EnumMap

class JsonEncoder(
    val delegate: Any
) : CodeWriter {

    constructor(kind: Int) : this(
        when (kind) {
            3 -> Ean13CodeWriter()
            else -> ArrayList<Any?>()
        }
    )

    fun serialize(value: Any?): String {
        val output = StringWriter()
        try {
            // A failed cast is not an IOException, so it escapes this try block.
            val config = delegate as JsonWriterConfig
            val writer = JsonStreamWriter(output, config.serializeNulls, config.htmlSafe, config.prettyPrint, config.lenient)
            writer.writeValue(value)
            writer.finish()
            writer.out.flush()
        } catch (e: IOException) {
            // whatever was written so far is returned
        }
        return output.toString()
    }

    suspend fun fetchSuspend(value: String) {
        (delegate as StringProcessor).process(value)
    }

    override fun d(str: String?, format: hz?, encodingHint: EnumMap<*, *>?): bB {
        // A null or non-UPC-A format throws IllegalArgumentException.
        require(format == hz.UPC_A) { "Can only encode UPC-A, but got $format" }
        // Passes "0" and str through ScreenNameResolver.concat and encodes the result as EAN-13. A
        // 12-digit UPC-A code with a leading 0 is the 13-digit EAN-13 form of the same code.
        return (delegate as Ean13CodeWriter).d(ScreenNameResolver.concat("0", str), hz.EAN_13, encodingHint)
    }
}
