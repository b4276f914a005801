package it.ralrotia.android.model.voucher

import java.io.Serializable

/**
 * Oggetto voucher
 */

class Voucher {

    /**
     * Both nested classes are inner, so creating one needs a Voucher instance; error and expired
     * can only change through their own class or deserialization.
     */
    inner class Verify : Serializable {
        var error = false
            private set
        var expired = false
            private set
        val message = ""
        val used = true
        val expire = ""
        val destination = ""
    }

    inner class Use {
        var error = false
            private set
        var used = false
            private set
        val message = ""
    }

}
