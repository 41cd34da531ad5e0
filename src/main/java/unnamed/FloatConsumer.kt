/*
 * Single-method callback that receives one Float per accept call.
 */
package unnamed

interface FloatConsumer {
    fun accept(t: Float)
}
