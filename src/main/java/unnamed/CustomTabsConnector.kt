/*
 * Binds to the Custom Tabs service and keeps the client and a single session in shared companion
 * fields. On connect the client is warmed up and stored, then ensureSession creates the session.
 * launchUrl also calls ensureSession and then hints the URL, and it does nothing while no client
 * has arrived. The method that reads the session and the one that creates it both hold the same
 * lock.
 */
package unnamed

import android.content.ComponentName
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import java.util.concurrent.locks.ReentrantLock

class CustomTabsConnector : CustomTabsServiceConnection() {
    override fun onCustomTabsServiceConnected(
        componentName: ComponentName,
        customTabsClient: CustomTabsClient,
    ) {
        customTabsClient.warmup(0L)

        client = customTabsClient
        Helper.ensureSession()
    }

    override fun onServiceDisconnected(componentName: ComponentName) {
    }

    companion object Helper {
        var client: CustomTabsClient? = null

        var session: CustomTabsSession? = null

        val lock = ReentrantLock()

        fun launchUrl(uri: Uri) {
            Helper.ensureSession()
            Helper.lock.lock()
            val customTabsSession = session
            if (customTabsSession != null) {
                customTabsSession.mayLaunchUrl(uri, null, null)
            }
            Helper.lock.unlock()
        }

        fun ensureSession() {
            Helper.lock.lock()
            // A session is created only once, and later calls keep the existing one.
            if (session == null) {
                val customTabsClient = client
                if (customTabsClient != null) {
                    session = customTabsClient.newSession(null)
                }
            }
            Helper.lock.unlock()
        }
    }
}
