/*
 * Stores the given PIN code as a string preference under the pin_code key.
 */
package unnamed

internal suspend fun PreferencesEditor.setPinCodeSuspendLambda(pinCode: String) {
    set(PreferencesData.Key<String>("pin_code"), pinCode)
}
