/*
 * Maps filter options to a chip item: the group title and each option become ChipOptions, and
 * isSelected decides whether the group is open.
 */
package unnamed

fun FilterOptions.toUiModel(isSelected: Boolean): FilterModel.ChipItem {

    val groupedItems = options

    // Every option is paired with false, so no chip starts selected; the order follows options.
    val items: List<Pair2<FilterModel.ChipOption, Boolean>> = groupedItems.map { groupOption ->
      Pair2(
          first = FilterModel.ChipOption(
              id = groupOption.id,
              values = groupOption.values,
              title = groupOption.title,
          ),
          second = false
      )
    }

    return FilterModel.ChipItem(
        groupTitle = FilterModel.ChipOption(
            id = groupTitle.id,
            values = groupTitle.values,
            title = groupTitle.title,
        ),
        isOpen = isSelected,
        items = items
    )
}
