/*
 * Maps Result2 to a Resource state. A failure keeps businessError when present and uses
 * techException only when businessError is null.
 */
package unnamed

fun <E, T> Result2<T, E>.toResult(): Resource.ResourceState<T, E> = when (this) {
    is Result2.Failed -> {
        val exception = if (businessError == null) techException else null
        if (exception != null) Resource.ResourceState.Failure(null, exception)
        else Resource.ResourceState.Failure(businessError, null)
    }

    is Result2.Success -> Resource.ResourceState.ResourceSuccess(data)
}
