/*
 * Abstracts reading the file at a path into text, or null.
 */
package com.veldarex.shared.data.api.helper

interface AssetFileReader {
    fun readFile(path: String): String?
}
