package com.belvirel.navigation.core

/*
    Marker for a [Graph] that acts as a navigation container.
 */
public interface Container : Graph {

}
