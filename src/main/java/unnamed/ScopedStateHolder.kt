/*
 * Declares the root SheetPresenter and the CoroutineDispatcher that an implementer exposes.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

interface ScopedStateHolder{
        val root:SheetPresenter
    val coroutineDispatcher:CoroutineDispatcher
    }
