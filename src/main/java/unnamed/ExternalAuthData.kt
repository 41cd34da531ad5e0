/*
 * Identifies an external sign-in by provider and optional token, with equality, hashing and string
 * form covering provider, token and deviceUuid.
 */
package unnamed

class ExternalAuthData(
	val provider: String,
	val token: String? = null
) {
	val deviceUuid: String? = null

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ExternalAuthData) return false
		if (provider != other.provider) return false
		if (token != other.token) return false
		if (deviceUuid != other.deviceUuid) return false
		return true
	}

	override fun hashCode(): Int {
		var result = provider.hashCode()
		// A null field contributes 0, and each step multiplies by 31, so field order affects the
		// hash.
		result = 31 * result + (token?.hashCode() ?: 0)
		result = 31 * result + (deviceUuid?.hashCode() ?: 0)
		return result
	}

	override fun toString() = "ExternalAuthUseCaseData(provider=$provider, token=$token, deviceUuid=$deviceUuid)"
}
