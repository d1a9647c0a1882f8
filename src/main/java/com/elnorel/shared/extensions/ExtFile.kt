package com.elnorel.shared.extensions

import java.io.File

/**
 * Returns the size of the file in kilobytes (KB).
 *
 * @return The size of the file in KB.
 */
fun File.fiSizeInKB(): Long {
    // Integer division truncates, so 1500 bytes gives 1. A missing file gives 0.
    return length() / 1024
}
