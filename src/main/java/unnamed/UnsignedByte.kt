/*
 * Wraps a Byte but compares and prints it as 0 to 255, so byte -1 prints 255 and sorts above 127.
 */
package unnamed

@InlineValueClass
@JvmInline
value class UnsignedByte(private val value: Byte) : Comparable<UnsignedByte> {

    override operator fun compareTo(other: UnsignedByte) =
        (value.toInt() and 0xff).compareTo(other.value.toInt() and 0xff)

    override fun toString() = (value.toInt() and 0xff).toString()
}
