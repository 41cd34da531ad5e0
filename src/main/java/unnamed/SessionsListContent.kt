/*
 * Builds a confirmation screen inside a column: a toolbar, an optional title, one ItemHeader per
 * entry in state.inputs, and a submit action. Back navigation, edits and actions on each entry are
 * all sent through onItemClick via small remembered lambdas. The focus callback and field options
 * built at the top are shared by every ItemHeader. The submit action is enabled only while no
 * input is blank, and it shows state.isLoading.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

@Composable
fun ColumnScope.SessionsListContent(
    bg: Long,
    onItemClick: (StateEvent) -> Unit,
    title: String?,
    state: ComposeState,
    btnText: String,
    onClick: (List<BatchItem>) -> Unit,
    isAuto: Boolean
) {
    val fieldFocus = LocalFieldFocus.current
    // Remembered under fieldFocus, so this callback survives recompositions until the focus holder
    // changes. FieldActions and FieldOptions are not remembered and are built on every call.
    val focusCallback = remember(fieldFocus) { FocusCallback(fieldFocus, 1) }
    val fieldActions = FieldActions(null, focusCallback, 59)
    val fieldOptions = FieldOptions(false, 4, 6, 113)
    val keyboard = LocalKeyboard.current

    Column(modifier = Modifier.fillMaxSize().screenInsetsPadding()) {
        val colors = LocalAppColors.current
        Toolbar(
            containerColor = bg,
            navigationIcon = R.drawable.ic_left_arrow,
            onNavigationClick = remember(onItemClick) { EventLambda(0, onItemClick) },
            title = UiText.resource(R.string.ui_label_confirmation),
            titleColor = colors.textPrimary
        )

        // spacedBy(32dp) puts a 32dp gap between the title, each header, the button and the
        // trailing spacer.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(32.dp)
        ) {
            title?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(horizontal = Dimens.horizontalPadding),
                    color = LocalAppColors.current.textPrimary,
                    style = LocalAppTypography.current.body
                )
            }

            // Each map entry supplies its value and key to ItemHeader. Its two callbacks are
            // remembered under onItemClick and that entry, so each row keeps its own lambdas until
            // the entry changes.
            state.inputs.forEach { entry ->
                ItemHeader(
                    Modifier.padding(horizontal = Dimens.horizontalPadding),
                    bg,
                    entry.value,
                    entry.key,
                    fieldActions,
                    fieldOptions,
                    isAuto,
                    remember(onItemClick, entry) { EntryChangeLambda(0, onItemClick, entry) },
                    remember(onItemClick, entry) { EntryActionLambda(0, onItemClick, entry) }
                )
            }

            // the button stays disabled while any input is blank
            val hasBlankInput = state.inputs.values.any { it.text.isBlank() }
            // With isAuto the label is btnText, otherwise a fixed return label. An input whose
            // text is only spaces counts as blank, so a single entry like that keeps the action
            // disabled.
            TextAction(
                modifier = Modifier.padding(horizontal = Dimens.horizontalPadding).fillMaxWidth(),
                text = if (isAuto) UiText.Str(btnText) else UiText.resource(R.string.ui_button_return),
                enabled = !hasBlankInput,
                isLoading = state.isLoading,
                onClick = remember(keyboard, onItemClick, onClick, state) {
                    // The handler captures the keyboard, both callbacks and the current state, and
                    // is rebuilt whenever any of them changes.
                    ConfirmLambda(keyboard, onItemClick, onClick, state)
                }
            )

            // Because of spacedBy, this 16dp spacer sits 32dp below the button.
            Spacer(Modifier.height(16.dp))
        }
    }
}
