/*
 * Receives one batch of mixed content items. On success it appends them to the shared results
 * list, and on failure it writes the error into the shared holder. Either way it then leaves the
 * dispatch group.
 */
package it.ralrotia.android.service.api

import it.ralrotia.android.core.support.DispatchGroup
import it.ralrotia.android.model.interfaces.ContentCellRepresentable
import kotlin.jvm.internal.Ref

internal class MixedItemsCallbackA(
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
