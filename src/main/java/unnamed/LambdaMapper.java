/*
 * Holds fifteen unrelated one-argument mappers picked by the id given at construction, and invoke
 * casts its argument to the type each branch expects. Several branches pull a field out of a
 * response or error body and return null for a null body. Some set a flag or return Unit, two wrap
 * a router in navigation handlers, and id 4 groups merchant convert options into a model with a
 * count of groups that hold a selection.
 */
package unnamed;

import com.belvirel.corenavigation.Screen;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LambdaMapper implements Function1 {
    public final int id;

    public LambdaMapper(int i) {
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unitValue = Unit.INSTANCE;
        switch (this.id) {
            case 0:
                ErrorBody errorBody = (ErrorBody) obj;
                if (errorBody != null) {
                    return errorBody.message;
                }
                return null;
            case 1:
                return unitValue;
            case 2:
                SendAwardTaskResponseError sendAwardTaskResponseError = (SendAwardTaskResponseError) obj;
                if (sendAwardTaskResponseError != null) {
                    AwardTaskErrorsDto awardTaskErrorsDto = sendAwardTaskResponseError.errors;
                    if (awardTaskErrorsDto != null) {
                        List list = awardTaskErrorsDto.content;
                        if (list != null) {
                            // Null when the body, its errors or their content list is null;
                            // otherwise the result of firstOrNull on that list.
                            return (String) CollectionUtils2.firstOrNull(list);
                        }
                        return null;
                    }
                    return null;
                }
                return null;
            case 3:
                return unitValue;
            case 4:
                Map map = (Map) obj;
                // Each map entry becomes one ConvertPairItem, in the order of the list copied from
                // entrySet.
                Iterable<Map.Entry> iterable = (Iterable) CollectionUtils2.toList(map.entrySet());
                ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                int size = 0;
                while (true) {
                    if (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        List list2 = (List) entry.getValue();
                        boolean z = false;
                        MerchantConvertToModel merchantConvertToModel = null;
                        // Every option is scanned without stopping at the first hit, so if several
                        // are selected the last one wins; e.g. A selected, B, C selected picks C.
                        for (Iterator it2 = list2.iterator(); it2.hasNext(); ) {
                            Object next = it2.next();
                            if (((MerchantConvertToModel) next).selected) {
                                z = true;
                                merchantConvertToModel = (MerchantConvertToModel) next;
                            }
                        }
                        // size counts groups with at least one selected option, not selected
                        // options in total: groups [A*, C*] and [B] give size 1.
                        if (z) {
                            size++;
                        }
                        // With nothing selected, the group's first option is used, and the flag
                        // passed below stays false so the item records that no real selection was
                        // made.
                        if (merchantConvertToModel == null) {
                            merchantConvertToModel = (MerchantConvertToModel) CollectionUtils2.first((List) entry.getValue());
                        }
                        arrayList.add(new ConvertPairItem((ConvertPairKey) entry.getKey(), (List) entry.getValue(), merchantConvertToModel, z));
                    } else {
                        return new ConvertPairsModel(arrayList, size);
                    }
                }
            case 5:
                UploadResult uploadResult = (UploadResult) obj;
                if (uploadResult != null) {
                    return uploadResult.data;
                }
                return null;
            case 6:
                ((MutableFlagHolder) obj).flag = true;
                return unitValue;
            case 7:
                ((MutableFlagHolder) obj).flag = true;
                return unitValue;
            case 8:
                NavRouter $receiver = (NavRouter) obj;
                // Ids 8 and 9 differ only in the screen class and the handler type that wraps the
                // router.
                return new CreateNewPasswordNavigation($receiver, Ye2.a.b(Screen.CreateNewPassword.class), false);
            case 9:
                NavRouter $receiver2 = (NavRouter) obj;
                return new PinCodeCreateHandler($receiver2, Ye2.a.b(Screen.PinCodeCreate.class), false);
            case 10:
                ErrorBody errorBody2 = (ErrorBody) obj;
                if (errorBody2 != null) {
                    return errorBody2.message;
                }
                return null;
            case 11:
                // Falls back to 0.0 when the market has no quote or the quote has no price, so the
                // result is never null; e.g. a quote whose price is null gives 0.0.
                Double d = 0.0d;
                MarketQuote marketQuote = ((Market) obj).quote;
                if (marketQuote != null) {
                    Double d2 = marketQuote.price;
                    if (d2 != null) {
                        d = d2;
                    }
                }
                return d;
            case 12:
                return unitValue;
            case 13:
                ((MutableFlagHolder) obj).flag = true;
                return unitValue;
            default:
                // Every id above 13 or below 0 lands here; a non-null batch is mapped to a
                // request, and null stays null.
                BatchUploadDto batchUploadDto = (BatchUploadDto) obj;
                if (batchUploadDto != null) {
                    return FileUploadRequestMapper.toRequest(batchUploadDto);
                }
                return null;
        }
    }
}
