package app.valmetix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.data.model.NotificationHistory
import app.ui.ViewIds
import com.alledor.remindme.R
import java.text.SimpleDateFormat

/**
 * Adapter for the notification history list; it shows the given list as passed and never changes
 * it.
 */
class NotificationHistoryAdapter(
    private val notificationHistories: ArrayList<NotificationHistory>
): RecyclerView.Adapter<NotificationHistoryAdapter.NotificationHistoryViewHolder>() {
    override fun getItemCount() = notificationHistories.size

    //Adapter calls this function to create a new viewholder for adapter position
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationHistoryViewHolder {
        return NotificationHistoryViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.history_notif_recycler_view_item, parent, false)
        )
    }

    //Adapter calls this function to bind the data to the viewholder at adapter position
    override fun onBindViewHolder(holder: NotificationHistoryViewHolder, position: Int) {
        val notificationHistory = notificationHistories[position]
        // onClick reads this lateinit field, so it has to be set on every bind before the item can
        // be clicked.
        holder.notificationHistory = notificationHistory

        //Update title and content of the notification
        holder.rootView.findViewById<TextView>(ViewIds.notificationTitleTextView).text = notificationHistory.title
        holder.rootView.findViewById<TextView>(ViewIds.notificationContentTextView).text = notificationHistory.content

        //show when the notification was sent
        val sdf = SimpleDateFormat("h:mm a d MMM yy")
        holder.rootView.findViewById<TextView>(ViewIds.notificationAddedOnTextView).text =
            "Notified on ${sdf.format(notificationHistory.notifyAt)}"

        //set color for priority line based on priority
        var color = 0
        // Any other priority returns here, so the line keeps whatever color the view already had.
        when(notificationHistory.priority) {
            "High" -> color = R.color.highPriority
            "Medium" -> color = R.color.mediumPriority
            "Low" -> color = R.color.lowPriority
            else -> return
        }

        holder.rootView.findViewById<View>(ViewIds.priorityLine).setBackgroundColor(ResourcesCompat.getColor(holder.rootView.resources, color, null))
    }

    //ViewHolder that keeps the item view and the notification history it shows
    class NotificationHistoryViewHolder(val rootView: View): RecyclerView.ViewHolder(rootView), View.OnClickListener {
        /**
         * Set in onBindViewHolder; reading it before the first bind throws.
         */
        lateinit var notificationHistory: NotificationHistory

        init {
            rootView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            //show the NotificationHistoryFragment when clicked
            val fm = (v.context as AppCompatActivity).supportFragmentManager
            val newFragment = NotificationHistoryFragment()

            //add notificationHistory to the newFragmentBundle
            val args = Bundle()
            // The dialog has to read its argument back under this same key.
            args.putParcelable("notificationHistory", notificationHistory)
            newFragment.arguments = args

            newFragment.show(fm, "show")
        }
    }
}
