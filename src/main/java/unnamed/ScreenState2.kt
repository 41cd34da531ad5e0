/*
 * A closed set of two singleton states: Active and Idle.
 */
package unnamed

sealed class ScreenState2 : TypeNamed() {

	object Active : ScreenState2()

	object Idle : ScreenState2()
}
