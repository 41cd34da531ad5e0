package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The meaning of first, second and third depends on variant. Variant 0 expects a ResultSupplier, a
 * MutableState and a BooleanState. Any other variant expects a TransactionItemState, a TriFunction
 * and a Function1.
 */
public final class ActionRunner implements ResultSupplier {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    public ActionRunner(Object obj, Object obj2, Object obj3, int i) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ResultSupplier resultSupplier = null;
                MutableState mutableValue = (MutableState) this.second;
                // The supplier runs only while the MutableState holds false.
                if (!((Boolean) mutableValue.getValue()).booleanValue()) {
                    resultSupplier = (ResultSupplier) this.first;
                }
                Unit unit = null;
                if (resultSupplier != null) {
                    resultSupplier.invoke();
                    unit = Unit.INSTANCE;
                }
                ((BooleanState) this.third).setChecked(false);
                // The BooleanState is cleared in both cases. When the supplier did not run, the
                // value is also reset to false.
                if (unit == null) {
                    mutableValue.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            default:
                CurrencyInfo currencyInfo = ((TransactionItemState) this.first).currencyInfo;
                // Nothing is invoked when the currency info or its currency is null.
                if (currencyInfo != null) {
                    String str = currencyInfo.currency;
                    if (str != null) {
                        ((TriFunction) this.second).invoke(Integer.valueOf(com.belvirel.bundle.R.string.components_transaction_item_to), str, (Function1) this.third);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
