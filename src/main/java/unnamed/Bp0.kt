/*
 * Reads a T from an Lk0 decoder and exposes an Rt2 descriptor.
 */
package unnamed

interface Bp0<T> {
    fun deserialize(decoder: Lk0): T

    fun getDescriptor(): Rt2
}
