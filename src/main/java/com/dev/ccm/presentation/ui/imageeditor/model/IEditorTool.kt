/*
 * Marker interface with no members; BlurTool, ColorTool and DrawTool implement it, so EditorTool
 * can hold any of them.
 */
package com.dev.ccm.presentation.ui.imageeditor.model

interface IEditorTool {
}
