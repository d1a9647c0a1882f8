package com.veldarex.shared.data.api.helper

import java.nio.ByteBuffer

object APINames {
    private var charTable: CharArray? = null
    private var charTableKey = 0x0.toLong()
    private val emptyBytes = byteArrayOf()
    internal fun initCharTable() { val chars = CharArray(0x1f3f); ByteBuffer.wrap("".toByteArray(charset("ISO-8859-1"))).asCharBuffer().get(chars, 0, 0x1f3f); charTable = chars; charTableKey = -3219639472237438609L }
    // Builds a string by walking the byte table and subtracting each entry from a running value
    private fun decodeString(first: Short, second: Byte, third: Byte): String { val buffer = emptyBytes; var index = 0x4 - 0x4 * third; val result = ByteArray(1 - 0x3 * second); val last = -0x3 * second; var a = 0x6d - 0x2 * first; if (buffer == null) { a = -a + index; index++ }; var count = 0x0; while (true) { result[count] = a.toByte(); if (count++ == last) break; a = -buffer[index] + a; index++ }; return String(result, Charsets.ISO_8859_1) }
}
