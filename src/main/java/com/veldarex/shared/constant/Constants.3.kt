package com.veldarex.shared.constant

import java.nio.ByteBuffer

object Constants {

    private var charTable: CharArray? = null
    private var keySeed: Long = 0
    private var keyOffset: Int = 0

    // Fills the char table from the ISO-8859-1 bytes and sets the seed
    internal fun initTables() {
        val chars = CharArray(1617)
        val blob = "".toByteArray(Charsets.ISO_8859_1)
        // Chuyen nguoc ISO-8859-1 -> CharArray
        ByteBuffer.wrap(blob).asCharBuffer().get(chars, 0, chars.size)
        charTable = chars
        keySeed = 7517803654237242170L
    }

}
