/*
 * Groups content cells under one Tag, and Elements.Tag wraps it.
 */
package it.ralrotia.android.model.generic

import it.ralrotia.android.model.interfaces.ContentCellRepresentable

class HomeContent(val tag: Tag, val contents: ArrayList<ContentCellRepresentable>)
