package unnamed

/** Handed to the user settings repository by the component. */
class SettingsMapper
