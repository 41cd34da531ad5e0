/*
 * Builds the promo code screen. ReferralScreen gets a Hilt PromoCodeViewModel, collects its state
 * with lifecycle awareness and hands that state and the view model's callbacks to ReferralContent,
 * which holds no state of its own. ReferralContent layers a slowly rotating glow background under
 * a column with a transparent toolbar and the promo code card. Two equal weighted spacers hold the
 * card at the vertical centre. PromoCodeInput stores no text: every edit, clear and activation
 * goes back up through its callbacks.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belvirel.bundle.R

/**
 * The caller owns promoCode, so the field only shows what the caller passes back after each
 * onPromoCodeChange.
 */
@Composable
fun PromoCodeInput(
    modifier: Modifier = Modifier,
    promoCode: String,
    isLoading: Boolean,
    onPromoCodeChange: (String) -> Unit,
    onActivate: () -> Unit,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // The first padding insets the card from the screen edges, and the background is drawn inside
    // that inset. The second padding spaces the content within the card. The caller's modifier is
    // chained after both paddings.
    Column(
        modifier = Modifier
            .padding(horizontal = HorizontalPadding)
            .background(LocalAppColors.current.surface, RoundedCornerShape(20))
            .padding(horizontal = HorizontalPadding, vertical = 32.dp)
            .then(modifier),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CircleIcon(
            iconRes = R.drawable.ic_belvirel,
            size = 40,
            backgroundColor = LocalAppColors.current.accent,
            iconColor = LocalAppColors.current.surface,
            iconSize = 19,
        )
        Text(
            text = stringResource(R.string.settings_referral_enjoy_bonuses_and_rewards_with_belvirel),
            color = LocalAppColors.current.textPrimary,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.body,
        )
        AppTextField(
            modifier = Modifier.fillMaxWidth(),
            value = promoCode,
            onValueChange = onPromoCodeChange,
            placeholder = UiText.resource(R.string.settings_referral_enter_your_promo_code),
            trailingIcon = {
                if (promoCode.isNotEmpty()) {
                    // Clearing goes through the same callback with an empty string. That also
                    // disables the Activate button, because it is enabled only while the code is
                    // non-empty.
                    IconButton(onClick = { onPromoCodeChange("") }) {
                        Icon(painterResource(R.drawable.ic_close), contentDescription = null)
                    }
                }
            },
        )
        // A code of only spaces still counts as non-empty here. The keyboard is hidden before
        // onActivate runs. If no keyboard controller is available, only onActivate is called.
        AppButton(
            modifier = Modifier.fillMaxWidth(),
            text = UiText.resource(R.string.settings_referral_activate),
            enabled = promoCode.isNotEmpty(),
            isLoading = isLoading,
            onClick = {
                keyboardController?.hide()
                onActivate()
            },
        )
    }
}

@Composable
fun AnimatedBackground() {
    val animation = rememberInfiniteTransition("background animation")

    // Rotates linearly from 0 to 360 degrees every 20 seconds, so after 5 seconds it is at 90.
    // Restarting at 0 shows no jump, since 0 and 360 are the same angle.
    val rotation by animation.animateFloat(
        0f,
        360f,
        infiniteRepeatable(
            tween(durationMillis = 20_000, easing = LinearEasing),
            RepeatMode.Restart
        ),
        label = "rotate degrees"
    )

    // Converts the screen size from dp to pixels so the glows can be placed at the corners. At
    // density 2, a 400dp width becomes 800px.
    val (screenWidth, screenHeight) = with(LocalDensity.current) {
        screenWidthDp().dp.toPx() to LocalConfiguration.current.screenHeightDp.dp.toPx()
    }
    // Each circle is 200dp in radius, while its gradient reaches transparent at 100dp.
    val (glowRadius, gradientRadius) = with(LocalDensity.current) {
        200.dp.toPx() to 100.dp.toPx()
    }

    // Builds a soft radial glow that fades from the given color to transparent
    val glowBrush = remember {
        { color: Color -> Brush.radialGradient(listOf(color, Color.Transparent), radius = gradientRadius) }
    }
    // Remembered without keys, so each brush is built once with the gradient radius from the first
    // composition.
    val firstBrush = remember { glowBrush(GlowPrimary.copy(alpha = 0.3f)) }
    val secondBrush = remember { glowBrush(GlowSecondary.copy(alpha = 0.3f)) }
    val thirdBrush = remember { glowBrush(GlowTertiary.copy(alpha = 0.3f)) }
    val fourthBrush = remember { glowBrush(GlowQuaternary.copy(alpha = 0.3f)) }

    // The background is applied before the graphics layer, so it stays still. Only the circles
    // drawn on the canvas rotate, around the layer's centre, and reading rotation inside the layer
    // block updates the transform without recomposing.
    Canvas(
        Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background)
            .graphicsLayer { rotationZ = rotation }
    ) {
        // One glow sits at each screen corner, so the rotation sweeps all four around the centre.
        drawCircle(firstBrush, glowRadius, Offset(0f, 0f))
        drawCircle(secondBrush, glowRadius, Offset(screenWidth, 0f))
        drawCircle(thirdBrush, glowRadius, Offset(0f, screenHeight))
        drawCircle(fourthBrush, glowRadius, Offset(screenWidth, screenHeight))
    }
}

@Composable
internal fun ReferralScreen(
    navigator: SettingsPromoCodeNavigator,
) {
    val viewModel = hiltViewModel<PromoCodeViewModel>()
    // Collection pauses while the lifecycle is below STARTED, and state keeps the last value it
    // received.
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()

    ReferralContent(
        state = state,
        onBackClick = navigator::navigateBack,
        onPromoCodeChange = { viewModel.onPromoCodeChanged(it) },
        onActivateClick = { viewModel.onActivate() },
    )
}


@Composable
internal fun ReferralContent(
    state: PromoCodeState,
    onBackClick: () -> Unit,
    onPromoCodeChange: (String) -> Unit,
    onActivateClick: () -> Unit,
) {
    // The clip keeps the rotated canvas, whose corners swing past the box edges, from drawing
    // outside the screen area.
    Box(
        modifier = Modifier.clip(RectangleShape)
    ) {
        AnimatedBackground()

        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // Transparent container colours let the animated background show behind the toolbar.
            Toolbar(
                containerColor = Color.Transparent,
                scrolledContainerColor = Color.Transparent,
                navigationIcon = R.drawable.ic_close,
                onNavigationClick = onBackClick,
                title = UiText.resource(R.string.settings_referral_promo_code),
                titleColor = LocalAppColors.current.textPrimary,
                actions = null,
            )

            // Together with the spacer after the card, this splits the leftover height equally.
            // With an 800px column, a 100px toolbar and a 300px card, 200px goes above and 200px
            // below.
            Spacer(Modifier.weight(1f))
            PromoCodeInput(
                promoCode = state.promoCode,
                isLoading = state.isLoading,
                onPromoCodeChange = onPromoCodeChange,
                onActivate = onActivateClick,
            )
            Spacer(Modifier.weight(1f))
        }
    }
}
