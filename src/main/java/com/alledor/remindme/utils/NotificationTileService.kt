/*
 * Quick-settings tile that, when clicked, posts a reminder built from the clipboard's first item;
 * notificationHelper is injected in onCreate, before any click can use it.
 */
package com.alledor.remindme.utils

import android.content.ClipboardManager
import android.content.Context
import android.service.quicksettings.TileService
import app.reminder.notify.NotificationHelper
import com.alledor.remindme.RemindMeApplication
import javax.inject.Inject

/**
 * Quick-settings tile: a click posts the clipboard's text as a reminder, the way
 * CustomTextSelectionActivity posts selected text. An empty clipboard posts nothing.
 */
class NotificationTileService : TileService() {
    @Inject lateinit var notificationHelper: NotificationHelper

    override fun onCreate() {
        super.onCreate()
        (applicationContext as RemindMeApplication).component.injectNotificationTileService(this)
    }

    override fun onClick() {
        super.onClick()
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = clipboard.primaryClip
        if (clip == null || clip.itemCount == 0) return
        // coerceToText also turns non-text items into text; a result that is still empty is
        // rejected on the next line.
        val text = clip.getItemAt(0).coerceToText(this).toString()
        if (text.isEmpty()) return
        // A 25-character text gives its first 20 characters plus "..." as the title and the full
        // text as the body; a text of 20 characters or fewer becomes the title, with an empty
        // body.
        if (text.length > 20) {
            notificationHelper.showNotification(text.substring(0, 20) + "...", text, "High", true)
        } else {
            notificationHelper.showNotification(text, "", "High", true)
        }
    }
}
