/*
 * Sealed marker; its implementations must sit in this module and package.
 */
package com.elnorel.v2.presentation.imageeditor.model

sealed interface EditorOperation
