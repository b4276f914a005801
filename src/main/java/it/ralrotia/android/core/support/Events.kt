/*
 * Lists event kinds, each paired with a snake_case string in stringValue: impressions, video
 * playback, and the start, completion and cancellation of monthly or annual subscriptions.
 */
package it.ralrotia.android.core.support

enum class Events(val stringValue: String) {
    Impression("impression"),
    SubscriptionMonthly("subscription_monthly"),
    SubscriptionMonthlyDone("subscription_monthly_done"),
    SubscriptionMonthlyCancel("subscription_monthly_cancel"),
    SubscriptionAnnual("subscription_annual"),
    SubscriptionAnnualDone("subscription_annual_done"),
    SubscriptionAnnualCancel("subscription_annual_cancel"),
    PlayVideo("play_video")
}
