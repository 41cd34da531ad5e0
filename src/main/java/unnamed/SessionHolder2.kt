/*
 * Holds the current user and guest tokens, both null until set.
 */
package unnamed

class SessionHolder2 {

    var userToken: UserToken? = null

    var guestToken: GuestToken? = null
}
