package unnamed;

import kotlin.jvm.functions.Function2;

public final class SelectorFunction implements Function2 {
    public final int kind;

    public SelectorFunction(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                SearchFilter first = (SearchFilter) obj;
                SearchFilter second = (SearchFilter) obj2;
                return Boolean.valueOf(Objects2.areEqual(first.searchQuery, second.searchQuery) && Objects2.areEqual(first.countries, second.countries));
            default:
                return ((TicketMessageUiModel) obj2).key;
        }
    }
}
