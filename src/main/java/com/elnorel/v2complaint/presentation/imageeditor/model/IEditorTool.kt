/*
 * Marker interface implemented by the tool data classes held in EditorTool.toolData.
 */
package com.elnorel.v2complaint.presentation.imageeditor.model

interface IEditorTool
