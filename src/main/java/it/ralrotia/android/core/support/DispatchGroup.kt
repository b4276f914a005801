/*
 * Counts pending work items: enter adds one, leave subtracts one, and the callback stored by
 * notify runs whenever a call leaves the count at zero or below.
 */
package it.ralrotia.android.core.support

class DispatchGroup {

    private var runnable: (() -> Unit)? = null
    private var count = 0

    @Synchronized
    fun enter() {
        count+=1
    }

    @Synchronized
    fun leave() {
        count-=1
        notifyGroup()
    }

    @Synchronized
    fun notify(r:() -> Unit) {
        this.runnable = r
        notifyGroup()
    }

    private fun notifyGroup() {
        if (count<=0) {
            // The callback is kept after it runs, so a later leave that reaches zero again runs it
            // again.
            this.runnable?.invoke()
        }
    }
}
