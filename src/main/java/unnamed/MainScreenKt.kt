/*
 * Lays out the app's root screens on a full-size surface painted in the system bars' background
 * color. MainScreen gets a ScanStateMachine from Hilt and feeds it lifecycle events. It launches
 * the notification permission request when that machine's state asks for one, and forwards the
 * machine's events to MainViewModel. It also hosts the shared bottom sheet and draws the dialog
 * snackbar over the main content. TabsScreen collects the selected tab from MainViewModel and pads
 * its content by the height the TabBar last reported.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Build
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState

@Composable
fun ScreenBackground(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // Read before Surface, which installs its own content color for its children; passing this
    // value on keeps the caller's color for the body.
    val contentColor = LocalContentColor.current
    val barsColor = ThemeHost.systemBarsStyleLocal.current.background
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = barsColor,
    ) {
        ScreenBackgroundBody(
            contentColor = contentColor,
            content = content,
        )
    }
}

@OptIn(ExperimentalPermissionsApi::class, ExperimentalMaterial3Api::class)
@Composable
fun MainScreen(
    viewModel: MainViewModel,
    mainContent: @Composable () -> Unit
) {
    val accountantList: ScanStateMachine = hiltViewModel()

    val invokerJson = accountantList.uiState.collectAsState()
    val sheetHost = LocalSheetController.current
    // Empty below Android 13 (API 33), where posting notifications needs no runtime permission.
    val permissions = buildList<String> {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            add("android.permission.POST_NOTIFICATIONS")
        }
    }
    val permissionList = rememberMultiplePermissionsState(
        permissions,
        {},
    )

    LifecycleUnitEffect(Unit, null) {
        accountantList.onLifecycleEvent(it)
    }

    // Keyed on the flag, so the effect reruns only when its value changes; right after launching
    // the request it reports back through onPermissionsRequested.
    LaunchedEffect(invokerJson.value.shouldRequestPermissions) {
        if (invokerJson.value.shouldRequestPermissions == true) {
            permissionList.launchMultiplePermissionRequest()
            accountantList.onPermissionsRequested()
        }
    }

    CollectEvents(accountantList.eventFlow) {
        viewModel.onEvent(it)
    }

    SheetHostContent(
        sheetHost.sheetState,
        sheetHost.content,
        sheetHost::close,
    )

    ScreenBackground {
        mainContent()
        // The app's messages (SheetViewModel shows the presenter's on this host) over any screen.
        viewModel.getDialogState()?.let { AlertSnackbarHost(it) }
    }
}

@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
fun TabsScreen(
    viewModel: MainViewModel,
    content: @Composable () -> Unit,
) {
    val tabItem: MutableState<BottomTab?> = remember { mutableStateOf(null) }
    // Starts at 0.dp, so content is unpadded until TabBar first reports its size; each report
    // recomposes the Box with the new padding.
    var previousBottomPadding by remember { mutableStateOf(0.dp) }
    LaunchedEffect(Unit) {
        // Collection runs while TabsScreen stays in composition and is cancelled when it leaves;
        // tabItem stays null until the first tab arrives.
        viewModel.tabFlow().collect { item ->
            tabItem.value = item
        }
    }
    ScreenBackground {
        Box(modifier = Modifier.fillMaxSize()) {
            val bottomPadding = previousBottomPadding
            Column(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .fillMaxSize()
                    .composed { Modifier.padding(bottom = bottomPadding) }
            ) {
                content()
                // Ends the column with the height of the navigation bar inset, so the last content
                // is not left under that system bar.
                Spacer(Modifier.navigationBarsPadding())
            }
            // The bar sits at the bottom, below the content's padding of its height.
            Box(Modifier.align(Alignment.BottomCenter)) {
                TabBar(
                    selected = tabItem.value,
                    onSizeChanged = { previousBottomPadding = it },
                    onLongClick = {
                        viewModel.onTab()
                    },
                    onClick = {
                        viewModel.onTabChanged(it)
                    }
                )
            }
        }
    }
}
