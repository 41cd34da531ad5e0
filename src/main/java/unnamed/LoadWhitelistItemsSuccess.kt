/*
 * On success, wraps each WhitelistEntry with its id as text and replaces formState's items.
 * Loading and failure leave state unchanged.
 */
package unnamed

import kotlinx.coroutines.flow.update

internal fun ApiWhitelistViewModel.loadWhitelistItemsSuccess(it: Resource.ResourceState<*, *>) {
  when (it) {
    is Resource.ResourceState.Loading -> {

    }
    is Resource.ResourceState.ResourceSuccess -> {
      var items: MutableList<ApiWhitelistItem> = mutableListOf()
      (it.data as List<WhitelistEntry>).forEach { var item = ApiWhitelistItem(it, it.id.toString()); items.add(item) }
      formState.update { state -> state.copy(items = items) }
    }
    is Resource.ResourceState.Failure -> {
    }
  }
}
