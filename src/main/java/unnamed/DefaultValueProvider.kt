/*
 * Exposes the SDK extension version, read again on each access instead of stored.
 */
package unnamed

object DefaultValueProvider {

    val defaultSdkVersion: Int
        get() = SdkExtensionVersions.getSdkExtensionVersion()
}
