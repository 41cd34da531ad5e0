/*
 * An image description whose url, name, width and height are optional strings that default to
 * null.
 */
package unnamed

data class SupportImageModel(
    val url: String? = null,
    val name: String? = null,
    val width: String? = null,
    val height: String? = null)
