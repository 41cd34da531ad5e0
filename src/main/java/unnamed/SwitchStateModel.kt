/*
 * Wraps one SwitchState, starting at INIT; toString labels it State.
 */
package unnamed

data class SwitchStateModel(
    val switchState: SwitchState = SwitchState.INIT,
) {
    override fun toString(): String = "State(switchState=$switchState)"
}
