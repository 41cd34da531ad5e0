/*
 * Declares an image loader with request defaults and a suspending load call. Its builder's build
 * step assembles an ImageLoaderImpl from the application context, the defaults, cache factories, a
 * client provider, a registry and render settings.
 */
package unnamed

import android.content.Context

interface ImageLoaderFactory {
    val defaults: ImageRequestDefaults

    suspend fun loadImage(request: ImageLoadRequest): Any?

    class ImageLoaderBuilder(context: Context) {
        val appContext: Context
        var defaults: ImageRequestDefaults
        var memoryCacheFactory: HttpClient<*>? = null
        var eventListener: ComponentRegistry? = null
        val componentRegistry: RenderSettings

        init {
            // Keeps the application context rather than the passed one, so the built loader holds
            // no reference to a shorter-lived context such as an Activity.
            this.appContext = context.applicationContext
            this.defaults = DefaultImageSizeResolver
            this.componentRegistry = RenderSettings()
        }

        fun build(): ImageLoaderImpl {
            val defaults = this.defaults
            val memoryCacheFactory = HttpClient(MemoryCacheFactory(this))
            // A caller-set memoryCacheFactory fills this slot; when it is null, a new client over
            // CachedImageLoaderProvider is built instead.
            val coilDiskCacheFactory = if (this.memoryCacheFactory == null) HttpClient(CachedImageLoaderProvider(this)) else this.memoryCacheFactory!!
            return ImageLoaderImpl(appContext, defaults, memoryCacheFactory, coilDiskCacheFactory, HttpClient(ClientFactoryProvider), if (this.eventListener == null) ComponentRegistry() else this.eventListener!!, componentRegistry)
        }
    }
}
