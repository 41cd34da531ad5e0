package unnamed

/** Whether the auto-withdrawal address form adds a new payout task or edits one. */
enum class AddressScreenType {
    ADD,
    EDIT,
}
