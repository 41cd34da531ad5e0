/*
 * Wraps a Bundle; construction throws IllegalArgumentException when the password is empty.
 */
package unnamed

import android.os.Bundle

class PasswordArgs(bundle: Bundle, password: String) : BundleHolder(bundle) {

    init {
        require(password.isNotEmpty()) {
            "password should not be empty"
        }
    }

}
