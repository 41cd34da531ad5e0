/*
 * Merchant details such as status, project name, payment accuracy percent, course source and AML
 * check flag; every field is nullable, so absent data stays null.
 */
package unnamed

data class MerchantInfoModel(val uuid: String?,
                             val name: String?,
                             val merchantStatus: String?,
                             val projectName: String?,
                             val accuracyPaymentPercent: String?,
                             val courseSource: String?,
                             val isPaymentCheckAml: Boolean?,
                             val courseSourceIcon: String?,
                             val courseSourceName: String?)
