package app.notificationlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.data.model.Notification
import app.ui.ViewIds
import com.alledor.remindme.R
import java.text.SimpleDateFormat

/**
 * Adapter for the notification list; it shows the given list as passed and never changes it.
 */
class NotificationAdapter(
    private val notifications: ArrayList<Notification>
): RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder>() {
    override fun getItemCount() = notifications.size

    //Adapter calls this function to create a new viewholder for adapter position
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        return NotificationViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.notification_recycler_view_item, parent, false)
        )
    }

    //Adapter calls this function to bind the data to the viewholder at adapter position
    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val notification = notifications[position]
        // onClick reads this lateinit field, so it has to be set on every bind before the item can
        // be clicked.
        holder.notification = notification

        //set title and content
        holder.rootView.findViewById<TextView>(ViewIds.notificationTitleTextView).text = notification.title
        holder.rootView.findViewById<TextView>(ViewIds.notificationContentTextView).text = notification.content

        //update when the notification was created
        val sdf = SimpleDateFormat("h:mm a d MMM yy")
        holder.rootView.findViewById<TextView>(ViewIds.notificationAddedOnTextView).text =
            "Added on ${sdf.format(notification.createdAt)}"

        //set color for priority line based on priority
        when(notification.priority) {
            "High" -> {
                holder.rootView.findViewById<View>(ViewIds.priorityLine).setBackgroundColor(ResourcesCompat.getColor(
                    holder.rootView.resources, R.color.highPriority, null))
            }
            "Medium" -> {
                holder.rootView.findViewById<View>(ViewIds.priorityLine).setBackgroundColor(ResourcesCompat.getColor(
                    holder.rootView.resources, R.color.mediumPriority, null))
            }
            "Low" -> {
                holder.rootView.findViewById<View>(ViewIds.priorityLine).setBackgroundColor(ResourcesCompat.getColor(
                    holder.rootView.resources, R.color.lowPriority, null))
            }
        }
    }

    //ViewHolder that keeps the item view and the notification it shows
    class NotificationViewHolder(val rootView: View): RecyclerView.ViewHolder(rootView), View.OnClickListener {
        /**
         * Set in onBindViewHolder; reading it before the first bind throws.
         */
        lateinit var notification: Notification

        init {
            rootView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            //show the notificationListFragment when clicked
            val fm = (v.context as AppCompatActivity).supportFragmentManager
            val newFragment = NotificationListFragment()

            //add notification to the newFragmentBundle
            val args = Bundle()
            // The dialog has to read its argument back under this same key.
            args.putParcelable("notification", notification)
            newFragment.arguments = args

            newFragment.show(fm, "show")
        }
    }
}
