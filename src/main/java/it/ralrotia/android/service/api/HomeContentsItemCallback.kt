/*
 * Collects one per-tag home content into the list it shares with HomeContentsCallback, which sorts
 * and returns that list once every per-tag call has left the group.
 */
package it.ralrotia.android.service.api

import it.ralrotia.android.core.support.DispatchGroup
import it.ralrotia.android.model.generic.HomeContent

internal class HomeContentsItemCallback(
    private val contents: ArrayList<HomeContent>,
    private val dispatchGroup: DispatchGroup
) : (Result<HomeContent>) -> Unit {

    override fun invoke(result: Result<HomeContent>) {
        result
            .onSuccess {
                contents.add(it)
            }

        // Failed tags are skipped, the group is left either way
        dispatchGroup.leave()
    }
}
