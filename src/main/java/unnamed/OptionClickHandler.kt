package unnamed

/**
 * A tapped period option: the options again with it (and the days chosen for it) the one selected,
 * handed to [onSelect].
 */
class OptionClickHandler(
    private val options: List<SelectableDateTypeUiModel>,
    private val onSelect: (List<SelectableDateTypeUiModel>) -> Unit,
) : (SelectableDateTypeUiModel) -> Unit {
    override fun invoke(option: SelectableDateTypeUiModel) {
        onSelect(options.map { if (it.type == option.type) option.copy(selected = true) else it.copy(selected = false) })
    }
}
