/*
 * Holds raw bytes whose serialized form InlineBytesSerializer defines.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable(with = InlineBytesSerializer::class)
class InlineBytes
    (
    val bytes: kotlin.ByteArray
)
