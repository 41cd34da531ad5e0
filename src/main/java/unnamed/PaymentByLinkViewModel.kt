/*
 * Drives a form for creating a payment link: each PaymentFormEvent passed to handleIntent rewrites
 * the FormState held in mutableUiState, and the screen reads that state through uiState. The form
 * is a list of PaymentField entries, and which entries it holds comes from the chosen payment
 * method's rules. Most handlers find one entry by its subtype, copy it with new values and enable
 * or disable the fields that depend on it: the amount and its currency gate the payment currency
 * and the expiration time, and the name gates the period. Currency pickers go out as effects, and
 * their callbacks write the user's choice back into the state later. A merchant UUID must arrive
 * through ScreenStarted before CreatePaymentClicked does anything; that event then turns the field
 * values into a request to one of three services, chosen by payment method.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import unnamed.FieldName.*

class PaymentByLinkViewModel(
    private val paymentByLinkApi: PaymentRequestFlowHandler,
    private val cryptoPaymentApi: CryptoPaymentService,
    private val paymentLinkApi: CreateRecurringPaymentUseCase,
) : BaseEffectViewModel<FormState, PaymentFormEvent, PaymentByLinkEffect>() {

    // Single source of form state for every branch of handleIntent; it starts from FormState()
    // with no merchant UUID, so creating a payment is a no-op until ScreenStarted sets one.
    val mutableUiState = MutableStateFlow(FormState())
    // Read-only view of the same state; CreatePaymentClicked reads its snapshot from here rather
    // than from the mutable flow.
    val uiState = mutableUiState.asStateFlow()

    /** Starts the form for the merchant the navigator's PaymentByLink screen names. */
    fun attachNavigator(navigator: PaymentByLinkNavigator) {
        // Routed through handleIntent so that attaching a navigator and a ScreenStarted event
        // share one path; a navigator whose config is null changes nothing.
        handleIntent(PaymentFormEvent.ScreenStarted(navigator.config))
    }

    // Each branch turns one event into a state change or an effect. The field branches look up the
    // first entry of the matching PaymentField subtype and silently ignore the event when the
    // current rules list has no such entry.
    fun handleIntent(event: PaymentFormEvent) {
        when (event) {
            // Selecting the currency of the amount also decides which later fields unlock, because
            // the payment currency, expiration, name, additional data and network all depend on
            // it.
            PaymentFormEvent.AmountToPayCurrencySelectClicked -> {
                // Offers the currencies of every CurrencyKind. The chosen currency and its kind go
                // to the amount field.
                val currencies = CurrencyKind.entries.map { it.value }
                // The lambda only runs when the dialog reports a selection; showing the dialog
                // leaves the state as it is.
                val dialogAction = DialogAction.PaymentCurrencySelection(currencies) { selected ->
                    val currency = ResponseMapper(1).mapToModel(selected)
                    mutableUiState.update { state ->
                        val amount = state.fields.filterIsInstance<PaymentField.AmountToPay>().firstOrNull()?.amount.orEmpty()
                        state.copy(fields = state.fields.map { field ->
                            if (field is PaymentField.AmountToPay) {
                                // The kind is copied from the mapped currency, so the field's
                                // currency and currencyType always agree after a pick.
                                field.copy(currency = currency, currencyType = currency.type)
                            } else if (field is PaymentField.PaymentCurrency) {
                                // Example: amount "12.5" enables the payment currency, while an
                                // empty amount disables it; AmountToPayChanged applies the same
                                // gate again as the user types.
                                field.copy(enabled = amount.isNotEmpty())
                            } else if (field is PaymentField.ExpirationTimeOfThePayment) {
                                // Same amount-based gate as the payment currency, so the two
                                // fields always unlock together here.
                                field.copy(enabled = amount.isNotEmpty())
                            } else if (field is PaymentField.NameOfPayment) {
                                // With the amount's currency chosen, the name and the additional data open.
                                field.copy(enabled = true)
                            } else if (field is PaymentField.AdditionalData) {
                                field.copy(enabled = true)
                            } else if (field is PaymentField.Network) {
                                // A crypto amount is paid over one of its networks (a single one is preselected).
                                val networks = currency.networks.orEmpty()
                                // Worked cases: a currency with networks [A] preselects A; with
                                // [A, B] nothing is preselected and the user must pick; with no
                                // networks the list is empty and the field is disabled. A fiat
                                // currency disables the field even when it has networks.
                                field.copy(networks = networks, selectedNetwork = networks.singleOrNull(),
                                    enabled = currency.type == CurrencyKind.CRYPTOCURRENCY && networks.isNotEmpty())
                            } else {
                                // Every other entry passes through unchanged, and the order of the
                                // list is kept.
                                field
                            }
                        })
                    }
                }
                // The dialog reaches the UI only as an effect; the state changes later, inside the
                // callback above.
                sendEffect(PaymentByLinkEffect.PaymentCurrencySelection(dialogAction))
            }
            PaymentFormEvent.PaymentCurrencySelectClicked -> {
                // Only the cryptocurrency kind is offered for the payment currency, unlike the
                // amount picker, which offers every kind.
                val currencies = listOf(CurrencyKind.CRYPTOCURRENCY.value)
                val dialogAction = DialogAction.PaymentCurrencySelection(currencies) { selected ->
                    mutableUiState.update { state ->
                        state.copy(fields = state.fields.map { field ->
                            if (field is PaymentField.PaymentCurrency) {
                                // The field's type is taken from the mapped currency, so currency
                                // and type cannot drift apart.
                                ResponseMapper(1).mapToModel(selected).let { field.copy(currency = it, type = it.type) }
                            } else if (field is PaymentField.Network && state.paymentMethod is PaymentMethod.StaticWallet) {
                                // A static wallet's network is one of its currency's; a single one is preselected.
                                val networks = ResponseMapper(1).mapToModel(selected).networks.orEmpty()
                                // Unlike the amount picker, this does not check the currency kind:
                                // the field is enabled whenever the chosen currency has any
                                // network. For other payment methods the network entry keeps
                                // whatever it held before.
                                field.copy(networks = networks, selectedNetwork = networks.singleOrNull(), enabled = networks.isNotEmpty())
                            } else {
                                field
                            }
                        })
                    }
                }
                sendEffect(PaymentByLinkEffect.PaymentCurrencySelection(dialogAction))
            }
            is PaymentFormEvent.PaymentTypeSelected -> {
                // Replacing the fields with the method's rules drops every value typed so far,
                // such as amount, name and order id, so switching the method resets the form.
                mutableUiState.update {
                    it.copy(
                        paymentMethod = event.type,
                        fields = event.type.rules,
                    )
                }
                // Each follow-up adjustment finds its index in the freshly replaced list and runs
                // as its own update; a step is skipped when the rules for this method lack that
                // field.
                mutableUiState.value.fields.indexOfFirst { it is PaymentField.Type }.takeIf { it != -1 }?.let { idx ->
                    mutableUiState.update { state ->
                        val updated = state.fields.toMutableList()
                        // The cast matches the subtype check that produced the index, so the
                        // selector field shows the chosen method.
                        updated[idx] = (updated[idx] as PaymentField.Type).copy(type = event.type)
                        state.copy(fields = updated)
                    }
                }
                mutableUiState.value.fields.indexOfFirst { it is PaymentField.AmountToPay }.takeIf { it != -1 }?.let { idx ->
                    mutableUiState.update { state ->
                        val updated = state.fields.toMutableList()
                        // The amount is made visible for every method whose rules include it.
                        updated[idx] = (updated[idx] as PaymentField.AmountToPay).copy(isVisible = true)
                        state.copy(fields = updated)
                    }
                }
                mutableUiState.value.fields.indexOfFirst { it is PaymentField.OrderId }.takeIf { it != -1 }?.let { idx ->
                    mutableUiState.update { state ->
                        val updated = state.fields.toMutableList()
                        // The order id is made visible in the same way as the amount.
                        updated[idx] = (updated[idx] as PaymentField.OrderId).copy(isVisible = true)
                        state.copy(fields = updated)
                    }
                }
                mutableUiState.value.fields.indexOfFirst { it is PaymentField.ExpirationTimeOfThePayment }.takeIf { it != -1 }?.let { idx ->
                    mutableUiState.update { state ->
                        val updated = state.fields.toMutableList()
                        // Expiration starts disabled and is re-enabled only once the amount's
                        // currency and a non-empty amount are both present.
                        updated[idx] = (updated[idx] as PaymentField.ExpirationTimeOfThePayment).copy(enabled = false)
                        state.copy(fields = updated)
                    }
                }
            }
            is PaymentFormEvent.NetworkSelected -> {
                // The network is stored as given; nothing here checks that it belongs to the
                // field's current list.
                mutableUiState.value.fields.indexOfFirst { it is PaymentField.Network }.takeIf { it != -1 }?.let { idx ->
                    mutableUiState.update { state ->
                        val updated = state.fields.toMutableList()
                        updated[idx] = (updated[idx] as PaymentField.Network).copy(selectedNetwork = event.network)
                        state.copy(fields = updated)
                    }
                }
            }
            is PaymentFormEvent.AmountToPayChanged -> {
                // Editing the amount also re-gates the payment currency and the expiration, which
                // both need a currency on the amount and a non-empty amount.
                mutableUiState.value.fields.indexOfFirst { it is PaymentField.AmountToPay }.takeIf { it != -1 }?.let { idx ->
                    mutableUiState.update { state ->
                        val updated = state.fields.toMutableList()
                        // The currency gate below reads this captured entry, so it uses the
                        // currency already on the amount, not one chosen in the same step.
                        val current = updated[idx] as PaymentField.AmountToPay
                        // When the input maps to null, the amount is cleared. Otherwise the
                        // truncated text replaces it.
                        val newAmount = StringUtils.emptyToNull(event.value)?.let { InputFieldComposables.truncateDecimal(10, 8, it) } ?: ""
                        // The inner updates write to the flow before the outer update returns.
                        // MutableStateFlow.update then reruns the outer lambda against the newer
                        // state, so the final state keeps both the re-gated fields and the new
                        // amount.
                        mutableUiState.value.fields.indexOfFirst { it is PaymentField.PaymentCurrency }.takeIf { it != -1 }?.let { cidx ->
                            mutableUiState.update { latest ->
                                val latestFields = latest.fields.toMutableList()
                                // Example: with a currency set, typing "5" enables the field and
                                // clearing the text disables it; with no currency it stays
                                // disabled whatever is typed.
                                latestFields[cidx] = (latestFields[cidx] as PaymentField.PaymentCurrency).copy(
                                    enabled = current.currency != null && newAmount.isNotEmpty(),
                                )
                                latest.copy(fields = latestFields)
                            }
                        }
                        mutableUiState.value.fields.indexOfFirst { it is PaymentField.ExpirationTimeOfThePayment }.takeIf { it != -1 }?.let { eidx ->
                            mutableUiState.update { latest ->
                                val latestFields = latest.fields.toMutableList()
                                // The expiration time follows exactly the same enable rule as the
                                // payment currency.
                                latestFields[eidx] = (latestFields[eidx] as PaymentField.ExpirationTimeOfThePayment).copy(
                                    enabled = current.currency != null && newAmount.isNotEmpty(),
                                )
                                latest.copy(fields = latestFields)
                            }
                        }
                        // Any validation error on the amount is cleared as soon as the user edits
                        // it.
                        updated[idx] = current.copy(amount = newAmount, error = null)
                        state.copy(fields = updated)
                    }
                }
            }
            is PaymentFormEvent.NameOfPaymentChanged -> {
                // The name gates the period with the same nested-update pattern used for the
                // amount.
                mutableUiState.value.fields.indexOfFirst { it is PaymentField.NameOfPayment }.takeIf { it != -1 }?.let { idx ->
                    mutableUiState.update { state ->
                        val updated = state.fields.toMutableList()
                        val current = (updated[idx] as PaymentField.NameOfPayment)
                        mutableUiState.value.fields.indexOfFirst { it is PaymentField.PaymentPeriod }.takeIf { it != -1 }?.let { pidx ->
                            mutableUiState.update { latest ->
                                val latestFields = latest.fields.toMutableList()
                                // isNotBlank means a name of only spaces, such as "   ", keeps the
                                // period disabled.
                                latestFields[pidx] = (latestFields[pidx] as PaymentField.PaymentPeriod).copy(
                                    enabled = event.value.isNotBlank(),
                                )
                                latest.copy(fields = latestFields)
                            }
                        }
                        // The name is stored exactly as typed, blank text included; only the
                        // period's gate uses isNotBlank.
                        updated[idx] = current.copy(name = event.value, error = null)
                        state.copy(fields = updated)
                    }
                }
            }
            is PaymentFormEvent.OrderIdChanged -> {
                mutableUiState.value.fields.indexOfFirst { it is PaymentField.OrderId }.takeIf { it != -1 }?.let { idx ->
                    mutableUiState.update { state ->
                        val updated = state.fields.toMutableList()
                        val current = (updated[idx] as PaymentField.OrderId)
                        // Editing the order id clears its error; no other field depends on it.
                        updated[idx] = current.copy(id = event.value, error = null)
                        state.copy(fields = updated)
                    }
                }
            }
            is PaymentFormEvent.AmountToPayCheckChanged -> {
                mutableUiState.value.fields.indexOfFirst { it is PaymentField.AmountToPay }.takeIf { it != -1 }?.let { idx ->
                    mutableUiState.update { state ->
                        val updated = state.fields.toMutableList()
                        // Checking the box resets the discount to period 45 with an empty amount,
                        // and unchecking sets both to null, so each toggle discards any discount
                        // typed before.
                        updated[idx] = (updated[idx] as PaymentField.AmountToPay).copy(
                            isChecked = event.isChecked,
                            discountPeriod = if (event.isChecked) 45 else null,
                            discountAmount = if (event.isChecked) "" else null,
                        )
                        state.copy(fields = updated)
                    }
                }
            }
            is PaymentFormEvent.AmountToPayDiscountPeriodChanged -> {
                mutableUiState.value.fields.indexOfFirst { it is PaymentField.AmountToPay }.takeIf { it != -1 }?.let { idx ->
                    mutableUiState.update { state ->
                        val updated = state.fields.toMutableList()
                        // This clears the amount field's general error, not discountAmountError.
                        updated[idx] = (updated[idx] as PaymentField.AmountToPay).copy(
                            error = null,
                            discountPeriod = event.discountPeriod,
                        )
                        state.copy(fields = updated)
                    }
                }
            }
            PaymentFormEvent.CreatePaymentClicked -> {
                // Method, field values and merchant are all read from one state snapshot taken
                // when the click is handled.
                uiState.run {
                    val currentPaymentMethod = value.paymentMethod
                    // fieldValues() gives a lookup by FieldName whose entries can be null; the
                    // branches below treat null as a missing value.
                    val fields = value.fieldValues()
                    val merchantUuid = value.merchantUuid
                    // Without a merchant UUID the click does nothing at all: no request is sent
                    // and no effect is emitted.
                    if (merchantUuid == null) return@run
                    // The request type and the service that receives it are chosen by the current
                    // payment method.
                    when (currentPaymentMethod) {
                        is PaymentMethod.Invoice -> {
                            // The flag is parsed from text by exact match: "true" gives true,
                            // "false" gives false, and anything else, including "TRUE" or a
                            // missing value, gives null. The other values are passed as they are,
                            // nulls included.
                            val useCaseData = CreateInvoicePaymentByLinkUseCaseData(
                                isSubtract = when (fields[IS_SUBTRACT]) {
                                    "true" -> true
                                    "false" -> false
                                    else -> null
                                },
                                merchant = merchantUuid,
                                amount = fields[AMOUNT],
                                lifetime = fields[LIFETIME],
                                network = fields[NETWORK],
                                orderId = fields[ORDER_ID],
                                toCurrency = fields[TO_CURRENCY],
                                currency = fields[CURRENCY],
                            )
                            // The field map that built the request goes with each result, so the
                            // QR screen shows the values that were sent.
                            paymentByLinkApi.execute(useCaseData, executionScope)
                                    .onEach { result ->
                                        invoiceCreation(result, fields)
                                    }.collectFlow()
                        }
                        is PaymentMethod.RecurringPayment -> {
                            // The recurring request is sent only when the amount, a non-empty name
                            // and the period are all present; otherwise the click ends silently,
                            // with no error set. An empty amount "" still passes, since only null
                            // is rejected.
                            if (fields[AMOUNT] != null) {
                                if (fields[NAME] != null) {
                                    if (fields[NAME].orEmpty().isNotEmpty()) {
                                        if (fields[PERIOD] != null) {
                                            // After the checks above, orEmpty() on amount, period
                                            // and name never replaces a value here; it only
                                            // satisfies the non-null parameters.
                                            val useCaseData = CreateRecurringPaymentByLinkUseCaseData(
                                                urlCallback = fields[URL_CALLBACK],
                                                merchantUuid = merchantUuid,
                                                additionalData = fields[ADDITIONAL_DATA],
                                                amount = fields[AMOUNT].orEmpty(),
                                                discountAmount = fields[DISCOUNT_AMOUNT],
                                                discountDays = fields[DISCOUNT_DAYS],
                                                period = fields[PERIOD].orEmpty(),
                                                network = fields[NETWORK],
                                                orderId = fields[ORDER_ID],
                                                toCurrency = fields[TO_CURRENCY],
                                                currency = fields[CURRENCY],
                                                name = fields[NAME].orEmpty(),
                                            )
                                            // Each emitted result goes to a freshly constructed
                                            // CreateRecurringPaymentSuspend bound to this view
                                            // model.
                                            paymentLinkApi.execute(useCaseData, executionScope)
                                                    .onEach { result ->
                                                        CreateRecurringPaymentSuspend(this@PaymentByLinkViewModel)(result)
                                                    }.collectFlow()
                                        }
                                    }
                                }
                            }
                        }
                        is PaymentMethod.StaticWallet -> {
                            // A static wallet link needs only a currency and a network; the order
                            // id is optional and no amount is sent.
                            if (fields[CURRENCY] != null && fields[NETWORK] != null) {
                                val useCaseData = StaticPaymentLinkData(
                                    merchant = merchantUuid,
                                    network = fields[NETWORK].orEmpty(),
                                    orderId = fields[ORDER_ID],
                                    currency = fields[CURRENCY].orEmpty(),
                                )
                                // Results are handled in the same way as the recurring branch,
                                // through a new CreateStaticPaymentContinuation for each result.
                                cryptoPaymentApi.execute(useCaseData, executionScope)
                                        .onEach { result ->
                                            CreateStaticPaymentContinuation(this@PaymentByLinkViewModel)(result)
                                        }.collectFlow()
                            }
                        }
                    }
                }
            }
            PaymentFormEvent.AdditionalDataClicked -> {
                // Toggles whether the additional-data section is open; the values already entered
                // in it are kept.
                mutableUiState.value.fields.indexOfFirst { it is PaymentField.AdditionalData }.takeIf { it != -1 }?.let { idx ->
                    mutableUiState.update { state ->
                        val updated = state.fields.toMutableList()
                        val current = (updated[idx] as PaymentField.AdditionalData)
                        updated[idx] = current.copy(isOpen = !current.isOpen)
                        state.copy(fields = updated)
                    }
                }
            }
            is PaymentFormEvent.DescriptionChanged -> {
                mutableUiState.value.fields.indexOfFirst { it is PaymentField.AdditionalData }.takeIf { it != -1 }?.let { idx ->
                    mutableUiState.update { state ->
                        val updated = state.fields.toMutableList()
                        val current = (updated[idx] as PaymentField.AdditionalData)
                        // The description is replaced without clearing the section's error; only a
                        // webhook edit clears it.
                        updated[idx] = current.copy(description = event.value)
                        state.copy(fields = updated)
                    }
                }
            }
            is PaymentFormEvent.WebhookChanged -> {
                mutableUiState.value.fields.indexOfFirst { it is PaymentField.AdditionalData }.takeIf { it != -1 }?.let { idx ->
                    mutableUiState.update { state ->
                        val updated = state.fields.toMutableList()
                        // Editing the webhook clears the additional-data error, which is shared
                        // with the description.
                        updated[idx] = (updated[idx] as PaymentField.AdditionalData).copy(webhook = event.value, error = null)
                        state.copy(fields = updated)
                    }
                }
            }
            is PaymentFormEvent.DiscountAmountChanged -> {
                // The discount amount is stored on the same AmountToPay entry as the amount
                // itself.
                mutableUiState.value.fields.indexOfFirst { it is PaymentField.AmountToPay }.takeIf { it != -1 }?.let { idx ->
                    mutableUiState.update { state ->
                        val updated = state.fields.toMutableList()
                        val current = (updated[idx] as PaymentField.AmountToPay)
                        // Same rule as the amount: input that maps to null clears the
                        // discount amount.
                        val newDiscountAmount = StringUtils.emptyToNull(event.value)?.let { InputFieldComposables.truncateDecimal(10, 8, it) }
                        // Unlike the amount, which becomes "" when cleared, a cleared discount
                        // becomes null, the same value unchecking the discount box gives.
                        updated[idx] = current.copy(discountAmount = newDiscountAmount, discountAmountError = null)
                        state.copy(fields = updated)
                    }
                }
            }
            is PaymentFormEvent.ExpirationTimeChanged -> {
                mutableUiState.value.fields.indexOfFirst { it is PaymentField.ExpirationTimeOfThePayment }.takeIf { it != -1 }?.let { idx ->
                    mutableUiState.update { state ->
                        val updated = state.fields.toMutableList()
                        // Only the time changes; the enabled flag stays as the amount and currency
                        // rules last set it.
                        updated[idx] = (updated[idx] as PaymentField.ExpirationTimeOfThePayment).copy(
                            time = event.value.toInt(),
                        )
                        state.copy(fields = updated)
                    }
                }
            }
            is PaymentFormEvent.PeriodChanged -> {
                mutableUiState.value.fields.indexOfFirst { it is PaymentField.PaymentPeriod }.takeIf { it != -1 }?.let { idx ->
                    mutableUiState.update { state ->
                        val updated = state.fields.toMutableList()
                        // The period is stored as given; whether the field is enabled still
                        // depends only on the name.
                        updated[idx] = (updated[idx] as PaymentField.PaymentPeriod)
                            .copy(period = event.value)
                        state.copy(fields = updated)
                    }
                }
            }
            is PaymentFormEvent.ScreenStarted -> {
                // A null config leaves merchantUuid unchanged. If it was never set,
                // CreatePaymentClicked does nothing.
                event.config?.let { config ->
                    mutableUiState.update {
                        // Only merchantUuid is taken from the config; the fields and the payment
                        // method are left untouched.
                        it.copy(
                            merchantUuid = config.merchantUuid,
                        )
                    }
                }
            }
        }
    }
}
