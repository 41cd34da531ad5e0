/*
 * Chooses one credential provider for the app. On API 34 and above, select prefers the platform
 * provider when it reports itself available. Otherwise it falls back to findProviderFromServices,
 * which reads provider class names from the meta-data of the package's own services. That method
 * instantiates each class by reflection with the context and keeps the single one that is
 * available on the device.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log

public class CredentialProviderFactory
constructor(public val context: Context) {

    /**
     * Instantiates the providers named in the meta-data of this package's services and returns
     * the one available on the device, or null when there is none or more than one.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    public fun findProviderFromServices(): CredentialProvider? {
        val packageManager = context.packageManager
        val metaData =
                packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_SERVICES or PackageManager.GET_META_DATA
                )

        val allPossibleProviders = arrayListOf<String>()

        metaData.services?.forEach {
            if (it.metaData != null) {
                val providerName = it.metaData.getString("androidx.credentials.CREDENTIAL_PROVIDER_KEY")
                if (providerName != null) {
                    allPossibleProviders.add(providerName)
                }
            }
        }

        // Duplicates are dropped so that a class named by several services is tried once; with no
        // names at all the search ends with null.
        val distinctAllPossibleProviders = allPossibleProviders.distinct()
        if (distinctAllPossibleProviders.isEmpty()) {
            return null
        }

        var activeProvider: CredentialProvider? = null
        for (className in distinctAllPossibleProviders) {
            // A class that cannot be found, built through a Context constructor or cast to
            // CredentialProvider is skipped without notice by the catch below.
            try {
                val credProvider =
                    Class.forName(className).getConstructor(Context::class.java).newInstance(context) as
                        CredentialProvider
                if (credProvider.isAvailableOnDevice) {
                    // A second available provider clears the choice and stops the loop, so two
                    // available classes give null; unavailable classes never count. Example: names
                    // A, B, C with A and C available give null, while only B available gives B.
                    if (activeProvider == null) {
                        activeProvider = credProvider
                    } else {
                        Log.i("CredProviderFactory", "Only one active OEM CredentialProvider allowed")
                        activeProvider = null
                        break
                    }
                }
            } catch (e: Throwable) {
            }
        }
        return activeProvider
    }

    public companion object {
        /**
         * On API 34+ returns the platform provider when it is available on the device; otherwise,
         * and on lower API levels, returns the provider declared in the manifest, if any.
         */
        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class)
        public fun select(factory: CredentialProviderFactory): CredentialProvider? {
            if (Build.VERSION.SDK_INT >= 34) {
                val platformProvider = PlatformCredentialProvider(factory.context)
                if (platformProvider.isAvailableOnDevice) {
                    return platformProvider
                }
                val customProvider = factory.findProviderFromServices()
                if (customProvider != null) {
                    return customProvider
                }
            } else if (Build.VERSION.SDK_INT <= 33) {
                val customProvider = factory.findProviderFromServices()
                if (customProvider != null) {
                    return customProvider
                }
            }
            return null
        }
    }
}
