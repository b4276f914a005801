/*
 * Builds the list of home contents from a home response by starting one content request per tag
 * and collecting the answers through a dispatch group. Every per-tag callback gets the same
 * results list and the same group. Once the group notifies, the list is sorted and passed to the
 * completion, so the order of the answers does not matter.
 */
package it.ralrotia.android.service.api

import it.ralrotia.android.core.support.DispatchGroup
import it.ralrotia.android.model.generic.Home
import it.ralrotia.android.model.generic.HomeContent

internal class HomeContentsCallback(
    private val completion: ((Result<ArrayList<HomeContent>>) -> Unit),
) : (Result<Home>) -> Unit {

    override fun invoke(result: Result<Home>) {
        result
            .onSuccess { home ->
                val results = ArrayList<HomeContent>()
                val dispatchGroup = DispatchGroup()

                // Each enter must be matched by exactly one leave in HomeContentsItemCallback, or
                // notify never fires.
                home.tags.forEach { tag ->
                    dispatchGroup.enter()

                    APIService.getHomeContent(tag, HomeContentsItemCallback(results, dispatchGroup))
                }

                dispatchGroup.notify {
                    // The highest tag weight comes first: contents whose tags weigh 3 and 10 end
                    // up with the weight-10 content in front.
                    results.sortByDescending { it.tag.weight }
                    completion(Result.success(results))
                }
            }
            .onFailure {
                completion(Result.failure(it))
            }
    }
}
