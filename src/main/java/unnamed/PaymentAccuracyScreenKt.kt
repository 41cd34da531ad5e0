/*
 * Displays a screen where the user sets a payment accuracy with a slider and then applies it. The
 * route gets its view model through Hilt, collects state with lifecycle awareness, forwards
 * one-off effects to the navigation listener, and sends ScreenStarted once with the screen config.
 * The content composable is driven by the accuracy and loading values it receives and reports
 * slider changes, back and apply through callbacks, keeping only a local copy of the slider value
 * for its labels.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belvirel.bundle.R
import com.belvirel.corenavigation.Screen

@Composable
fun PaymentAccuracyRoute(navigation: PaymentAccuracyListener) {
    val viewModel = hiltViewModel<PaymentAccuracyViewModel>()
    // Collection pauses while the lifecycle is below STARTED, and reading state.value below makes
    // the route recompose on each new state.
    val state = viewModel.stateFlow.collectAsStateWithLifecycle()

    CollectEvents(viewModel.effectFlow) { event -> navigation.handleEvent(event) }
    // Keyed on Unit, this runs once when the route enters composition, not on recomposition;
    // navigation.config must be a Screen.PaymentAccuracy, or the cast throws.
    LaunchedEffect(Unit) {
        viewModel.onEvent(PaymentAccuracyEvent.ScreenStarted(navigation.config as Screen.PaymentAccuracy))
    }

    PaymentAccuracyContent(
        accuracy = state.value.accuracy,
        isLoading = state.value.isLoading,
        onValueChange = { viewModel.onValueChange(it) },
        onBack = navigation::navigateBack,
        onApply = { viewModel.onApply() },
    )
}

@Composable
fun PaymentAccuracyContent(
    accuracy: Double,
    onValueChange: (Double) -> Unit,
    onBack: () -> Unit,
    onApply: () -> Unit,
    isLoading: Boolean,
) {
    // Keyed on accuracy, so a new value from the view model resets this copy; between such updates
    // it follows the slider at once, so the labels don't wait for the round trip through the view
    // model.
    val currentAccuracy = remember(accuracy) { mutableDoubleStateOf(accuracy) }
    Column(Modifier.fillMaxSize().background(LocalAppColors.current.background)) {
        Toolbar(
            containerColor = LocalAppColors.current.background,
            scrolledContainerColor = LocalAppColors.current.background,
            navigationIcon = R.drawable.ic_close,
            onNavigationClick = onBack,
            title = UiText.resource(R.string.payments_accuracy),
            titleColor = LocalAppColors.current.textPrimary,
        )
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Column(
                modifier = Modifier.fillMaxSize().padding(horizontal = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    stringResource(R.string.payment_accuracy_slider_title),
                    color = LocalAppColors.current.textPrimary,
                    textAlign = TextAlign.Center,
                    style = LocalAppTypography.current.title,
                )
                // The slider and the percentage label share this box, so the label is drawn
                // centered over the slider; with 400dp available, the slider gets 300dp.
                BoxWithConstraints(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 40.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // The slider takes three quarters of the available width
                    SliderBlock(
                        modifier = Modifier.width(maxWidth - maxWidth / 4),
                        value = accuracy,
                        onValueChange = { value ->
                            currentAccuracy.doubleValue = value
                            onValueChange(value)
                        },
                    )
                    // The double's string form is followed by a literal 0 and a percent sign, so
                    // 5.0 shows as 5.00% and 0.5 as 0.50%.
                    Text(
                        "${currentAccuracy.doubleValue}0%",
                        modifier = Modifier.align(Alignment.Center),
                        color = LocalAppColors.current.textPrimary,
                        style = LocalAppTypography.current.body,
                    )
                }
                // The current slider value is passed as the format argument of this text resource.
                Text(
                    stringResource(R.string.payment_accuracy_slider_text, currentAccuracy.doubleValue),
                    color = LocalAppColors.current.textPrimary,
                    textAlign = TextAlign.Center,
                    style = LocalAppTypography.current.bodyMedium,
                )
                Text(
                    stringResource(R.string.payment_accuracy_slider_text_sub_text),
                    color = LocalAppColors.current.textSecondary,
                    textAlign = TextAlign.Center,
                    style = LocalAppTypography.current.caption,
                )
                // While loading, the button is disabled and shows its progress state, so apply
                // cannot be tapped again until loading ends.
                AppButton(
                    modifier = Modifier.padding(top = 32.dp).fillMaxWidth(),
                    text = UiText.resource(R.string.apply),
                    enabled = !isLoading,
                    isLoading = isLoading,
                    onClick = onApply,
                )
            }
        }
    }
}
