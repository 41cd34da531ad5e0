package unnamed

/** A security step the user has not taken yet and may be offered: Google 2FA or KYC. */
enum class SecurityOption {
    TWO_FA,
    KYC,
}
