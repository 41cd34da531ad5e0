package unnamed

/**
 * A settings switch backed by the server: unknown until loaded (INIT), on or off, or turning while
 * the change waits for the server and its codes.
 */
enum class SwitchState {
    INIT,
    SWITCH_ON,
    SWITCH_OFF,
    SWITCH_TURNING_ON,
    SWITCH_TURNING_OFF;

    /** The position the switch shows: on, or on its way there. */
    val checked: Boolean get() = this == SWITCH_ON || this == SWITCH_TURNING_ON

    /** Only a settled, loaded switch takes a change. */
    val enabled: Boolean get() = this == SWITCH_ON || this == SWITCH_OFF

    companion object {
        fun isOn(state: SwitchState): Boolean = state == SWITCH_ON

        fun isSwitchedOn(state: SwitchState): Boolean = state == SWITCH_ON

        fun isPending(state: SwitchState): Boolean = state == SWITCH_TURNING_ON || state == SWITCH_TURNING_OFF
    }
}
