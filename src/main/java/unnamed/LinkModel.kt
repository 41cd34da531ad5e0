/*
 * Two kinds of link: an external link or a travel-rule transaction id, and either value may be
 * null.
 */
package unnamed

sealed interface LinkModel {
    data class ExternalLinkModel(val link: String?) : LinkModel
    data class TravelRuleButtonModel(val travelRuleTransactionId: String?) : LinkModel
}
