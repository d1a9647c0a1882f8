/*
 * Declares FONT_FAMILY as a top-level compile-time string constant for the package.
 */
package com.sylelia.connect.deals

const val FONT_FAMILY = "CUSTOM_FONT"
