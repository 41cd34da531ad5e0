/*
 * An InputEventHandler that can also be returned to its starting state through reset.
 */
package unnamed

interface Resettable : InputEventHandler {
    fun reset()
}
