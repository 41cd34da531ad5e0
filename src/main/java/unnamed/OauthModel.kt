/*
 * Optional confirmation results and tokens, both null unless supplied.
 */
package unnamed

data class OauthModel(
    val confirmation: List<ConfirmResult>? = null,

    val tokens: OauthTokens? = null,
)
