/*
 * Maps a single argument with one of twelve conversions chosen by kind. The conversions turn
 * network responses into domain models, set a flag, build screen navigators, or register the
 * Notifications route. Kinds 1, 4, 9 and 10 return null for a null response. Kinds 0 and 8 only
 * check that their argument is a Unit.
 */
package unnamed;

import com.belvirel.corenavigation.Screen;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultMapper6 implements Function1 {
    /**
     * Values 0 to 10 select branches; any other value sets the flag, as kind 2 does.
     */
    public final int kind;

    public ResultMapper6(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The cast throws for any non-null argument that is not a Unit. The result is
                // always Unit.INSTANCE.
                Unit unitValue = (Unit) obj;
                return Unit.INSTANCE;
            case 1:
                AddressErrorResponse addressErrorResponse = (AddressErrorResponse) obj;
                // Each error list is joined into a single text by CollectionUtils2.toText. A
                // missing errors object or list leaves that field null. The errors object takes
                // its fields in the order period, address, amount, min amount.
                if (addressErrorResponse != null) {
                    AutoWithdrawalAddAddressErrorsResponse errors = addressErrorResponse.errors;
                    List<String> minAmounts;
                    String minAmountError = (errors == null || (minAmounts = errors.minAmount) == null) ? null : CollectionUtils2.toText(minAmounts);
                    List<String> amounts;
                    String amountError = (errors == null || (amounts = errors.amount) == null) ? null : CollectionUtils2.toText(amounts);
                    List<String> addresses;
                    String addressError = (errors == null || (addresses = errors.address) == null) ? null : CollectionUtils2.toText(addresses);
                    List<String> periods;
                    String periodError = (errors == null || (periods = errors.periodInMinutes) == null) ? null : CollectionUtils2.toText(periods);
                    AutoWithdrawalAddAddressErrors autoWithdrawalAddAddressErrors = new AutoWithdrawalAddAddressErrors(periodError, addressError, amountError, minAmountError);
                    String message = addressErrorResponse.message;
                    return new AddressErrorResult(autoWithdrawalAddAddressErrors, message);
                }
                return null;
            // Sets the holder's flag and returns Unit; the default branch does the same.
            case 2:
                ((MutableFlagHolder) obj).flag = true;
                return Unit.INSTANCE;
            case 3:
                // Keeps only the first component of the pair.
                return ((Pair2) obj).first;
            case 4:
                MerchantConvertListResponse merchantConvertListResponse = (MerchantConvertListResponse) obj;
                Map convertMap = null;
                if (merchantConvertListResponse != null) {
                    ArrayList pairs = new ArrayList<>();
                    // Pairs each source currency with its list of target models. A source with a
                    // null code is skipped, and so is a target with a null code. A source left
                    // with no targets is dropped as well. For example, a source whose targets have
                    // codes null and "B" keeps a one-element list holding B's model.
                    for (CurrencyConvertDto currencyConvertDto : merchantConvertListResponse.result) {
                        String fromCode = currencyConvertDto.currencyCode;
                        Pair2 pair;
                        if (fromCode != null) {
                            ConvertFromCurrency fromCurrency = new ConvertFromCurrency(fromCode, currencyConvertDto.iconUrl);
                            ArrayList targets = new ArrayList<>();
                            for (ConvertToDto convertToDto : currencyConvertDto.to) {
                                String targetIconUrl = convertToDto.iconUrl;
                                String targetCode = convertToDto.currencyCode;
                                MerchantConvertToModel merchantConvertToModel;
                                if (targetCode == null) {
                                    merchantConvertToModel = null;
                                } else {
                                    ProjectStatus.Companion.getClass();
                                    // enabled is true only when isEnabled equals Boolean.TRUE, so
                                    // both null and false give false.
                                    ProjectStatus status = ProjectStatus.Companion.fromValue(convertToDto.status);
                                    boolean enabled = Equality.areEqual(convertToDto.isEnabled, Boolean.TRUE);
                                    merchantConvertToModel = new MerchantConvertToModel(targetCode, enabled, convertToDto.rate, convertToDto.commission, status, targetIconUrl);
                                }
                                if (merchantConvertToModel != null) {
                                    targets.add(merchantConvertToModel);
                                }
                            }
                            if (targets.isEmpty()) {
                                targets = null;
                            }
                            if (targets != null) {
                                pair = new Pair2<>(fromCurrency, targets);
                            } else {
                                pair = null;
                            }
                        } else {
                            pair = null;
                        }
                        if (pair != null) {
                            pairs.add(pair);
                        }
                    }
                    convertMap = MapUtilsKt.toMapFromList(pairs);
                }
                return convertMap;
            case 5:
                NavRouter navRouter = (NavRouter) obj;
                // Kinds 5 and 6 each wrap the router in a navigator bound to one screen class,
                // KycStopper here and SettingsSecurity below.
                return new KycStopperDestination(navRouter, ClassRefs.INSTANCE.classOf(Screen.KycStopper.class), false);
            case 6:
                NavRouter navRouter2 = (NavRouter) obj;
                return new SecuritySettingsNavigator(navRouter2, ClassRefs.INSTANCE.classOf(Screen.SettingsSecurity.class), false);
            case 7:
                ScreenEntryPoint screenEntryPoint = (ScreenEntryPoint) obj;
                TransitionSet transitions = NotificationsRoutes.transitions;
                // Registers the Notifications destination on the entry point's graph builder. It
                // uses the route from ScreenNameResolver, all five transitions from
                // NotificationsRoutes, and composable content wrapping NotificationsContent.
                String route = ScreenNameResolver.routeOf(ClassRefs.INSTANCE, Screen.Notifications.class, screenEntryPoint, Screen.Notifications.class);
                Function1 enter = (Function1) transitions.enter;
                NotificationsContent notificationsContent = new NotificationsContent(screenEntryPoint);
                ComposableLambdaHolder content = new ComposableLambdaHolder(true, -1607821852, notificationsContent);
                NavGraphBuilders.composable(screenEntryPoint.navGraphBuilder, route, enter, (Function1) transitions.exit, (Function1) transitions.popEnter, (Function1) transitions.popExit, (Function1) transitions.sizeTransform, content);
                return Unit.INSTANCE;
            case 8:
                // Like kind 0, this only casts the argument to Unit before returning Unit.
                Unit unitValue2 = (Unit) obj;
                return Unit.INSTANCE;
            case 9:
                CurrencyListResponse currencyListResponse = (CurrencyListResponse) obj;
                Object currencies = null;
                if (currencyListResponse != null) {
                    // A present response with no currency list yields EmptyItems.INSTANCE, while a
                    // null response yields null.
                    Iterable currencyDtos = currencyListResponse.data.currencies;
                    if (currencyDtos != null) {
                        // The initial capacity comes from sizeOrDefault, with 10 as the fallback.
                        ArrayList currencyModels = new ArrayList<>(Iterables.sizeOrDefault(currencyDtos, 10));
                        for (CurrencyDto currencyDto : (Iterable<CurrencyDto>) currencyDtos) {
                            String code = currencyDto.code;
                            Iterable walletTypeValues = currencyDto.walletTypes;
                            ArrayList walletTypes;
                            if (walletTypeValues != null) {
                                walletTypes = new ArrayList<>();
                                for (String typeValue : (Iterable<String>) walletTypeValues) {
                                    WalletType.Companion.getClass();
                                    // Scans WalletType.all for the first type whose value equals
                                    // the string. Strings that match no type are dropped, so two
                                    // strings with only one match give a one-element list.
                                    Iterator iterator = WalletType.all.iterator();
                                    Object candidate;
                                    do {
                                        if (!iterator.hasNext()) {
                                            candidate = null;
                                            break;
                                        }
                                        candidate = iterator.next();
                                    } while (!((WalletType) candidate).value.equals(typeValue));
                                    WalletType walletType = (WalletType) candidate;
                                    if (walletType != null) {
                                        walletTypes.add(walletType);
                                    }
                                }
                            } else {
                                walletTypes = null;
                            }
                            WalletAddressesDto addresses = currencyDto.addresses;
                            ArrayList walletEntries;
                            if (addresses != null) {
                                String p2pValue = addresses.p2p;
                                WalletTypeEntry p2pEntry;
                                if (p2pValue != null) {
                                    WalletType p2pType = WalletType.P2P;
                                    p2pEntry = new WalletTypeEntry(p2pType, p2pValue);
                                } else {
                                    p2pEntry = null;
                                }
                                String personalValue = addresses.personal;
                                WalletTypeEntry personalEntry;
                                if (personalValue != null) {
                                    WalletType personalType = WalletType.PERSONAL;
                                    personalEntry = new WalletTypeEntry(personalType, personalValue);
                                } else {
                                    personalEntry = null;
                                }
                                String businessValue = addresses.business;
                                WalletTypeEntry businessEntry;
                                if (businessValue != null) {
                                    WalletType businessType = WalletType.BUSINESS;
                                    businessEntry = new WalletTypeEntry(businessType, businessValue);
                                } else {
                                    businessEntry = null;
                                }
                                String tradeValue = addresses.trade;
                                WalletTypeEntry tradeEntry;
                                if (tradeValue != null) {
                                    WalletType tradeType = WalletType.TRADE;
                                    tradeEntry = new WalletTypeEntry(tradeType, tradeValue);
                                } else {
                                    tradeEntry = null;
                                }
                                // The address slots are taken in the fixed order p2p, personal,
                                // business, trade, and null slots are removed. An addresses object
                                // with only trade set gives a one-entry list.
                                walletEntries = ArrayUtils.filterNotNull(new WalletTypeEntry[]{p2pEntry, personalEntry, businessEntry, tradeEntry});
                            } else {
                                walletEntries = null;
                            }
                            String label = currencyDto.label;
                            String details = currencyDto.details;
                            // walletTypes and walletEntries are null when the DTO lacks those
                            // parts. walletTypes can be an empty list when no string matches.
                            currencyModels.add(new CurrencyModel(code, label, details, walletTypes, walletEntries));
                        }
                        currencies = currencyModels;
                    }
                    if (currencies == null) {
                        currencies = EmptyItems.INSTANCE;
                    }
                }
                return currencies;
            case 10:
                TokenResponse tokenResponse = (TokenResponse) obj;
                // Returns the token only when both the response and its dto are present; otherwise
                // the result is null.
                if (tokenResponse != null) {
                    TokenDto tokenDto = tokenResponse.dto;
                    if (tokenDto != null) {
                        return tokenDto.token;
                    }
                }
                return null;
            default:
                ((MutableFlagHolder) obj).flag = true;
                return Unit.INSTANCE;
        }
    }
}
