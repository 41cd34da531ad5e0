package unnamed

sealed interface ChipsDateEvent {
    /**
     * The chips selection and the date filter are applied together as one event.
     */
    data class Apply(
        val chips: FilterModel.FilterSelection,
        val date: FilterModel.DateFilter
    ) : BaseEvent(), ChipsDateEvent
}
