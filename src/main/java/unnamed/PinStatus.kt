package unnamed

/** Where PIN creation stands: waiting for the first code, both codes typed and being compared, saved, or mismatched. */
internal sealed interface PinStatus {
    data object Initial : PinStatus
    data object Idle : PinStatus
    /** The first code is complete and the repeat is awaited. */
    data object Confirmed : PinStatus
    data object Verifying : PinStatus
    data object Mismatch : PinStatus
    data object Success : PinStatus
}
