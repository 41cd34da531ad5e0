package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Graph builders. kind selects what is registered in the graph's entry point:
 * 1 (the shared business graph, SharedGraphs.SharedBusinessGraph): the business account;
 * 11 (the shared staking overview graph, SharedGraphs.SharedStakingOverviewGraph): the staking overview
 *    its offers list, the staked coins' list, a staked coin's info and one of its transactions.
 */
public final class BusinessGraphFactory implements Function1 {
    public final int kind;

    public BusinessGraphFactory(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 1:
                ScreenComposables2.showBusinessScreen((ScreenEntryPoint) obj);
                return Unit.INSTANCE;
            case 11:
                ScreenComposables2.showStakingScreen((ScreenEntryPoint) obj);
                ScreenComposables2.showStakingOffersScreen((ScreenEntryPoint) obj);
                ScreenComposables2.showStakedListScreen((ScreenEntryPoint) obj);
                ScreenComposables2.showStakedCoinInfoScreen((ScreenEntryPoint) obj);
                ScreenComposables2.showStakedCoinDetailsScreen((ScreenEntryPoint) obj);
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("No graph builder for kind " + this.kind);
        }
    }
}
