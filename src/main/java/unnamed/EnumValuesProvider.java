/*
 * Supplier that returns Unit for every kind except 1, which builds an enum descriptor for
 * MerchantDomainType from its values, the names website and tg_bot, and no annotations.
 */
package unnamed;

import java.lang.annotation.Annotation;
import kotlin.Unit;

public final class EnumValuesProvider implements ResultSupplier {
    public final int kind;

    public EnumValuesProvider(int i) {
        this.kind = i;
    }

    @Override // unnamed.ResultSupplier
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return ObjectCreator.createEnumDescriptor("com.belvirel.bundle.data.network.model.merchant.settings.general.MerchantDomainType", MerchantDomainType.values(), new String[]{"website", "tg_bot"}, new Annotation[][]{null, null});
            default:
                return Unit.INSTANCE;
        }
    }
}
