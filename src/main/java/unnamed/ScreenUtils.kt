/*
 * isDismissible: true for null, false for any receiver that is not jB.
 */
package unnamed

internal fun eW?.isDismissible(): Boolean =
    when (this) {
        is jB ->
            (c.g(5) || c.g(3))

        null -> true

        else -> false
    }

internal val DEFAULT_FLAGS: Int = dW.i
