package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import unnamed.InputFieldComposables.InputField

/**
 * Calls navigateBack on the EmailPhoneScreen given as receiver.
 */
private class NavigateBackAction(
    target: EmailPhoneScreen,
) : FunctionReferenceBase(0, target, EmailPhoneScreen::class.java, "navigateBack", "navigateBack()V", 0),
    ResultSupplier<Unit> {
    override fun invoke() {
        (receiver as EmailPhoneScreen).navigateBack()
    }
}

private class ValueChangeAction(
    target: CountrySearchViewModel,
) : FunctionReferenceBase(1, target, CountrySearchViewModel::class.java, "onValueChange", "onValueChange(Ljava/lang/String;)V", 0),
    Function1<String, Unit> {
    override fun invoke(text: String) {
        val flow = (receiver as CountrySearchViewModel).mutableState
        var current: Any?
        var state: LoginState
        var stripped: String
        // The read, copy and compareAndSet repeat until no other write lands in between. Spaces
        // are removed, so "12 34" is stored as "1234", with the flag true and a null error.
        do {
            current = flow.value
            state = current as LoginState
            stripped = text.replace(" ", "", false)
        } while (!flow.compareAndSet(current, state.copy(input = InputField(stripped, true, null))))
    }
}

private class CountryCodeChangeAction(
    target: CountrySearchViewModel,
) : FunctionReferenceBase(1, target, CountrySearchViewModel::class.java, "setCountryCode", "setCountryCode(Ljava/lang/String;)V", 0),
    Function1<String, Unit> {
    override fun invoke(text: String) {
        val flow = (receiver as CountrySearchViewModel).mutableState
        var current: Any?
        do {
            // Same retry loop as for the input, but only countryCode is replaced.
            current = flow.value
        } while (!flow.compareAndSet(current, (current as LoginState).copy(countryCode = text)))
    }
}

private class PasswordValueChangeAction(
    target: CountrySearchViewModel,
) : FunctionReferenceBase(1, target, CountrySearchViewModel::class.java, "onPasswordValueChange", "onPasswordValueChange(Ljava/lang/String;)V", 0),
    Function1<String, Unit> {
    override fun invoke(text: String) {
        val flow = (receiver as CountrySearchViewModel).mutableState
        var current: Any?
        do {
            // Password and its strength are written in one compareAndSet, so a reader never sees
            // one without the other.
            current = flow.value
        } while (
            !flow.compareAndSet(
                current,
                (current as LoginState).copy(
                    password = InputField(text, true, null),
                    passwordStrength = InputUtils.passwordStrength(text),
                ),
            )
        )
    }
}

private class SearchChangeAction(
    target: CountrySearchViewModel,
) : FunctionReferenceBase(1, target, CountrySearchViewModel::class.java, "searchChange", "searchChange(Ljava/lang/String;)V", 0),
    Function1<String, Unit> {
    override fun invoke(text: String) {
        (receiver as CountrySearchViewModel).countryPicker.search(text)
    }
}

/**
 * Gets the ViewModel from the current owner, collects its two state flows, keeps the callbacks in
 * the composer and passes everything to showContent.
 */
fun showScreen(destination: EmailPhoneScreen, composer: Composer, changed: Int) {
    val restarted = composer.p(-1816820085)
    val dirty: Int
    // The destination slot is filled only when the caller left bits 6 empty. Bit 8 selects k over
    // K for the comparison, and the slot becomes 4 when a change is reported, else 2. For example,
    // changed 0 with a reported change gives dirty 4.
    if ((changed and 6) == 0) {
        dirty = (if (if ((changed and 8) == 0) restarted.K(destination) else restarted.k(destination)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((dirty and 3) == 2 && restarted.t()) {
        restarted.y()
    } else {
        restarted.e(1890788296)
        val owner = LocalViewModelStoreOwner.current(restarted)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val factory = ViewModelFactories.create(owner, restarted)
        restarted.e(1729797275)
        // Extras come from the owner only when it has a default factory. Otherwise
        // CreationExtras.Empty is used.
        val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
        val created = ViewModelLookups.get(CountrySearchViewModel::class.java, owner, factory, extras, restarted)
        restarted.V(false)
        restarted.V(false)
        val viewModel = created as CountrySearchViewModel
        val uiState = FlowStates.collect(viewModel.uiState, restarted, 0)
        val pickerState = FlowStates.collect(viewModel.countryPicker.state, restarted, 0)
        val confirmationListener = restarted.w(CompositionLocals.localConfirmationListener) as ConfirmationListener
        restarted.L(-687941932)
        val viewModelChanged = restarted.K(viewModel)
        val destinationBits = dirty and 0xe
        // The destination counts as changed when its slot is 4, or when bit 8 is set and k reports
        // a change. The init effect is rebuilt on that or on a viewModel change.
        val initChanged = viewModelChanged or (destinationBits == 4 || (dirty and 8) != 0 && restarted.k(destination))
        var initEffect = restarted.f()
        val empty = Composer.a.a
        if (initChanged || initEffect === empty) {
            initEffect = InitEffectAction(0, viewModel, destination)
            restarted.E(initEffect)
        }
        val onInit = initEffect as ResultSupplier<Unit>
        restarted.V(false)
        Effects.run(onInit, restarted, 0)
        restarted.L(-687937641)
        // Same destination test as above, written negated, without the viewModel term.
        val eventsChanged = !(destinationBits != 4 && ((dirty and 8) == 0 || !restarted.k(destination)))
        var eventHandler = restarted.f()
        if (eventsChanged || eventHandler === empty) {
            eventHandler = EventCallback(destination, 2)
            restarted.E(eventHandler)
        }
        val onEvent = eventHandler as Function1<Any?, Unit>
        restarted.V(false)
        InputUtils.collectEvents(viewModel.events, onEvent, restarted, 0)
        val state = uiState.value as LoginState
        val countryPickerState = pickerState.value as CountryPickerState
        restarted.L(-687925583)
        val backChanged = !(destinationBits != 4 && ((dirty and 8) == 0 || !restarted.k(destination)))
        var backReference = restarted.f()
        // The back reference depends only on the destination, using the same test as the event
        // handler.
        if (backChanged || backReference === empty) {
            val reference = NavigateBackAction(destination)
            restarted.E(reference)
            backReference = reference
        }
        restarted.V(false)
        restarted.L(-687924133)
        val valueChanged = restarted.K(viewModel)
        var valueReference = restarted.f()
        // Each ViewModel reference is rebuilt only when K reports a new viewModel or nothing is
        // stored. Otherwise the stored instance is passed on.
        if (valueChanged || valueReference === empty) {
            valueReference = ValueChangeAction(viewModel)
            restarted.E(valueReference)
        }
        restarted.V(false)
        restarted.L(-687922308)
        val countryCodeChanged = restarted.K(viewModel)
        var countryCodeReference = restarted.f()
        if (countryCodeChanged || countryCodeReference === empty) {
            countryCodeReference = CountryCodeChangeAction(viewModel)
            restarted.E(countryCodeReference)
        }
        restarted.V(false)
        restarted.L(-687916733)
        val passwordChanged = restarted.K(viewModel)
        var passwordReference = restarted.f()
        if (passwordChanged || passwordReference === empty) {
            passwordReference = PasswordValueChangeAction(viewModel)
            restarted.E(passwordReference)
        }
        restarted.V(false)
        restarted.L(-687914214)
        val searchChanged = restarted.K(viewModel)
        var searchReference = restarted.f()
        if (searchChanged || searchReference === empty) {
            searchReference = SearchChangeAction(viewModel)
            restarted.E(searchReference)
        }
        restarted.V(false)
        val onBack = backReference as ResultSupplier<Unit>
        val onValueChange = valueReference as Function1<String, Unit>
        val onPasswordChange = passwordReference as Function1<String, Unit>
        val onCountryCodeChange = countryCodeReference as Function1<String, Unit>
        restarted.L(-687920302)
        // The continue action captures both the confirmation listener and the viewModel, so a
        // change to either rebuilds it.
        val continueChanged = restarted.K(confirmationListener) or restarted.K(viewModel)
        var continueAction = restarted.f()
        if (continueChanged || continueAction === empty) {
            continueAction = ContinueAction(1, confirmationListener, viewModel)
            restarted.E(continueAction)
        }
        val onContinue = continueAction as ResultSupplier<Unit>
        restarted.V(false)
        val onSearchChange = searchReference as Function1<String, Unit>
        restarted.L(-687912482)
        val selectChanged = restarted.K(viewModel)
        var selectCallback = restarted.f()
        if (selectChanged || selectCallback === empty) {
            selectCallback = CountrySelectedCallback(viewModel, 1)
            restarted.E(selectCallback)
        }
        val onCountrySelected = selectCallback as Function1<PhoneCountry, Unit>
        restarted.V(false)
        // onPasswordChange is passed before onCountryCodeChange, unlike the order the callbacks
        // are built in above. Changed is 0, so showContent compares every argument itself.
        showContent(
            state,
            countryPickerState,
            onBack,
            onValueChange,
            onPasswordChange,
            onCountryCodeChange,
            onContinue,
            onSearchChange,
            onCountrySelected,
            restarted,
            0,
        )
    }
    val scope = restarted.X()
    if (scope != null) {
        // The restart callback keeps the incoming changed value and the destination.
        scope.block = ScreenRestartCallback(changed, 2, destination)
    }
}

fun showContent(
    state: LoginState,
    pickerState: CountryPickerState,
    onBack: ResultSupplier<Unit>,
    onValueChange: Function1<String, Unit>,
    onPasswordChange: Function1<String, Unit>,
    onCountryCodeChange: Function1<String, Unit>,
    onContinue: ResultSupplier<Unit>,
    onSearchChange: Function1<String, Unit>,
    onCountrySelected: Function1<PhoneCountry, Unit>,
    composer: Composer,
    changed: Int,
) {
    val restarted = composer.p(376135828)
    // Change flags of the parameters, three bits each
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (restarted.K(state)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // Each argument has a three-bit slot, shifted by 3 per position: 4 when the comparison reports
    // a change, 2 when it does not. onValueChange is slot 3, so it gets 4 << 9 = 2048 or 2 << 9 =
    // 1024.
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (restarted.K(pickerState)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (restarted.k(onBack)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (restarted.k(onValueChange)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (restarted.k(onPasswordChange)) 16384 else 8192
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or if (restarted.k(onCountryCodeChange)) 131072 else 65536
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or if (restarted.k(onContinue)) 1048576 else 524288
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or if (restarted.k(onSearchChange)) 8388608 else 4194304
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or if (restarted.k(onCountrySelected)) 67108864 else 33554432
    }
    // The mask 0x2492493 takes bit 0 plus the bit for value 2 in all nine slots. 38347922 is
    // 0x2492492, so the match means every slot reported no change and bit 0 is clear.
    if ((dirty and 0x2492493) == 38347922 && restarted.t()) {
        restarted.y()
    } else {
        val modifier = androidx.compose.ui.e.a.a
        val fullWidth = androidx.compose.foundation.layout.i.c(modifier, 1.0f)
        val colors = AppTheme.localColors
        val background = androidx.compose.foundation.a.a(fullWidth, (restarted.w(colors) as AppColors).screenBackground(), Shapes.rectangle)
        val top = Arrangements.top
        val start = Alignments.Companion.start
        val columnPolicy = ColumnLayouts.measurePolicy(top, start, restarted, 0)
        val columnHash = restarted.P
        val columnLocals = restarted.Q()
        val columnModifier = androidx.compose.ui.c.c(restarted, background)
        val nodeFactory = ComposeNodes.Companion.nodeConstructor
        restarted.s()
        // The column, the box and the inner column repeat the same sequence: s(), then l or C
        // depending on O, then policy, locals, key hash and modifier. The key hash is applied only
        // when O is set or f() differs from it.
        if (restarted.O) {
            restarted.l(nodeFactory)
        } else {
            restarted.C()
        }
        val setMeasurePolicy = ComposeNodes.Companion.setMeasurePolicy
        ComposeSupport.set(restarted, columnPolicy, setMeasurePolicy)
        val setLocals = ComposeNodes.Companion.setCompositionLocals
        ComposeSupport.set(restarted, columnLocals, setLocals)
        val setKeyHash = ComposeNodes.Companion.setCompositeKeyHash
        if (restarted.O || restarted.f() != columnHash) {
            CompositeKeys.apply(columnHash, restarted, columnHash, setKeyHash)
        }
        val setModifier = ComposeNodes.Companion.setModifier
        ComposeSupport.set(restarted, columnModifier, setModifier)
        val toolbarColor = (restarted.w(colors) as AppColors).toolbarColor()
        val titleFill = ColorFill.Solid((restarted.w(colors) as AppColors).titleColor())
        val action = state.action
        val title = if (action != null) StringValues.fromResource(action.titleRes) else null
        // Shifting by 3 moves the onBack slot from 0x180 to 0xc00, inside the 0x1c00 mask passed
        // to TopBars. A changed onBack gives 256 << 3 = 2048.
        val shifted = dirty shl 3
        TopBars.show(
            null, null, false, null, 0L, toolbarColor, null, 0.0f, 0.0f, 0.0f, com.belvirel.bundle.R.drawable.ic_left_arrow,
            false, null, onBack, null, null, null, null, false, title, 0, null, null, null, 0.0f, null, null, titleFill, null,
            false, null, null, restarted, 0, shifted and 0x1c00, 0, 0, 2012732383, 1,
        )
        val boxModifier = androidx.compose.foundation.layout.i.c(modifier, 1.0f)
        val boxPolicy = BoxLayouts.measurePolicy(Alignments.Companion.topStart, false)
        val boxHash = restarted.P
        val boxLocals = restarted.Q()
        val boxMaterialized = androidx.compose.ui.c.c(restarted, boxModifier)
        restarted.s()
        if (restarted.O) {
            restarted.l(nodeFactory)
        } else {
            restarted.C()
        }
        ComposeSupport.set(restarted, boxPolicy, setMeasurePolicy)
        ComposeSupport.set(restarted, boxLocals, setLocals)
        if (restarted.O || restarted.f() != boxHash) {
            CompositeKeys.apply(boxHash, restarted, boxHash, setKeyHash)
        }
        ComposeSupport.set(restarted, boxMaterialized, setModifier)
        val contentWidth = androidx.compose.foundation.layout.i.c(modifier, 1.0f)
        val horizontalPadding = Dimens.screenPadding
        val contentModifier = androidx.compose.foundation.layout.g.h(contentWidth, horizontalPadding, 0.0f, 2)
        val contentPolicy = ColumnLayouts.measurePolicy(top, start, restarted, 0)
        val contentHash = restarted.P
        val contentLocals = restarted.Q()
        val contentMaterialized = androidx.compose.ui.c.c(restarted, contentModifier)
        restarted.s()
        if (restarted.O) {
            restarted.l(nodeFactory)
        } else {
            restarted.C()
        }
        ComposeSupport.set(restarted, contentPolicy, setMeasurePolicy)
        ComposeSupport.set(restarted, contentLocals, setLocals)
        if (restarted.O || restarted.f() != contentHash) {
            CompositeKeys.apply(contentHash, restarted, contentHash, setKeyHash)
        }
        ComposeSupport.set(restarted, contentMaterialized, setModifier)
        SpacerGroups.start(restarted, 1074020531, modifier, 16, restarted)
        restarted.V(false)
        val currentAction = state.action
        val description: StringValue?
        if (currentAction != null) {
            description = currentAction.description
        } else {
            description = null
        }
        restarted.L(-1532963620)
        // The illustration and the 32 spacer appear only when the action has a description.
        if (description != null) {
            Illustrations.show(
                ComposeSupport.withFraction(modifier, 0.05f), IllustrationSources.Default(null), null, description, null, 0.0f, null,
                (restarted.w(colors) as AppColors).iconTint(), null, 0L, null, null, null, restarted, 6, 0, 8052,
            )
            Spacers.add(restarted, androidx.compose.foundation.layout.i.e(modifier, 32.0f))
        }
        restarted.V(false)
        val isAddEmail = currentAction is PinAction.AddEmail
        val input = state.input
        // Email actions show a text field, phone actions a phone field with a country picker
        if (!isAddEmail && currentAction !is PinAction.ChangeEmail) {
            // Actions that are neither email nor phone render no field, only an empty group.
            if (currentAction !is PinAction.AddPhone && currentAction !is PinAction.ChangePhone) {
                restarted.L(-1532867501)
                restarted.V(false)
            } else {
                restarted.L(-275531457)
                val fieldModifier = androidx.compose.foundation.layout.i.d(modifier, 1.0f)
                val label = StringValues.resolve((currentAction as PinAction).inputLabelRes, restarted)
                val phone = input.value
                // Keeps only the digits of the typed text
                val onDigitsChange: Function1<String, Unit> = { text ->
                    val builder = StringBuilder()
                    val length = text.length
                    for (index in 0 until length) {
                        val ch = text[index]
                        if (Character.isDigit(ch)) {
                            builder.append(ch)
                        }
                    }
                    val digits = builder.toString()
                    onValueChange.invoke(digits)
                }
                val showError = !input.isValid
                val selected = pickerState.selected
                restarted.L(-1532893316)
                // True only when the onCountryCodeChange slot, bits 0x70000, reported a change (4
                // << 15 = 131072).
                val codeChanged = (dirty and 0x70000) == 131072
                var codeCallback = restarted.f()
                val empty = Composer.a.a
                if (codeChanged || codeCallback === empty) {
                    codeCallback = CountryCodeCallback(onCountryCodeChange)
                    restarted.E(codeCallback)
                }
                val onCodeChange = codeCallback as Function2<Any?, Any?, Any?>
                restarted.V(false)
                restarted.L(-1532896077)
                // True only when the onValueChange slot reported a change (4 << 9 = 2048).
                val valueChanged = (dirty and 0x1c00) == 2048
                var clearAction = restarted.f()
                if (valueChanged || clearAction === empty) {
                    clearAction = ClearInputAction(onValueChange, 1)
                    restarted.E(clearAction)
                }
                val onClear = clearAction as ResultSupplier<Unit>
                restarted.V(false)
                val pickerVisible = pickerState.isPickerVisible
                // Shifting right by 15 moves onSearchChange (0xc00000) to 0x180 and
                // onCountrySelected (0x6000000) to 0xc00, both inside the 0x1f80 mask.
                PhoneInputs.show(
                    fieldModifier, label, phone, onDigitsChange, onCodeChange, onClear, showError, input.error, selected,
                    pickerState.countries, pickerState.query, pickerState.results, onSearchChange, onCountrySelected,
                    pickerVisible, restarted, 6, (dirty shr 15) and 0x1f80, 0,
                )
                restarted.V(false)
            }
        } else {
            restarted.L(-276700932)
            val fieldModifier = androidx.compose.foundation.layout.i.d(modifier, 1.0f)
            val error = input.error
            // Supporting text, with 4 top padding, is built only when the input has an error.
            val supporting = if (error != null) {
                SupportingText(error, null, null, null, androidx.compose.foundation.layout.g.b(0.0f, 4.0f, 0.0f, 0.0f, 13), 14)
            } else {
                null
            }
            val showError = !input.isValid
            val labelRes = (currentAction as PinAction).inputLabelRes
            TextFields.outlined(
                fieldModifier, StringValue.Companion.resource(labelRes), null, null, null, null, null, supporting, showError,
                false, false, 0.0f, false,
                ComposableLambdas.create(1975106179, { innerComposerArg: Any?, innerChanged: Any? ->
                    val innerComposer = innerComposerArg as Composer
                    if (((innerChanged as Number).toInt() and 3) == 2 && innerComposer.t()) {
                        innerComposer.y()
                    } else {
                        val emailModifier = androidx.compose.foundation.layout.i.d(androidx.compose.ui.e.a.a, 1.0f)
                        val field = state.input
                        val email = field.value
                        val emailError = !field.isValid
                        val placeholder = StringValue.Companion.resource(
                            com.belvirel.bundle.R.string.settings_security_enter_new_email_address,
                        )
                        EmailInputs.show(
                            emailModifier, email, onValueChange, placeholder, 0L, null, null, null, null, null, false, false,
                            emailError, false, 0.0f, 0, 0,
                            null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0.0f,
                            0.0f, 0.0f, 0.0f, false, innerComposer, 6, 0, 0, 0, 2147479536, 15,
                        )
                    }
                    Unit
                }, restarted),
                restarted, 6, 3072, 7804,
            )
            restarted.V(false)
        }
        restarted.L(-1532865724)
        val passwordRequired = state.isPasswordRequired
        if (passwordRequired) {
            // The onPasswordChange slot 0x6000, shifted by 3, lands in the 0x70000 passed here.
            PasswordInputs.show(
                androidx.compose.foundation.layout.g.j(modifier, 0.0f, horizontalPadding, 0.0f, 0.0f, 13), null,
                StringValues.resolve(com.belvirel.bundle.R.string.ui_input_password, restarted), state.password.value, null,
                onPasswordChange, null, false, false, false, true, state.passwordStrength, 0, 0, null, null, restarted,
                shifted and 0x70000, 6, 62418,
            )
        }
        restarted.V(false)
        restarted.L(-1532849046)
        val loading = state.isLoading
        // The button is left out while loading, so the isLoading passed to it is always false.
        if (!loading) {
            val buttonModifier = androidx.compose.foundation.layout.g.j(
                androidx.compose.foundation.layout.i.d(modifier, 1.0f),
                0.0f,
                24.0f,
                0.0f,
                0.0f,
                13,
            )
            // The button shows the action's title, or the plain continue label when there is no
            // action.
            val textRes = if (currentAction != null) currentAction.titleRes else com.belvirel.bundle.R.string.ui_buttons_continue
            val buttonText = StringValue.Companion.resource(textRes)
            val hasInput = input.value.length > 0
            // The button is enabled only with non-empty input and, when a password is required, a
            // strength of at least 4. A required password with strength 3 keeps it disabled.
            val strongPassword = state.passwordStrength >= 4
            // Shifting right by 9 moves the onContinue slot from 0x180000 to 0xc00, inside the
            // 0x1c00 mask.
            val continueBits = (dirty shr 9) and 0x1c00
            Buttons.primary(
                buttonModifier, null, null, buttonText, hasInput && (!passwordRequired || strongPassword), state.isLoading,
                null, null, null, null, null, null, null, onContinue, restarted, 6, continueBits, 8134,
            )
        }
        restarted.V(false)
        restarted.V(true)
        restarted.L(511161175)
        // The loader takes the button's place while loading.
        if (loading) {
            Loaders.show(null, restarted, 0, 1)
        }
        GroupEnds.close(restarted, false, true, true)
    }
    val scope = restarted.X()
    if (scope != null) {
        // The restart callback keeps all arguments and the original changed value, not dirty.
        scope.block = ContentRestartCallback(
            state,
            pickerState,
            onBack,
            onValueChange,
            onPasswordChange,
            onCountryCodeChange,
            onContinue,
            onSearchChange,
            onCountrySelected,
            changed,
        )
    }
}
