/*
 * Declares one function that turns a Long size and an En0 into a Float.
 */
package unnamed

interface D80 {
    fun a(size: Long, density: En0): Float
}
