/*
 * On a successful user info result, writes the timezone into the header state, or an empty string
 * when it is null. Other states change nothing.
 */
package unnamed

import kotlinx.coroutines.flow.update
import unnamed.Resource.ResourceState

internal fun retrieveUserTimeZone(
  signal: NotificationHeaderViewModel,
  action: ResourceState<UserInfoModel, *>
) {
  when (action) {
    is ResourceState.Failure -> {}
    is ResourceState.Loading -> {}
    is ResourceState.ResourceSuccess -> {
      signal.state.update {
        it.copy(
          userTimeZone = action.data.timezone.orEmpty()
        )
      }
    }
  }
}
