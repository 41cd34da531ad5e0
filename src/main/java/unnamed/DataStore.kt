package unnamed

/**
 * Область корутин, совмещённая с [Flow2].
 *
 * @param E Тип элементов.
 */
interface DataStore<E> : T80, Flow2<E> {
    /**
     * Returns the data source behind this store, next to its element flow.
     */
    fun getDataSource(): DataSource
}
