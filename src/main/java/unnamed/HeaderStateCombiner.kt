/*
 * Merges three resource states, read in order as user, settings and partner, into the header state
 * held in the view model's mutable state flow. Each call to invoke builds a new instance, stores
 * the three states in its fields and runs invokeSuspend at once. Loading in any state leaves the
 * header untouched, and a failure in any state replaces it with an unchanged copy. Only three
 * successes rebuild the header from their data, with the money amounts joined into one balance
 * text and every header item given a click handler that calls back into the view model.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.update
import unnamed.Resource.ResourceState.Failure
import unnamed.Resource.ResourceState.Loading
import unnamed.Resource.ResourceState.ResourceSuccess

/**
 * Combines the user, settings and partner states into the header state of [HeaderViewModel].
 * Nothing changes while any of them is still loading.
 */
class HeaderStateCombiner(
    val viewModel: HeaderViewModel,
    completion: Continuation<in HeaderStateCombiner>?
) : SuspendLambda(4, completion as Continuation<Any?>?), Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * The fourth argument is the caller's continuation. The three states go into the new
     * instance's fields before invokeSuspend reads them.
     */
    override operator fun invoke(first: Any?, second: Any?, third: Any?, continuation: Any?): Any? {
        val headerStateCombiner = HeaderStateCombiner(
            this.viewModel,
            continuation as Continuation<in HeaderStateCombiner>?
        )
        headerStateCombiner.firstResult = first as Resource.ResourceState<*, *>?
        headerStateCombiner.secondResult = second as Resource.ResourceState<*, *>?
        headerStateCombiner.thirdResult = third as Resource.ResourceState<*, *>?
        return headerStateCombiner.invokeSuspend(Result.success(Unit))
    }

    var firstResult: Resource.ResourceState<*, *>? = null
    var secondResult: Resource.ResourceState<*, *>? = null
    var thirdResult: Resource.ResourceState<*, *>? = null
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows the exception if the resumed result is a failure.
        result.getOrThrow()
        val userState = this.firstResult
        val settingsState = this.secondResult
        val partnerState = this.thirdResult
        if (userState is Loading || settingsState is Loading || partnerState is Loading) {
            return Unit
        }
        // This is reached only when no state is loading, and the copy keeps every field as it was.
        if (userState is Failure || settingsState is Failure || partnerState is Failure) {
            this.viewModel.mutableState.update { it.copy() }
            return Unit
        }
        // States that are null fall through all three checks and reach the final return without an
        // update.
        if (userState is ResourceSuccess && settingsState is ResourceSuccess && partnerState is ResourceSuccess) {
            // The casts assume each success carries its matching model; other data throws a
            // ClassCastException.
            val partnerSettings = partnerState.data as PartnerInfoModel
            val displayName: Money? = partnerSettings.receiverAmount
            val partnerDisplayName: String? = if (displayName != null) formatMoney(displayName) else null
            val settingsModel = settingsState.data as SettingsModel
            val paymentMethods: Money? = settingsModel.balance
            val paymentMethodsString: String? = if (paymentMethods != null) formatMoney(paymentMethods) else null
            // The separator is only shown when both amounts are present
            val separator = if (partnerDisplayName != null && paymentMethodsString != null) " / " else null
            val templateText = separator?.let { UiText.Str(it) }
            this.viewModel.mutableState.update { state ->
                val userInfo = userState.data as UserInfoUiModel
                // A missing id becomes an empty string, and a missing verification status counts
                // as not passed.
                val userId = userInfo.id ?: ""
                val verificationStatus = settingsModel.verificationStatus ?: VerificationStatus.NOT_PASSED
                val userHeader = UserHeaderModel(
                    VerificationBadge.fromValue(verificationStatus.value),
                    userInfo.name?.let { UiText.Str(it) },
                    userInfo.email?.let { UiText.Str(it) },
                    userId
                )
                // Joins the present parts from left to right. Partner amount "10" and balance "5"
                // give "10 / 5", one missing amount gives just the other with no separator, and
                // none gives null, which the balance below replaces with an empty text.
                val amountText = listOfNotNull<UiText>(
                    partnerDisplayName?.let { UiText.Str(it) },
                    templateText,
                    paymentMethodsString?.let { UiText.Str(it) }
                ).reduceOrNull { acc, text -> acc.plus(text) }
                state.copy(
                    isLoading = false,
                    partnerInfo = partnerSettings,
                    userHeader = userHeader,
                    balance = HeaderBalanceModel(
                        text = amountText ?: UiText.Str(""),
                        onClick = { viewModel.onBalanceClick() }
                    ),
                    info = HeaderInfoModel(
                        text = uiTextOf(userInfo.createdAt),
                        onClick = { viewModel.onInfoClick() }
                    ),
                    partnerLevel = HeaderPartnerModel(
                        text = uiText(partnerLevelTitleRes(partnerSettings.level)),
                        onClick = { viewModel.onPartnerClick() }
                    ),
                    message = HeaderMessageModel(
                        text = settingsModel.message?.let { UiText.Str(it) },
                        onClick = { viewModel.onMessageClick() }
                    ),
                    settings = HeaderSettingsButton(onClick = { viewModel.onSettingsClick() }),
                    security = HeaderSecurityButton(onClick = { viewModel.onSecurityClick() }),
                    support = HeaderSupportButton(onClick = { viewModel.onSupportClick() }),
                    logout = HeaderLogoutButton(onClick = { viewModel.onLogoutClick() })
                )
            }
        }
        return Unit
    }
}
