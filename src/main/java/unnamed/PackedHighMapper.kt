package unnamed

// Applies the transform to the high 32 bits of the packed value and keeps the low 32 bits.
class PackedHighMapper(val transform: (Int) -> Int) : (r31) -> r31 {

    override fun invoke(packed: r31): r31 {

        // The shift and toInt keep the top 32 bits, with their sign.
        val high = (packed.a shr 32).toInt()

        val low = (packed.a and 0xFFFFFFFFL).toInt()

        return r31(QR3.e(transform(high), low))

    }

}
