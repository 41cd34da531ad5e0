/*
 * Value holding the app id, device model, OS version, log environment and Android app info, whose
 * text form and hash also carry a fixed session SDK version of 2.1.1.
 */
package unnamed

data class ApplicationInfo(
    val appId: String,
    val deviceModel: String,
    val osVersion: String,
    val logEnvironment: LogEnvironment,
    val androidAppInfo: AndroidApplicationInfo,
) {
    override fun toString(): String {
        // Generated equality still compares only the five constructor properties, which stays
        // consistent with the hash because the version is the same for every instance.
        return "ApplicationInfo(appId=$appId, deviceModel=$deviceModel, sessionSdkVersion=2.1.1, osVersion=$osVersion, logEnvironment=${logEnvironment}, androidAppInfo=${androidAppInfo})"
    }

    // the fixed session SDK version is hashed in its place between deviceModel and osVersion
    override fun hashCode(): Int {
        var result = appId.hashCode()
        result = 31 * result + deviceModel.hashCode()
        result = 31 * result + "2.1.1".hashCode()
        result = 31 * result + osVersion.hashCode()
        result = 31 * result + logEnvironment.hashCode()
        result = 31 * result + androidAppInfo.hashCode()
        return result
    }
}
