/*
 * Serves asset URIs to the image pipeline. Factory returns a fetcher only for URIs that ImageUtils
 * accepts as asset URIs, and fetch opens that asset as a buffered source that is reported as
 * coming from DISK.
 */
package unnamed

import android.net.Uri
import android.webkit.MimeTypeMap
import okio.buffer
import okio.source

class AssetUriFetcher(
    private val uri: Uri,
    private val options: FetchOptions,
) : ImageFetcher {

    override suspend fun fetch(): ImageFetchResult? {
        // Drops the first path segment and joins the rest, so segments [root, img, a.png] open
        // img/a.png relative to the assets folder.
        val path = uri.pathSegments.drop(1).joinToString("/")
        val source = options.context.assets.open(path).source()
        val bufferedSource = source.buffer()
        val metadata = AssetFileMetadata(path)
        val context = options.context
        val imageSource = ImageSourceData(bufferedSource, AssetContext(context), metadata)
        val mimeType = ImageUtils.getMimeType(MimeTypeMap.getSingleton(), path)
        return SourceResult(imageSource, mimeType, DataSource2.DISK)
    }

    class Factory : ImageFetcher.Factory<Uri> {
        override fun create(data: Uri, options: FetchOptions): ImageFetcher? {
            return if (!ImageUtils.isAndroidAssetUri(data)) null else AssetUriFetcher(data, options)
        }
    }
}
