/*
 * Renders a travel rule status card in Compose. statusContent shows confirmContent with an action
 * button until state.confirmed is true. After that it shows waitingContent while state.completed
 * is null, then resultContent with a success or cancellation message. The panels crossfade when
 * confirmed changes.
 */
package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

@Composable
fun statusContent(modifier: Modifier = Modifier, state: TravelRuleState, onAction: ResultSupplier<Unit>) {
    // The card fills the width, with the theme's card background in a 16dp rounded shape and
    // SmallSpacing inside.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(ThemeHost.systemBarsStyleLocal.current.cardBackground, RoundedCornerShape(16.dp))
            .padding(Dimens.SmallSpacing),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // completed true gives a check icon in the accent colour, false gives a close icon in the
        // negative colour, and null gives no model, which selects the waiting panel.
        val model = when (state.completed) {
            true -> {
                ReviewAnswerUiModel(
                    icon = R.drawable.ic_check,
                    tint = ThemeHost.systemBarsStyleLocal.current.accent,
                    title = StringValues.stringResource(R.string.travel_rule_card_title_completed),
                    subTitle = StringValues.stringResource(R.string.travel_rule_card_sub_title_completed)
                )
            }

            false -> {
                ReviewAnswerUiModel(
                    icon = R.drawable.ic_close,
                    tint = ThemeHost.systemBarsStyleLocal.current.negative,
                    title = StringValues.stringResource(R.string.travel_rule_card_title_canceled),
                    subTitle = StringValues.stringResource(R.string.travel_rule_card_sub_title_canceled)
                )
            }

            null -> null
        }
        // rememberUpdatedState lets the AnimatedContent lambda read the model from the latest
        // composition, so a change in completed alone updates the shown panel without a new target
        // state.
        val modelState = rememberUpdatedState(model)
        // Only confirmed drives the transition; heightIn gives each panel a height of at least
        // 140dp.
        AnimatedContent(
            targetState = state.confirmed,
            modifier = Modifier.fillMaxWidth().heightIn(min = 140.dp),
            transitionSpec = { fadeIn() togetherWith fadeOut() },
        ) { confirmed ->
            val result = modelState.value
            // Branch order matters: an unconfirmed state shows the confirm panel even if completed
            // is already set, while confirmed=true with completed=false shows the close icon.
            if (!confirmed) {
                confirmContent(onAction)
            } else if (result == null) {
                waitingContent()
            } else {
                resultContent(result)
            }
        }
    }
}

/**
 * Shows a spinner over a waiting title and subtitle, centred in a full-width column.
 */
@Composable
fun waitingContent() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A round-capped accent indicator, 52.5dp square.
        Indicator(
            modifier = Modifier.size(52.5.dp),
            strokeCap = StrokeCap.Round,
            width = 8,
            color = ThemeHost.systemBarsStyleLocal.current.accent,
        );

        Spacer(modifier = Modifier.height(22.dp));
        Text(
            text = StringValues.stringResource(R.string.travel_rule_card_title_waiting),
            color = ThemeHost.systemBarsStyleLocal.current.textPrimary,
            textAlign = TextAlign.Center,
            style = ThemeHost.contextLocal.current.titleBig
        );

        Spacer(modifier = Modifier.height(4.dp));

        Text(
            text = StringValues.stringResource(R.string.travel_rule_card_sub_title_waiting),
            color = ThemeHost.systemBarsStyleLocal.current.textPrimary,
            style = ThemeHost.contextLocal.current.bodyLarge
        )
    }
}

/**
 * A null model draws nothing; statusContent passes only non-null models.
 */
@Composable
fun resultContent(
    model: ReviewAnswerUiModel?
) {
    if (model == null) return
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon is drawn at 24dp in the theme's onAccent colour, inside a 64dp circle filled
        // with the model's tint.
        Box(
            modifier = Modifier.size(64.dp).background(model.tint, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            TintedIcon(
                modifier = Modifier.size(24.dp),
                icon = model.icon,
                tint = ThemeHost.systemBarsStyleLocal.current.onAccent
            );
        }

        Spacer(
            modifier = Modifier.height(Dimens.SmallSpacing)
        );

        // Title and subtitle are taken from the model as resolved in statusContent.
        Text(
            text = model.title,
            color = ThemeHost.systemBarsStyleLocal.current.textPrimary,
            textAlign = TextAlign.Center,
            style = ThemeHost.contextLocal.current.titleBig
        );

        Text(
            text = model.subTitle,
            color = ThemeHost.systemBarsStyleLocal.current.textPrimary,
            textAlign = TextAlign.Center,
            style = ThemeHost.contextLocal.current.bodyLarge
        )
    }
}

/**
 * Asks the user to confirm, showing a warning-tinted alert icon, a title, a subtitle and then a
 * full-width button.
 */
@Composable
fun confirmContent(
    onAction: ResultSupplier<Unit>,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TintedIcon(
            modifier = Modifier.size(64.dp),
            icon = R.drawable.ic_alert_circle,
            tint = ThemeHost.systemBarsStyleLocal.current.warning
        );

        Spacer(
            modifier = Modifier.height(Dimens.SmallSpacing)
        );

        Text(
            text = StringValues.stringResource(R.string.travel_rule_card_title_confirm),
            color = ThemeHost.systemBarsStyleLocal.current.textPrimary,
            textAlign = TextAlign.Center,
            style = ThemeHost.contextLocal.current.titleBig
        );


        Text(
            text = StringValues.stringResource(R.string.travel_rule_card_sub_title_confirm),
            color = ThemeHost.systemBarsStyleLocal.current.textPrimary,
            style = ThemeHost.contextLocal.current.bodyLarge
        );

        Spacer(
            modifier = Modifier.height(16.dp)
        );

        // onAction is handed to the button as its click handler and runs on every tap; this is the
        // only place the card calls it.
        ActionButton(
            modifier = Modifier.fillMaxWidth(),
            text = StringValues.resourceValue(R.string.travel_rule_confirm_wallet_button_text),
            onClick = onAction,
        )
    }
}
