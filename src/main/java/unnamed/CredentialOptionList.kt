/*
 * Holds credential choices; construction throws IllegalArgumentException when the list is empty.
 */
package unnamed

class CredentialOptionList (val credentialOptions: List<CredentialChoice>) {
    init {
        require(credentialOptions.isNotEmpty()) { "credentialOptions should not be empty" }
    }
}
