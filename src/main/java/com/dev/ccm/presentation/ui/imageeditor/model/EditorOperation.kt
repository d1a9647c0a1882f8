/*
 * Declares a marker interface that has no members to implement.
 */
package com.dev.ccm.presentation.ui.imageeditor.model

interface EditorOperation {

}
