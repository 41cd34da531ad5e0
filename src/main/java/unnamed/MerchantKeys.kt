/*
 * Builds merchant keys by putting "m." before each source key, on every read.
 */
package unnamed

object MerchantKeys {

    val merchantKeyPrimary: String
        get() = String.format("m.%s", MerchantKeySource.primaryKey)

    val merchantKeySecondary: String
        get() = String.format("m.%s", MerchantKeySource.secondaryKey)
}
