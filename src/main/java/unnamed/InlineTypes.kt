/*
 * Tests whether a serial descriptor is both inline and one of four fixed descriptors kept in a
 * set.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

object InlineTypes {

    val inlineTypes: Set<SerialDescriptor> = setOf(
        F73.b,
        L73.b,
        z73.b,
        W73.b
    )

    fun isInlineType(descriptor: SerialDescriptor): Boolean =
        descriptor.isInline && descriptor in inlineTypes
}
