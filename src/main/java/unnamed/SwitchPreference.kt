/*
 * MultiEventNode that passes every constructor argument to its parent and publishes its own
 * enabled flag as the Selected semantics property.
 */
package unnamed

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SwitchPreference(
    interactionSource: MutableInteractionSource?,
    indicationNodeFactory: IndicationNodeFactory?,
    isInteractive: Boolean,
    title: String?,
    role: Role?,
    callback: () -> Unit
) : MultiEventNode(interactionSource, indicationNodeFactory, isInteractive, title, role, callback) {

    /**
     * Plain mutable field with no change notification. writeTo reads whatever value it holds when
     * semantics are collected.
     */
    @JvmField
    var enabled: Boolean = false

    /**
     * Sets only Selected, so a true enabled marks the node as selected.
     */
    override fun writeTo(receiver: SemanticsPropertyReceiver) {
        receiver[SemanticsProperties.Selected] = enabled
    }
}
