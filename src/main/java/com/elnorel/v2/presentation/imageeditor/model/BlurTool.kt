/*
 * Tool data holding one integer size, usable wherever an IEditorTool is expected.
 */
package com.elnorel.v2.presentation.imageeditor.model

data class BlurTool(
    val size: Int
) : IEditorTool
