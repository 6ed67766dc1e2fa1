// Stand-in for Firebase's Kotlin entry point `Firebase`, the receiver of `Firebase.crashlytics`.
package com.google.firebase.ktx

object Firebase
