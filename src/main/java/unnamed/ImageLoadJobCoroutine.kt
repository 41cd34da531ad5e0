/*
 * Runs imageLoader.c on the request with 0 and returns its result unchanged, including an
 * ErrorResult.
 */
package unnamed

suspend fun imageLoadJob(
    imageLoader: RealImageLoader,
    request: ImageRequest,
): Any {
    val result = imageLoader.c(request, 0)

    if (result is ErrorResult) {
        imageLoader.javaClass
    }

    return result
}
