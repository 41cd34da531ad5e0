/*
 * Holds package, version, build and manufacturer strings plus details of the current process and
 * the app's processes.
 */
package unnamed

internal data class AndroidApplicationInfo(
    val packageName: String,
    val versionName: String,
    val appBuildVersion: String,
    val deviceManufacturer: String,
    val currentProcessDetails: ProcessDetails,
    val appProcessDetails: List<ProcessDetails>,
)
