package com.belvirel.navigation.core

import unnamed.NavDestination

/**
 * A navigation graph. It is itself a destination (its name is its route in the NavHost), and
 * [route] is the destination it opens on.
 */
interface Graph : NavDestination {
    val route: NavDestination
}
