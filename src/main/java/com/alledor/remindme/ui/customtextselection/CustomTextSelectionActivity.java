/*
 * Handles the system text-selection action: it builds the dependency graph, takes the
 * NotificationHelper from it, posts the selected text as a notification and then finishes the
 * activity straight away.
 */
package com.alledor.remindme.ui.customtextselection;

import android.content.Intent;
import android.os.Bundle;

import com.alledor.remindme.RemindMeApplication;
import app.di.Graph;
import app.di.GraphImpl;
import app.reminder.notify.NotificationHelper;

import e.b.k.h_2;

import dagger.internal.Preconditions;

import java.util.LinkedHashMap;

public final class CustomTextSelectionActivity extends h_2 {
    public Graph appComponent;
    public NotificationHelper notificationHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        GraphImpl.Builder builder = GraphImpl.builder();
        builder.appComponent = RemindMeApplication.fromActivity(this).getComponent();
        appComponent = builder.build();

        NotificationHelper helper = ((GraphImpl) appComponent).component.getNotificationHelper();
        // Throws NullPointerException if the graph supplies no helper, before any intent data is
        // read.
        Preconditions.checkNotNullFromComponent(helper);
        notificationHelper = helper;

        // A missing EXTRA_PROCESS_TEXT skips the notification, but finish still runs.
        CharSequence text = getIntent().getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT);
        if (text != null) {
            // For a 25-character selection the title is its first 20 characters plus "..." (23 in
            // all) and the full text is the body; at 20 characters or fewer the text itself is the
            // title and the body is empty.
            if (text.length() > 20) {
                // Long selections are shortened for the title
                int length = text.length();
                String notificationTitle = new StringBuilder()
                        .append((Object) text.subSequence(0, 20 > length ? length : 20))
                        .append("...").toString();
                notificationHelper.showNotification(notificationTitle, text.toString(), "High", true);
            } else {
                notificationHelper.showNotification(text.toString(), "", "High", true);
            }
        }

        finish();
    }

    public CustomTextSelectionActivity() {
        // View cache of the Kotlin Android extensions
        new LinkedHashMap<>();
    }
}
