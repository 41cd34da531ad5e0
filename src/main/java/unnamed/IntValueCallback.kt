/*
 * Captures an Int so that a no-argument call runs callback(value).
 */
package unnamed

class IntValueCallback(
    val value: Int,
    val callback: (Int) -> Unit,
) : () -> Unit {
    override fun invoke() {
        callback(value)
    }
}
