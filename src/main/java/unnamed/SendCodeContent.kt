/*
 * Composable body of a code-confirmation screen driven by ConfirmationViewModel and a
 * ConfirmationUiState holder. It builds texts from the sign-up recipient, collects view-model
 * events, runs a start effect over the items, shows a loading dialog, and then lays out an outer
 * column with a toolbar and a scrollable inner column. The inner column holds an optional
 * description, one code field per entry of the state's codes map, and a confirm button shown only
 * when codes exist. Each callback is read back from the composer and rebuilt only when one of its
 * captured inputs changes or nothing has been stored yet.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@Suppress("UNCHECKED_CAST")
class SendCodeContent(
    val recipient: Confirmation.CustomType.SignUp?,
    val screenState: ConfirmationViewModel,
    val onBack: oN0<Unit>,
    val items: ArrayList<*>,
    onItemAction: Function2<*, *, *>,
    val onConfirm: oN0<Unit>,
    val uiStateHolder: lE1<ConfirmationUiState>,
) : DN0<HW, Composer, Int, Unit> {
    /**
     * Unchecked cast of the constructor argument, which is later passed to ItemsEffect as a
     * two-argument function.
     */
    val onItemAction: jO2 = onItemAction as jO2

    override fun invoke(scope: HW, composer: Composer, changed: Int) {
        // 0x11 is 17: changed = 16 (bit 4 set, bit 0 clear) together with composer.t() takes the
        // y() branch and draws nothing, while changed = 17 gives 17 and draws the screen.
        if ((changed and 0x11) == 16 && composer.t()) {
            composer.y()
        } else {
            val coroutineScope = eK2.u(composer)
            composer.L(-1501241356)
            val recipient = this.recipient
            // A WithLogin recipient gets a description made of the sent-code text, a space and its
            // shortLogin, plus the create-account button text; a null recipient gets neither, so
            // the description is hidden and the button falls back to the confirm label.
            val texts =
                when (recipient) {
                    is Confirmation.CustomType.SignUp.WithLogin ->
                        ConfirmationTexts(
                            UiTexts.string(com.belvirel.bundle.R.string.auth_we_send_code_to, composer) + " " +
                                recipient.shortLogin,
                            UiTexts.string(com.belvirel.bundle.R.string.ui_buttons_create_an_account, composer),
                        )
                    null -> ConfirmationTexts(null, null)
                }
            composer.D()
            val viewModel = screenState
            composer.L(-355905333)
            // The event handler captures both coroutineScope and onBack, so a change in either
            // replaces the stored instance.
            val backChanged = composer.k(coroutineScope) or composer.K(onBack)
            var eventHandler = composer.f()
            val emptyValue = Composer.a.a
            if (backChanged || eventHandler === emptyValue) {
                eventHandler = ScopedCallback(2, coroutineScope, onBack)
                composer.E(eventHandler)
            }
            composer.D()
            // Every event from viewModel.events goes to this scoped handler.
            EventsEffect.collect(viewModel.events, eventHandler as Function1<Any?, Unit>, composer, 0)
            composer.L(-355896805)
            // The start action is rebuilt when the view model, the items list or the item callback
            // changes, and StartEffect receives the current instance.
            val itemsChanged = composer.K(viewModel) or composer.k(items) or composer.k(onItemAction)
            var startAction = composer.f()
            if (itemsChanged || startAction === emptyValue) {
                startAction = ItemsEffect(viewModel, items, onItemAction as Function2<Any?, Any?, Any?>)
                composer.E(startAction)
            }
            composer.D()
            StartEffect.launch(startAction as oN0<Unit>, composer, 0)
            // This isLoading read drives the loading dialog; the button further down reads the
            // holder again on its own.
            val isLoading = uiStateHolder.value.isLoading
            composer.L(-355888275)
            val confirmChanged = composer.K(onConfirm)
            var dismissAction = composer.f()
            if (confirmChanged || dismissAction === emptyValue) {
                dismissAction = CallbackAction(onConfirm, 0)
                composer.E(dismissAction)
            }
            composer.D()
            // The action handed to the loading dialog is CallbackAction(onConfirm, 0), so
            // onConfirm is wired here as well as into the toolbar.
            LoadingDialog.show(0, 0, dismissAction as oN0<Unit>, composer, isLoading)
            val focusManager = composer.w(G10.g_3) as rK0
            composer.L(-355882773)
            val focusChanged = composer.k(focusManager)
            var doneAction = composer.f()
            if (focusChanged || doneAction === emptyValue) {
                // The done action is keyed only on the focus manager, and the keyboardActions
                // built from it are shared by every code field below.
                doneAction = FocusManagerAction(focusManager, 2)
                composer.E(doneAction)
            }
            composer.D()
            val keyboardActions = Wa1(null, doneAction as Function1<Any?, Unit>, 59)
            val keyboardOptions = ab1(false, 4, 6, 113)
            val modifier = Modifier
            // The outer column gets fraction 1.0f, and its measure policy pairs Ao.c with wb.a.m,
            // which the inner column reuses.
            val columnModifier = androidx.compose.foundation.layout.i.c(modifier, 1.0f)
            val verticalArrangement = Ao.c
            val horizontalAlignment = wb.a.m
            val measurePolicy = FW.a(verticalArrangement, horizontalAlignment, composer, 0)
            val keyHash = composer.F()
            val localMap = composer.B()
            val materializedModifier = androidx.compose.ui.c.c(composer, columnModifier)
            val nodeFactory = Y00.a.b_4
            if (composer.u() == null) {
                QT2.k()
            }
            composer.s()
            if (composer.m()) {
                composer.l(nodeFactory)
            } else {
                composer.C()
            }
            val setMeasurePolicy = Y00.a.g_3
            A93.l(composer, measurePolicy, setMeasurePolicy)
            val setLocalMap = Y00.a.f_3
            A93.l(composer, localMap, setLocalMap)
            val setKeyHash = Y00.a.j
            // The key hash is written whenever m() is true or the value read back differs from the
            // current hash.
            if (composer.m() || composer.f() != keyHash) {
                CompositionHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = Y00.a.d_3
            A93.l(composer, materializedModifier, setModifier)
            val title = UiText.resource(com.belvirel.bundle.R.string.ui_label_confirmation)
            val colorsLocal = ThemeLocals.colors
            val backgroundColor = (composer.w(colorsLocal) as AppColors).background
            val iconTint = IconTint.Solid((composer.w(colorsLocal) as AppColors).textPrimary)
            val closeIcon: Int? = com.belvirel.bundle.R.drawable.ic_close
            // Starts false and becomes true only inside the button block, so it stays false when
            // no codes exist.
            var enabled = false
            // The toolbar gets the background colour, ic_close, a title and a solid textPrimary
            // tint, with onConfirm as its click callback.
            Toolbar.render(
                null, null, false, null, backgroundColor, 0L, null, 0.0f, 0.0f, 0.0f, closeIcon, false, null,
                onConfirm, null, null, null, null, false, title, 0, null, null, null, 0.0f, null, null, iconTint,
                null, false, null, null, composer, 0, 0, 0, 0, 2012732399, 1,
            )
            // The inner column scrolls with state from pV2.k and spaces its children by Ao.g(32)
            // instead of the outer arrangement.
            val scrollModifier = pV2.t(modifier, pV2.k(composer))
            val contentPolicy = FW.a(Ao.g(32), horizontalAlignment, composer, 6)
            val contentKeyHash = composer.F()
            val contentLocalMap = composer.B()
            val contentModifier = androidx.compose.ui.c.c(composer, scrollModifier)
            if (composer.u() == null) {
                QT2.k()
            }
            composer.s()
            if (composer.m()) {
                composer.l(nodeFactory)
            } else {
                composer.C()
            }
            A93.l(composer, contentPolicy, setMeasurePolicy)
            A93.l(composer, contentLocalMap, setLocalMap)
            if (composer.m() || composer.f() != contentKeyHash) {
                CompositionHelpers.updateKeyHash(contentKeyHash, composer, contentKeyHash, setKeyHash)
            }
            A93.l(composer, contentModifier, setModifier)
            composer.L(-210794892)
            // The description is drawn only for a WithLogin recipient, padded horizontally by
            // Dimens.horizontalPadding in the body style.
            val description = texts.description
            if (description != null) {
                val textModifier =
                    androidx.compose.foundation.layout.g.h(modifier, Dimens.horizontalPadding, 0.0f, 2)
                val textStyle = (composer.w(ThemeLocals.typography) as AppTypography).body
                nT2.b(
                    description, textModifier, (composer.w(colorsLocal) as AppColors).textPrimary, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65528,
                )
            }
            composer.D()
            composer.L(-210783016)
            // One CodeInputField per codes entry, in the map's iteration order; both callbacks
            // capture the entry, so each field keeps its own cached pair, rebuilt when its entry
            // or the view model changes.
            for (entry in uiStateHolder.value.codes.entries) {
                val itemBackground = (composer.w(ThemeLocals.colors) as AppColors).background
                val itemModifier =
                    androidx.compose.foundation.layout.g.h(modifier, Dimens.horizontalPadding, 0.0f, 2)
                val value = entry.value
                val key = entry.key
                composer.L(-76153216)
                val valueCallbackChanged = composer.K(viewModel) or composer.k(entry)
                var onValueChange = composer.f()
                if (valueCallbackChanged || onValueChange === emptyValue) {
                    onValueChange = EntryValueCallback(viewModel, entry)
                    composer.E(onValueChange)
                }
                composer.D()
                composer.L(-76163872)
                val entryCallbackChanged = composer.K(viewModel) or composer.k(entry)
                var onEntryAction = composer.f()
                if (entryCallbackChanged || onEntryAction === emptyValue) {
                    onEntryAction = EntryCallback(1, viewModel, entry)
                    composer.E(onEntryAction)
                }
                composer.D()
                CodeInputField.show(
                    itemModifier, itemBackground, value, key, keyboardActions, keyboardOptions, false,
                    onValueChange as Function1<Any?, Unit>, onEntryAction as Function1<Any?, Unit>,
                    composer, 196608, 64,
                )
            }
            composer.D()
            val codes = uiStateHolder.value.codes
            // An empty codes map yields null here, which skips the button and the spacer after it.
            val nonEmptyCodes = if (codes.isEmpty()) null else codes
            composer.L(-210744711)
            if (nonEmptyCodes != null) {
                val buttonModifier =
                    androidx.compose.foundation.layout.i.d(
                        androidx.compose.foundation.layout.g.h(modifier, Dimens.horizontalPadding, 0.0f, 2),
                        1.0f,
                    )
                // loading is passed to the button on its own, while the enabled check below reads
                // isLoading from the holder again.
                val loading = uiStateHolder.value.isLoading
                val currentCodes = uiStateHolder.value.codes
                // The button is enabled only when every code is filled in and nothing is loading
                val hasBlankCode = currentCodes.entries.any { mK2.L(it.value.code) }
                if (!hasBlankCode && !uiStateHolder.value.isLoading) {
                    enabled = true
                }
                val buttonText = texts.buttonText
                // The WithLogin button text is used when present; otherwise the generic confirm
                // resource is used.
                val label =
                    if (buttonText != null) {
                        UiText.Str(buttonText)
                    } else {
                        StringValues.fromResource(com.belvirel.bundle.R.string.ui_buttons_confirm)
                    }
                composer.L(-76122809)
                // The click action captures the coroutine scope and the view model and is rebuilt
                // when either changes.
                val clickChanged = composer.k(coroutineScope) or composer.K(viewModel)
                var onClick = composer.f()
                if (clickChanged || onClick === emptyValue) {
                    onClick = ScopedViewModelAction(1, coroutineScope, viewModel)
                    composer.E(onClick)
                }
                composer.D()
                PrimaryButton.show(
                    buttonModifier, null, null, label, enabled, loading, null, null, null, null, null, null, null,
                    onClick as oN0<Unit>, composer, 0, 0, 8134,
                )
                // A 16-unit spacer follows the button and is drawn only together with it.
                LayoutHelpers.spacer(composer, 1074020531, modifier, 16, composer)
            }
            composer.D()
            // There are two J() calls, one for each of the two column nodes opened above, the
            // inner column first.
            composer.J()
            composer.J()
        }
    }
}
