/*
 * By default the KYC header is built from the NOT_PASSED status key, while email and phone stay
 * null.
 */
package unnamed

data class UserInfoUiModel(
    val kycHeaderData: KycHeaderData = KycHeaderData.KycHeaderFactory.fromStatus(KycStatus.NOT_PASSED.key),
    val email: UiText? = null,
    val phone: UiText? = null,
    val uid: String = "2312312dwe1232e1",
)
