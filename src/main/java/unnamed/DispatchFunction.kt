/*
 * Adapts one-argument callbacks to screen view models: kind picks the branch, which casts
 * targetFrame to the matching receiver and value to the matching payload, then forwards an intent,
 * event, action or navigator call. The creator must pair kind and target, since a mismatch fails
 * with ClassCastException inside invoke. Kinds 0 to 5 each have their own branch, and every other
 * kind falls to the withdraw-comment branch. The payment-currency branch alone edits state
 * directly, rewriting fields of the payment view model's uiState through compare-and-set retry
 * loops.
 */
package unnamed

/**
 * targetFrame is held untyped and only cast inside invoke, so one class serves every receiver
 * named in the branches.
 */
class DispatchFunction(
    val targetFrame: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Always returns Unit; the result lies only in the side effect on targetFrame.
     */
    override fun invoke(value: Any?): Any? {
        when (this.kind) {
            0 -> {
                // A null id is sent as an empty string through orEmpty.
                val id = value as String?
                val intent = AccountSecurityEvent.SessionTerminateClicked(id.orEmpty())
                (this.targetFrame as ActiveSessionsViewModel).onIntent(intent)
            }

            1 -> {
                val outcome = value as DialogOutcome
                // A retry request skips the data check; any other outcome must be
                // ConfirmationDialogData2, or NoWhenBranchMatchedException is thrown.
                val isRetry = outcome == RetryRequested
                val handler: ConfirmationHandler = this.targetFrame as ConfirmationViewModel
                if (isRetry) {
                    handler.onRetry()
                } else {
                    if (outcome !is ConfirmationDialogData2) {
                        throw NoWhenBranchMatchedException()
                    }

                    handler.handleEffect(outcome.data)
                }
            }

            2 -> {
                val cause = value as Throwable?
                (this.targetFrame as CompletionListener).target.onComplete()
            }

            3 -> {
                // The selected dialog model is mapped once to currency; every later step reads
                // currencyType and networks from this value.
                val currency = PaymentCurrencyDialogMapper.mapToModel(
                    value as PaymentCurrencyDialog.PaymentCurrencySelection.PaymentCurrencyDialogModel
                )
                val viewModel = this.targetFrame as PaymentByLinkViewModel
                // The amount-reset intent is sent before any direct state edit, so the field
                // updates below start from whatever state handleIntent leaves.
                viewModel.handleIntent(PaymentFormEvent.AmountToPayChanged(""))
                val uiState = viewModel.mutableUiState

                // Each block finds a field by type, skips it when indexOfFirst returns -1, and
                // writes a copied inputs list back with compareAndSet, rereading the state and
                // retrying if another write landed between read and write.
                uiState.value.inputs.indexOfFirst { it is PaymentField.AdditionalData }.takeIf { it != -1 }?.let { index ->
                    do {
                        val state = uiState.value
                        val inputs = ArrayList(state.inputs)
                        inputs[index] = PaymentField.AdditionalData.copyWith(
                            state.inputs[index] as PaymentField.AdditionalData, null, null, false, null, true, 47
                        )
                    } while (!uiState.compareAndSet(state, state.copy(inputs = inputs)))
                }

                // NameOfPayment is updated with the same find, copy and retry pattern as the block
                // above.
                uiState.value.inputs.indexOfFirst { it is PaymentField.NameOfPayment }.takeIf { it != -1 }?.let { index ->
                    do {
                        val state = uiState.value
                        val inputs = ArrayList(state.inputs)
                        inputs[index] = PaymentField.NameOfPayment.copyWith(
                            state.inputs[index] as PaymentField.NameOfPayment, null, null, true, 11
                        )
                    } while (!uiState.compareAndSet(state, state.copy(inputs = inputs)))
                }

                uiState.value.inputs.indexOfFirst { it is PaymentField.AdditionalData }.takeIf { it != -1 }?.let { index ->
                    do {
                        val state = uiState.value
                        val inputs = ArrayList(state.inputs)
                        inputs[index] = PaymentField.AdditionalData.copyWith(
                            state.inputs[index] as PaymentField.AdditionalData, null, null, false, null, true, 47
                        )
                    } while (!uiState.compareAndSet(state, state.copy(inputs = inputs)))
                }

                // The amount field is read from the outer snapshot; its amount and its old
                // currencyType drive every decision in the nested network and currency updates.
                uiState.value.inputs.indexOfFirst { it is PaymentField.AmountToPay }.takeIf { it != -1 }?.let { amountIndex ->
                    do {
                        val state = uiState.value
                        val inputs = ArrayList(state.inputs)
                        val amountField = state.inputs[amountIndex] as PaymentField.AmountToPay
                        // Compared with the new currency's type below to pick between the two
                        // branches.
                        val currencyIsFiat = amountField.currencyType == CurrencyKind.FIAT

                        uiState.value.inputs.indexOfFirst { it is PaymentField.Network }.takeIf { it != -1 }?.let { networkIndex ->
                            do {
                                val networkState = uiState.value
                                val networkInputs = ArrayList(networkState.inputs)
                                var network = networkState.inputs[networkIndex] as PaymentField.Network
                                val selectedNetwork = network.selectedNetwork
                                val currencyType = currency.currencyType
                                val amount = amountField.amount

                                // Only when a network is already selected and both the amount's
                                // current currency and the new currency are FIAT are the network
                                // and expiration fields left as they are; any other combination
                                // rebuilds them. Example: a FIAT amount switching to a
                                // CRYPTOCURRENCY currency takes the else branch.
                                if (selectedNetwork != null && currencyIsFiat && currencyType == CurrencyKind.FIAT) {
                                    uiState.value.inputs.indexOfFirst { it is PaymentField.PaymentCurrency }.takeIf { it != -1 }?.let { currencyIndex ->
                                        do {
                                            val currencyState = uiState.value
                                            val currencyInputs = ArrayList(currencyState.inputs)
                                            // The flag passed here is amount.length > 0, so an
                                            // amount of "" gives false and "5" gives true.
                                            currencyInputs[currencyIndex] = PaymentField.PaymentCurrency.copyWith(
                                                currencyState.inputs[currencyIndex] as PaymentField.PaymentCurrency,
                                                null, amount.length > 0, false, 47
                                            )
                                        } while (!uiState.compareAndSet(currencyState, currencyState.copy(inputs = currencyInputs)))
                                    }
                                } else {
                                    uiState.value.inputs.indexOfFirst { it is PaymentField.PaymentCurrency }.takeIf { it != -1 }?.let { currencyIndex ->
                                        do {
                                            val currencyState = uiState.value
                                            val currencyInputs = ArrayList(currencyState.inputs)
                                            // The currency field is written first with a fixed
                                            // true and a flag telling whether the new currency is
                                            // FIAT, then written again further down with other
                                            // values.
                                            currencyInputs[currencyIndex] = PaymentField.PaymentCurrency.copyWith(
                                                currencyState.inputs[currencyIndex] as PaymentField.PaymentCurrency,
                                                null, true, currencyType == CurrencyKind.FIAT, 13
                                            )
                                        } while (!uiState.compareAndSet(currencyState, currencyState.copy(inputs = currencyInputs)))
                                    }

                                    uiState.value.inputs.indexOfFirst { it is PaymentField.ExpirationTimeOfThePayment }.takeIf { it != -1 }?.let { expirationIndex ->
                                        do {
                                            val expirationState = uiState.value
                                            val expirationInputs = ArrayList(expirationState.inputs)
                                            // The expiration field is reset with 0 and a flag that
                                            // is true only when an amount is present.
                                            expirationInputs[expirationIndex] = PaymentField.ExpirationTimeOfThePayment.copyWith(
                                                expirationState.inputs[expirationIndex] as PaymentField.ExpirationTimeOfThePayment,
                                                0, amount.length > 0, 5
                                            )
                                        } while (!uiState.compareAndSet(expirationState, expirationState.copy(inputs = expirationInputs)))
                                    }

                                    val networks = currency.networks
                                    uiState.value.inputs.indexOfFirst { it is PaymentField.PaymentCurrency }.takeIf { it != -1 }?.let { currencyIndex ->
                                        do {
                                            val currencyState = uiState.value
                                            val currencyInputs = ArrayList(currencyState.inputs)
                                            val paymentCurrency = currencyState.inputs[currencyIndex] as PaymentField.PaymentCurrency
                                            // Example: amount "10" with a one-entry networks list
                                            // gives true; a null list, two entries or an empty
                                            // amount gives false.
                                            val singleNetworkAvailable = amount.length > 0 && networks != null && networks.size == 1
                                            currencyInputs[currencyIndex] = PaymentField.PaymentCurrency.copyWith(
                                                paymentCurrency, null, singleNetworkAvailable, false, 47
                                            )
                                        } while (!uiState.compareAndSet(currencyState, currencyState.copy(inputs = currencyInputs)))
                                    }

                                    // A null networks list becomes an empty list for the field
                                    // while singleNetwork stays null; a one-entry list preselects
                                    // that entry, and two or more leave the selection null.
                                    val availableNetworks = networks ?: emptyList()
                                    val isCryptocurrency = currencyType == CurrencyKind.CRYPTOCURRENCY
                                    val singleNetwork = networks?.takeIf { it.size == 1 }?.first()
                                    network = PaymentField.Network.copyWith(
                                        network, availableNetworks, singleNetwork, true, isCryptocurrency, 12
                                    )
                                }
                                // network is written back in both branches; in the FIAT-to-FIAT
                                // branch it is the unchanged field read from networkState.
                                networkInputs[networkIndex] = network
                            } while (!uiState.compareAndSet(networkState, networkState.copy(inputs = networkInputs)))
                        }

                        // Whatever happened to the other fields, the amount field finally takes
                        // the new currency object and its currencyType.
                        inputs[amountIndex] = PaymentField.AmountToPay.copyWith(
                            amountField, null, currency, currency.currencyType, null, false, null, null, null, false, 2035
                        )
                    } while (!uiState.compareAndSet(state, state.copy(inputs = inputs)))
                }
            }

            4 -> {
                val navigationEvent = value as SecurityNavigationEvent
                // Each navigation event maps to exactly one navigator call. ClearEmailPhone opens
                // the email/phone screen with a null payload. An event matching none of the listed
                // types throws NoWhenBranchMatchedException.
                val isOauthLogin = navigationEvent is OpenOauthLogin
                val securityNavigation = this.targetFrame as SecurityScreenNavigator
                if (isOauthLogin) {
                    securityNavigation.openOauthLogin()
                } else if (navigationEvent is OpenChangePassword) {
                    securityNavigation.openChangePassword()
                } else if (navigationEvent is OpenEmailPhone) {
                    securityNavigation.openEmailPhone(navigationEvent.payload)
                } else if (navigationEvent is OpenNotifications) {
                    securityNavigation.openNotifications(navigationEvent.payload)
                } else if (navigationEvent is OpenSecuritySettings) {
                    securityNavigation.openSecuritySettings()
                } else if (navigationEvent is ClearEmailPhone) {
                    securityNavigation.openEmailPhone(null)
                } else if (navigationEvent is OpenPinCode) {
                    securityNavigation.openPinCode(navigationEvent.payload)
                } else if (navigationEvent is NavigateBack) {
                    securityNavigation.goBack()
                } else {
                    if (navigationEvent !is OpenTwoFa) {
                        throw NoWhenBranchMatchedException()
                    }

                    securityNavigation.openTwoFa(navigationEvent.payload)
                }
            }

            5 -> {
                val uuid = value as String

                // The selected option's uuid is forwarded as it is; a null value fails the
                // non-null String cast.
                val intent = SortEvent.OptionSelected(uuid)
                (this.targetFrame as SortViewModel).onEvent(intent)
            }

            else -> {
                // Every kind other than 0 to 5 ends here, so value must be a non-null String
                // holding the withdraw comment.
                val comment = value as String

                val action = WithdrawFormAction.CommentEntered(comment)
                (this.targetFrame as WithdrawFormViewModel).commitAction(action)
            }
        }

        return Unit
    }
}
