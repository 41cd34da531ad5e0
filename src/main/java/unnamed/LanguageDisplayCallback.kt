package unnamed

// Interface: LanguageDisplayCallback
// Super: NavigableView<Screen.LanguageDisplay>

interface LanguageDisplayCallback : NavigableView<com.belvirel.corenavigation.Screen.LanguageDisplay> {
}
