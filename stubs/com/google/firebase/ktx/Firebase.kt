/* Stand-in for Firebase's ktx entry point (see com/google/firebase/analytics/FirebaseAnalytics.kt). */
package com.google.firebase.ktx

object Firebase
