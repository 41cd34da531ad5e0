package unnamed

/**
 * The user settings repository's settings mapper; the component builds one per repository.
 */
class SettingsMapper
