/*
 * Holds the sell and buy order lists; either may be null when absent.
 */
package unnamed

data class OrdersModel(
    val sell:  List<OrderModel>? = null,
    val buy:   List<OrderModel>? = null
)
