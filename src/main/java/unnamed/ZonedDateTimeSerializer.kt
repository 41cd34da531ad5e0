/*
 * Encodes a nullable ZonedDateTime as its toString text. Decoding tries the parse candidates on
 * the text and returns the selected result.
 */
package unnamed

import java.time.ZonedDateTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ZonedDateTimeSerializer : KSerializer<ZonedDateTime?> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ZonedDateTime", PrimitiveKind.STRING)

    /**
     * A null mark decodes to null. Otherwise the decoded string goes into ParseTextLambda, which
     * is mapped over ParseCandidates. selectCandidate's result is then cast, so a
     * non-ZonedDateTime result throws.
     */
    override fun deserialize(decoder: Decoder): ZonedDateTime? = if (!decoder.decodeNotNullMark()) decoder.decodeNull() else selectCandidate(
        mapCandidates(
            ParseCandidates,
            ParseTextLambda(decoder.decodeString(), 5))) as ZonedDateTime?

    override fun serialize(encoder: Encoder, value: ZonedDateTime?) {
        if (value != null) {
            // toString yields ISO-8601 text with the offset, followed by a bracketed zone ID when
            // the zone is not a plain offset.
            encoder.encodeString(value.toString())
        } else {
            encoder.encodeNull()
        }
    }
}
