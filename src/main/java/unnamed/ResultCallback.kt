/*
 * Single-method interface taking a StateEvent and context; lambdas can implement it.
 */
package unnamed

public fun interface ResultCallback {

  public fun handle(event: StateEvent, contextInfo: CallbackContext)
}
