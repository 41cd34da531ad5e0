/*
 * Owns one StateHolder, created with the owner and never reassigned.
 */
package unnamed

class StateOwner {
    val state: StateHolder = StateHolder()
}
