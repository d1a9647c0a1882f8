/*
 * Holds a replaceable global AssetFileReader, which starts as the Android asset reader.
 */
package com.veldarex.shared.data.api.helper

object AssetFileReaderProvider {
    var assetFileReader: AssetFileReader = AndroidAssetFileReader()
}
