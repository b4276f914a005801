/*
 * Receives presses of the empty-state button; EmptyStateView.setup attaches it.
 */
package it.ralrotia.android.view

interface EmptyStateCallBack {
    fun buttonPressed()
}
