/*
 * Pairs a label text with an optional LinkModel.
 */
package unnamed

data class MainActionUiModel(val text: String, val type: LinkModel?)
