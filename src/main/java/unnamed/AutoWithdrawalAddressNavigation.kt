/*
 * Marks a view as navigable to Screen.AddEditAddressAutoWithdrawal and adds no members of its own.
 */
package unnamed

import com.belvirel.corenavigation.Screen

interface AutoWithdrawalAddressNavigation : NavigableView<Screen.AddEditAddressAutoWithdrawal>
