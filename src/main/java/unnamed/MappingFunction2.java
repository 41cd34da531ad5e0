/*
 * Bundles many small mapping lambdas into one function class chosen by `kind`: DTO-to-model
 * conversions, a setter of a flag, factories for screen view models, and a price reader. Each kind
 * expects its own input type. Conversions of nullable DTOs return null when the envelope or its
 * inner data is missing.
 */
package unnamed;

import com.belvirel.corenavigation.Screen;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MappingFunction2 implements Function1 {
    public final int kind;

    public MappingFunction2(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                OptionalHolder optionalHolder = (OptionalHolder) obj;
                if (optionalHolder != null) {
                    Iterable iterable = optionalHolder.items;
                    if (iterable != null) {
                        ListedOption.Companion companion = ListedOption.Companion;
                        List arrayList = new ArrayList();
                        // Values that `fromValue` maps to null are left out, so the result can be
                        // shorter than the input or empty, but never null once the list exists.
                        for (String value : (Iterable<String>) iterable) {
                            companion.getClass();
                            ListedOption option = companion.fromValue(value);
                            if (option != null) {
                                arrayList.add(option);
                            }
                        }
                        return arrayList;
                    }
                }
                return null;
            case 1:
                MutableFlagHolder flagHolder = (MutableFlagHolder) obj;
                // Kinds 1, 4 and 10 share one behavior: each sets the received holder's flag to
                // true and returns Unit.
                flagHolder.flagged = true;
                return Unit.INSTANCE;
            case 2:
                StoreReducer reduce = (StoreReducer) obj;
                // The input is ignored; every call builds the same start and end spec pair.
                return Pairing.of(SpecBuilders.start(new StartSpecFunction(8)), SpecBuilders.end(new EndSpecFunction(2)));
            case 3:
                DataEnvelope envelope = (DataEnvelope) obj;
                if (envelope != null) {
                    StringTripleDto dto = envelope.data;
                    if (dto != null) {
                        return new StringTriple(dto.first, dto.second, dto.third);
                    }
                }
                return null;
            case 4:
                MutableFlagHolder holder = (MutableFlagHolder) obj;
                holder.flagged = true;
                return Unit.INSTANCE;
            case 5:
                NavRouter router = (NavRouter) obj;
                // Kinds 5 and 6 build a destination factory from the router and the route's class,
                // always with false as the last argument.
                return new CurrenciesViewModelFactory(router, Reflection.a.b(Screen.Currencies.class), false);
            case 6:
                NavRouter router2 = (NavRouter) obj;
                return new MerchantBrandPreviewDestination(router2, Reflection.a.b(Screen.MerchantBrandPreview.class), false);
            case 7:
                Market market = (Market) obj;
                Quote quote = market.quote;
                Double price;
                // A missing quote or a missing price both yield 0.0, so callers cannot tell "no
                // price" from a true zero. For example, a quote whose price is null returns 0.0.
                return Double.valueOf(quote != null && (price = quote.price) != null ? price.doubleValue() : 0.0);
            case 8:
                Unit unitValue = (Unit) obj;
                return Unit.INSTANCE;
            case 9:
                SupportTicketPaginatedDto supportTicketPaginatedDto = (SupportTicketPaginatedDto) obj;
                List items = null;
                Object payload = null;
                if (supportTicketPaginatedDto != null) {
                    SupportTicketResultDto resultDto = supportTicketPaginatedDto.result;
                    if (resultDto != null) {
                        Iterable<SupportTicketDto> ticketDtos = resultDto.items;
                        if (ticketDtos != null) {
                            ArrayList collectionSizeOrDefault = new ArrayList(CollectionUtils.sizeOrDefault(ticketDtos, 10));
                            for (SupportTicketDto ticket : ticketDtos) {
                                String id = ticket.id;
                                TicketMessageDto lastMessage = ticket.lastMessage;
                                SupportModels.Message message = lastMessage != null ? TicketMappers.toModel(lastMessage) : null;
                                TicketStatus status = ticket.status;
                                ZonedDateTime createdAt = ticket.createdAt;
                                collectionSizeOrDefault.add(new SupportTicketModel(id, ticket.title, status, message, createdAt, ticket.unreadCount, 4));
                            }
                            items = collectionSizeOrDefault;
                            payload = items;
                        }
                        // Non-null ticket items leave `payload` set to the mapped list; null items
                        // reach this check and become an empty list instead.
                        if (payload == null) {
                            items = EmptyList.a;
                            payload = items;
                        }
                        PaginationDto pagination = resultDto.pagination;
                        // Pagination fields are copied one by one without a null check, so the
                        // result must carry pagination whenever it is present. A null DTO or null
                        // result returns null.
                        payload = new LookupPayload(items, new PaginateModel(pagination.page, pagination.perPage, pagination.hasNext, pagination.nextCursor, pagination.total, pagination.previousCursor));
                    }
                }
                return payload;
            case 10:
                MutableFlagHolder error = (MutableFlagHolder) obj;
                error.flagged = true;
                return Unit.INSTANCE;
            default:
                // Any unlisted kind acts as the identity function and returns its input unchanged.
                return obj;
        }
    }
}
