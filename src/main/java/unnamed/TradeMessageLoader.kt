/*
 * Specialises BaseUseCase over String and List<MessageItem>, passing its DataFetcher to the base.
 */
package unnamed

class TradeMessageLoader(
    dataFetcher: DataFetcher,
) : BaseUseCase<String, List<MessageItem>, String>(dataFetcher)
