package unnamed

/** The pages of the merchant details screen; the payments page is the first. */
enum class PaymentsTab {
    PAYMENTS,
}
