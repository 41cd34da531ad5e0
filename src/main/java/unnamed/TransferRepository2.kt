package unnamed

import java.time.LocalDate

/**
 * Every operation suspends and returns Any?, so callers must cast the results themselves.
 */
interface TransferRepository2 : DataFetcher<UnitValue, UserInfoModel, String> {
    suspend fun mapModel(to: String, from: String): Any?
    suspend fun reset(to: String, from: String): Any?
    suspend fun groupByIndex(groupByIndex: Boolean, export: String, excel: LocalDate): Any?
    suspend fun create(request: CoinFormRequest): Any?
    suspend fun fetchList(`object`: List<ToggleModel>): Any?
}
