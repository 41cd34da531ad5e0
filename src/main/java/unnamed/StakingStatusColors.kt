package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The colour a staking transaction's status badge draws its icon and text in: success while staked. */
@Composable
fun StakingTransactionStatus.contentColor(): Color =
    if (this == StakingTransactionStatus.STAKED) LocalAppColors.current.success else LocalAppColors.current.textSecondary

/** The status badge's background, in the same hue as [contentColor]. */
@Composable
fun StakingTransactionStatus.containerColor(): Color =
    if (this == StakingTransactionStatus.STAKED) LocalAppColors.current.successBackground else LocalAppColors.current.backgroundSecondary
