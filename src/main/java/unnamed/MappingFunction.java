/*
 * Function1 holding ten small mappings chosen by kind: reading one field from a response that may
 * be null, setting a holder's flag, building a navigation form, or looking up a payment status by
 * its code. In the field-reading kinds, a null input gives null instead of throwing.
 */
package unnamed;

import com.belvirel.corenavigation.Screen;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MappingFunction implements Function1 {
    public final int kind;

    public MappingFunction(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    CheckPaymentStatusResponse response = (CheckPaymentStatusResponse) obj;
                    PaymentStatus.Companion companion = PaymentStatus.Companion;
                    Object found = null;
                    PaymentStatusResult result;
                    String str;
                    // A null response or result leaves str null, so every code.equals(null) is
                    // false and null is returned. Otherwise the first entry in ALL whose code
                    // equals the status is returned; a status of "paid", for example, returns the
                    // entry with code "paid" if one exists.
                    if (response != null && (result = response.result) != null) {
                        str = result.status;
                    } else {
                        str = null;
                    }
                    companion.getClass();
                    Iterator it = PaymentStatus.ALL.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (((PaymentStatus) next).code.equals(str)) {
                            found = next;
                            break;
                        }
                    }
                    return (PaymentStatus) found;
                }
            // Kinds 1, 3 and 7 only set the holder's flag to true and return Unit.
            case 1:
                ((MutableFlagHolder) obj).flag = true;
                return Unit.INSTANCE;
            case 2:
                {
                    ProfileData profileData = (ProfileData) obj;
                    return profileData != null ? profileData.label : null;
                }
            case 3:
                ((MutableFlagHolder) obj).flag = true;
                return Unit.INSTANCE;
            case 4:
                {
                    CreateNewMerchantProjectErrorResponse errorResponse = (CreateNewMerchantProjectErrorResponse) obj;
                    return errorResponse != null ? errorResponse.message : null;
                }
            case 5:
                // Kinds 5 and 6 wrap the router in a form bound to the KClass of their screen,
                // with false as the boolean argument.
                return new AddCoinRequestForm((NavRouter) obj, KClassLookup.INSTANCE.getKClass(Screen.AddCoinRequest.class), false);
            case 6:
                return new MarketsForm((NavRouter) obj, KClassLookup.INSTANCE.getKClass(Screen.Markets.class), false);
            case 7:
                ((MutableFlagHolder) obj).flag = true;
                return Unit.INSTANCE;
            case 8:
                {
                    CreateOrderResponse orderResponse = (CreateOrderResponse) obj;
                    return orderResponse != null ? orderResponse.orderId : null;
                }
            default:
                {
                    WithdrawalCancelResponseError cancelError = (WithdrawalCancelResponseError) obj;
                    return cancelError != null ? cancelError.detail : null;
                }
        }
    }
}
