/*
 * Concrete screen holder that adds nothing to ScreenHolderBase.
 */
package unnamed

class BaseScreenHolder : ScreenHolderBase() {
}
