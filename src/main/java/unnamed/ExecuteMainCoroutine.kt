/*
 * Builds an interceptor chain from index 0, with the request as both current and initial request,
 * and returns the chain's result; only whether a placeholder bitmap exists is passed on, not the
 * bitmap.
 */
package unnamed

import android.graphics.Bitmap

internal suspend fun RealImageLoader.ExecuteMainCoroutine(
    request: ImageRequest,
    size: ImageSize,
    eventListener: ImageEventListener,
    placeholderBitmap: Bitmap?,
): Any {
    val chain = ExecuteMainInterceptor(
        request = request,
        interceptors = interceptors,
        index = 0,
        initialRequest = request,
        size = size,
        eventListener = eventListener,
        isPlaceholderCached = placeholderBitmap != null,
    )
    return chain.proceed(request)
}
