/*
 * Keeps ask and bid depth levels and merges depth updates into a running list. mergeOrders changes
 * the caller's mergedOrders buffer in place and returns a separate copy, so the caller keeps the
 * buffer between calls and each result is a snapshot. A full book replaces the buffer, and an
 * empty update returns it unchanged. Otherwise each entry updates, inserts or removes a level by
 * price, and an optional price bound plus a 50-level cap is then applied.
 */
package unnamed

internal data class TradeOrderBookModel(
    val asks: List<DepthAsksBidsModel> = emptyList(),
    val bids: List<DepthAsksBidsModel> = emptyList(),
) {
    /**
     * The side sets both the direction in which new levels are inserted and the direction of the
     * discount bound.
     */
    sealed interface OrderBookSide {
        data object Bids : OrderBookSide
        data object Asks: OrderBookSide
    }

    companion object {
        fun mergeOrders(
            side: OrderBookSide,
            mergedOrders: ArrayList<DepthAsksBidsModel>,
            data: ArrayList<DepthAsksBidsModel>,
            discount: Double?,
            fullOrderBook: Boolean,
        ): List<DepthAsksBidsModel> {
            return when {
                // A full book replaces the buffer outright. The discount bound and the 50-level
                // cap run only on the incremental path below.
                fullOrderBook -> {
                    mergedOrders.clear()
                    mergedOrders.addAll(data)
                    ArrayList(mergedOrders)
                }

                // With no updates, a copy of the current buffer is returned without filtering or
                // trimming.
                data.isEmpty() -> ArrayList(mergedOrders)

                else -> {
                    for (depthAsksBidsModel in data) {
                        // Levels are matched by exact equality of the nullable Double price, so a
                        // null price matches an existing null price.
                        val index: Int = mergedOrders.indexOfFirst { it.price == depthAsksBidsModel.price }
                        val amount = depthAsksBidsModel.amount
                        val price = depthAsksBidsModel.price

                        when {
                            // An entry with zero amount removes its level. A zero amount for a
                            // price not yet present fails both conditions and is ignored.
                            amount == 0.0 && index != -1 -> mergedOrders.removeAt(index) // Remove order from list
                            amount != 0.0 || index != -1 -> when {
                                // A new price is inserted before the first level above it for
                                // asks, or below it for bids, with null prices read as 0.0. For
                                // example, asks [10, 12] plus 11 puts 11 at index 1, giving [10,
                                // 11, 12].
                                index == -1 -> {
                                    val addAtIndex =
                                        mergedOrders.indexOfFirst {
                                            when (side) {
                                                OrderBookSide.Asks -> (it.price ?: 0.0) > (price ?: 0.0)
                                                OrderBookSide.Bids -> (it.price ?: 0.0) < (price ?: 0.0)
                                            }
                                        }

                                    // If no such level exists, the new level belongs at the end
                                    // and is appended.
                                    if (addAtIndex == -1) mergedOrders.add(DepthAsksBidsModel(price, amount))
                                    else mergedOrders.add(addAtIndex, DepthAsksBidsModel(price, amount))
                                }

                                else -> mergedOrders[index] = DepthAsksBidsModel(mergedOrders[index].price, amount)
                            }
                        }
                    }

                    // Without a discount, the merged list is returned with no bound and no
                    // 50-level cap.
                    when (discount) {
                        null -> mergedOrders.toList()

                        else -> {
                            when (side) {
                                // Null prices count as 0.0, so with a positive discount they are
                                // dropped from asks and kept in bids.
                                OrderBookSide.Asks -> mergedOrders.retainAll { (it.price ?: 0.0) >= discount }
                                OrderBookSide.Bids -> mergedOrders.retainAll { (it.price ?: 0.0) <= discount }
                            }

                            // Clearing the subList removes everything after the first 50 levels
                            // from the backing buffer itself, so the trim persists into the next
                            // call.
                            if (mergedOrders.count() > 50) {
                                mergedOrders.subList(50, mergedOrders.count()).clear()
                            }

                            ArrayList(mergedOrders)
                        }
                    }
                }
            }
        }
    }
}
