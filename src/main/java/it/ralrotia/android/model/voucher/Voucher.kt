package it.ralrotia.android.model.voucher

import java.io.Serializable

/**
 * Oggetto voucher
 */

class Voucher {

    /**
     * Error and expired can only change through their own class or deserialization.
     */
    class Verify : Serializable {
        var error = false
            private set
        var expired = false
            private set
        val message = ""
        val used = true
        val expire = ""
        val destination = ""
    }

    class Use {
        var error = false
            private set
        var used = false
            private set
        val message = ""
    }

}
