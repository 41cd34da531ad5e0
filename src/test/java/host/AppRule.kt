// The compose rule of the tests that host MainActivity. Its effects run on a standard test dispatcher:
// as on a device, an effect that a view model sends from its worker thread resumes the screen's
// collector on the main thread, not on the sender's thread (navigation must run on the main thread).
package host

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.belvirel.bundle.MainActivity
import kotlinx.coroutines.test.StandardTestDispatcher

@OptIn(ExperimentalTestApi::class)
fun mainActivityRule() = createAndroidComposeRule<MainActivity>(StandardTestDispatcher())
