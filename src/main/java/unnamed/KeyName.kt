/*
 * Pairs an optional key with a name, storing the key as null whenever CommonUtils.isNullOrEmpty
 * flags it. Serialization writes a SerializedForm instead, whose readResolve rebuilds a KeyName.
 */
package unnamed

import java.io.ObjectStreamException
import java.io.Serializable

class KeyName(
    key: String?,
    val name: String
) : Serializable {

    /**
     * Because readResolve calls the constructor, deserialized objects pass through this same rule.
     */
    val key: String? = if (CommonUtils.isNullOrEmpty(key)) null else key

    // Serialized through SerializedForm
    @Throws(ObjectStreamException::class)
    private fun writeReplace(): Any {
        return SerializedForm(key, name)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is KeyName) return false
        return CommonUtils.areObjectsEqual(other.key, key) && CommonUtils.areObjectsEqual(other.name, name)
    }

    override fun hashCode(): Int {
        // A null key contributes 0, so a keyless KeyName hashes to name.hashCode().
        return (key?.hashCode() ?: 0) xor name.hashCode()
    }

    class SerializedForm(
        val key: String?,
        val name: String
    ) : Serializable {

        @Throws(ObjectStreamException::class)
        private fun readResolve(): Any {
            return KeyName(key, name)
        }

        companion object {
            private const val serialVersionUID: Long = -2488473066578201069L
        }
    }

    companion object {
        private const val serialVersionUID: Long = 1L
    }
}
