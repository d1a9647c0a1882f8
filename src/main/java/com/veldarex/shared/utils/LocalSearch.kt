/*
 * Declares how to obtain the local search file and how to read a LocalSearchObject from a given
 * file.
 */
package com.veldarex.shared.utils

import com.veldarex.shared.localsearch.LocalSearchObject
import java.io.File

interface LocalSearch {
    fun getLocalSearchObject(file: File): LocalSearchObject

    fun getLocalSearchFile(): File
}
