/*
 * Defines a serializable, parcelable account model whose companion object holds shared static
 * state: a char table, an index and a key that initDecodeTables fills in.
 */
package com.veldarex.shared.data.model.loginmodel

import android.os.Parcelable
import java.io.Serializable
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets

class AccountInfo : Serializable, Parcelable {

    companion object {
        private var decodeChars: CharArray? = null
        private var decodeIndex = 0

        // Unpacks 1018 chars from the packed string into the table and sets the key.
        fun initDecodeTables() {
            val chars = CharArray(1018)
            val obfuscatedStr = ""
            // ByteBuffer reads big-endian by default, so each pair of ISO-8859-1 bytes becomes one
            // char, and 1018 chars need 2036 bytes.
            ByteBuffer.wrap(obfuscatedStr.toByteArray(StandardCharsets.ISO_8859_1))
                .asCharBuffer().get(chars, 0, 1018)
            decodeChars = chars
            decodeKey = 1705122221071387895L
        }

        private var decodeKey = 0L
    }


}
