/*
 * Applies a resource result to the merchant-creation view model. Only a success changes state: it
 * stops loading, sets the status to DONE and stores the course of source given at construction.
 */
package unnamed

import kotlinx.coroutines.flow.update
import unnamed.Resource.ResourceState

class CourseSelectionSuccessHandler(private val viewModel: CreateNewMerchantViewModel, private val courseOfSource: String) {
    fun handle(result: ResourceState<*, *>) {
        when (result) {
            is ResourceState.Loading -> {}
            is ResourceState.ResourceSuccess<*> -> {
                // This cast requires a Unit payload, so any other data type throws
                // ClassCastException before the state update.
                result.data as Unit
                viewModel.state.update {
                    it.copy(
                        isLoading = false,
                        status = CourseOfSourceStatus.DONE,
                        courseOfSource = courseOfSource
                    )
                }
            }
            is ResourceState.Failure -> {}
        }
    }
}
