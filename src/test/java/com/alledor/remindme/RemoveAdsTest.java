/*
 * Runs the remove-ads purchase from the settings tab and checks its result through the "adFree"
 * boolean in the "settings" preferences and through which views are shown on the settings and
 * schedule tabs. Before and after each test, BillingClientLifecycle.INSTANCE is cleared and
 * d_2.clearPurchasesForTest is called, so no purchase or lifecycle from one test reaches another.
 */
package com.alledor.remindme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.alledor.remindme.billing.BillingClientLifecycle;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import f.a.a.a.d_2;

/** Job 20: the remove-ads purchase through BillingClientLifecycle and the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RemoveAdsTest {

    @Before
    @After
    public void resetBilling() {
        // Clearing the static INSTANCE keeps a lifecycle object built in one test's application
        // out of the next test.
        BillingClientLifecycle.INSTANCE = null;
        d_2.clearPurchasesForTest();
    }

    private static boolean adFree() {
        // The key defaults to false when absent, so a fresh install counts as not ad-free.
        SharedPreferences settings = RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE);
        return settings.getBoolean("adFree", false);
    }

    /**
     * Switches the bottom navigation, then idles the main looper so the fragment transaction runs
     * before the lookup. The returned view belongs to the tab just selected.
     */
    private static View tab(MainActivity activity, int item, int view) {
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).setSelectedItemId(item);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(view);
    }

    /** The app's start: the settings tab once the product's details have arrived. */
    private static MainActivity settingsWithBuyButton() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View buy = tab(activity, R.id.nav_settings, R.id.buyAdsButton);
        // isShown is polled because the buy button appears some time after the activity is set up.
        Await.until(buy::isShown);
        return activity;
    }

    @Test
    public void buyButtonRunsThePurchaseFlowWhichTheStandInDeclines() {
        MainActivity activity = settingsWithBuyButton();
        View buy = activity.findViewById(R.id.buyAdsButton);
        buy.performClick();
        Await.settle();
        // The declined flow surfaces only as the "Transaction Cancelled" toast. adFree stays
        // false, the buy button stays, and the schedule tab still shows its ad.
        assertEquals("Transaction Cancelled", ShadowToast.getTextOfLatestToast());
        assertFalse(adFree());
        assertTrue(buy.isShown());
        assertFalse(activity.findViewById(R.id.adFreeText).isShown());
        assertTrue(tab(activity, R.id.nav_schedule, R.id.scheduleAdView).isShown());
    }

    @Test
    public void aRecordedPurchaseRemovesTheAds() {
        MainActivity activity = settingsWithBuyButton();
        // After d_2.recordPurchaseForTest with the product id "remove_advert", the test waits for
        // the preference to flip. Both tabs are then reselected so their views are rebuilt from
        // the new value.
        d_2.recordPurchaseForTest("remove_advert");
        Await.until(RemoveAdsTest::adFree);
        assertFalse(tab(activity, R.id.nav_schedule, R.id.scheduleAdView).isShown());
        assertTrue(tab(activity, R.id.nav_settings, R.id.adFreeText).isShown());
        assertFalse(activity.findViewById(R.id.buyAdsButton).isShown());
    }
}
