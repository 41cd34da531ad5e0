/*
 * Branches on a resource result's state: loading, success or failure, with failures further split
 * on isHandled.
 */
package unnamed

import unnamed.Resource.ResourceState

class TravelRuleResultHandler {
    fun handle(result: ResourceState<*, *>) {
        when (result) {
            is ResourceState.Loading -> {}
            is ResourceState.ResourceSuccess<*> -> {}
            is ResourceState.Failure -> {
                if (result.isHandled) {
                } else {
                }
            }
        }

    }
}
