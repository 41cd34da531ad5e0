package unnamed

/** The two-factor switch was tapped: the screen's navigator opens the enabling of the authenticator app. */
data object SwitchInfoEffect
