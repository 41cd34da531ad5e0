/*
 * Loading flag plus optional convert-details model; the no-argument constructor starts idle with
 * no model.
 */
package unnamed

import com.belvirel.corenavigation.Screen

data class ConvertState2(
    val isLoading: Boolean,
    val model: Screen.ConvertDetails?
){
    constructor() : this(
        isLoading = false,
        model = null
    )

    /**
     * Prints as State(...) rather than with the class name.
     */
    override fun toString(): String = "State(isLoading=$isLoading, model=$model)"
}
