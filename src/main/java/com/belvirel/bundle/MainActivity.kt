package com.belvirel.bundle

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.platform.LocalContext
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.AppLifecycleObserver
import unnamed.DeepLinkHandler
import unnamed.DefaultDialogHostController
import unnamed.InjectedActivity
import unnamed.KeepSplashCondition
import unnamed.LocalContentInsets
import unnamed.LocalLoadingController
import unnamed.LocalLocaleSettings
import unnamed.LocalNavigationContent
import unnamed.LocalNavigationState
import unnamed.LocalSheetController
import unnamed.MainUiState
import unnamed.MainViewModel
import unnamed.NavigationState
import unnamed.RoutedNavHost
import unnamed.SetGlobalDarkThemeContinuation
import unnamed.SheetController
import unnamed.ThemeHost
import unnamed.ThemeMode

class MainActivity : InjectedActivity() {

    @OptIn(ExperimentalMaterial3Api::class)
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // SDK 31 is Android 12; installSplashScreen uses the Android 12 controller there and the
        // base controller on older versions.
        // This setup and the bar styling below run before super.onCreate, so the window is
        // configured before any content is attached.
        val systemUiController = installSplashScreen()

        // Both status bar colours are 0, so that bar gets no scrim in light or dark mode. The
        // navigation bar keeps the default light and dark scrims; both follow the night bit of the
        // resources' configuration.
        enableEdgeToEdge(statusBarStyle = SystemBarStyle.auto(0, 0))

        super.onCreate(savedInstanceState)

        lifecycle.addObserver(lifecycleObserver)

        // False only when a saved bundle exists while the view model still reports isStateUnsaved;
        // a fresh start or a view model that saw onSaveInstanceState gives true.
        val animateAiCharge = !viewModel.isStateUnsaved || savedInstanceState == null
        // Structural equality means an equal MainUiState from the flow does not trigger
        // recomposition.
        val themeState = mutableStateOf(MainUiState(), structuralEqualityPolicy())
        lifecycleScope.launch {
            // Collection runs only while STARTED. It is cancelled on stop and restarted on the
            // next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.onEach { state: MainUiState -> themeState.value = state }.launchIn(this)
            }
        }

        // The splash stays up while KeepSplashCondition holds for the current themeState.
        systemUiController.setKeepOnScreenCondition(KeepSplashCondition(themeState))
        actionBar?.hide()

        // Portrait is forced in code, hence the suppressed lint warning.
        requestedOrientation = SCREEN_ORIENTATION_PORTRAIT

        // Handles the launch intent; later intents reach the running instance through onNewIntent.
        deepLinkHandler.handle(intent)

        setContent {
            val isNightApp = resources.configuration.run {
                (uiMode and UI_MODE_NIGHT_MASK) == UI_MODE_NIGHT_YES
            }

            // SYSTEM follows the configuration's night bit; LIGHT and DARK ignore it.
            val isNight = when (themeState.value.appearance.themeMode) {
                ThemeMode.LIGHT -> false
                ThemeMode.DARK -> true
                ThemeMode.SYSTEM -> isNightApp
            }

            val vm: MainViewModel = viewModel
            // A new task is launched on every recomposition of this block. It runs in the view
            // model's scope, so it outlives this composition.
            vm.scope.launch(block = SetGlobalDarkThemeContinuation(vm, isNight))

            // Navigation state kept across recreation
            // Save and restore functions are remembered once and not recreated on recomposition.
            val stateSaver = remember {
                Saver<NavigationState, String>(
                    save = { it.current.value },
                    restore = { NavigationState(it) },
                )
            }
            // The saver lets the navigation state survive activity recreation, not only
            // recomposition.
            val navigationState = rememberSaveable(saver = stateSaver) { NavigationState() }

            val contentInsets = WindowInsets.systemBars.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top)

            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            val sheetScope = rememberCoroutineScope()
            // Created once; later recompositions keep the controller built from the first
            // sheetState and scope.
            val sheetController = remember {
                SheetController(sheetState) { sheetScope.launch { sheetState.hide() } }
            }

            val navigationContent = remember { mainActivityContent(this@MainActivity) }

            ThemeHost.EdgeToEdgeContent(isNight) {
                // These six locals are visible to everything inside the nav host.
                CompositionLocalProvider(
                    LocalLocaleSettings provides themeState.value.config,
                    LocalSheetController provides sheetController,
                    LocalContentInsets provides contentInsets,
                    LocalNavigationState provides navigationState,
                    LocalNavigationContent provides navigationContent,
                    LocalLoadingController provides viewModel,
                ) {
                    val startDest = viewModel.navigator.startDest
                    val navigators = arrayOf<Navigator<out androidx.navigation.NavDestination>>()
                    val context = LocalContext.current
                    // The restore function receives animateAiCharge, so restoring a controller
                    // depends on whether state was saved before recreation.
                    val controllerSaver = Saver<NavHostController, Bundle>(
                        save = { it.saveState() },
                        restore = { saved ->
                            createNavController(context).apply { if (animateAiCharge) restoreState(saved) }
                        },
                    )
                    // The init reads the current LocalContext, so a controller is never created
                    // with a stale context. A new start destination gives a new saved key.
                    val controller = rememberSaveable(*navigators.copyOf(), saver = controllerSaver, key = startDest?.name) {
                        createNavController(context)
                    }
                    val dialogHostController = remember { DefaultDialogHostController() }
                    // The main screen (its sheet host, permission request and events) is drawn around the nav host.
                    LocalNavigationContent.current {
                        RoutedNavHost(startDest, controller, viewModel.navigator, dialogHostController, deepLinkHandler)
                    }
                }
            }
        }
    }

    /** A controller with the Compose screen and dialog navigators. */
    private fun createNavController(context: Context): NavHostController =
        NavHostController(context).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            navigatorProvider.addNavigator(DialogNavigator())
        }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents delivered to an existing instance go through the same deep link handling as the
        // launch intent.
        deepLinkHandler.handle(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read in the next onCreate when animateAiCharge is computed.
        viewModel.isStateUnsaved = false
    }

    /**
     * Scoped to this activity and kept across configuration changes, which is why isStateUnsaved
     * can outlive a single instance.
     */
    val viewModel: MainViewModel by viewModels()

    @Inject
    lateinit var deepLinkHandler: DeepLinkHandler

    @Inject
    lateinit var lifecycleObserver: AppLifecycleObserver
}
