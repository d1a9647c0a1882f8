package app.com.brd.utils.extensions

import android.content.Context
import java.io.InputStream
import java.io.OutputStream

/** Copies [input] into [output] and closes both. */
fun Context.copyFile(input: InputStream, output: OutputStream) {
    input.use { source -> output.use { source.copyTo(it) } }
}
