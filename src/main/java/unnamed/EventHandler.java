/*
 * Single-argument event callback whose kind selects the handling: kind 0 marks a selection on a
 * click, kind 1 routes merchant brand events, and other kinds wrap a checkbox value into a payment
 * form event.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventHandler implements Function1 {
    public final int kind;
    public final Object target;

    public EventHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object p1) {
        Boolean isChecked;
        switch (kind) {
            case 0:
                ClickEvent event = (ClickEvent) p1;
                ((SelectionFlags) target).isChecked(6);
                return Unit.INSTANCE;
            case 1:
                MerchantBrandEvent brandEvent = (MerchantBrandEvent) p1;
                MerchantSettingsRouter router = (MerchantSettingsRouter) target;
                if (brandEvent instanceof BrandChangingItem) {
                    router.openMerchantBrandChanging(((BrandChangingItem) brandEvent).config);
                } else {
                    // Only the two known event types are handled; any other type throws
                    // NoWhenBranchMatchedException.
                    if (!(brandEvent instanceof MarkerImpl)) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    // MarkerImpl carries no config, so the preview opens with null.
                    router.openMerchantBrandPreview(null);
                }
                return Unit.INSTANCE;
            default:
                isChecked = (Boolean) p1;
                // A null Boolean fails here with a NullPointerException on unboxing.
                PaymentFormEvent.AmountToPayCheckChanged checkChangedEvent = new PaymentFormEvent.AmountToPayCheckChanged(isChecked.booleanValue());
                Function1 onEvent = (Function1) target;
                onEvent.invoke(checkChangedEvent);
                return Unit.INSTANCE;
        }
    }
}
