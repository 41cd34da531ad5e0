package unnamed

/** A chip tapped in the filter dialog: the group [key] and the chip's [ids]. */
data class ParamSelection(val key: String, val ids: List<String>) {

    /**
     * The groups after the tap: in an exclusive group the tapped chip becomes the only selected one
     * (or none, when it was selected); in another group it just flips.
     */
    fun applyTo(groups: List<FilterConfigBase.ChipGroup>): List<FilterConfigBase.ChipGroup> =
        groups.map { group ->
            if (group.key != key) return@map group
            group.copy(
                chips = group.chips.map { chip ->
                    when {
                        chip.ids == ids -> chip.copy(selected = !chip.selected)
                        group.exclusive -> chip.copy(selected = false)
                        else -> chip
                    }
                },
            )
        }
}
