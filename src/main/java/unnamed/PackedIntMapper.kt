/*
 * Applies the function to the high 32 bits of a PackedInt, then joins the result with the
 * unchanged low 32 bits through packWith.
 */
package unnamed

internal class PackedIntMapper(
    private val function: (Int) -> Int,
) : (PackedInt) -> PackedInt {
    override fun invoke(packed: PackedInt): PackedInt {
        val value = packed.value
        val component1 = value shr 32

        return PackedInt(
            function(component1.toInt()).packWith((value and 0xFFFFFFFFL).toInt()),
        )
    }
}
