/*
 * Compose UI for receiving funds. ReceiveRoute gets a ReceiveQrViewModel through Hilt and connects
 * back and copy actions to the handler and view model. It then passes the current address to
 * AddressContent. AddressContent always draws the toolbar, and only when the address is non-empty
 * does it add a QR code, the address text and a copy button. BrandLogo is a separate piece: the
 * logo icon inside two nested rounded boxes. All colours and text styles come from ThemeHost
 * composition locals.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R

@Composable
fun BrandLogo(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .background(color = ThemeHost.systemBarsStyleLocal.current.background, shape = RoundedCornerShape(16.dp))
            .padding(6.dp)
            .background(color = ThemeHost.systemBarsStyleLocal.current.content, shape = RoundedCornerShape(10.dp))
            .padding(6.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The icon uses its own modifier, so any size or padding given to BrandLogo applies only
        // to the outer box.
        TintedIcon(
            modifier = Modifier.size(32.dp).align(Alignment.Center),
            icon = R.drawable.ic_belvirel,
            tint = ThemeHost.systemBarsStyleLocal.current.onContent
        )
    }
}

@Composable
fun ReceiveRoute(handler: ReadyToScanQrCodeHandler){
    val viewModel: ReceiveQrViewModel = hiltViewModel()
    val context = LocalContext.current

    // Keyed on viewModel and handler, so the same lambda is reused across recompositions until one
    // of them changes; the system back gesture and the toolbar arrow both end in
    // handler.navigateBack().
    val onBack = remember(viewModel, handler) {
        {
            handler.navigateBack()
        }
    }
    BackHandler(onBack = onBack)

    // The method reference is remembered per handler, so the toolbar receives a stable callback.
    val onBackClick = remember(handler) { handler::navigateBack }

    // The address is read from the view model's state each time this composable runs and is passed
    // down unchanged.
    val address = viewModel.state.value
    // Copying needs a Context, so the callback is rebuilt when either the context or the view
    // model changes.
    val onCopyClick = remember(context, viewModel) {
        {
            viewModel.copy(context)
        }
    }
    AddressContent(onBackClick = onBackClick, address = address, onCopyClick = onCopyClick)
}

@Composable
fun AddressContent(
    onBackClick: () -> Unit,
    address: String,
    onCopyClick: () -> Unit
){
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeHost.systemBarsStyleLocal.current.background)
    ) {
        Toolbar(
            modifier = Modifier.align(Alignment.TopCenter),
            navigationIcon = R.drawable.ic_left_arrow,
            onNavigationClick = onBackClick,
            title = StringValues.resource(R.string.scan_qr_code),
            titleColor = ThemeHost.systemBarsStyleLocal.current.content,
        )
        // An empty address leaves only the toolbar on screen: no QR code, text or copy button.
        if (address.isNotEmpty()) {
            Column(
                modifier = Modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The frame takes 65% of the width and is kept square. Border and background are
                // applied before the 32 dp padding, so the code draws inset inside the rounded
                // frame; for example, a 400 dp wide screen gives a 260 dp frame and a 196 dp code
                // area.
                val modifier = Modifier
                    .fillMaxWidth(0.65f)
                    .aspectRatio(1f)
                    .border(
                        width = 1.dp,
                        color = ThemeHost.systemBarsStyleLocal.current.border,
                        shape = RoundedCornerShape(24.dp)
                    )
                    .background(
                        color = ThemeHost.systemBarsStyleLocal.current.background,
                        shape = RoundedCornerShape(24.dp)
                    )
                    .padding(32.dp)
                QrCodeWithContent(
                    content = address,
                    modifier = modifier,
                    colors = QrCodeColors(
                        ThemeHost.systemBarsStyleLocal.current.background,
                        ThemeHost.systemBarsStyleLocal.current.content
                    ),
                    innerContent = null,
                )
                Spacer(Modifier.height(24.dp))
                // The full address is shown centred under the code, kept 58 dp from each side so
                // long addresses wrap.
                Text(
                    text = address,
                    modifier = Modifier.padding(horizontal = 58.dp),
                    color = ThemeHost.systemBarsStyleLocal.current.content,
                    textAlign = TextAlign.Center,
                    style = ThemeHost.contextLocal.current.body
                )
                Spacer(Modifier.height(16.dp))
                // Tapping the button runs onCopyClick, which in ReceiveRoute calls
                // viewModel.copy(context).
                AppButton(
                    text = StringValues.resource(R.string.ready_to_scan_qr_copy_address),
                    icon = R.drawable.ic_copy,
                    onClick = onCopyClick
                )
            }
        }
    }
}
