package unnamed

/**
 * Pagination runs in the view model's scope, with paging settings copied from config: its
 * prefetchDistance is the threshold, initialLoadPageCount the pages a reload fetches, and
 * loadEagerly starts the first load at once. Each page comes from fetcher and each item is
 * mapped with mapper.
 */
fun <Mr, Hr : KeyedItem> createPagination(
    scope: BaseViewModel,
    config: Pager.Config,
    fetcher: PageFetcherContract<String?, Mr>,
    mapper: (Mr) -> Hr
): Pagination2Impl<Hr> = Pagination2Impl(
    scope.scope,
    MappedFlow(
        pager = fetcher,
        transform = mapper,
        autoLoad = config.loadEagerly,
        pageSize = config.prefetchDistance,
        prefetchDistance = config.initialLoadPageCount
    )
)

/**
 * Each page comes from loader, given the cursor of the page (null for the first). A null result
 * loads nothing. Without a config, the defaults of PagingConfig are used.
 */
fun <T : KeyedItem> createPagination(
    scope: BaseViewModel,
    config: Pager.Config = PagingConfig(),
    loader: suspend (String?) -> PagingResult<T>?
): Pagination2Impl<T> = Pagination2Impl(
    scope.scope,
    ProducerFlowAdapter(
        block = loader,
        autoLoad = config.loadEagerly,
        pageSize = config.prefetchDistance,
        prefetchDistance = config.initialLoadPageCount
    )
)

/**
 * Uses the defaults of one initial page, eager loading and a prefetch distance of 10.
 * initialPageCount is passed on as initialLoadPageCount.
 */
fun PagingConfig(
    initialPageCount: Int = 1,
    loadEagerly: Boolean = true,
    prefetchDistance: Int = 10,
): Pager.Config = Pager.Config(
    prefetchDistance = prefetchDistance,
    initialLoadPageCount = initialPageCount,
    loadEagerly = loadEagerly
)
