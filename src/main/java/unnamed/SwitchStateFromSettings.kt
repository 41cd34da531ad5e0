/*
 * Maps a settings load result onto the auto-withdrawal switch. On success the switch is on only
 * when isAllowedAutoPayout is exactly true, so false or null turns it off. Loading and failure
 * leave the state untouched.
 */
package unnamed

import kotlinx.coroutines.flow.update

private fun AutoWithdrawalWhitelistViewModel.applyUserSettings(res: Resource.ResourceState<out SettingsModel, *>) {
    when (res) {
        is Resource.ResourceState.Loading -> {
            /* no-op */
        }
        is Resource.ResourceState.ResourceSuccess -> {
            val value = res.data

            val newState =
                if (value.isAllowedAutoPayout == true) SwitchState.SWITCH_ON else SwitchState.SWITCH_OFF

            // isChecked and switchState change in one atomic update, so observers never see them
            // disagree.
            mutableState.update {
                it.copy(
                    isChecked = newState == SwitchState.SWITCH_ON,
                    switchState = newState,
                )
            }
        }
        is Resource.ResourceState.Failure -> {
        }
    }
}
