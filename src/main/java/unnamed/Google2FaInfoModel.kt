/*
 * Holds an optional secret string and an optional image holder, both null by default.
 */
package unnamed

data class Google2FaInfoModel(
    val secret: String? = null,
    val image: ByteArrayHolder? = null
)
