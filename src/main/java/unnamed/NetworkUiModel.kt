/*
 * Wraps a NetworkInfo model as a list item with a key from ComposeUtils.newKey(). Equality and
 * hashCode use both the key and the model, so two wrappers of equal models match only when their
 * keys are also equal.
 */
package unnamed

class NetworkUiModel<T : NetworkInfo>(val model: T) : ListItem {

    override val composeKey: String = ComposeUtils.newKey()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkUiModel<*>) return false

        if (composeKey != other.composeKey) return false
        if (model != other.model) return false

        return true
    }

    override fun hashCode(): Int {
        var result = composeKey.hashCode()
        result = 31 * result + model.hashCode()
        return result
    }

    override fun toString(): String {
        return "NetworkUiModel(composeKey=$composeKey, model=$model)"
    }
}
