/*
 * Builds a confirmation screen in Compose. NavigateBackButton turns a ConfirmDomainSuccessHandler
 * into a plain callback and passes it to SubmitSuccessContent, which holds no state and only lays
 * out a toolbar above a centred card. Colors and text styles come from LocalAppColors and
 * LocalAppTypography, so the look follows whatever theme the composition provides. The file opts
 * in to the experimental Material 3 API as a whole.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/**
 * The "submitted" screen: a close button over a card (like icon, "Good!", what was submitted, when the
 * merchant hears back) and "OK, great"; both buttons leave through the same callback.
 */
object SubmitSuccessScreens {
    /** Screen.ConfirmDomainSuccess: leaving it goes back through the handler. */
    @Composable
    fun NavigateBackButton(handler: ConfirmDomainSuccessHandler) {
        // remember keyed on handler returns the same method reference on every recomposition until
        // a different handler arrives, so SubmitSuccessContent gets a stable callback.
        val onBack = remember(handler) { handler::navigateBack }
        SubmitSuccessContent(onBack)
    }

    @Composable
    fun SubmitSuccessContent(onClick: () -> Unit) {
        val colors = LocalAppColors.current
        val typography = LocalAppTypography.current
        // The card area fills the screen below the top bar, less the bottom system inset.
        val bottomInset = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
        // screenHeightDp covers the whole screen, so the box height comes from subtraction. For
        // example, an 800 dp screen with a 56 dp toolbar height and a 24 dp inset gives 720 dp.
        val screenHeight = LocalConfiguration.current.screenHeightDp.dp
        Column(Modifier.fillMaxSize()) {
            Toolbar(
                containerColor = colors.background,
                navigationIcon = R.drawable.ic_close,
                onNavigationClick = onClick,
            )
            // background comes before padding, so the padded side margins are painted too, and
            // contentAlignment centres the card both ways inside the fixed height.
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(screenHeight - Dimens.toolbarHeight - bottomInset)
                    .background(colors.background)
                    .padding(horizontal = Dimens.horizontalPadding),
                contentAlignment = Alignment.Center,
            ) {
                // Order matters here. shadow comes first and draws outside the rounded shape, clip
                // then trims the card color to the 16 dp corners, and padding comes last so it
                // insets only the content.
                Column(
                    Modifier
                        .shadow(20.dp, RoundedCornerShape(16.dp), ambientColor = Color.Black.copy(alpha = 0.05f), spotColor = Color.Black.copy(alpha = 0.05f))
                        .clip(RoundedCornerShape(16.dp))
                        .background(colors.card)
                        .fillMaxWidth()
                        .padding(horizontal = Dimens.horizontalPadding, vertical = 56.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // A null content description leaves this decorative icon unread by
                    // accessibility services.
                    Image(painter = painterResource(R.drawable.ic_submit_like), contentDescription = null)
                    Text(
                        text = stringResource(R.string.merchant_create_submit_good),
                        modifier = Modifier.padding(top = 32.dp),
                        color = colors.textPrimary,
                        style = typography.title,
                    )
                    Text(
                        text = stringResource(R.string.merchant_create_submit_sub_text),
                        modifier = Modifier.padding(top = 4.dp, bottom = 16.dp),
                        color = colors.textPrimary,
                        textAlign = TextAlign.Center,
                        style = typography.subtitle,
                    )
                    Text(
                        text = stringResource(R.string.merchant_create_submit_message),
                        color = colors.textSecondary,
                        textAlign = TextAlign.Center,
                        style = typography.body,
                    )
                    // Only the modifier, text and onClick are given; every other AppButton
                    // parameter keeps its default.
                    AppButton(
                        modifier = Modifier.padding(top = 32.dp),
                        text = UiText.resource(R.string.ok_great),
                        onClick = onClick,
                    )
                }
            }
        }
    }
}
