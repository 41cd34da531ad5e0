package unnamed

/**
 * What the main screen reads from [ScanStateMachine]: whether the runtime permissions (the
 * notification permission from API 33) should be requested now. The check is `== true` because
 * the flag is nullable.
 */
data class ScanState(val shouldRequestPermissions: Boolean?)
