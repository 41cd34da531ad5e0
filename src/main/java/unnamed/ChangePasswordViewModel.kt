package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Changing the password: the screen edits mutableState and sends the old and new password through
 * repository (v1/user/change-password) under the progress job; the codes the server then asks for
 * are checked with confirmUseCase (v1/user/change-password/check-code).
 */
class ChangePasswordViewModel(
    val repository: PaginatedWalletsUseCase,
    val confirmUseCase: ChangePasswordConfirmUseCase,
) : BaseEffectViewModel<ChangePasswordState, Any, ChangePasswordEffect>() {

    val mutableState = MutableStateFlow(ChangePasswordState())
    val state = mutableState.asStateFlow()

    /** Job id of the change request; a submit while one runs is skipped. */
    val progress = IdGenerator.counter.getAndIncrement()
}
