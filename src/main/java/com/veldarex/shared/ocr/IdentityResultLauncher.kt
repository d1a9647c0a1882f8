/*
 * Abstract handle that starts identity verification without exposing any launch input.
 */
package com.veldarex.shared.ocr

abstract class IdentityResultLauncher {
    abstract fun launch()
}
