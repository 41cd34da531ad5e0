package com.belvirel.bundle

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext
import javax.inject.Inject
import unnamed.ActivityContent
import unnamed.ActivityLifecycle
import unnamed.AppConfigLocals
import unnamed.AppLifecycleObserver
import unnamed.AppThemes
import unnamed.ApplyDarkThemeTask
import unnamed.BarStyle
import unnamed.BarStyles
import unnamed.ComposableBlock
import unnamed.ComposableLambdas
import unnamed.ComposerGroups
import unnamed.ControllerRestoreFn
import unnamed.ControllerSaveFn
import unnamed.DeepLinkHandler
import unnamed.EqualityPolicies
import unnamed.Flows
import unnamed.HostController
import unnamed.HostControllerCallback
import unnamed.HostControllerFactory
import unnamed.InjectedActivity
import unnamed.InsetSides
import unnamed.InsetsHolder
import unnamed.InsetsLocals
import unnamed.KeepSplashCondition
import unnamed.LifecycleCoroutines
import unnamed.LifecycleRepeat
import unnamed.LimitedInsets
import unnamed.LocalProviders
import unnamed.MainUiState
import unnamed.MainViewModel
import unnamed.NavHostSetup
import unnamed.NavigationContentLocals
import unnamed.NavigationHost
import unnamed.NavigationLocals
import unnamed.NavigationState
import unnamed.NavigationStateInit
import unnamed.NavigationStateRestore
import unnamed.NavigationStateSave
import unnamed.OnEachFlow
import unnamed.SaveableState
import unnamed.ScopeEffects
import unnamed.ScreenNavigator
import unnamed.SheetController
import unnamed.SheetControllerAction
import unnamed.SheetLocals
import unnamed.SheetStates
import unnamed.StateSaver
import unnamed.StateSnapshots
import unnamed.Styler
import unnamed.Styler28
import unnamed.Styler29
import unnamed.Styler30
import unnamed.SystemBarScrims
import unnamed.SystemUiControllerOnApi31
import unnamed.SystemUiControllerOnLowerApi
import unnamed.ThemeMode

class MainActivity : InjectedActivity() {

    @OptIn(ComposeCompilerApi::class, InternalComposeApi::class)
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // SDK 31 is Android 12; older versions use the base controller.
        val systemUiController: SystemUiControllerOnLowerApi = if (SDK_INT >= 31) {
            SystemUiControllerOnApi31(this)
        } else {
            SystemUiControllerOnLowerApi(this)
        }
        // This setup and the bar styling below run before super.onCreate, so the window is
        // configured before any content is attached.
        systemUiController.setup()

        val darkModeDetector = BarStyles.darkModeDetector
        // Both status bar colours are 0, so that bar gets no scrim in light or dark mode.
        val statusBarStyle = BarStyle(0, 0, darkModeDetector)
        val navigationBarStyle = BarStyle(SystemBarScrims.lightScrim, SystemBarScrims.darkScrim, darkModeDetector)
        val decorView = window.decorView
        val statusBarDark = darkModeDetector(decorView.resources)
        val navigationBarDark = darkModeDetector(decorView.resources)

        lateinit var styler: Styler
        // The version checks overlap, so the newest level must be tested first; reordering would
        // hand newer devices an older styler.
        when {
            SDK_INT >= Build.VERSION_CODES.R -> {
                styler = Styler30()
            }

            SDK_INT >= Build.VERSION_CODES.Q -> {
                styler = Styler29()
            }

            SDK_INT >= Build.VERSION_CODES.P -> {
                styler = Styler28()
            }

            else -> {
                styler = Styler()
            }
        }
        styler.setup(
            statusBarStyle,
            navigationBarStyle,
            window,
            decorView,
            statusBarDark,
            navigationBarDark
        )
        styler.setStyle(window)

        super.onCreate(savedInstanceState)

        lifecycle.addObserver(lifecycleObserver)

        // False only when a saved bundle exists while the view model still reports isStateUnsaved;
        // a fresh start or a view model that saw onSaveInstanceState gives true.
        val animateAiCharge = !viewModel.isStateUnsaved || savedInstanceState == null
        // Structural equality means an equal MainUiState from the flow does not trigger
        // recomposition.
        val themeState = StateSnapshots.mutableStateOf(MainUiState(0), EqualityPolicies.structural)
        LifecycleCoroutines.launch(LifecycleCoroutines.scopeOf(this), null, null, {
            // Collection runs only while STARTED. It is cancelled on stop and restarted on the
            // next start.
            LifecycleRepeat.repeatOnLifecycle(lifecycle, ActivityLifecycle.State.STARTED) {
                Flows.launchIn(OnEachFlow(viewModel.uiState, { state: MainUiState -> themeState.value = state }, 0), this)
            }
        }, 3)

        // The splash stays up while KeepSplashCondition holds for the current themeState.
        systemUiController.keepOnScreenWhile(KeepSplashCondition(themeState))
        actionBar?.hide()

        // Portrait is forced in code, hence the suppressed lint warning.
        requestedOrientation = SCREEN_ORIENTATION_PORTRAIT

        // Handles the launch intent; later intents reach the running instance through onNewIntent.
        deepLinkHandler.handle(intent)

        val content: (Composer, Int) -> Unit = { composer, changed ->
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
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
                LifecycleCoroutines.launch(vm.scope, null, null, ApplyDarkThemeTask(vm, isNight, null), 3)

                // Navigation state kept across recreation
                composer.startReplaceGroup(1469900307)
                val stateInputs = arrayOf<Any>()
                composer.startReplaceGroup(600799643)
                // Save and restore functions are remembered once per group and not recreated on
                // recomposition.
                var save = composer.rememberedValue()
                if (save === Composer.Empty) {
                    save = NavigationStateSave()
                    composer.updateRememberedValue(save)
                }
                var restore = ComposerGroups.switchGroup(600800927, composer)
                if (restore === Composer.Empty) {
                    restore = NavigationStateRestore(5)
                    composer.updateRememberedValue(restore)
                }
                composer.endReplaceGroup()
                val stateSaver = StateSaver(save as Function2<Any?, Any?, Any?>, restore as Function1<Any?, Any?>)
                composer.startReplaceGroup(600801838)
                var init = composer.rememberedValue()
                if (init === Composer.Empty) {
                    init = NavigationStateInit(1)
                    composer.updateRememberedValue(init)
                }
                composer.endReplaceGroup()
                // The saver lets the navigation state survive activity recreation, not only
                // recomposition.
                val navigationState = SaveableState.rememberSaveable(
                    stateInputs, stateSaver, null, init as Function0<Any?>, composer, 3072, 4
                ) as NavigationState
                composer.endReplaceGroup()

                val insetsHolder = InsetsHolder.current(composer)
                val contentInsets = LimitedInsets(insetsHolder.barInsets, InsetSides.contentSides)

                composer.startReplaceGroup(596652990)
                composer.startReplaceGroup(1070942508)
                val sheetState = SheetStates.rememberSheetState(true, composer, 6, 2)
                composer.endReplaceGroup()
                val sheetScope = ScopeEffects.rememberScope(composer)
                composer.startReplaceGroup(1070947422)
                var rememberedSheet = composer.rememberedValue()
                if (rememberedSheet === Composer.Empty) {
                    // Created once; later recompositions keep the controller built from the first
                    // sheetState and scope.
                    rememberedSheet = SheetController(sheetState, SheetControllerAction(sheetScope, 0))
                    composer.updateRememberedValue(rememberedSheet)
                }
                val sheetController = rememberedSheet as SheetController
                composer.endReplaceGroup()
                composer.endReplaceGroup()

                val navigationContent = ComposableLambdas.rememberLambda(-2067598322, NavigationContent(this@MainActivity), composer)

                val navHost: (Composer, Int) -> Unit = { hostComposer, hostChanged ->
                    if ((hostChanged and 3) == 2 && hostComposer.skipping) {
                        hostComposer.skipToGroupEnd()
                    } else {
                        val startName = viewModel.navigator.startDest?.name
                        val navigators = arrayOf<ScreenNavigator>()
                        hostComposer.startReplaceGroup(-501905470)
                        val context = hostComposer.consume(LocalContext)
                        val controllerInputs = navigators.copyOf()
                        // ControllerRestoreFn receives animateAiCharge, so restoring a controller
                        // depends on whether state was saved before recreation.
                        val controllerSaver = StateSaver(ControllerSaveFn(), ControllerRestoreFn(context, animateAiCharge))
                        hostComposer.startReplaceGroup(1369218766)
                        val contextChanged = hostComposer.k(context)
                        var factory = hostComposer.rememberedValue()
                        // The factory is rebuilt whenever LocalContext changes, so a controller is
                        // never created with a stale context.
                        if (contextChanged || factory === Composer.Empty) {
                            factory = HostControllerFactory(context, 5)
                            hostComposer.updateRememberedValue(factory)
                        }
                        hostComposer.endReplaceGroup()
                        val controller = SaveableState.rememberSaveable(
                            controllerInputs, controllerSaver, startName, factory as Function0<Any?>, hostComposer, 0, 0
                        ) as HostController
                        hostComposer.endReplaceGroup()

                        val startChanged = hostComposer.K(viewModel.navigator.startDest)
                        var hostSetup = hostComposer.rememberedValue()
                        // The setup is rebuilt only when the start destination changes; otherwise
                        // the remembered callback keeps its first controller.
                        if (startChanged || hostSetup === Composer.Empty) {
                            hostSetup = NavHostSetup(
                                HostControllerCallback(controller, 0),
                                deepLinkHandler,
                                null,
                                viewModel.navigator::setStartDest,
                                22
                            )
                            hostComposer.updateRememberedValue(hostSetup)
                        }
                        NavigationHost.content(hostSetup as NavHostSetup, viewModel.navigator, controller, hostComposer, 8)
                    }
                }

                val appContent: (Composer, Int) -> Unit = { appComposer, appChanged ->
                    if ((appChanged and 3) == 2 && appComposer.skipping) {
                        appComposer.skipToGroupEnd()
                    } else {
                        val providedValues = arrayOf(
                            AppConfigLocals.localConfig.provides(themeState.value.config),
                            SheetLocals.localSheetController.provides(sheetController),
                            InsetsLocals.localContentInsets.provides(contentInsets),
                            NavigationLocals.localNavigationState.provides(navigationState),
                            NavigationContentLocals.localNavigationContent.provides(navigationContent)
                        )
                        // These five locals are visible to everything inside navHost.
                        LocalProviders.provideAll(
                            providedValues,
                            ComposableLambdas.rememberLambda(-1238320579, navHost, appComposer),
                            appComposer,
                            56
                        )
                    }
                }

                AppThemes.appTheme(
                    isNight,
                    null,
                    ComposableLambdas.rememberLambda(198010237, appContent, composer),
                    composer,
                    384,
                    2
                )
            }
        }
        ActivityContent.setContent(this, ComposableBlock(true, 1961206255, content))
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
