/*
 * Checks at runtime whether the app's manifest declares a billing client version of 2 or above. If
 * it does and TE0 accepts IapLoggingLib2, the application context goes to J01.b; any other
 * initialized case calls H01.b. Both entry points return early when ca0.a_4 contains them, and
 * they hand caught Throwables to ca0.a.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

object BillingChecker {
    @JvmField
    val initialized = AtomicBoolean(false)

    /**
     * Reads the version string from the app's meta-data (128 is PackageManager.GET_META_DATA),
     * splits it at dots and compares the first piece, so "3.0.3" gives true and "1.1" gives false.
     * A missing key returns false; non-numeric text or absent meta-data throws an Exception and
     * also yields false.
     */
    fun isPlayBillingV2Available(): Boolean {
        if (ca0.a_4.contains(this)) {
            return false
        }
        return try {
            val applicationContext = QD0.a()
            val localPackageManager = applicationContext.packageManager
            val str = localPackageManager.getApplicationInfo(
                applicationContext.packageName, 128
            )
            val localBundle = str.metaData
            val localString = localBundle.getString("com.google.android.play.billingclient.version")
                ?: return false
            (mK2.W(
                localString,
                arrayOf<String?>("."),
                3,
                2
            ).get(0) as String).toInt() >= 2
        } catch (e: Exception) {
            false
        } catch (e: Throwable) {
            ca0.a(this, e)
            false
        }
    }

    @JvmStatic
    fun checkBillingState() {
        if (ca0.a_4.contains(BillingChecker::class.java)) {
            return
        }
        try {
            // Does nothing until initialized is true; the J01 path needs both checks to pass, and
            // every other case falls through to H01.b.
            if (initialized.get()) {
                if (isPlayBillingV2Available()) {
                    if (TE0.b(TE0.b.IapLoggingLib2)) {
                        val a1 = QD0.a()
                        J01.b(a1)
                        return
                    }
                }
                H01.b()
            }
        } catch (e: Throwable) {
            ca0.a(BillingChecker::class.java, e)
        }
    }
}
