/*
 * Adds content details such as date and premium status to the base cell contract.
 */
package it.ralrotia.android.model.interfaces

import it.ralrotia.android.service.UserService

import java.io.Serializable
import java.util.Date

interface ContentCellRepresentable : BaseCellRepresentable, Serializable {

    val date: Date
    val premium: Boolean
    val category: String?
    val time: String?
    val hasVideo: Boolean
    val hasBeenDone: Boolean

    /**
     * Locks premium items for users whose UserService.isPro() is false.
     */
    val mustBePremium: Boolean
        get() = !UserService.isPro() && premium
}
