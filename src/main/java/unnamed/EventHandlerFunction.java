/*
 * Single callback that routes one input to one of ten handlers. The handler is chosen by the
 * caseIndex fixed at construction, and target holds the receiver that each handler casts to its
 * own type. Most cases turn a UI event or effect into a view-model intent or a navigator call and
 * return Unit; cases 3 and 8 instead compute a value that may be null. Event cases that meet an
 * unlisted subtype throw UnexpectedBranchException, and a target of the wrong type fails with
 * ClassCastException.
 */
package unnamed;

import com.belvirel.corenavigation.Screen;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventHandlerFunction implements Function1 {
    public final Object target;
    public final int caseIndex;

    /**
     * Keeps only the navigator and fixes caseIndex to 3. options and extras are not stored, so
     * they play no part in invoke.
     */
    public EventHandlerFunction(BackStackNavigator navigator, NavigationOptions options, BackStackNavigator.NavigationExtras extras) {
        this.caseIndex = 3;
        this.target = navigator;
    }

    public EventHandlerFunction(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object invoke;
        switch (this.caseIndex) {
            // Wraps the typed text in a query event for the country selection view model.
            case 0:
                ((CountrySelectViewModel) this.target).handleIntent(new CountrySelectEvent.Query((String) obj));
                return Unit.INSTANCE;
            // Each edit of the store name becomes an UpdateStoreName intent.
            case 1:
                ((BrandChangingViewModel) this.target).handleIntent(new BrandingEditAction.UpdateStoreName((String) obj));
                return Unit.INSTANCE;
            // A withdrawal request opens the withdrawal screen with its id and a null first
            // argument. Back requests map to navigateBack and close requests to close.
            case 2:
                BusinessEffect businessEffect = (BusinessEffect) obj;
                boolean z = businessEffect instanceof WithdrawalRequested;
                Object router = this.target;
                if (z) {
                    ((WithdrawalRouter) router).navigateTo(new Screen.Withdrawal((String) null, ((WithdrawalRequested) businessEffect).withdrawalId));
                } else {
                    if (!businessEffect.equals(BackRequested.INSTANCE)) {
                        if (businessEffect.equals(CloseRequested.INSTANCE)) {
                            ((WithdrawalRouter) router).close();
                        } else {
                            throw new UnexpectedBranchException(0);
                        }
                    } else {
                        ((WithdrawalRouter) router).navigateBack();
                    }
                }
                return Unit.INSTANCE;
            // Returns null when the request has no result or prepareState yields null. A prepared
            // state equal to the result returns the request itself. A different one yields a fresh
            // entry built from the prepared state, with the handler's arguments attached.
            case 3:
                NavigationRequest navigationRequest = (NavigationRequest) obj;
                ResultBase resultBase = navigationRequest.result;
                if (resultBase == null) {
                    resultBase = null;
                }
                invoke = null;
                if (resultBase != null) {
                    ResultHandler resultHandler = navigationRequest.handler;
                    resultHandler.getArgs();
                    BackStackNavigator backStackNavigator = (BackStackNavigator) this.target;
                    ResultBase prepareState = backStackNavigator.prepareState(resultBase);
                    if (prepareState != null) {
                        // Equality, not identity, decides whether a new entry is created.
                        if (!prepareState.equals(resultBase)) {
                            invoke = backStackNavigator.requireNavigator().createEntry(prepareState, prepareState.withArgs(resultHandler.getArgs()));
                        } else {
                            invoke = navigationRequest;
                        }
                    }
                }
                return invoke;
            // Pin pad events are wrapped in PinPadAction.Event before they reach the view model.
            case 4:
                ((PinPadViewModel) this.target).handleIntent(new PinPadAction.Event((PinPadEvent) obj));
                return Unit.INSTANCE;
            // Each of the five receive actions passes its config to the matching contract method.
            case 5:
                ReceiveAction receiveAction = (ReceiveAction) obj;
                boolean z2 = receiveAction instanceof ShowQr;
                Object contract = this.target;
                if (z2) {
                    ((ReceiveScreenContract) contract).showQr(((ShowQr) receiveAction).config);
                } else if (receiveAction instanceof GenerateAddressAction) {
                    ((ReceiveScreenContract) contract).generateAddress(((GenerateAddressAction) receiveAction).config);
                } else if (receiveAction instanceof KycVerification) {
                    ((ReceiveScreenContract) contract).openKycVerification(((KycVerification) receiveAction).config);
                } else if (receiveAction instanceof ReceiveViaRampEvent) {
                    ((ReceiveScreenContract) contract).openReceiveViaRamp(((ReceiveViaRampEvent) receiveAction).config);
                } else if (receiveAction instanceof WalletSelectionDialog) {
                    ((ReceiveScreenContract) contract).showWalletSelection(((WalletSelectionDialog) receiveAction).config);
                } else {
                    throw new UnexpectedBranchException(0);
                }
                return Unit.INSTANCE;
            // A blank URL throws IllegalArgumentException. Otherwise the trimmed text is published
            // as a Load event through urlState; for example, "  page  " loads "page".
            case 6:
                String url = (String) obj;
                PropertyReference<Object> property = WebViewProperties.delegatedProperties[0];
                WebViewState webViewState = (WebViewState) this.target;
                webViewState.getClass();
                if (!StringSplitter.isBlank(url)) {
                    String trim = StringSplitter.trim(url).toString();
                    WebViewEvent.Load load = new WebViewEvent.Load(trim);
                    webViewState.urlState.setValue(load);
                    return Unit.INSTANCE;
                }
                throw new IllegalArgumentException("url cannot be empty");
            case 7:
                MarketsEvent marketsEvent = (MarketsEvent) obj;
                if (marketsEvent instanceof SpotClicked) {
                    ((MarketsNavigationListener) this.target).onSpotClicked(((SpotClicked) marketsEvent).spot);
                } else {
                    throw new UnexpectedBranchException(0);
                }
                return Unit.INSTANCE;
            // Maps only the first item of the withdrawal response into a WithdrawalModel, so later
            // items are dropped. A null response, a null item list or an empty list gives null.
            case 8:
                invoke = null;
                WithdrawalDto withdrawalDto = (WithdrawalDto) obj;
                if (withdrawalDto != null) {
                    ((WithdrawalRepositoryImpl) this.target).mapper.getClass();
                    List<WithdrawalItemDto> list = withdrawalDto.items;
                    if (list != null) {
                        WithdrawalItemDto item = CollectionUtils2.firstOrNull(list);
                        if (item != null) {
                            invoke = new WithdrawalModel(item.address, item.tag, item.network, item.memo, item.enabled, item.primary);
                            return invoke;
                        }
                    }
                }
                return invoke;
            // Any caseIndex outside 0 to 8 lands here and handles withdrawal screen events.
            // Summary and back events forward their payload to the navigator.
            default:
                WithdrawalEvent withdrawalEvent = (WithdrawalEvent) obj;
                boolean z3 = withdrawalEvent instanceof OpenSummary;
                Object navigator = this.target;
                if (z3) {
                    ((WithdrawalScreenNavigator) navigator).openWithdrawalSummary(((OpenSummary) withdrawalEvent).payload);
                } else if (withdrawalEvent instanceof NavigateBack) {
                    ((WithdrawalScreenNavigator) navigator).navigateBack(((NavigateBack) withdrawalEvent).payload);
                } else {
                    throw new UnexpectedBranchException(0);
                }
                return Unit.INSTANCE;
        }
    }
}
