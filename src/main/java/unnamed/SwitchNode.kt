/*
 * A toggle node whose click calls onCheckedChange with the inverse of checked; its semantics
 * report checked as On or Off.
 */
package unnamed

class SwitchNode(
    var checked: Boolean,
    interactionTracker: InteractionTracker,
    enabled: Boolean,
    type: ButtonType,
    var onCheckedChange: (Boolean) -> Unit
) : MultiEventNode(interactionTracker, null, enabled, null, type, { onCheckedChange(!checked) }) {
    val onToggle = { onCheckedChange(!checked) }

    override fun applySemantics(receiver: SemanticsReceiver) {
        receiver.set(SemanticsKeys.ToggleState, if (checked) TimedState.On else TimedState.Off)
    }
}
