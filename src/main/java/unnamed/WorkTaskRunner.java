/*
 * Runs one deferred action chosen by id: most ids send a fixed event or intent to a view model,
 * one calls a callback with an empty string, one starts a data reload, and the default enqueues a
 * chain of work. Each path returns Unit, and the stored target must have the type its id expects.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowKt;
import androidx.work.Configuration;
import androidx.work.impl.WorkDatabase;

import java.util.HashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WorkTaskRunner implements ResultSupplier {
    /**
     * Any id other than 0 to 7 takes the work-enqueue path.
     */
    public final int id;
    public final Object target;

    public WorkTaskRunner(Object obj, int id) {
        this.id = id;
        this.target = obj;
    }

    @Override // unnamed.ResultSupplier
    public final Object invoke() {
        switch (this.id) {
            case 0:
                ((InfoEventHandler) this.target).onEvent(InfoTextContent.Instance);
                return Unit.INSTANCE;
            case 1:
                ((CounterpartyViewModel) this.target).onEvent(WhitelistEvent.ShowInfoClicked.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((Function1) this.target).invoke("");
                return Unit.INSTANCE;
            case 3:
                ((BusinessViewModel) this.target).onEvent(ScreenAction.OpenSendClicked.INSTANCE);
                return Unit.INSTANCE;
            // Requests data with CacheOrRefresh and a Unit key, handles each emission with a
            // result handler bound to the view model, and launches the flow in the view model's
            // launch context.
            case 4: {
                ReloadIntent reloadIntent = ReloadIntent.INSTANCE;
                StatefulViewModel statefulViewModel = (StatefulViewModel) this.target;
                if (!reloadIntent.equals(reloadIntent)) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                CachePolicy cachePolicy = CachePolicy.CacheOrRefresh;
                Unit unit = Unit.INSTANCE;
                ResultFlow resultFlow = statefulViewModel.dataSource.request(unit, cachePolicy, null);
                RefreshResultHandler resultHandler = new RefreshResultHandler(null, statefulViewModel);
                FlowLaunchers.launch(statefulViewModel, FlowKt.onEach(resultFlow, resultHandler), statefulViewModel.launchContext, null, 6);
                return unit;
            }
            case 5:
                ((PaymentsHistoryViewModel) this.target).onIntent(PaymentHistoryIntent.ScrollEndReached.instance);
                return Unit.INSTANCE;
            case 6:
                ((TransactionsHistoryViewModel) this.target).handleIntent(TransactionsIntent.ResetAllFiltersClicked.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                ((WithdrawalFormViewModel) this.target).handleAction(WithdrawFormAction.SendAllClicked.instance);
                return Unit.INSTANCE;
            default: {
                WorkContinuationNode continuation = (WorkContinuationNode) this.target;
                String tag = WorkEnqueuer.TAG;
                // A continuation graph with cycles is rejected before touching the database; a new
                // set is passed to track visited nodes.
                if (WorkContinuationNode.hasCycles(continuation, new HashSet<>())) {
                    throw new IllegalStateException("WorkContinuation has cycles (" + continuation + ")");
                }
                WorkManagerCore workManager = continuation.workManager;
                WorkDatabase workDatabase = workManager.workDatabase;
                Configuration configuration = workManager.configuration;
                // Validation and insertion share one transaction; if either throws,
                // setTransactionSuccessful is skipped and endTransaction in the finally block
                // rolls back.
                workDatabase.beginTransaction();
                boolean needsScheduling;
                try {
                    EnqueueChecks.validate(workDatabase, configuration, continuation);
                    needsScheduling = WorkEnqueuer.addToDatabase(continuation);
                    workDatabase.setTransactionSuccessful();
                } finally {
                    workDatabase.endTransaction();
                }
                // Schedulers run only after the commit and only when addToDatabase reports that
                // new work needs scheduling.
                if (needsScheduling) {
                    WorkScheduler.schedule(configuration, workManager.workDatabase, workManager.schedulers);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
