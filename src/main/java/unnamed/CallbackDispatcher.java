/*
 * Routes many unrelated one-argument callbacks through one Function1 class. switchId picks the
 * case, and target is cast to whatever receiver that case expects, so a mismatched id and target
 * fails with ClassCastException at call time. Most cases forward the argument, often wrapped in an
 * event or intent object, to a view model or navigator and return Unit. Cases 10 and 17 return a
 * Boolean, and the default case returns a new WithdrawalUiState. Sealed-type arguments that match
 * no handled variant raise UnmatchedBranchException.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackDispatcher implements Function1 {
	/**
	 * Set at construction and never changed; ids 0 to 17 each have their own case, and any other
	 * id takes the withdrawal-state default.
	 */
	public final int switchId;
	/**
	 * The receiver of the callback; its type depends on switchId, and only case 2 tolerates null.
	 */
	public final Object target;

	public CallbackDispatcher(Object target, int switchId) {
		this.switchId = switchId;
		this.target = target;
	}

	@Override
	public final Object invoke(Object obj) {
		switch (switchId) {
			case 0: {
				Attachment attachment = (Attachment) obj;
				EntryStore store = (EntryStore) this.target;
				// The text passed along is whatever CollectionUtils2.elementOf returns for the
				// store's own entries list.
				store.attach(attachment, (String) CollectionUtils2.elementOf((ArrayList) store.entries));
				return Unit.INSTANCE;
			}
			case 1: {
				ReportEffect effect = (ReportEffect) obj;
				if (effect.equals(RetryEffect.INSTANCE)) {
					((BalanceReportRouter) this.target).navigateBack();
					return Unit.INSTANCE;
				} else if (effect instanceof ShowConfirmationDialog) {
					((BalanceReportRouter) this.target).handleEffect(((ShowConfirmationDialog) effect).config);
					return Unit.INSTANCE;
				} else if (effect instanceof ShowDateSelectionDialog) {
					((BalanceReportRouter) this.target).handleEffect(((ShowDateSelectionDialog) effect).config);
					return Unit.INSTANCE;
				} else {
					// Any effect other than retry and the two dialog effects is rejected here.
					throw new UnmatchedBranchException(0);
				}
			}
			case 2: {
				Duration duration = (Duration) obj;
				Disposable disposable = (Disposable) this.target;
				// Pushes the duration's value with the default mode; a null target makes this case
				// a no-op that still returns Unit.
				if (disposable != null) {
					disposable.update(duration.value, Disposable.DEFAULT);
				}
				return Unit.INSTANCE;
			}
			case 3: {
				// The argument string becomes the single format argument of the alert text, which
				// is shown as an information alert.
				Object[] formatArgs = {(String) obj};
				UiText.Companion.getClass();
				UiText.Res resource = UiText.Companion.resource(com.belvirel.bundle.R.string.alert_file_size_ticket, formatArgs);
				AlertVariant alertVariant = AlertVariant.INFORMATION;
				SheetPresenter.Defaults.display((SheetPresenter) this.target, resource, alertVariant, false, null, 508);
				return Unit.INSTANCE;
			}
			case 4: {
				ScreenAction action = (ScreenAction) obj;
				if (action.equals(Dismiss.INSTANCE)) {
					((ScreenNavigator2) this.target).onDismiss();
					return Unit.INSTANCE;
				} else if (action.equals(Retry.INSTANCE)) {
					((ScreenNavigator2) this.target).onRetryClicked();
					return Unit.INSTANCE;
				} else if (action.equals(SupportClick.INSTANCE)) {
					((ScreenNavigator2) this.target).onSupportClicked();
					return Unit.INSTANCE;
				} else if (action.equals(CopyClick.INSTANCE)) {
					((ScreenNavigator2) this.target).onCopyClicked();
					return Unit.INSTANCE;
				} else if (action.equals(BackClick.INSTANCE)) {
					((ScreenNavigator2) this.target).onBackClicked();
					return Unit.INSTANCE;
				} else if (action.equals(SaveClick.INSTANCE)) {
					((ScreenNavigator2) this.target).onSaveClicked();
					return Unit.INSTANCE;
				} else if (action.equals(HelpClick.INSTANCE)) {
					((ScreenNavigator2) this.target).onHelpClicked();
					return Unit.INSTANCE;
				} else if (action.equals(ShareClick.INSTANCE)) {
					((ScreenNavigator2) this.target).onShareClicked();
					return Unit.INSTANCE;
				} else {
					throw new UnmatchedBranchException(0);
				}
			}
			case 5: {
				if (((LanguageAction) obj).equals(LanguageClick.INSTANCE)) {
					((LanguageDisplayCallback) this.target).onLanguageClicked();
					return Unit.INSTANCE;
				}
				throw new UnmatchedBranchException(0);
			}
			case 6: {
				((DateRangeViewModel) this.target).handleAction(new DateRangeIntent.InputChanged((String) obj));
				return Unit.INSTANCE;
			}
			case 7: {
				((SelectionHandler) this.target).select((SelectionItem) obj);
				return Unit.INSTANCE;
			}
			case 8: {
				((MerchantDetailViewModel) this.target).onAction(new CommissionEvent.PaymentClickedEvent((PaymentItem) obj));
				return Unit.INSTANCE;
			}
			case 9: {
				((MerchantSettingsAutoConvertViewModel) this.target).onEvent(new MerchantAutoConvertAction.FastAutoConvertCoinSelected((AutoConvertCoin) obj));
				return Unit.INSTANCE;
			}
			case 10:
				// Returns true when the bundle lacks the key; for example, an empty bundle gives
				// true for any key.
				return !((Bundle) this.target).containsKey((String) obj);
			case 11: {
				((NotificationsViewModel) this.target).onEvent(new NotificationsEvent.NotificationClicked((MainNotificationsItemLinkModel) obj));
				return Unit.INSTANCE;
			}
			case 12: {
				((Function1) this.target).invoke(new PaymentFormEvent.PeriodChanged(((Integer) obj).intValue()));
				return Unit.INSTANCE;
			}
			case 13: {
				((SecureWalletViewModel) this.target).handleEvent(new WalletIntent.DeleteWalletClicked((SingleSecureWalletUiModel) obj));
				return Unit.INSTANCE;
			}
			case 14: {
				((FilterSheetViewModel) this.target).onEvent(new FilterIntent.DateTypeSelected((FilterModel.DateFilter.DateRangeState) obj));
				return Unit.INSTANCE;
			}
			case 15: {
				((SupportChatViewModel) this.target).handleIntent(new SupportUiEvent.MessageImageClicked((Uri) obj));
				return Unit.INSTANCE;
			}
			case 16: {
				AwardsTaskAction taskAction = (AwardsTaskAction) obj;
				// Only deep-link actions are handled; their link string is wrapped in a DeepLink
				// before it is opened.
				if (!(taskAction instanceof HandleDeepLinkAction)) {
					throw new UnmatchedBranchException(0);
				}
				((AwardsTaskDetailsCallback) this.target).openDeepLink(new DeepLink(((HandleDeepLinkAction) taskAction).deepLink));
				return Unit.INSTANCE;
			}
			case 17: {
				// True when the current level reaches the requirement: a current level of 3
				// against a required 3 or 2 gives true, and against 4 gives false.
				return Boolean.valueOf(((ProgressState) this.target).current.level >= ((LevelRequirement) obj).level);
			}
			default: {
				WithdrawalUiState withdrawalUiState = (WithdrawalUiState) obj;
				// Here the target is the network list; the copy of the incoming state stores both
				// that list and the network that NetworkSelector picks from it.
				NetworkInfo network = NetworkSelector.pickNetwork((List) this.target);
				return WithdrawalUiState.copy(withdrawalUiState, false, null, null, null, (List) this.target, network, null, null, null, false, null, null, false, false, null, null, false, null, null, null, null, false, 4194255);
			}
		}
	}
}
