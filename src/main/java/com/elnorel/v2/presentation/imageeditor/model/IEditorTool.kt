package com.elnorel.v2.presentation.imageeditor.model

/**
 * Sealed, so every tool data type is declared in this package and module.
 */
sealed interface IEditorTool
