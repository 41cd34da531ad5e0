package unnamed

/**
 * Builder of a component below the application component, tied to [component]; a new one per
 * request.
 */
class ChildComponentBuilder(@JvmField val component: AppComponent2)
