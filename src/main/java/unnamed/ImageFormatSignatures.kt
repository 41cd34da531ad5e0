/*
 * Holds byte sequences made from text tags: two GIF versions, the RIFF, WEBP and VP8X names, and
 * ftyp with three brand names.
 */
package unnamed

internal object ImageFormatSignatures {
    /**
     * Each value is built once, on first use of the object.
     */
    val gif87aSignature: ByteSequence = ByteSequence.fromText("GIF87a")
    val gif89aSignature: ByteSequence = ByteSequence.fromText("GIF89a")
    val riffSignature: ByteSequence = ByteSequence.fromText("RIFF")
    val webpSignature: ByteSequence = ByteSequence.fromText("WEBP")
    val vp8xSignature: ByteSequence = ByteSequence.fromText("VP8X")
    val ftypSignature: ByteSequence = ByteSequence.fromText("ftyp")
    val msf1Brand: ByteSequence = ByteSequence.fromText("msf1")
    val hevcBrand: ByteSequence = ByteSequence.fromText("hevc")
    val hevxBrand: ByteSequence = ByteSequence.fromText("hevx")
}
