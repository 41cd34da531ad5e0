/*
 * Function1 holding seventeen unrelated mappings, selected by kind. They include nullable mappers
 * from responses and snapshots to UI or request models, navigation graph registrations,
 * screen-state factories for back-stack entries, a context unwrapper and handlers that ignore
 * their event. The default branch converts a security-service response into a model of services,
 * options, settings and transports. Several mapping branches turn a null input into a null result
 * instead of throwing.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import com.belvirel.corenavigation.Screen;
import com.belvirel.navigation.SharedGraphs;

import java.time.Instant;
import java.time.ZoneId;
import java.time.chrono.ChronoZonedDateTime;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchMapper implements Function1 {
    /**
     * Values 0 to 15 pick an explicit branch; 16, which the repository constructor sets, and any
     * other value take the default branch.
     */
    public final int kind;

    public SwitchMapper(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                StateSnapshot receiver = (StateSnapshot) obj;
                return receiver != null ? ListMapper.toUiModels(receiver) : null;
            case 1:
                ((OptionsBuilder) obj).enabled = true;
                return Unit.INSTANCE;
            case 2:
                OptionalHolder optional = (OptionalHolder) obj;
                return optional != null ? optional.value : null;
            case 3:
                Unit event = (Unit) obj;
                // Cases 3, 11 and 13 accept their argument and return Unit without acting on it.
                return Unit.INSTANCE;
            case 4:
                ((OptionsBuilder) obj).enabled = true;
                return Unit.INSTANCE;
            case 5:
                ToStringHelper $this$registerGraph = (ToStringHelper) obj;
                // Registers four screens on the graph receiver, then configures the graph with
                // ClickHandlerFactory(4) after them.
                ScreenComposables2.showMerchantDetailsScreen($this$registerGraph);
                ScreenComposables2.showPaymentByLinkScreen($this$registerGraph);
                ScreenComposables2.showMerchantCommissionScreen($this$registerGraph);
                ScreenComposables2.showSupportScreen($this$registerGraph);
                $this$registerGraph.configureNavGraph(new ClickHandlerFactory(4));
                return Unit.INSTANCE;
            case 6:
                CodeErrors receiver4 = (CodeErrors) obj;
                return receiver4 != null ? RequestMappers.toRequest(receiver4) : null;
            case 7:
                Context it = (Context) obj;
                // Unwraps a single ContextWrapper layer; a plain Context or null yields null, so
                // applying it repeatedly stops at the innermost context.
                return it instanceof ContextWrapper ? ((ContextWrapper) it).getBaseContext() : null;
            case 8:
                NavRouter backStackEntry2 = (NavRouter) obj;
                KClassRoute kCreate = Reflection.INSTANCE.getKClass(Screen.Header.class);
                // Builds the header screen state for the back-stack entry, keyed by the
                // Screen.Header class and passing false.
                return new HeaderScreenState(backStackEntry2, kCreate, false);
            case 9:
                NavRouter backStackEntry3 = (NavRouter) obj;
                KClassRoute kCreate2 = Reflection.INSTANCE.getKClass(Screen.ResetPassword.class);
                // Same pattern as the branch above, for Screen.ResetPassword.
                return new ResetPasswordScreenState(backStackEntry3, kCreate2, false);
            case 10: {
                TradingHistoryResponse receiver5 = (TradingHistoryResponse) obj;
                ArrayList trades = null;
                // A null response or a null trade list returns null rather than an empty list.
                if (receiver5 != null) {
                    Iterable data = receiver5.trades;
                    if (data != null) {
                        // The output list is pre-sized from the trade iterable through
                        // CollectionUtils.sizeOf.
                        trades = new ArrayList<>(CollectionUtils.sizeOf(data, 10));
                        for (TradingHistoryDto trade : (Iterable<TradingHistoryDto>) data) {
                            ChronoZonedDateTime createdAt = trade.createdAt;
                            String time;
                            if (createdAt != null) {
                                // Only whole seconds survive: the instant is rebuilt from epoch
                                // seconds and moved to the device's default zone. For example, a
                                // trade at 12:00:00.9 UTC becomes 15:00:00 on a device at UTC+3
                                // before formatTime renders it.
                                long epochSecond = createdAt.toEpochSecond();
                                ZoneId zone = ZoneId.systemDefault();
                                time = MarketMessageMapper.formatTime(Instant.ofEpochSecond(epochSecond).atZone(zone));
                            } else {
                                // A trade without a timestamp keeps a null time instead of being
                                // dropped.
                                time = null;
                            }
                            String quantity = trade.quantity;
                            String direction = trade.direction;
                            String price = trade.price;
                            // TradeDetailModel takes price first, then quantity, direction and
                            // time, which differs from the order the fields are read.
                            TradeDetailModel detail = new TradeDetailModel(price, quantity, direction, time);
                            trades.add(new SocketMessage.TradeUpdate(detail));
                        }
                    }
                }
                return trades;
            }
            case 11:
                Unit event2 = (Unit) obj;
                return Unit.INSTANCE;
            case 12:
                GraphBuilder registerNavGraphs = (GraphBuilder) obj;
                // Registers six shared graphs, each with its own factory, in the order of these
                // calls.
                GraphBuilder.addGraph(registerNavGraphs, SharedGraphs.SharedSettingsHeaderGraph.INSTANCE, new SettingsGraphFactory(11));
                GraphBuilder.addGraph(registerNavGraphs, SharedGraphs.SharedP2pGraph.INSTANCE, new MarketRequestMapper(7));
                GraphBuilder.addGraph(registerNavGraphs, SharedGraphs.SharedBusinessGraph.INSTANCE, new BusinessGraphFactory(1));
                GraphBuilder.addGraph(registerNavGraphs, SharedGraphs.SharedPersonalGraph.INSTANCE, new NavArgsBuilder(10));
                GraphBuilder.addGraph(registerNavGraphs, SharedGraphs.SharedStakingOverviewGraph.INSTANCE, new BusinessGraphFactory(11));
                GraphBuilder.addGraph(registerNavGraphs, SharedGraphs.SharedTradeGraph.INSTANCE, new Arguments(11));
                return Unit.INSTANCE;
            case 13:
                Resource.ResourceState.Failure it3 = (Resource.ResourceState.Failure) obj;
                return Unit.INSTANCE;
            case 14:
                ToStringHelper $this$registerGraph2 = (ToStringHelper) obj;
                ScreenComposables2.showTransactionsHistoryScreen($this$registerGraph2);
                return Unit.INSTANCE;
            case 15:
                TransferCheckCodeResponse it4 = (TransferCheckCodeResponse) obj;
                // A null response gives null; otherwise ResultMapper3 maps it.
                return it4 != null ? ResultMapper3.map(it4) : null;
            default: {
                SecurityServiceResponse it5 = (SecurityServiceResponse) obj;
                SecurityServiceModel model;
                // A null response yields a null model, while a response with a null result still
                // yields a model whose two lists are null.
                if (it5 != null) {
                    SecurityService2SettingsDto result = it5.result;
                    Iterable services;
                    if (result != null) {
                        services = result.services;
                    } else {
                        services = null;
                    }
                    ArrayList serviceItems;
                    if (services != null) {
                        // At every level a null source list stays null in the output, while an
                        // empty one maps to an empty list.
                        serviceItems = new ArrayList<>(CollectionUtils.sizeOf(services, 10));
                        for (SecurityServiceDto service : (Iterable<SecurityServiceDto>) services) {
                            String serviceType = service.type;
                            Iterable options = service.options;
                            ArrayList optionItems;
                            if (options != null) {
                                optionItems = new ArrayList<>(CollectionUtils.sizeOf(options, 10));
                                for (SecurityOptionDto option : (Iterable<SecurityOptionDto>) options) {
                                    String optionKey = option.key;
                                    Iterable settings = option.settings;
                                    ArrayList settingItems;
                                    if (settings != null) {
                                        settingItems = new ArrayList<>(CollectionUtils.sizeOf(settings, 10));
                                        for (SettingDto setting : (Iterable<SettingDto>) settings) {
                                            boolean enabled = setting.enabled;
                                            Boolean editable = setting.editable;
                                            Boolean required = setting.required;
                                            String value = setting.value;
                                            // SettingItem takes required before value and editable
                                            // after it, unlike the order the DTO fields are read;
                                            // null and 16 are passed as given.
                                            settingItems.add(new SettingItem(enabled, required, value, editable, null, 16));
                                        }
                                    } else {
                                        settingItems = null;
                                    }
                                    int length = option.length;
                                    String description = option.description;
                                    int order = option.order;
                                    int timeout = option.timeout;
                                    // Argument order is key, order, length, description, timeout,
                                    // then the mapped settings.
                                    optionItems.add(new SecurityOptionItem(optionKey, order, length, description, timeout, settingItems));
                                }
                            } else {
                                optionItems = null;
                            }
                            String serviceTitle = service.title;
                            serviceItems.add(new SecurityServiceItem(serviceType, serviceTitle, optionItems));
                        }
                    } else {
                        serviceItems = null;
                    }
                    Iterable transports;
                    if (result != null) {
                        transports = result.transports;
                    } else {
                        transports = null;
                    }
                    ArrayList transportItems;
                    if (transports != null) {
                        transportItems = new ArrayList<>(CollectionUtils.sizeOf(transports, 10));
                        for (RawPair transport : (Iterable<RawPair>) transports) {
                            String transportType = transport.type;
                            String transportTitle = transport.title;
                            transportItems.add(new TransportItem(transportType, transportTitle));
                        }
                    } else {
                        transportItems = null;
                    }
                    // Services and transports are mapped independently, so one can be null while
                    // the other is filled.
                    model = new SecurityServiceModel(serviceItems, transportItems);
                } else {
                    model = null;
                }
                return model;
            }
        }
    }

    /**
     * Takes a repository but keeps only kind 16, which routes every call to the security-service
     * mapping in the default branch.
     */
    public SwitchMapper(TransferRepository repository) {
        this.kind = 16;
    }
}
