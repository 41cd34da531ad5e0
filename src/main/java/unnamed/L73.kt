/*
 * Serializes H73 under a descriptor named kotlin.ULong, wrapping each decoded value and writing
 * the held field back.
 */
package unnamed

object L73 : ea1<H73> {
    override val descriptor: Rt2 =
        t10.a(In1.a, "kotlin.ULong")

    override fun deserialize(decoder: Lk0): H73 {
        return H73(decoder.A(descriptor).O())
    }

    override fun serialize(encoder: Yx0, value: H73) {
        encoder.t(descriptor).Z(value.a)
    }
}
