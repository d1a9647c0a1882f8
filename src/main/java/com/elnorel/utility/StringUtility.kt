/*
 * Strips every whitespace run from a string, so "a b\tc" becomes "abc".
 */
package com.elnorel.utility

class StringUtility

fun String.removeSpaces(): String {
    return replace("\\s+".toRegex(), "")
}
