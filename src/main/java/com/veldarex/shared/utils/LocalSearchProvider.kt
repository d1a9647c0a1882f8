/*
 * Holds one replaceable LocalSearch instance shared by callers, a RealLocalSearch by default.
 */
package com.veldarex.shared.utils

object LocalSearchProvider {
    var localSearch: LocalSearch = RealLocalSearch()
}
