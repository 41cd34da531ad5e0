/*
 * Decides where the app goes once loading ends. On creation it waits until the update check stops
 * loading. If an update is offered, it writes the update into the state and goes no further.
 * Otherwise it reads the stored pin code and the token in parallel and routes from them. A Start
 * event repeats only the routing, and Handle opens the link kept in the state.
 */
package unnamed

import com.belvirel.corenavigation.Screen
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class LoaderViewModel(
    private val tokenStorage: TokenStorage,
    private val navigationHelper: NavigationHelper,
    private val pinCodeManager: CheckAppUpdateUseCase,
    private val pinCodeProvider: PinCodeProvider
) : BaseEffectViewModel<UpdateState, LoaderEvent, LoaderEffect>() {

    /**
     * Holds the update flags and link; only this view model writes it, and callers see the
     * read-only state.
     */
    private val stateFlow = MutableStateFlow(UpdateState())
    val state: StateFlow<UpdateState> = stateFlow.asStateFlow()

    init {
        launchBlock {
            // The version check comes first: an available update stops the routing and shows its
            // link; a failed check still routes.
            val update = pinCodeManager.execute("2.6.0", this).first { it !is Resource.ResourceState.Loading }
            if (update is Resource.ResourceState.ResourceSuccess && update.data.isUpdate == true) {
                // The copy is positional: the first field becomes false, and required is true only
                // when the server sends exactly true. A missing link is stored as an empty string.
                stateFlow.update { it.copy(false, update.data.isRequired == true, update.data.link ?: "") }
                return@launchBlock
            }
            val accountStateDeferred = async { pinCodeProvider.repository.observePinCode().first() }
            val isLoggedInDeferred = async { tokenStorage.preferences.getToken().isNotEmpty() }
            val accountState = accountStateDeferred.await()
            val isLoggedIn = isLoggedInDeferred.await()

            proceedNavigation(accountState, isLoggedIn)
        }
    }

    /**
     * A stored pin plus a token leads to pin entry, and a token without a pin leads to pin
     * creation. Without a token the result is Skip, whatever the pin.
     */
    private fun proceedNavigation(accountState: String?, isLoggedIn: Boolean) {
        when {
            accountState != null && isLoggedIn -> {
                sendEffect(
                    LoaderEffect.NavigatePinEnter(
                        Screen.PinCodeEnter(Screen.PinCodeEnter.Mode.ENTER, true, true, true)
                    )
                )
            }
            accountState == null && isLoggedIn -> {
                sendEffect(
                    LoaderEffect.NavigatePinCreate(
                        Screen.PinCodeCreate(Screen.PinCodeCreate.Mode.CREATE, true)
                    )
                )
            }
            else -> sendEffect(LoaderEffect.Skip)
        }
    }

    fun onEvent(event: LoaderEvent) {
        when (event) {
            LoaderEvent.Start -> launchBlock {
                // The stored pin code and the token are read in parallel
                val accountStateDeferred = async { pinCodeProvider.repository.observePinCode().first() }
                val isLoggedInDeferred = async { tokenStorage.preferences.getToken().isNotEmpty() }
                val accountState = accountStateDeferred.await()
                val isLoggedIn = isLoggedInDeferred.await()

                proceedNavigation(accountState, isLoggedIn)
            }
            is LoaderEvent.Handle -> event.context.openLink(stateFlow.value.link, null)
        }
    }
}
