/*
 * One Function1 serving many unrelated mappings, chosen by kind. Some convert network responses
 * into models (time zones, service health, staking transactions, subscriptions). Some set
 * navigation options on a MutableFlagHolder. Others build routes or screen parameters, or read a
 * single field. Mapping cases that check their input return null for a null response. The only
 * state is kind, so one instance per kind is all a caller needs.
 */
package unnamed;

import com.belvirel.corenavigation.Screen;
import com.belvirel.navigation.NavigationBarGraphs;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultMapper5 implements Function1 {
    /**
     * Kind mapping: 0 time zones; 1, 2, 4, 5 and 15 set launchSingleTop; 3 error code; 6 input
     * screen params; 7 input args; 8 and 9 routes; 10 receive types; 11 service health; 12 cast to
     * CourseSourceUiModel; 13 market rate; 14 staking page; 16 Float passthrough; 17 tab overview
     * pop-up options; anything else subscriptions.
     */
    public final int kind;

    public ResultMapper5(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object p0) {
        // Stays null unless a branch builds a value, which is how null inputs become null results.
        Object result = null;
        switch (this.kind) {
            case 0: {
                AvailableTimeZones availableTimeZones = (AvailableTimeZones) p0;
                if (availableTimeZones != null) {
                    Iterable timeZonesList = availableTimeZones.timeZonesList;
                    // The list capacity comes from collectionSizeOrDefault, with 10 as the
                    // fallback.
                    int capacity = CollectionUtils.collectionSizeOrDefault(timeZonesList, 10);
                    ArrayList destination = new ArrayList<>(capacity);
                    for (TimeZoneDao it : (Iterable<TimeZoneDao>) timeZonesList) {
                        String timeZoneId = it.timeZoneId;
                        int timeSpanDefault = TimeSpan.DEFAULT;
                        TimeUnitType unit = TimeUnitType.SECONDS;
                        // offsetTimestamp is treated as a count of seconds, so a value of 3600
                        // becomes a one-hour duration.
                        long offset = Durations.toDuration(it.offsetTimestamp, unit);
                        destination.add(new TimeZoneItem(timeZoneId, offset));
                    }
                    // The output keeps the input order, with one TimeZoneItem per entry.
                    result = new TimeZoneResultModel(destination);
                }
                return result;
            }
            // Kinds 1, 2, 4, 5 and 15 share this same single-top setting and return Unit.
            case 1:
                ((MutableFlagHolder) p0).launchSingleTop = true;
                return Unit.INSTANCE;
            case 2:
                ((MutableFlagHolder) p0).launchSingleTop = true;
                return Unit.INSTANCE;
            case 3: {
                ErrorBody errorBody = (ErrorBody) p0;
                return errorBody != null ? errorBody.code : result;
            }
            case 4:
                ((MutableFlagHolder) p0).launchSingleTop = true;
                return Unit.INSTANCE;
            case 5:
                ((MutableFlagHolder) p0).launchSingleTop = true;
                return Unit.INSTANCE;
            case 6: {
                // Saved state is built from the creation extras and wrapped as InputFieldScreen
                // params.
                SavedStateStore savedStateHandle = SavedStates.fromExtras((CreationArgs) p0);
                return new InputFieldScreen.Params(savedStateHandle);
            }
            case 7:
                return ((InputFieldState) p0).args;
            // Kinds 8 and 9 differ only in the route type and the Screen class they bind to the
            // router.
            case 8: {
                NavRouter it3 = (NavRouter) p0;
                return new SupportNewTicketRoute(it3, Reflections.factory.classOf(Screen.SupportNewTicket.class), false);
            }
            case 9: {
                NavRouter it4 = (NavRouter) p0;
                return new PinCodeEnterNavigator(it4, Reflections.factory.classOf(Screen.PinCodeEnter.class), false);
            }
            case 10:
                return ((ReceiveScreenState) p0).typesOfReceive;
            case 11: {
                ServicesHealthResponse serviceMode = (ServicesHealthResponse) p0;
                // Both the response and its result must be present, or the mapping yields null.
                // The fields are reordered to match ServicesHealthModel's constructor.
                if (serviceMode != null) {
                    ServicesHealthResultDto servicesHealthResultDto = serviceMode.result;
                    if (servicesHealthResultDto != null) {
                        Boolean staking = servicesHealthResultDto.staking;
                        Boolean serviceModePayment = servicesHealthResultDto.serviceModePayment;
                        Boolean transferIsActive = servicesHealthResultDto.transferIsActive;
                        Boolean withdrawIsActive = servicesHealthResultDto.withdrawIsActive;
                        Boolean convertIsActive = servicesHealthResultDto.convertIsActive;
                        result = new ServicesHealthModel(transferIsActive, withdrawIsActive, convertIsActive, staking, serviceModePayment);
                    }
                }
                return result;
            }
            case 12:
                return (CourseSourceUiModel) p0;
            case 13: {
                MarketInfo market = ((MarketData) p0).market;
                Double rate;
                double doubleValue;
                // A missing market or rate gives 0.0, so a number is always returned. A rate of
                // 1.5 returns 1.5.
                if (market != null && (rate = market.rate) != null) {
                    doubleValue = rate;
                } else {
                    doubleValue = 0.0;
                }
                return doubleValue;
            }
            case 14: {
                StakingTransactionResponse stakingTransactionResponse = (StakingTransactionResponse) p0;
                // Only the response is checked for null. Once it exists, result, items and
                // paginate are read without checks, so a null among them throws
                // NullPointerException.
                if (stakingTransactionResponse != null) {
                    StakingTransactionItems dataResult = stakingTransactionResponse.result;
                    Iterable itemsSource = dataResult.items;
                    int capacity = CollectionUtils.collectionSizeOrDefault(itemsSource, 10);
                    ArrayList destination = new ArrayList<>(capacity);
                    for (StakingTransactionDto item : (Iterable<StakingTransactionDto>) itemsSource) {
                        ZonedDateTime createdAt = item.createdAt;
                        // Null dates stay null instead of being formatted.
                        String createdText = createdAt != null ? DateFormattingKt.formatDateTimeOrDefault(createdAt, "dd.MM.yyyy HH:mm") : null;
                        ZonedDateTime launchDate = item.launchDate;
                        String launchText = launchDate != null ? DateFormattingKt.formatDateTimeOrDefault(launchDate, "dd.MM.yyyy HH:mm") : null;
                        ZonedDateTime finishDate = item.finishDate;
                        String finishText = finishDate != null ? DateFormattingKt.formatDateTimeOrDefault(finishDate, "dd.MM.yyyy HH:mm") : null;
                        StakingStatus.Companion.getClass();
                        // Linear search of StakingStatus.entries for the first entry whose code
                        // equals the item's status. A null or unknown status leaves the status
                        // null.
                        Iterator iterator = StakingStatus.entries.iterator();
                        Object found;
                        do {
                            if (!iterator.hasNext()) {
                                found = null;
                                break;
                            }
                            found = iterator.next();
                        } while (!((StakingStatus) found).code.equals(item.status));
                        StakingStatus status = (StakingStatus) found;
                        Boolean rewardClaimAvailable = item.rewardClaimAvailable;
                        Boolean isRewardBurns = item.isRewardBurns;
                        String id = item.id;
                        String title = item.title;
                        Boolean isUnstakingAllowed = item.isUnstakingAllowed;
                        destination.add(new StakingTransactionModel(id, title, createdText, launchText, finishText, isUnstakingAllowed, rewardClaimAvailable, status, isRewardBurns));
                    }
                    PaginateDto paginate = dataResult.paginate;
                    Integer currentPage = paginate.currentPage;
                    Integer perPage = paginate.perPage;
                    String previousPage = paginate.previousPage;
                    Integer lastPage = paginate.lastPage;
                    Boolean hasMorePages = paginate.hasMorePages;
                    String nextPage = paginate.nextPage;
                    // The paging fields are passed through unchanged, reordered for PaginateModel.
                    PaginateModel paginateModel = new PaginateModel(currentPage, lastPage, hasMorePages, nextPage, perPage, previousPage);
                    result = new StakingTransactionPage(destination, paginateModel);
                }
                return result;
            }
            case 15:
                ((MutableFlagHolder) p0).launchSingleTop = true;
                return Unit.INSTANCE;
            case 16: {
                Float f = (Float) p0;
                // Returns the same Float; the floatValue call only makes a null input throw.
                f.floatValue();
                return f;
            }
            case 17: {
                MutableFlagHolder options = (MutableFlagHolder) p0;
                NavigationBarGraphs.TabOverviewGraph graph = NavigationBarGraphs.TabOverviewGraph.INSTANCE;
                graph.getClass();
                // The pop-up target comes from the tab overview graph's route, and the id is set
                // to -1 after it.
                options.setPopUpToRoute(NavDestination2.INSTANCE.routeOf(graph));
                options.setPopUpToId(-1);
                // A fresh PopUpConfig with saveState true supplies only its inclusive value.
                // saveState, launchSingleTop and restoreState are then set to true directly on the
                // options.
                PopUpConfig builder = new PopUpConfig();
                builder.saveState = true;
                options.inclusive = builder.inclusive;
                options.saveState = true;
                options.launchSingleTop = true;
                options.restoreState = true;
                return Unit.INSTANCE;
            }
            default: {
                // A null response yields null, but a response without a page model still yields an
                // empty collection.
                SubscriptionResultModelContainer response = (SubscriptionResultModelContainer) p0;
                if (response != null) {
                    SubscriptionListPageModel subscriptionListPageModel = response.subscriptionListPageModel;
                    Iterable data;
                    List list;
                    // A null page model or a null item list gives EmptyItems.INSTANCE instead of a
                    // new list.
                    if (subscriptionListPageModel != null && (data = subscriptionListPageModel.items) != null) {
                        int capacity = CollectionUtils.collectionSizeOrDefault(data, 10);
                        ArrayList destination = new ArrayList<>(capacity);
                        list = destination;
                        for (SubscriptionEntity entity : (Iterable<SubscriptionEntity>) data) {
                            String id = entity.id;
                            ProductDto product = entity.product;
                            ProductModel productModel;
                            if (product != null) {
                                String productTitle = product.title;
                                String productCode = product.code;
                                String productImageUrl = product.imageUrl;
                                // Only the product's code, title and image URL are copied into
                                // ProductModel. A null product leaves productModel null.
                                productModel = new ProductModel(null, productCode, productTitle, productImageUrl, null, 17);
                            } else {
                                productModel = null;
                            }
                            String title = entity.title;
                            String description = entity.description;
                            destination.add(new SubscriptionResultModel(id, title, description, productModel));
                        }
                    } else {
                        list = EmptyItems.INSTANCE;
                    }
                    PaginateDto paginate;
                    PaginateModel paginateModel;
                    // Missing paginate info gets a default PaginateModel, so the collection always
                    // carries one.
                    if (subscriptionListPageModel != null && (paginate = subscriptionListPageModel.paginate) != null) {
                        paginateModel = PaginateMapper.toModel(paginate);
                    } else {
                        paginateModel = new PaginateModel(null, null, null, 63);
                    }
                    result = new SubscriptionEntityCollection(list, paginateModel);
                }
                return result;
            }
        }
    }
}
