/*
 * A two-factor method variant that carries only a KYC status string.
 */
package unnamed

data class ByHintKyc(
    val kycStatus: String
) : TwoFactorMethod
