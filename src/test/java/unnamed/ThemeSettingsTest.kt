// The theme settings: the view model keeps the chosen mode in the app's preferences store
// (DataStoreWrapper over LocaleDataStore, as the component builds them) and shows it back.
package unnamed

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ThemeSettingsTest {

    @Test
    fun theChosenThemeIsKeptAndShown() {
        val settings = DataStoreWrapper(LocaleDataStore(RuntimeEnvironment.getApplication(), LocaleSettings.DEFAULT))
        val viewModel = ThemeStateViewModel(settings, GetUserPreferencesUseCase(settings))
        val watcher = CoroutineScope(Dispatchers.Main)
        viewModel.themeState.launchIn(watcher)
        await { viewModel.themeState.value.themeMode == ThemeMode.SYSTEM }

        viewModel.setTheme(ThemeMode.DARK)
        await { viewModel.themeState.value.themeMode == ThemeMode.DARK }
        // a new screen reads the same mode from the store
        val reopened = ThemeStateViewModel(settings, GetUserPreferencesUseCase(settings))
        reopened.themeState.launchIn(watcher)
        await { reopened.themeState.value.themeMode == ThemeMode.DARK }
        assertEquals(ThemeMode.DARK, reopened.themeState.value.themeMode)
        watcher.cancel()
    }

    private fun await(done: () -> Boolean) {
        // 30 s of real time: the store writes on another thread, slow on a busy machine
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("state not reached")
    }
}
