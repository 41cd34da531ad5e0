/*
 * Opens a URL in a Custom Tab from a composable, taking the context from LocalContext. Each
 * non-null option in CustomTabsOptions is copied onto the builder or onto its intent as an extra,
 * and each null option leaves the builder's own setting. After building, the intent gets the URL
 * as its data and is started with the tab's start animation bundle.
 */
package unnamed

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

internal object CustomTabsLauncher {
    @JvmStatic
    @Composable
    fun launch(url: String, showTitle: Boolean, options: CustomTabsOptions, style: IosSettings) {
        val context = LocalContext.current
        val builder = CustomTabsIntentBuilder()
        val intent = builder.intent
        val titleVisibility = options.titleVisibility
        if (titleVisibility != null) {
            // Title visibility is sent as an Int, with true as 1 and false as 0, unlike the
            // Boolean url-bar extra below.
            val idx = if (titleVisibility) 1 else 0
            intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", idx)
        }
        val urlBarHiding = options.urlBarHiding
        if (urlBarHiding != null) {
            intent.putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", urlBarHiding)
        }
        val shareState = options.shareState
        if (shareState != null) {
            // The enum cases map in declaration order to share-state codes 0, 1 and 2.
            when (shareState) {
                ShareState.SHARE_STATE_DEFAULT -> {
                    builder.setShareState(0)
                }

                ShareState.SHARE_STATE_ON -> {
                    builder.setShareState(1)
                }

                ShareState.SHARE_STATE_OFF -> {
                    builder.setShareState(2)
                }
            }
        }
        val colorScheme = options.colorScheme
        if (colorScheme != null) {
            builder.colorScheme = colorScheme
        }
        val cornerRadius = options.cornerRadiusDp
        if (cornerRadius != null) {
            // A radius outside 0..16 throws IllegalArgumentException before anything launches; for
            // example 20 fails here, while 0 and 16 pass.
            require(cornerRadius >= 0 && cornerRadius <= 16) { "Invalid value for the cornerRadiusDp argument" }
            intent.putExtra("androidx.browser.customtabs.extra.TOOLBAR_CORNER_RADIUS_DP", cornerRadius)
        }
        val closeButtonPosition = options.closeButtonPosition
        if (closeButtonPosition != null) {
            val position = when (closeButtonPosition) {
                CloseButtonPosition.DEFAULT -> 0
                CloseButtonPosition.START -> 1
                CloseButtonPosition.END -> 2
            }
            require(position >= 0 && position <= 2) { "Invalid value for the position argument" }
            intent.putExtra("androidx.browser.customtabs.extra.CLOSE_BUTTON_POSITION", position)
        }
        val themeMode = options.themeMode
        if (themeMode != null) {
            when (themeMode) {
                BrowserTheme.System -> {
                    builder.setTheme(0)
                }

                BrowserTheme.Light -> {
                    builder.setTheme(1)
                }

                BrowserTheme.Dark -> {
                    builder.setTheme(2)
                }
            }
        }
        val customTabsIntent = builder.build()
        val intent2 = customTabsIntent.intent
        if (showTitle) {
            // This assignment replaces every flag already on the built intent rather than adding
            // to them, and it happens only when showTitle is true.
            intent2.flags = 268435456
        }
        intent2.data = Uri.parse(url)
        context.startActivity(intent2, customTabsIntent.startAnimationBundle)
    }
}
