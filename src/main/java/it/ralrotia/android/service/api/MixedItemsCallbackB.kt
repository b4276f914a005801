/*
 * Handles one batch of mixed content in the same way: items are appended to the shared list or the
 * failure goes into the shared error holder, and the dispatch group is left afterwards in both
 * cases.
 */
package it.ralrotia.android.service.api

import it.ralrotia.android.core.support.DispatchGroup
import it.ralrotia.android.model.interfaces.ContentCellRepresentable
import kotlin.jvm.internal.Ref

internal class MixedItemsCallbackB(
    private val dispatchGroup: DispatchGroup,
    private val results: ArrayList<ContentCellRepresentable>,
    private val error: Ref.ObjectRef<Throwable?>
) : (Result<ArrayList<ContentCellRepresentable>>) -> Unit {

    override fun invoke(result: Result<ArrayList<ContentCellRepresentable>>) {
        result
            .onSuccess {
                results.addAll(it)
            }
            .onFailure {
                error.element = it
            }

        dispatchGroup.leave()
    }
}
