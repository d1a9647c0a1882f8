/*
 * Reads an asset file's text through the shared application context's asset manager, and returns
 * null after printing the stack trace if anything throws.
 */
package com.veldarex.shared.data.api.helper

import com.veldarex.network.utils.readFile
import com.veldarex.shared.SharedAppBuilder

class AndroidAssetFileReader : AssetFileReader {
    override fun readFile(path: String): String? {
        return try {
            with(SharedAppBuilder.applicationContext) {
                assets.readFile(path)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
