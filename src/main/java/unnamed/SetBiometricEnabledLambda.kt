package unnamed

/**
 * Suspends while the view model's callback wrapper handles the new biometric flag.
 */
internal suspend fun PinCodeCreateViewModel.setIsBiometricEnabled(isEnabled: Boolean) {
    responseCallbackWrapper.callSuspending(isEnabled)
}
