// Stand-in for Firebase Crashlytics' Kotlin extension `Firebase.crashlytics` and the crash reporter
// it returns. There is no crash reporting service here: the collection switch is kept and nothing
// is ever sent.
package com.google.firebase.crashlytics.ktx

import com.google.firebase.ktx.Firebase

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics

object FirebaseCrashlytics {
    private var collectionEnabled = false

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }
}
