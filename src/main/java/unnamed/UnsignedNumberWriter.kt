/*
 * Negative inputs become large positive values because their bits are read as unsigned. The hex
 * flag does not change the digits; it only chooses whether the text goes through write or
 * writePlain.
 */
package unnamed

// Writes integral values as their unsigned decimal representation.
class UnsignedNumberWriter(
    writer: Writer,
    val hex: Boolean,
) : NumberWriter(writer) {

    override fun writeByte(b: Byte) {
        // For example, byte -1 becomes "255".
        val value = b.toUByte().toString()
        if (hex) write(value) else writePlain(value)
    }

    override fun writeShort(s: Short) {
        val value = s.toUShort().toString()
        if (hex) write(value) else writePlain(value)
    }

    override fun writeInt(i: Int) {
        val value = i.toUInt().toString()
        if (hex) write(value) else writePlain(value)
    }

    override fun writeLong(l: Long) {
        val value = l.toULong().toString()
        if (hex) write(value) else writePlain(value)
    }
}
