/*
 * Marker interface with no members for editor operation types.
 */
package com.elnorel.v2complaint.presentation.imageeditor.model

interface EditorOperation {

}
