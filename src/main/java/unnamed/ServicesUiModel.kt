/*
 * Pairs a title with the list of service models under it.
 */
package unnamed

data class ServicesUiModel(
    val title: String,
    val services: List<ServiceUiModel>
)
