/*
 * Suspending function object that makes one call on the held sheet state.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ModalBottomSheetCoroutine(private val sheetState: SheetState) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.d()
    }
}
