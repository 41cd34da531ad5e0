/*
 * Renders a JSON path that starts at $, built from the parallel segments and indices arrays. Both
 * arrays must be assigned before buildPath runs, and positions 0 through lastIndex are included.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind

internal class JsonPathBuilder {
    lateinit var segments: Array<Any?>
    lateinit var indices: IntArray
    var lastIndex = 0

    fun buildPath(): String = buildString {
        append("$")
        for (i in 0..lastIndex) {
            val segment = segments[i]
            if (segment is SerialDescriptor) {
                if (segment.kind == StructureKind.LIST) {
                    // List segments print [i] unless the index is -1, so index 2 gives [2].
                    if (this@JsonPathBuilder.indices[i] != -1) {
                        append("[")
                        append(this@JsonPathBuilder.indices[i])
                        append("]")
                    }
                } else {
                    // Other descriptors append the element name at index i, and a negative index
                    // prints nothing.
                    if (this@JsonPathBuilder.indices[i] >= 0) {
                        append(".")
                        append(segment.getElementName(this@JsonPathBuilder.indices[i]))
                    }
                }
            } else if (segment != RootSentinel) {
                append("['")
                append(segment)
                append("']")
            }
        }
    }

    override fun toString(): String {
        return buildPath()
    }

    // Placeholder segment that is left out of the printed path.
    object RootSentinel
}
