/*
 * Builds a T from preview width and height, a texture handle and a source value.
 */
package unnamed

public interface ValueFactory<T: ValueBase> {
    public fun create(
        previewWidth: Int,
        previewHeight: Int,
        textureHandle: Int,
        source: Long,
    ): T
}
