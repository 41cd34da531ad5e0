// The pieces the on-ramp widget screen (ReceiveViaScreens.kt) draws with: its layout, texts, icon,
// buttons, spinner, back handling, and the widget itself (Label: the ramp's page in a WebView).
package unnamed

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

/** A screen of [containerColor] with [content] on top and [body] under it, given its padding. */
@Composable
fun PanelLayout(containerColor: Color, content: @Composable () -> Unit, body: @Composable (PaddingValues) -> Unit) {
    Scaffold(topBar = content, containerColor = containerColor) { padding -> body(padding) }
}

/** A string resource with its format arguments. */
@Composable
fun resource(@StringRes id: Int, formatArgs: Array<out Any> = emptyArray()): String = stringResource(id, *formatArgs)

@Composable
fun ThemedText(text: String, style: TextStyle, color: Color, textAlign: TextAlign? = null) {
    Text(text = text, style = style, color = color, textAlign = textAlign)
}

/** [icon] tinted in a round badge of [backgroundColor], the icon [iconSize] dp across. */
@Composable
fun CloseIcon(@DrawableRes icon: Int, tint: Color, backgroundColor: Color, iconSize: Int) {
    Box(Modifier.size(48.dp).background(backgroundColor, CircleShape), contentAlignment = Alignment.Center) {
        Icon(painterResource(icon), contentDescription = null, tint = tint, modifier = Modifier.size(iconSize.dp))
    }
}

@Composable
fun RefreshButton(text: UiText, onClick: () -> Unit) {
    AppButton(text = text, onClick = onClick)
}

@Composable
fun Progress(modifier: Modifier, color: Color) {
    CircularProgressIndicator(modifier = modifier, color = color)
}

/** Takes the system back press. */
@Composable
fun BackPressEffect(onBack: () -> Unit) {
    BackHandler(onBack = onBack)
}

/** A ramp's name as shown: its first letter upper-case. */
fun formatRampName(rampName: String): String = rampName.replaceFirstChar(Char::uppercaseChar)

/** The ramp's widget: the page at [text] in a WebView; with no link nothing loads. */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun Label(modifier: Modifier, text: String?) {
    AndroidView(
        modifier = modifier,
        factory = { context ->
            WebView(context).apply {
                webViewClient = WebViewClient()
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
            }
        },
        update = { view -> if (text != null && view.url != text) view.loadUrl(text) },
    )
}
