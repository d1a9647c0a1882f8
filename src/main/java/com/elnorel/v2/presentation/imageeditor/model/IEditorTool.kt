package com.elnorel.v2.presentation.imageeditor.model

/**
 * Marks a tool's data; the report tools in reportissue.model implement it too.
 */
interface IEditorTool
