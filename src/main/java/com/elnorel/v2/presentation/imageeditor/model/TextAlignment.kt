/*
 * Lists the three horizontal text alignments that the text tool offers.
 */
package com.elnorel.v2.presentation.imageeditor.model

enum class TextAlignment {
  Left,
  Centre,
  Right
}
