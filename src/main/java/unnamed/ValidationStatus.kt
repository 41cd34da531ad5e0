/*
 * Sealed, so a when over its three objects needs no else branch.
 */
package unnamed

sealed interface ValidationStatus {
    data object Processing : ValidationStatus
    data object Success : ValidationStatus
    data object NotValid : ValidationStatus
}
