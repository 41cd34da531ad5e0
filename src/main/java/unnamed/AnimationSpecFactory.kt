package unnamed

/**
 * Pagination runs in the view model's scope, with paging settings copied from config.
 */
fun BaseEffectViewModel.createFlow(
    config: PagingConfig,
    rxCompletable: PageFetcherContract,
    mapper: (Any) -> Any
): PaginationImpl<Any?> = PaginationImpl(
    scope,
    MappedFlow(
        source = rxCompletable,
        mapper = mapper,
        loadEagerly = config.loadEagerly,
        prefetchDistance = config.prefetchDistance,
        initialLoadPageCount = config.initialLoadPageCount
    )
)

fun BaseEffectViewModel.createFunctionFlow(
    config: PagingConfig,
    mapper: (Any?, Any?) -> Any
): PaginationImpl<Any?> = PaginationImpl(
    scope,
    ProducerFlowAdapter(
        mapper = mapper,
        loadEagerly = config.loadEagerly,
        prefetchDistance = config.prefetchDistance,
        initialLoadPageCount = config.initialLoadPageCount
    )
)

/**
 * Uses the defaults of one initial page, eager loading and a prefetch distance of 10.
 */
fun BaseEffectViewModel.createDefaultFlow(
    mapper: (Any?, Any?) -> Any
): PaginationImpl<Any?> = createFunctionFlow(
    config = PagingConfig(),
    mapper = mapper
)

/**
 * initialPageCount is passed on as initialLoadPageCount.
 */
fun PagingConfig(
    initialPageCount: Int = 1,
    loadEagerly: Boolean = true,
    prefetchDistance: Int = 10,
): PagingConfig = PagingConfig(
    prefetchDistance = prefetchDistance,
    initialLoadPageCount = initialPageCount,
    loadEagerly = loadEagerly
)
