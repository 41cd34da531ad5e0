/*
 * Two composables built on the Compose runtime's restart-group protocol. ComposeInputField places
 * a card around AddressCardContent. ComposeBottomSheet builds a column with a close button and
 * either a status view or a scrolling inner column. That inner column holds an animated content
 * switch, a spacer and WithdrawalSummary, and the animated content calls ComposeInputField. Each
 * function compares its parameters against the composer into dirty bits, skips when nothing
 * changed, and registers a restart object with its arguments so it can be recomposed on its own.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object InputComposables {

    /**
     * Card that shows an input value with error, placeholder and validator data. The label passes
     * through the defaults step below, and the card content is remembered under a fixed key.
     */
    @JvmStatic
    fun ComposeInputField(
        modifier: Modifier,
        inputValue: UiText?,
        error: UiText.Str,
        label: UiText?,
        placeholder: UiText?,
        enableValidator: Boolean,
        validatorText: String?,
        maxLength: Long,
        composer: Composer,
        changed: Int,
    ) {
        val composer1 = composer.startRestartGroup(-169378152)
        // Collect which parameters changed since the last composition.
        var dirty = if ((changed and 6) == 0) {
            (if (composer1.changed(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer1.changed(inputValue)) 32 else 16)
        }
        // Each parameter owns a three-bit slot in changed. A zero slot means the caller gave no
        // information, so the composer compares the value and records 4 for changed or 2 for
        // unchanged, shifted into that slot; for inputValue this is 32 or 16. The label slot is
        // never compared and is set to 0xc00 instead.
        var dirty1 = (if ((changed and 0x180) == 0) dirty or (if (composer1.changed(error)) 256 else 128) else dirty) or 0xc00
        if ((changed and 0x6000) == 0) {
            dirty1 = dirty1 or (if (composer1.changed(placeholder)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty1 = dirty1 or (if (composer1.changed(enableValidator)) 131072 else 65536)
        }
        if ((0x180000 and changed) == 0) {
            dirty1 = dirty1 or (if (composer1.changed(validatorText)) 1048576 else 524288)
        }
        if ((changed and 0xc00000) == 0) {
            dirty1 = dirty1 or (if (composer1.changed(maxLength)) 8388608 else 4194304)
        }
        val resolvedLabel: UiText?
        if ((0x492493 and dirty1) == 4793490 && composer1.skipping) {
            composer1.skipToGroupEnd()
            resolvedLabel = label
        } else {
            composer1.startDefaults()
            // Defaults step: the label survives only when bit 0 of changed marks the defaults as
            // already applied and the composer still treats them as valid. In every other case it
            // is reset to null.
            if ((changed and 1) != 0 && !composer1.defaultsInvalid) {
                composer1.skipToGroupEnd()
                resolvedLabel = label
            } else {
                resolvedLabel = null
            }
            composer1.endDefaults()
            // The same screen padding is used on all four sides of the card insets.
            val padding = Dimens.screenPadding
            // The modifier's change bits (dirty1 and 0xe, slot 0) are forwarded to the card
            // together with the remembered content.
            Containers.card(
                modifier, null, false, 0L, Insets(padding, padding, padding, padding), null, null,
                ComposableLambdas.remember(
                    -1443276973,
                    AddressCardContent(inputValue, placeholder, validatorText, enableValidator, error, maxLength, resolvedLabel),
                    composer1
                ),
                composer1, dirty1 and 0xe or 0xc00000, 110
            )
        }
        // When endRestartGroup returns a scope, the restart object captures every argument plus
        // the original changed value. It captures resolvedLabel, not the label that was passed in.
        composer1.endRestartGroup()?.updateScope(
            AddressCardRestart(modifier, inputValue, error, resolvedLabel, placeholder, enableValidator, validatorText, maxLength, changed)
        )
    }

    /**
     * Callbacks are compared by instance, and state and scope by value. onToggleVisibleTfAmount
     * drives the close button, animateBottomSheet the error message, and onInput and chooseNetwork
     * go to WithdrawalSummary.
     */
    @JvmStatic
    fun ComposeBottomSheet(
        onToggleVisibleTfAmount: () -> Unit,
        onInput: () -> Unit,
        chooseNetwork: () -> Unit,
        animateBottomSheet: () -> Unit,
        state: SendMoneyState,
        scope: Long,
        composer: Composer,
        changed: Int,
    ) {
        val composer1 = composer.startRestartGroup(-967573114)
        var dirty = if ((changed and 6) == 0) {
            (if (composer1.changedInstance(onToggleVisibleTfAmount)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer1.changedInstance(onInput)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer1.changedInstance(chooseNetwork)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer1.changedInstance(animateBottomSheet)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer1.changed(state)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer1.changed(scope)) 131072 else 65536)
        }
        // Skipping needs all six parameter slots to report unchanged, bit 0 to be clear and the
        // composer to allow it.
        if ((0x12493 and dirty) == 74898 && composer1.skipping) {
            composer1.skipToGroupEnd()
        } else {
            // The app-bar scroll behavior is built from remembered app-bar state, and its
            // nested-scroll connection is attached to the outer modifier.
            val behavior = AppBarScroll.rememberBehavior(AppBarStates.remember(composer1), composer1)
            val modifier = Modifier
            val connected = androidx.compose.ui.input.nestedscroll.a.a(modifier, behavior.connection, null)
            val colors = AppTheme.localColors
            val sheetModifier = androidx.compose.foundation.layout.i.c(
                androidx.compose.foundation.a.a(connected, (composer1.consume(colors) as AppColors).backgroundColor(), BoxShapes.rectangle),
                1.0f
            )
            val vertical = Arrangements.vertical
            val horizontal = Alignments.Companion.horizontal
            // Inline node emission: the measure policy, compound key hash, composition locals and
            // materialized modifier are gathered before the node starts, then written into it.
            val policy = ColumnPolicies.measurePolicy(vertical, horizontal, composer1, 0)
            val hash = composer1.compoundKeyHash
            val localMap = composer1.currentCompositionLocalMap
            val materialized = androidx.compose.ui.c.c(composer1, sheetModifier)
            val factory = UiNode.Companion.constructorFactory
            // startReusableNode must be matched by the endNode at the end of this branch. A node
            // is created only while inserting; otherwise the existing node is reused.
            composer1.startReusableNode()
            if (composer1.inserting) {
                composer1.createNode(factory)
            } else {
                composer1.useNode()
            }
            val setMeasurePolicy = UiNode.Companion.setMeasurePolicy
            NodeUpdater.set(composer1, policy, setMeasurePolicy)
            val setLocalMap = UiNode.Companion.setLocalMap
            NodeUpdater.set(composer1, localMap, setLocalMap)
            val setHash = UiNode.Companion.setCompositeKeyHash
            // The key hash is written only for a new node or when the remembered hash differs.
            if (composer1.inserting || composer1.rememberedValue() != hash) {
                KeyHashSetter.update(hash, composer1, hash, setHash)
            }
            val setModifier = UiNode.Companion.setModifier
            NodeUpdater.set(composer1, materialized, setModifier)
            val tint = Tint.Solid((composer1.consume(colors) as AppColors).contentColor())
            // The close button uses the content colour as its tint over the background colour.
            // dirty shl 9 and 0x1c00 moves the first parameter's change bits (bits 1 to 3) three
            // slots up for iconButton.
            AppButtons.iconButton(
                null, null, false, null, (composer1.consume(colors) as AppColors).backgroundColor(),
                (composer1.consume(colors) as AppColors).backgroundColor(), null, 0.0f, 0.0f, 0.0f,
                com.belvirel.bundle.R.drawable.ic_close, false, null, onToggleVisibleTfAmount, null, null, null, null, false, null, 0,
                null, null, null, 0.0f, null, null, tint, null, false, null, null, composer1, 0, dirty shl 9 and 0x1c00, 0, 0,
                2013256655, 1
            )
            // Each branch sits in its own replace group with a distinct key, so switching between
            // the error view and the content does not mismatch slots.
            if (state.hasError) {
                composer1.startReplaceGroup(1280841946)
                StatusViews.show(null, composer1, 0, 1)
                composer1.endReplaceGroup()
            } else {
                composer1.startReplaceGroup(1280966225)
                // The inner column scrolls with a remembered scroll state and is emitted with the
                // same node sequence as the outer one.
                val scrolled = androidx.compose.foundation.layout.g.h(
                    ScrollModifiers.scroll(androidx.compose.foundation.layout.i.c(modifier, 1.0f), ScrollModifiers.rememberState(composer1)),
                    Dimens.screenPadding, 0.0f, 2
                )
                val gap = 16f
                // gap is also used for the spacer after the animated content.
                val padded = androidx.compose.foundation.layout.g.j(scrolled, 0.0f, gap, 0.0f, 48f, 5)
                val innerPolicy = ColumnPolicies.measurePolicy(vertical, horizontal, composer1, 0)
                val innerHash = composer1.compoundKeyHash
                val innerLocalMap = composer1.currentCompositionLocalMap
                val innerMaterialized = androidx.compose.ui.c.c(composer1, padded)
                composer1.startReusableNode()
                if (composer1.inserting) {
                    composer1.createNode(factory)
                } else {
                    composer1.useNode()
                }
                NodeUpdater.set(composer1, innerPolicy, setMeasurePolicy)
                NodeUpdater.set(composer1, innerLocalMap, setLocalMap)
                if (composer1.inserting || composer1.rememberedValue() != innerHash) {
                    KeyHashSetter.update(innerHash, composer1, innerHash, setHash)
                }
                NodeUpdater.set(composer1, innerMaterialized, setModifier)
                val fillWidth = androidx.compose.foundation.layout.i.d(modifier, 1.0f)
                // Remembered under a fixed key. It captures state and animateBottomSheet, and its
                // branch depends on the Boolean? it receives: true shows the error message, false
                // shows the amount field, and null shows an empty box.
                val content = ComposableLambdas.remember(-1599596653, { _: ContentTransitionScope, loaded: Boolean?, composer2: Composer, _: Int ->
                    val isLoaded = loaded == true
                    var s: String? = null
                    val uk = state
                    if (isLoaded) {
                        composer2.startReplaceGroup(-1320611030)
                        ErrorViews.message(null, uk.errorMessage, animateBottomSheet, composer2, 0)
                        composer2.endReplaceGroup()
                    } else {
                        val isNotLoaded = loaded == false
                        val emptyModifier = Modifier
                        if (isNotLoaded) {
                            composer2.startReplaceGroup(2010960587)
                            val fill = androidx.compose.foundation.layout.i.d(emptyModifier, 1.0f)
                            val titleKey = uk.titleKey
                            composer2.startReplaceGroup(-1320598948)
                            // The title is resolved only for a non-null titleKey, inside its own
                            // group so the conditional call stays grouped.
                            val title = if (titleKey == null) null else TextResources.fromKey(titleKey, composer2)
                            composer2.endReplaceGroup()
                            val amount = uk.amount
                            if (amount != null) {
                                val decimals = uk.decimals
                                // Uses 8 decimals when the state gives none. When amount is null
                                // or formatting returns null, s stays null and the amount part of
                                // the line is empty.
                                val formatted = AmountFormat.format(Int.MAX_VALUE, decimals ?: 8, amount)
                                if (formatted != null) {
                                    s = AmountText.normalize(formatted)
                                }
                            }
                            val shown = s ?: ""
                            val ticker = uk.ticker
                            val line = Strings.concat(shown, " ", ticker ?: "")
                            val text = UiText.Str(line)
                            val color = (composer2.consume(AppTheme.localColors) as AppColors).contentColor()
                            // The title goes in as inputValue, the amount line as error and the
                            // caption as validatorText; label and placeholder are null.
                            ComposeInputField(fill, title, text, null, null, false, uk.caption, color, composer2, 221190)
                            composer2.endReplaceGroup()
                        } else {
                            if (loaded != null) {
                                throw WhenErrors.noBranch(-1320611598, composer2)
                            }
                            composer2.startReplaceGroup(-1320572963)
                            EmptyViews.box(composer2, androidx.compose.foundation.layout.i.d(emptyModifier, 1.0f))
                            composer2.endReplaceGroup()
                        }
                    }
                }, composer1)
                // The content switches on state.paymentMethod, and the remembered lambda above
                // draws each target.
                Transitions.animatedContent(state.paymentMethod, fillWidth, null, null, null, null, content, composer1, 1572912, 60)
                Gaps.vertical(gap, composer1)
                val isSendOnNetwork = state.isSendOnNetwork
                val isExpanded = state.isExpanded
                // dirty shl 12 and 0x70000000 moves scope's slot (bits 16 to 18) to bits 28 to 30.
                // dirty shr 3 and 0x7e moves the slots for onInput and chooseNetwork (bits 4 to 9)
                // into bits 1 to 6 of the second flags.
                WithdrawalSummary.content(
                    state.inputValue, state.ticker, state.amount, state.networkName, state.titleKey, state.networkLogo,
                    state.availableBalance, isSendOnNetwork, scope, onInput, chooseNetwork, isExpanded, composer1,
                    6 or (dirty shl 12 and 0x70000000), dirty shr 3 and 0x7e
                )
                // The inner node is closed before its replace group ends, which keeps node and
                // group nesting in order.
                composer1.endNode()
                composer1.endReplaceGroup()
            }
            // Closes the outer column node. This runs in both the error and content branches.
            composer1.endNode()
        }
        // The restart object carries all six arguments and the original changed value.
        composer1.endRestartGroup()?.updateScope(
            BottomSheetRestart(onToggleVisibleTfAmount, onInput, chooseNetwork, animateBottomSheet, state, scope, changed)
        )
    }
}
