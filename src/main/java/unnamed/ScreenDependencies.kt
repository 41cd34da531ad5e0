/*
 * Bundles the 22 collaborators a screen needs into one constructor argument.
 */
package unnamed

internal class ScreenDependencies(
    val timeSource: TimeSource,
    val repository: DataRepository,
    val api: ApiService,
    val analytics: Analytics,
    val flowFactory: FlowFactory,
    val navigator: PkceTextUtils,
    val preferences: Preferences,
    val clock: Clock,
    val logger: Logger,
    val cache: Cache,
    val scheduler: Scheduler,
    val listener: ListenerRegistry.Listener,
    val formatter: Formatter,
    val validator: Validator,
    val settings: Settings,
    val resources: ResourceProvider,
    val config: Config,
    val session: Session,
    val dispatcher: Dispatcher,
    val errorHandler: ErrorHandler,
    val analyticsSink: AnalyticsSink,
    val coordinator: Coordinator,
) {

    /**
     * These two are not constructor parameters: every instance gets the same shared defaults.
     */
    val stateHolder: StateHolder = DefaultStateHolder

    val scope: ScopeProvider = ScopeProvider.DEFAULT
}
