package unnamed

// Interface: LanguageDisplayCallback
// Super: NavigableView<Screen.LanguageDisplay>

interface LanguageDisplayCallback : NavigableView<com.belvirel.corenavigation.Screen.LanguageDisplay> {
    /** The language list's one-off effects are dialog actions, shown as any screen shows them. */
    fun onEffect(effect: DialogAction) = handleEffect(effect)
}
