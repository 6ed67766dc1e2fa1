/*
 * Binds a list of Schedule rows to a RecyclerView. Each row shows title, content, repeat type, the
 * formatted lastNotifiedDateTime, a status text and a priority colour bar. The holder keeps the
 * schedule it was last bound to, so a tap opens a ScheduleDetailSheet with that schedule as its
 * "schedule" argument. The list is held by reference, and nothing here calls a notify method when
 * it changes.
 */
package app.schedule.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.data.model.Schedule
import app.ui.ViewIds
import android.os.Bundle
import com.alledor.remindme.R
import java.text.SimpleDateFormat

class ScheduleListAdapter(
    private val schedules: ArrayList<Schedule>
) : RecyclerView.Adapter<ScheduleListAdapter.ScheduleViewHolder>() {

    override fun getItemCount() = schedules.count()

    override fun onBindViewHolder(holder: ScheduleViewHolder, position: Int) {
        val schedule = schedules[position]

        // Stored for onClick, which runs later, because recycled holders move between positions.
        holder.schedule = schedule

        // A new formatter on every bind, in the default locale: two-digit day, abbreviated month
        // name, four-digit year and 24-hour time.
        val sdf = SimpleDateFormat("dd-MMM-yyyy HH:mm")

        holder.view.findViewById<TextView>(ViewIds.notificationTitleTextView).text =
            schedule.title
        holder.view.findViewById<TextView>(ViewIds.notificationContentTextView).text =
            schedule.content
        holder.view.findViewById<TextView>(ViewIds.repeatTypeTextView).text =
            schedule.repeatType
        holder.view.findViewById<TextView>(ViewIds.nextAlarmTextView).text =
            sdf.format(schedule.lastNotifiedDateTime)
        // Inactive schedules are labelled "Completed".
        holder.view.findViewById<TextView>(ViewIds.isActiveTextView).text =
            if (schedule.isActive) "Active" else "Completed"

        // Only the exact, case-sensitive strings "High", "Medium" and "Low" match. Any other
        // value, for example "high", returns early and leaves the priority line with whatever
        // colour a previous bind gave this recycled view.
        val color = when (schedule.priority) {
            "High" -> R.color.highPriority
            "Medium" -> R.color.mediumPriority
            "Low" -> R.color.lowPriority
            else -> return
        }

        holder.view.findViewById<View>(ViewIds.priorityLine).setBackgroundColor(
            ResourcesCompat.getColor(holder.view.resources, color, null))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduleViewHolder {

        // attachToRoot is false because RecyclerView adds the row view itself.
        val inflatedView = LayoutInflater.from(parent.context).inflate(
            R.layout.schedule_recycler_view_item, parent, false)

        return ScheduleViewHolder(inflatedView)
    }

    class ScheduleViewHolder(
        val view: View
    ) : RecyclerView.ViewHolder(view), View.OnClickListener {

        var schedule: Schedule? = null

        init {
            view.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // The cast throws ClassCastException if the view's context is not an
            // AppCompatActivity.
            val fragmentManager = (v.context as AppCompatActivity).supportFragmentManager
            ScheduleDetailSheet().apply {
                arguments = Bundle().apply {
                    // If the row was never bound, the argument is null.
                    putParcelable("schedule", this@ScheduleViewHolder.schedule)
                }
            }.show(fragmentManager, "show")
        }
    }
}
