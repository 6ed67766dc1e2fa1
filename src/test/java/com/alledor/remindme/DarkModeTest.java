/*
 * Tests that the dark mode choice is stored under "nightMode" in the "settings" preferences and
 * applied through AppCompatDelegate. settingsSwitch opens MainActivity on its settings tab to
 * reach the switch. Each test clicks the switch and idles the main looper before it reads the
 * stored flag and the default night mode. The second test runs with the night qualifier, to check
 * that the first start copies the system's mode and that a later start keeps the stored choice.
 */
package com.alledor.remindme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 19: dark mode from the settings tab, and the application's choice at start. */
@RunWith(RobolectricTestRunner.class)
public class DarkModeTest {

    private static SharedPreferences settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    private static SwitchMaterial settingsSwitch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.nav_settings);
        // Idles the main looper so the settings fragment is attached and its switch can be found.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.darkModeSwitch);
    }

    @Test
    public void settingsSwitchStoresAndAppliesNightMode() {
        // the first start in day mode stored "off"
        assertFalse(settings().getBoolean("nightMode", true));
        SwitchMaterial darkMode = settingsSwitch();
        assertFalse(darkMode.isChecked());

        darkMode.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings().getBoolean("nightMode", false));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    @Config(qualifiers = "night")
    public void firstStartFollowsTheSystemThenTheStoredChoiceWins() {
        // The default passed is the opposite of the expected value, so the check fails if the key
        // was never written.
        assertTrue(settings().getBoolean("nightMode", false));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        SwitchMaterial darkMode = settingsSwitch();
        assertTrue(darkMode.isChecked());
        darkMode.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(settings().getBoolean("nightMode", true));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());

        // the next start, the system still at night
        RuntimeEnvironment.getApplication().onCreate();
        // Calling the application's onCreate again stands for the next start. Night mode stays off
        // even though the qualifier still reports night.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }
}
