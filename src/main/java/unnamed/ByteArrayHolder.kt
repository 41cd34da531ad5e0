/*
 * Wraps a byte array so it can travel as one object.
 */
package unnamed

class ByteArrayHolder(val bytes: ByteArray)
