/*
 * Exposes one string value, hCode, as app-level information for callers.
 */
package com.veldarex.shared.data.api.helper

interface AppInfo {
    val hCode: String
}
