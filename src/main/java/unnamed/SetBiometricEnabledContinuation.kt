/*
 * Suspend callable storing isEnabled under the is_biometric_enabled boolean key; preferences must
 * be assigned before invoking.
 */
package unnamed

internal class SetBiometricEnabledContinuation(val isEnabled: Boolean) {
    
    lateinit var preferences: PreferencesEditor
    
    suspend operator fun invoke() {
        preferences.set(PreferenceSet.Key<Boolean>("is_biometric_enabled"), isEnabled)
    }
}
