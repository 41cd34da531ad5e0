/*
 * Sends a password reset for the email in the current state and turns each emitted Resource state
 * into UI state and events. Four onEach stages see every emission in order. Loading sets LOADING,
 * and a technical failure sets ERROR with the email error cleared. A non-technical failure sets
 * ERROR with an invalid email-or-phone message. Success sets IDLE and sends a ShowConfirmResult
 * event listing the returned card payments. collectLatest drives the flow, so the function
 * suspends until the response flow ends.
 */
package unnamed

import com.belvirel.bundle.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

suspend fun ResetPasswordViewModel.collectPasswordReset() {
  // The email is read once here, so later edits to the state don't change this request.
  val request = ResetPasswordRequest(login = _state.value.email.value)
  val response = repository.resetPassword(request, dispatcher)

        response
          .onEach { result ->
            when (result) {
              is Resource.ResourceState.Loading -> _state.update { old ->
                old.copy(status = ResetPasswordStatus.LOADING)
              }
              is Resource.ResourceState.ResourceSuccess, is Resource.ResourceState.Failure -> Unit
            }
          }
          .onEach { result ->
            when (result) {
              is Resource.ResourceState.Failure -> if (result.isTechnical) {
                _state.update { old ->
                  old.copy(
                    status = ResetPasswordStatus.ERROR,
                    email = old.email.copy(errorMessage = null),
                  )
                }
              }
              is Resource.ResourceState.Loading, is Resource.ResourceState.ResourceSuccess -> Unit
            }
          }
          .onEach { result ->
            when (result) {
              is Resource.ResourceState.Failure -> if (!result.isTechnical) {
                _state.update { old ->
                  old.copy(
                    status = ResetPasswordStatus.ERROR,
                    email = old.email.copy(
                      errorMessage = Message.from(R.string.ui_errors_invalid_email_or_phone)
                    ),
                  )
                }
              }
              is Resource.ResourceState.Loading, is Resource.ResourceState.ResourceSuccess -> Unit
            }
          }
          .onEach { result ->
            when (result) {
              is Resource.ResourceState.ResourceSuccess -> {
                // Only the List type is checked at runtime; each element is cast when it is read
                // in the map below, so wrong element data fails there.
                @Suppress("UNCHECKED_CAST")
                val accounts = result.data as List<CardPayment>
                _state.update { old ->
                  old.copy(status = ResetPasswordStatus.IDLE)
                }
                val payments = accounts.map { cardPayment ->
                  val currency = cardPayment.currency
                  // A null currency gives the card item a null id.
                  ResultSheet.ConfirmResult.CardItem(
                    id = currency?.id,
                    name = cardPayment.name,
                    details = cardPayment.details,
                    isActive = cardPayment.isActive
                  )
                }

// onItemClick gets a SelectAccountAction built with null and this view model.
val resetPasswordNavigation = ResultSheet.ConfirmResult(
  payments = payments,
  onItemClick = SelectAccountAction(null, this),
)

                sendEvent(ShowConfirmResult(resetPasswordNavigation))
              }
              is Resource.ResourceState.Loading, is Resource.ResourceState.Failure -> Unit
            }
          }
          .collectLatest { }
}
