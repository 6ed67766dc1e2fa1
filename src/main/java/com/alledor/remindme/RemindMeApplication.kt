/*
 * Builds the dependency-injection component once at process start, starts ads and crash reporting,
 * and then applies the light or dark theme. The companion helpers reach this Application from an
 * activity or fragment, so callers can get at the component. The night-mode choice lives in the
 * "settings" preferences. On first launch it is taken from the system UI mode and stored, so later
 * launches keep that choice even if the system setting changes.
 */
package com.alledor.remindme

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import app.di.AppComponent
import app.di.AppModule
import app.di.AppComponentImpl
import app.ui.ErrorReporter
import com.google.android.gms.ads.MobileAds
import f.c.b.c.a.z.b as InitializationStatus
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

/*
    Objective of this class:
    Provide the AppComponent that is used to inject global objects
 */
class RemindMeApplication : Application() {

    companion object {
        @JvmStatic
        fun fromActivity(activity: Activity): RemindMeApplication {
            // Throws ClassCastException if the application object is not a RemindMeApplication.
            return activity.application as RemindMeApplication
        }

        @JvmStatic
        fun fromFragment(fragment: Fragment): RemindMeApplication {
            // The !! throws NullPointerException when the fragment is not attached to an activity.
            return fragment.activity!!.application!! as RemindMeApplication
        }

        @JvmStatic
        fun onInitialized(status: InitializationStatus) {
        }
    }

    /**
     * Set in onCreate; receivers read it to inject themselves, and any access before onCreate
     * throws UninitializedPropertyAccessException.
     */
    lateinit var component: AppComponent

    override fun onCreate() {
        super.onCreate()

        component = AppComponentImpl.builder()
            .appModule(AppModule(this))
            .build()

        MobileAds.initialize(this, ErrorReporter.INSTANCE)
        Firebase.crashlytics.setCrashlyticsCollectionEnabled(true)


        // if night mode is on
        val sharedPreferences = getSharedPreferences("settings", Context.MODE_PRIVATE)
        // contains() separates "never stored" from a stored false.
        val isNightMode: Boolean = if(sharedPreferences.contains("nightMode")){
            sharedPreferences.getBoolean("nightMode", false)
        }else{
            // no stored choice yet, follow the system setting and remember it
            val isSystemNightMode = resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            // apply() writes in the background, so this launch uses the returned value directly.
            sharedPreferences.edit().putBoolean("nightMode", isSystemNightMode).apply()
            isSystemNightMode
        }

        // Sets the process-wide default to a fixed mode, so the app no longer follows later system
        // theme changes.
        if(isNightMode){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }else{
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }
}
