/*
 * Emits the entry fields for one contact channel inside a column node, as an indexed content call
 * whose index selects an entry of options. It first builds the column's modifier and measure
 * policy, then sets the node's measure policy, locals, key hash and modifier before emitting any
 * children. EMAIL hands the title, subtitle, icon, email callbacks and enabled flag to
 * EmailPasswordFields. PHONE hands the hint, label, length limit, phone callbacks and the parts of
 * a PhoneInputState to PhoneNumberFields. The method returns VoidResult.INSTANCE once the chosen
 * fields are emitted.
 */
package unnamed

import androidx.compose.runtime.Composer

class ChannelContent(
    val options: List<ContactChannel>,
    val title: StateHolder<String>,
    val subtitle: StateHolder<String>,
    val iconRes: Int,
    val onEmailChange: (String) -> VoidResult,
    val onEmailSubmit: (String) -> VoidResult,
    val enabled: Boolean,
    val hint: StateHolder<String>,
    val label: StateHolder<String>,
    val maxLength: Int,
    val onPhoneChange: (String) -> VoidResult,
    val onCountryChange: (String, Int) -> VoidResult,
    val onPhoneSubmit: (String) -> VoidResult,
    val state: PhoneInputState,
    val onCodeChange: (String) -> VoidResult,
    val onStateChange: (Country) -> VoidResult,
) : IndexedContent {
    override fun invoke(
        scope: Any?,
        index: Any?,
        composer: Any?,
        changed: Any?,
    ): Any? {
        // Any Number is accepted and truncated by toInt, so an index of 1.9 selects option 1; an
        // index that is not a Number throws ClassCastException.
        val channelIndex = (index as Number).toInt()
        composer as Composer
        // Emits a padded, full-width column node holding the fields of the selected channel.
        val modifier = androidx.compose.foundation.layout.i.d(
            androidx.compose.foundation.layout.g.h(androidx.compose.ui.e.a.a, 16f, 0f, 2),
            1f,
        )
        val measurePolicy = ColumnLayout.measurePolicy(Arrangements.vertical, Alignments.Defaults.horizontal, composer, 0)
        val keyHash = composer.F()
        val locals = composer.B()
        val materialized = androidx.compose.ui.c.c(composer, modifier)
        val factory = UiNode.Ops.create
        // ComposeErrors.invalidApplier() runs first, and the NullPointerException is thrown only
        // if that call returns normally.
        if (composer.u() == null) {
            ComposeErrors.invalidApplier()
            throw NullPointerException()
        }
        composer.s()
        if (composer.m()) {
            composer.l(factory)
        } else {
            composer.C()
        }
        NodeUpdater.set(composer, measurePolicy, UiNode.Ops.setMeasurePolicy)
        NodeUpdater.set(composer, locals, UiNode.Ops.setLocals)
        val setKeyHash = UiNode.Ops.setKeyHash
        // The key hash is written only when composer.m() is true or the hash differs from
        // composer.f(), so an unchanged hash skips the update.
        if (composer.m() || !Equality.areEqual(composer.f(), keyHash)) {
            NodeKeys.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        NodeUpdater.set(composer, materialized, UiNode.Ops.setModifier)
        // An index outside options throws IndexOutOfBoundsException; with two options, only 0 and
        // 1 are valid.
        val channel = options[channelIndex]
        val enabled = this.enabled
        when (channel) {
            ContactChannel.EMAIL -> {
                composer.L(-339640925)
                EmailPasswordFields(
                    title,
                    subtitle,
                    iconRes,
                    onEmailChange,
                    onEmailSubmit,
                    enabled,
                    composer,
                    0,
                )
                composer.D()
            }

            ContactChannel.PHONE -> {
                composer.L(-339627350)
                // All five phone values are read from this one PhoneInputState reference.
                val state = this.state
                PhoneNumberFields(
                    hint,
                    label,
                    maxLength,
                    onPhoneChange,
                    onCountryChange,
                    onPhoneSubmit,
                    enabled,
                    state.country,
                    state.rawPhone,
                    state.localDigits,
                    state.phoneError,
                    onCodeChange,
                    onStateChange,
                    state.autofillState,
                    composer,
                    0,
                    0,
                )
                composer.D()
            }

            else -> throw GroupBranches.noMatch(-339641906, composer)
        }
        composer.J()
        return VoidResult.INSTANCE
    }
}
