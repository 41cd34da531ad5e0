/*
 * Declares WhitelistActions, an interface adding no members to WhitelistActionsBase.
 */
package unnamed

interface WhitelistActions : WhitelistActionsBase
