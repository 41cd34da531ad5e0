/*
 * Event applying chosen chips and date filter configurations together.
 */
package unnamed

sealed interface ChipsDateEvent {
    data class Apply(
        val chips: FilterConfigBase.ChipsConfig,
        val date: FilterConfigBase.DateConfig
    ) : BaseEvent, ChipsDateEvent
}
