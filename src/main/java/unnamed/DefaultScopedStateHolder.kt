package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/** Holds the dispatcher the view model's coroutines run on and the presenter of its messages. */
class DefaultScopedStateHolder(
    override val coroutineDispatcher: CoroutineDispatcher,
    override val root: SheetPresenter,
) : ScopedStateHolder
