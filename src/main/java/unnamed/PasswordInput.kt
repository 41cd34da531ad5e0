/*
 * Composables for a password input: a labeled text field with a show or hide toggle, plus an
 * optional strength bar and length counter beneath it. PasswordField owns the visibility flag and
 * derives the masking transformation from it. It passes the caller's strength score to
 * StrengthIndicator, which lights up a fixed row of BriefStrengthSegment bars. The typed text
 * stays with the caller, which gets each accepted edit through onValueChange.
 */
package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

@Composable
fun BriefStrengthSegment(
    modifier: Modifier,
    active: Boolean,
    color: Color,
) {
    // Fades between the strength color and the divider color whenever the segment turns on or off.
    val animatedColor by animateColorAsState(
        targetValue = if (active) color else LocalAppColors.current.divider,
        label = "password strength color",
    )
    // The corner radius equals the height, so each segment is drawn as a pill.
    val height = 3.dp
    Box(
        modifier = modifier
            .height(height)
            .clip(RoundedCornerShape(height))
            .background(color = animatedColor),
    )
}

/**
 * Draws four equal-width segments, followed by a hint line and a character counter.
 */
@Composable
fun StrengthIndicator(
    modifier: Modifier,
    value: String,
    strength: Int,
    maxLength: Int,
    minLength: Int,
    segmentCount: Int,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(5.dp),
    ) {
        // Segment i is active when strength is at least i. With strength 3, segments 1 to 3 are
        // lit and segment 4 shows the divider color. With strength 0, none are lit.
        for (index in 1..4) {
            key(index) {
                BriefStrengthSegment(
                    modifier = Modifier.weight(weight = 1.0f),
                    active = strength >= index,
                    color = when (strength) {
                        1, 2 -> LocalAppColors.current.error
                        3 -> LocalAppColors.current.warning
                        else -> LocalAppColors.current.success
                    },
                )
            }
        }
    }

    Row(
        modifier = Modifier.fillMaxWidth()
    ) {
        Text(
            text = stringResource(R.string.ui_badge_at_least_one_uppercase_letter_and_one_digit),
            modifier = Modifier.weight(1.0f).padding(end = 8.0.dp),
            color = LocalAppColors.current.textSecondary,
            style = LocalAppTypography.current.caption,
        )

        // Compares the current length against the minimum. Five typed characters with minLength 8
        // show "5/8".
        Text(
            text = "${value.length}/$minLength",
            color = LocalAppColors.current.textSecondary,
            style = LocalAppTypography.current.caption,
        )
    }
}

@Composable
fun PasswordField(
    modifier: Modifier = Modifier,
    textFieldModifier: Modifier = Modifier,
    label: String,
    value: String,
    supportingText: UiText? = null,
    onValueChange: (String) -> Unit,
    placeholderText: UiText = UiText.resource(R.string.ui_input_enter_password),
    enabled: Boolean = true,
    readOnly: Boolean = false,
    isError: Boolean = false,
    showPasswordStrength: Boolean = false,
    passwordStrength: Int = 0,
    maxLength: Int = 64,
    minLength: Int = 8,
    keyboard: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    // Visibility is remembered for as long as this field stays in composition. It starts hidden,
    // so the password is masked by default.
    val passwordVisible = remember { mutableStateOf(false) }

    val trailingIcon: @Composable () -> Unit = {
        val onToggle = remember { { passwordVisible.value = !passwordVisible.value } }
        IconButton(onClick = onToggle) {
            IconPasswordVisibility(visible = passwordVisible.value)
        }
    }

    // Masks the input unless the user toggled it visible
    val visualTransformation = remember {
        // derivedStateOf builds a new transformation only when the visibility flag flips, not on
        // every recomposition.
        derivedStateOf {
            if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation()
        }
    }

    Column(
        modifier = modifier
    ) {
        LabeledIconRow(
            modifier = Modifier,
            label = UiText.Str(label),
            hint = supportingText?.let { LabeledComponentText(it, color = LocalAppColors.current.error) },
        ) {
            AppTextField(
                modifier = textFieldModifier.fillMaxWidth(),
                value = value,
                onValueChange = { if (it.length <= maxLength) onValueChange(it) },
                placeholder = placeholderText,
                trailingIcon = trailingIcon,
                enabled = enabled,
                readOnly = readOnly,
                isError = isError,
                textStyle = LocalAppTypography.current.body,
                visualTransformation = visualTransformation.value,
                keyboardOptions = keyboard,
                keyboardActions = keyboardActions,
            )
        }

        // The strength row appears only when requested. passwordStrength drives how many segments
        // light up.
        if (showPasswordStrength) {
            StrengthIndicator(
                modifier = Modifier.padding(bottom = 4.dp),
                value = value,
                strength = passwordStrength,
                maxLength = maxLength,
                minLength = minLength,
                segmentCount = 0,
            )
        }
    }
}
