package it.ralrotia.android.service.api

import it.ralrotia.android.model.interfaces.ContentCellRepresentable
import it.ralrotia.android.model.generic.HomeContent
import it.ralrotia.android.model.generic.Tag

/**
 * Pairs the fetched contents with a tag; the second pair value is ignored.
 */
class HomeContentHandler(
    private val completion: (homeContent: Result<HomeContent>) -> Unit,
    private val tag: Tag
) :
    (Result<Pair<ArrayList<ContentCellRepresentable>, Any?>>) -> Unit {
    override fun invoke(result: Result<Pair<ArrayList<ContentCellRepresentable>, Any?>>) {
        result.onSuccess { pair ->
            pair.first.takeIf { it.isNotEmpty() }?.let {
                val homeContent = HomeContent(tag, it)
                completion(Result.success(homeContent))
            } ?: run {
                // An empty list counts as failure, so no HomeContent is built without
                // items.
                completion(Result.failure(Throwable(APIError.EmptyContent.errorMessage)))
            }
        }
        // Only one of onSuccess or onFailure runs, so completion fires once.
        result.onFailure {
            completion(Result.failure(it))
        }
    }
}
