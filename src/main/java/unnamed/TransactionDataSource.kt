/*
 * Reads the items field of a query response and maps it through a TransactionMapper built from the
 * constructor's settings and context, while loadPage always returns null.
 */
package unnamed

public class TransactionDataSource(
    settings: MappingSettings,
    context: MappingContext,
    config: SourceConfig,
) : BaseDataSource<TransactionRecord>(config),
    TransactionRecordSource {
    override fun loadPage(
        request: QueryRequest,
        response: QueryResponse,
        scope: QueryScope,
    ): Any? = null

    /**
     * Returns null when the response has no items field, so the mapper is never called in that
     * case.
     */
    override fun fetchRecords(
        request: QueryRequest,
        response: QueryResponse,
        scope: QueryScope,
    ): Any? = findField(response, FieldKeys.ITEMS)?.let { field -> dataMapper.map(scope, field, request.id) }

    val dataMapper: TransactionMapper = TransactionMapper(settings, context)
}
