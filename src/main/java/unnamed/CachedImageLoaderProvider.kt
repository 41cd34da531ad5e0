/*
 * Lazily builds one TokenSplitter, kept in SharedHolder, over an image_cache folder in the app
 * cache directory; later calls return the stored one.
 */
package unnamed

internal class CachedImageLoaderProvider(
    private val config: ImageLoaderFactory.ImageLoaderBuilder,
) : () -> TokenSplitter {

    override fun invoke(): TokenSplitter =
        synchronized(SharedHolder) {
            // The lock makes the null check and the store one step, so racing first calls build a
            // single instance.
            SharedHolder.sharedState ?: buildCache().also { SharedHolder.sharedState = it }
        }

    private fun buildCache(): TokenSplitter =
        TokenSplitterStore
            .Builder()
            .apply {
                directory = FilePath.get(
                    checkNotNull(config.appContext.cacheDir) {
                        "cacheDir == null"
                    }.apply { mkdirs() }.resolve("image_cache")
                )
            }.build()
}
