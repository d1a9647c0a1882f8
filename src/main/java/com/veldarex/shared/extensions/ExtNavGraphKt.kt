/*
 * Lets the graph's start destination ID be read and set as one property.
 */
package com.veldarex.shared.extensions

import androidx.navigation.NavGraph

var NavGraph.startDestination: Int
    get() = startDestinationId
    set(value) {
        setStartDestination(value)
    }
