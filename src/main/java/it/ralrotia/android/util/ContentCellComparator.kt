/*
 * Orders content cells by date, newest first.
 */
package it.ralrotia.android.util

import it.ralrotia.android.model.interfaces.ContentCellRepresentable

class ContentCellComparator : Comparator<ContentCellRepresentable> {

    override fun compare(o1: ContentCellRepresentable?, o2: ContentCellRepresentable?): Int {
        // If either cell is null, the pair compares as equal and 0 is returned.
        if (o1 != null && o2 != null){

            // Newest date first
            return o2.date.compareTo(o1.date)

        }
        return 0
    }

}
