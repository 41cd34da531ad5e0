package unnamed

/**
 * Implementations supply both values as read-only properties.
 */
interface ScopedStateHolder{
        val root:SheetPresenter
    val state2:Dispatcher
    }
