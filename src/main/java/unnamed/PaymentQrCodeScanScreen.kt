/*
 * Composable screen that requests the camera permission when it appears, shows a camera preview
 * once the permission is granted, and passes each non-null scan result to onScanResult. On denial,
 * hasPermission becomes false and a snackbar is shown; its action opens the app's system settings
 * page and sets shouldRedirect. A lifecycle observer then relaunches the permission request on the
 * next resume while that flag is set. A null scan result shows an error snackbar instead. The
 * scan-frame overlay, a transparent top bar with a close button wired to onClose, and the snackbar
 * host are stacked above the preview.
 */
package unnamed

import android.Manifest
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.belvirel.bundle.R
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PaymentQrCodeScanScreen(
    onScanResult: (DialogAction.ScanPaymentQrCode.ScanResult) -> Unit,
    onClose: () -> Unit,
) {
    // Strings are resolved here during composition because stringResource is composable, and the
    // permission callbacks and coroutines that use them cannot call it.
    val permissionRationaleMessage = stringResource(R.string.qrcodescan_settings_snackbar)
    val settingsText = stringResource(R.string.settings)
    val errorMessage = stringResource(R.string.qrcodescan_error_message)

    val snackbarHostState = remember { SnackbarHostState() }
    // Has three states: null until the first request answers, then true or false. Only true shows
    // the preview, so both null and false render the overlay with no camera.
    val hasPermission = remember { mutableStateOf<Boolean?>(null) }
    // Written by SettingsRedirectEffect when the user taps the settings action, and read and
    // cleared by the resume observer below.
    val shouldRedirect = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // The denial callback launches the snackbar in the remembered scope because showSnackbar
    // suspends until the snackbar is dismissed or its action is tapped.
    val cameraPermissionLauncher = launchMultiplePermissionsRequest(
        permissions = listOf(Manifest.permission.CAMERA),
        onPermissionGranted = {
            hasPermission.value = true
        },
        onPermissionsDenied = {
            hasPermission.value = false
            coroutineScope.launch {
                SettingsRedirectEffect(
                    snackbarHostState = snackbarHostState,
                    rationaleMessage = permissionRationaleMessage,
                    settingsText = settingsText,
                    context = context,
                    shouldRedirect = shouldRedirect,
                ).run()
            }
        }
    )

    // Keyed on Unit, so the first permission request fires once when the screen enters composition
    // and not on each recomposition.
    LaunchedEffect(Unit) {
        cameraPermissionLauncher.launch()
    }

    // Reads the flag each time the screen resumes. It is cleared before relaunching so
    // the request fires once per redirect.
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && shouldRedirect.value) {
                shouldRedirect.value = false
                cameraPermissionLauncher.launch()
            }
        }
        // The observer is removed on dispose, which also happens when lifecycleOwner changes and
        // the effect restarts. This keeps an observer from an earlier owner from relaunching the
        // request.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colorScheme.background)
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = MaterialTheme.colorScheme.background)
        ) {
            if (hasPermission.value == true) {
                CameraPreview(
                    onScanResult = { result ->
                        if (result != null) {
                            onScanResult(result)
                        } else {
                            // SnackbarEffect does nothing while another snackbar is visible, so
                            // repeated failed scans don't queue up error messages.
                            coroutineScope.launch {
                                SnackbarEffect(
                                    snackbarState = snackbarHostState,
                                    message = errorMessage
                                ).run()
                            }
                        }
                    },
                    onScanError = { }
                )
            }

            ScanFrameOverlay()

            TopAppBar(
                title = {
                    Row(
                        modifier = Modifier.fillMaxSize(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Box(
                            modifier = Modifier
                                .size(40.dp)
                                .clip(CircleShape)
                                .clickable(onClick = onClose),
                            contentAlignment = Alignment.Center
                        ) {
                            TintedIcon(
                                modifier = Modifier.size(24.dp),
                                icon = R.drawable.ic_close,
                                tint = MaterialTheme.colorScheme.onBackground,
                                contentDescription = null
                            )
                        }
                        // The close button is 40 dp wide, and shifting the title left by 20 dp
                        // (half of that) centres the title across the whole bar rather than in the
                        // space to the right of the button.
                        Text(
                            modifier = Modifier
                                .offset(x = (-20).dp)
                                .weight(1f),
                            text = stringResource(R.string.scan_qr_code),
                            color = MaterialTheme.colorScheme.onBackground,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.titleLarge
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors().copy(containerColor = Color.Transparent)
            )

            // Placed last inside the Box so snackbars are drawn above the preview, the overlay and
            // the top bar, anchored at the top start.
            SnackbarHost(
                hostState = snackbarHostState,
                modifier = Modifier.align(Alignment.TopStart)
            )
        }
    }
}
