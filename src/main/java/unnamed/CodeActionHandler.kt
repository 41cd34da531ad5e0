/*
 * Declares a contract for reading an optional StatusHolder and for clearing state.
 */
package unnamed

interface CodeActionHandler {
  fun getStatus(): StatusHolder?
  fun clear()
}
