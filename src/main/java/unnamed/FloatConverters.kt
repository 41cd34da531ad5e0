/*
 * Holds a shared float callback that ignores its argument.
 */
package unnamed

@Suppress("WeakerAccess")
internal object FloatConverters {

    val NO_OP: (Float) -> Unit = FloatNoOpFunction
}
