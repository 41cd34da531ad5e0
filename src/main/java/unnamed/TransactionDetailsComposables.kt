/*
 * Renders the transaction details dialog. The route gets a view model, collects its state and
 * countdown ticks, and passes them to a stateless screen. The screen shows a card, a funds or AML
 * banner, optional status and auto-convert lists, and a cancel button with a countdown. The
 * OnLaunch block gives the view model the route's transaction.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState

/**
 * Shows a banner when at least one of the three flags is true, treating null as false. The
 * funds-locked flag picks the title and background, while the message depends on pairs of flags.
 */
@Composable
fun showFundsStatusBanner(
    isFundsLocked: Boolean?,
    isAmlBlocked: Boolean?,
    isRecipientAmlBlocked: Boolean?,
) {
    val isFundsLockedUnwrapped = isFundsLocked ?: false
    val isAmlBlockedUnwrapped = isAmlBlocked ?: false
    val isRecipientAmlBlockedUnwrapped = isRecipientAmlBlocked ?: false

    // Any case without a funds lock, including AML-only blocks, gets the error background and the
    // error title.
    val bannerBackgroundColor = if (isFundsLockedUnwrapped) {
        LocalAppColors.current.lockedFundsBackground
    } else {
        LocalAppColors.current.errorBackground
    }

    val bannerInfoTextTitle = if (isFundsLockedUnwrapped) {
        R.string.ui_caption_we_have_locked_your_funds
    } else {
        R.string.components_transaction_item_cause_of_the_error
    }

    // Branch order matters: with all three flags true, the first branch wins and the AML-suspicion
    // text is shown. A recipient block alone, or an AML block without the recipient flag, gets no
    // message, so the banner shows only its title.
    val bannerInfoTextMessage = when {
        isRecipientAmlBlockedUnwrapped && isFundsLockedUnwrapped -> {
            R.string.ui_caption_the_reason_is_suspicion_of_aml_
        }

        isRecipientAmlBlockedUnwrapped && isAmlBlockedUnwrapped -> {
            R.string.components_transaction_item_recipient_address_doesnt_meet_aml_requirements
        }

        else -> null
    }

    // The banner is skipped entirely when every flag is false or null, so callers may pass a
    // missing transaction's flags.
    val showBanner = isFundsLockedUnwrapped ||
            isAmlBlockedUnwrapped ||
            isRecipientAmlBlockedUnwrapped

    if (showBanner) {
        Banner(
            modifier = Modifier
                .applyFraction(0.05f)
                .padding(horizontal = HorizontalScreenPadding),
            type = NoticeIcon.Info(null),
            title = textResource(bannerInfoTextTitle),
            message = bannerInfoTextMessage?.let {
                textResource(bannerInfoTextMessage)
            },
            messageColor = LocalAppColors.current.bannerMessage,
            backgroundColor = bannerBackgroundColor
        )
    }
}

@Composable
fun showTransactionDetailsRoute(
    transaction: Transaction,
    navigateBack: Callback<Unit>
) {
    val viewModel: TransactionDetailsViewModel = hiltViewModel()

    // Both flows are collected as Compose state, so each emission recomposes the screen;
    // timerTicks drives the cancel button's countdown text.
    val state by viewModel.state.collectAsState()
    val timerTicks by viewModel.timerTicks.collectAsState()

    // Dismissing the dialog and tapping the toolbar close icon both go through navigateBack. The
    // onEvent lambda ignores its argument and always asks the view model to cancel.
    DialogScreen(onDismissRequest = navigateBack) {
        showTransactionDetails(
            state = state,
            timerTicks = timerTicks,
            navigateBack = navigateBack,
            onEvent = { viewModel.cancelTransaction() }
        )
    }

    // Until the view model reacts to this transaction, the screen renders whatever state the view
    // model already holds.
    OnLaunch {
        viewModel.handleEvent(transaction)
    }

}

/**
 * Everything shown comes from state and timerTicks, and user actions leave only through
 * navigateBack and onEvent.
 */
@Composable
fun showTransactionDetails(
    state: CancelTransactionState,
    timerTicks: Long,
    navigateBack: Callback<Unit>,
    onEvent: Callback<Unit>
) {
    val scrollState = rememberScrollState()
    // The pinned behaviour's nested scroll connection is attached to the content column below, so
    // scrolling the list is reported to the top-app-bar state remembered here.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())

    Column {
        // Weight 1f gives this column all the height the cancel footer leaves free, which keeps
        // the footer at the bottom.
        Column(
            modifier = Modifier
                .background(LocalAppColors.current.screenBackground, RectangleShape)
                .nestedScroll(scrollBehavior.nestedScrollConnection)
                .fillMaxSize()
                .weight(1f)
        ) {
            Toolbar(
                title = UiText.resource(R.string.components_wallet_get_details),
                containerColor = LocalAppColors.current.toolbarBackground,
                contentTint = ContentTint.Custom(LocalAppColors.current.textPrimary),
                navigationIcon = R.drawable.ic_close,
                onNavigationClick = navigateBack
            )

            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // The indicator sits in the same centred Box as the content column, so it overlays
                // the list rather than replacing it.
                if (state.isLoading) {
                    Indicator()
                }

                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(scrollState)
                ) {
                    Spacer(height = 16.dp)

                    val transaction = state.transaction
                    // A null transaction gives no card model, so the card and its spacer are
                    // skipped, while the banner call below still runs.
                    val cardModel = transaction?.toCardModel()

                    if (cardModel != null) {
                        val title = uiTextOf(cardModel.title)
                        val subtitle = optionalUiTextOf(cardModel.subtitle)
                        val amount = optionalUiTextOf(cardModel.amount)
                        val cardIcon = cardModel.icon
                        // Falls back to a default icon and the primary text colour when the model
                        // has no icon or no tint.
                        val iconRes = cardIcon?.resId ?: R.drawable.ic_market_convert
                        val iconTint = cardIcon?.tint?.invoke() ?: LocalAppColors.current.textPrimary
                        val amountColor = cardModel.amountColor()
                        // The card is highlighted when any AML flag is set
                        val hasAmlIssue = listOfNotNull(
                            transaction?.isAmlBlocked,
                            transaction?.isRecipientAmlBlocked
                        ).any { it }

                        TransactionCard(
                            modifier = Modifier.padding(horizontal = HorizontalScreenPadding),
                            title = title,
                            subtitle = subtitle,
                            amount = amount,
                            isWarning = hasAmlIssue,
                            iconRes = iconRes,
                            iconTint = iconTint,
                            amountColor = amountColor
                        )

                        Spacer(height = 16.dp)
                    }

                    // Called even without a transaction; all three flags are then null and the
                    // banner hides itself.
                    showFundsStatusBanner(
                        isFundsLocked = transaction?.isFundsLocked,
                        isAmlBlocked = transaction?.isAmlBlocked,
                        isRecipientAmlBlocked = transaction?.isRecipientAmlBlocked,
                    )

                    state.run {
                        // takeIf yields null unless a transaction exists and the status list is
                        // non-empty, which skips the title, spacers and list together.
                        transactionStatuses.takeIf {
                            transaction != null && transactionStatuses.isNotEmpty()
                        }?.let {
                            Spacer(height = 28.dp)

                            Text(
                                text = localizedString(R.string.transaction_details_title),
                                modifier = Modifier.padding(horizontal = HorizontalScreenPadding),
                                color = LocalAppColors.current.textPrimary,
                                style = LocalAppTypography.current.sectionTitle
                            )

                            Spacer(height = 14.dp)

                            ItemList(
                                modifier = Modifier.padding(horizontal = HorizontalScreenPadding),
                                items = it
                            )
                        }
                    }

                    state.run {
                        // Gated on the transaction's autoConvert field being non-null, while the
                        // rows listed are the separate autoconvert items from state.
                        autoconvert.takeIf {
                            transaction?.autoConvert != null && autoconvert.isNotEmpty()
                        }?.let {
                            Spacer(height = 28.dp)

                            Text(
                                text = localizedString(R.string.auto_convert_information),
                                modifier = Modifier.padding(horizontal = HorizontalScreenPadding),
                                color = LocalAppColors.current.textPrimary,
                                style = LocalAppTypography.current.sectionTitle
                            )

                            Spacer(height = 14.dp)

                            ItemList(
                                modifier = Modifier.padding(horizontal = HorizontalScreenPadding),
                                items = it
                            )
                        }
                    }

                    Spacer(height = 28.dp)
                }
            }
        }

        // The divider and cancel footer appear only while state marks the transaction as
        // cancelable.
        if (state.isCancelable) {
            // timerTicks is read as milliseconds, so 90000 becomes a 90-second duration before
            // formatDuration turns it into text.
            val remainingTime = timerTicks.toDuration(DurationUnit.MILLISECONDS).formatDuration()
            // The localized prefix and the formatted time are joined by one space, and the label
            // is rebuilt whenever timerTicks changes.
            val cancelLabel = "${localizedString(R.string.components_wallet_send_cancel_in)} $remainingTime"

            AppDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1,
                color = LocalAppColors.current.divider
            )

            Box(
                modifier = Modifier
                    .padding(
                        start = HorizontalScreenPadding,
                        top = 12.dp,
                        end = HorizontalScreenPadding,
                        bottom = 40.dp
                    )
                    .fillMaxWidth()
            ) {
                // onClick is the route's onEvent, which cancels the transaction through the view
                // model.
                AppButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = UiText.Str(cancelLabel),
                    style = ButtonStyle.Secondary,
                    onClick = onEvent
                )
            }
        }
    }
}
