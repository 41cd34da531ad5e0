package unnamed

/**
 * Base of the flow use cases. What they emit is a [ResourceState]: loading, a success with its
 * data, or a failure with a business error and/or the exception that ended the request.
 */
abstract class Resource<R, E> {

    sealed class ResourceState<out T, out E> {

        data object Loading : ResourceState<Nothing, Nothing>()

        data class ResourceSuccess<out T>(@JvmField val data: T) : ResourceState<T, Nothing>()

        data class Failure<out E>(val error: E?, val exception: Throwable?) : ResourceState<Nothing, E>() {
            /** Set once something has already dealt with this failure, so screens show it no more. */
            var isHandled: Boolean = false
        }
    }
}
