/*
 * Stores session state in encrypted shared preferences: launch and session counters, a
 * first-session tooltip flag, and a redeemed voucher code with its date. Every read and write
 * rebuilds the master key and reopens the encrypted preference file through the application
 * context, so that context must be set before any call. Voucher validity is cached in
 * validRedeemCode and is refreshed only by evaluateValidRedeemCode, which redeemVoucher calls
 * after saving.
 */
package it.ralrotia.android.service

import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import it.ralrotia.android.CottoApplication
import it.ralrotia.android.core.support.UserProperty
import it.ralrotia.android.extension.toDateFromHumanFormat
import it.ralrotia.android.extension.toHumanDate
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

object SessionService {

    var tooltipShowed: Boolean = false
        set(value) {
            // The first assignment of any value, false included, persists tooltipFirstSession as
            // true, and nothing here clears it; the in-memory field simply takes the assigned
            // value.
            if (!getSharedPreferences().getBoolean("tooltipFirstSession", false)) {
                saveSharedPreferences("tooltipFirstSession", true)
            }
            field = value
        }

    /*
        NOTE: Save just string for now, not a list, so:
        - just one validRedeemCode used at the time. The last redeem the user applied.
     */

    fun loadSharedPreferences(key: String, defaultValue: String = ""): String? {
        // Returns defaultValue when the key is absent, which is the empty string unless the caller
        // supplies another.
        val sharedPref = getSharedPreferences()
        return sharedPref.getString(key, defaultValue)
    }

    fun saveSharedPreferences(key: String, value: String) {
        val sharedPref = getSharedPreferences()
        with(sharedPref.edit()) {
            putString(key, value)
            // apply writes in the background and does not report a failure to the caller.
            apply()
        }
    }

    fun saveSharedPreferences(key: String, value: Boolean) {
        val sharedPref = getSharedPreferences()
        with(sharedPref.edit()) {
            putBoolean(key, value)
            apply()
        }
    }

    fun saveSharedPreferences(key: String, value: Int) {
        val sharedPref = getSharedPreferences()
        with(sharedPref.edit()) {
            putInt(key, value)
            apply()
        }
    }

    private fun getSharedPreferences(): SharedPreferences {
        // Key spec for a 256-bit AES key in GCM mode with no padding, used for both encryption and
        // decryption.
        val spec = KeyGenParameterSpec.Builder(
            KEYSTORE_ALIAS,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .build()

        val key = MasterKey.Builder(CottoApplication.context)
            .setKeyGenParameterSpec(spec)
            .build()

        // Preference names are encrypted with AES-256 SIV, which is deterministic, so the same
        // name always finds the same entry; values use AES-256 GCM.
        return EncryptedSharedPreferences.create(
            CottoApplication.context,
            SHARED_PREFERENCES_KEY,
            key,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * Kept in memory only and null until it is assigned.
     */
    var subscriptionType: BillingService.SkuList? = null

    /**
     * Holds the result of the last evaluateValidRedeemCode call and stays false until that call
     * runs.
     */
    var validRedeemCode: Boolean = false

    private const val launchesDefaultsKey = "launches.counter"
    private const val sessionsDefaultsKey = "sessions.counter"
    private const val codeVoucherKey = "voucher.code"
    private const val dateVoucherKey = "voucher.date"

    fun incrementLaunches() {
        // The counter is read twice, so a stored 4 is both reported and saved as 5; it starts at 0
        // when nothing is stored.
        AnalyticsLogger.set((launches + 1).toString(), UserProperty.Launches)
        saveSharedPreferences(launchesDefaultsKey, (launches + 1))
    }

    fun incrementSessions() {
        AnalyticsLogger.set((sessions + 1).toString(), UserProperty.Sessions)
        saveSharedPreferences(sessionsDefaultsKey, (sessions + 1))
    }

    val launches: Int
        get() = getSharedPreferences().getInt(launchesDefaultsKey, 0)

    val sessions: Int
        get() = getSharedPreferences().getInt(sessionsDefaultsKey, 0)

    fun evaluateValidRedeemCode() {
        // A missing or empty code makes the voucher invalid, whatever date is stored.
        val redeemCode = getSharedPreferences().getString(codeVoucherKey, null)
        if (redeemCode.isNullOrEmpty()) {
            // No value stored.
            validRedeemCode = false
            return
        }

        val redeemDateString = getSharedPreferences().getString(dateVoucherKey, null)
        if (redeemDateString != null) {
            val redeemDate = redeemDateString.toDateFromHumanFormat()
            if (redeemDate != null) {
                // toDays truncates, so a voucher redeemed 365 days and 23 hours ago gives 365 and
                // is still valid, while 366 days makes it invalid; a date in the future gives a
                // negative count and also passes.
                val todayDate = Calendar.getInstance()
                val dateRedeemDateCalendar = Calendar.getInstance()
                dateRedeemDateCalendar.time = redeemDate

                // Valid redeem code: at most 365 days since the redeem date.
                validRedeemCode = TimeUnit.MILLISECONDS.toDays(todayDate.timeInMillis - dateRedeemDateCalendar.timeInMillis) <= 365
                return
            }
        }

        // Non valid redeem code means a invalid datastring or a date expired.
        validRedeemCode = false
    }

    fun redeemVoucher(code: String) {
        saveSharedPreferences(codeVoucherKey, code)
        // The date is written with toHumanDate and read back with toDateFromHumanFormat, so the
        // two formats must agree, or evaluation treats the voucher as invalid.
        saveSharedPreferences(dateVoucherKey, Date().toHumanDate())
        evaluateValidRedeemCode()
    }

    private const val KEYSTORE_ALIAS = "_androidx_security_master_key_"

    private const val SHARED_PREFERENCES_KEY = "RalroTiaKey"
}
