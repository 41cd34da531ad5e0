/*
 * Builds at load time one sc0 from an e71 with six class-to-encoder registrations, and offers a,
 * which gathers app, device and process details into a bo. a reads the package info for version
 * code and name, takes build fields from android.os.Build, finds the current process by pid, and
 * lists all processes from t62.a.
 */
package unnamed

import android.app.Application

/**
 * Сериализация диагностических данных
 */
object Su2 {
    @JvmField
    val b: sc0

    init {
        val protoBuf = e71()
        protoBuf.a(Ru2::class.java, zt.a)
        protoBuf.a(av2::class.java, At.a)
        protoBuf.a(Eg0::class.java, xt.a)
        protoBuf.a(bo::class.java, wt.a)
        protoBuf.a(ld::class.java, vt.a)
        protoBuf.a(s62::class.java, yt.a)
        protoBuf.d = true
        b = sc0(protoBuf)
    }

    /**
     * Собирает информацию о окружении приложения.
     */
    @JvmStatic
    fun a(ig: IG0): bo {
        ig.a()
        val applicationContext = ig.a
        val packageName = applicationContext.packageName

        val packageInfo = applicationContext.packageManager.getPackageInfo(packageName, 0)
        // longVersionCode exists from Android P; older releases fall back to the int versionCode.
        val versionCode = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            packageInfo.longVersionCode.toString()
        } else {
            packageInfo.versionCode.toString()
        }

        ig.a()
        val appId = ig.c.b
        val model = android.os.Build.MODEL
        val androidVersion = android.os.Build.VERSION.RELEASE
        val logEnvironment = Sm1.LOG_ENVIRONMENT_PROD
        // A null versionName is replaced by the version code string.
        val versionName = packageInfo.versionName ?: versionCode
        val manufacturer = android.os.Build.MANUFACTURER
        ig.a()
        val myPid = android.os.Process.myPid()

        // Picks the listed process whose b matches this process's pid.
        var currentProcess = t62.a(applicationContext)
            .firstOrNull { it.b == myPid }

        if (currentProcess == null) {
            val processName = when {
                // The strict greater-than means myProcessName is used only above TIRAMISU;
                // TIRAMISU itself takes the Application.getProcessName branch.
                android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.TIRAMISU -> android.os.Process.myProcessName()
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P -> Application.getProcessName() ?: x62.a() ?: ""
                else -> x62.a() ?: ""
            }

            // Built with 0 and false for the two fields that cannot be read here, and the name may
            // be an empty string.
            currentProcess = s62(myPid, 0, processName, false)
        }

        ig.a()
        // t62.a is called a second time to get the full process list for ld.
        val processes = t62.a(applicationContext)
        val androidApplicationInfo = ld(packageName, versionName, versionCode, manufacturer, currentProcess, processes)
        return bo(appId, model, androidVersion, logEnvironment, androidApplicationInfo)
    }
}
