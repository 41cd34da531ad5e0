package unnamed

/**
 * Member-free marker. Every routing screen is also a resend screen.
 */
internal interface RoutingScreen : ResendScreen
