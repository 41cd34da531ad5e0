/*
 * Holds one mutable boolean flag, which starts out false.
 */
package unnamed

class FlagHolder2 {
    var enabled: Boolean = false
}
