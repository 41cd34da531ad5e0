/*
 * Wraps one packed Int as an inline value class with an internal constructor.
 */
package unnamed

@JvmInline
value class PointerKeyboardModifiers internal constructor(
    private val packedValue: Int,
)
