package unnamed

interface StateHolder2 {
    val root : FlowOperator
    val config : AppThemeIsDarkFlow
    val state : ScreenState
    val settings : TransformingFlow
    fun store(): Store
    /**
     * These calls return Any?, so callers must cast or ignore the results.
     */
    suspend fun sendRequest(param: ThemeMode): Any?
    suspend fun setEnabled(param: Boolean): Any?
    fun readValue(param: LogoutWorker): Any?
    suspend fun writeValues(param: ValueTarget,value: Map<*, *>): Any?
    suspend fun fetchItem(param: String): Any?
    suspend fun updateFlag(param: Boolean): Any?
}
