/*
 * Room type converters that store SelectedDays as one JSON string and read it back. Writing uses
 * Gson directly. Reading tries Gson first and keeps the result only if all seven days came back
 * set. Otherwise it decodes the string as an ordered map of single-entry maps with
 * kotlinx.serialization, and any failure in that path gives seven unselected days. Both directions
 * log the JSON text.
 */
package app.data.converter

import android.util.Log
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.data.model.Day
import app.data.model.SelectedDays
import kotlinx.serialization.decodeFromString

class Converters {
    @TypeConverter
    fun toJson(selectedDays: SelectedDays): String {
        return Gson().toJson(selectedDays).also {
            Log.d("CONVERTER-TO", it.toString())
        }
    }

    @TypeConverter
    fun fromJson(value: String): SelectedDays {
        Log.d("CONVERTER-STRING", value.toString())
        return (Gson().fromJson<SelectedDays?>(value, object : TypeToken<SelectedDays?>() {}.type) as SelectedDays)
            .takeIf {
                it.mon != null &&
                        it.tue != null &&
                        it.wed != null &&
                        it.thu != null &&
                        it.fri != null &&
                        it.sat != null &&
                        it.sun != null
            }
            // Gson left a day unset: read the map-shaped form, one entry per day in order
            ?: run {
                try {
                    kotlinx.serialization.json.Json.decodeFromString<LinkedHashMap<String, LinkedHashMap<String, Boolean>>>(value).run {
                        // Any entry count other than seven throws here, and the catch below turns
                        // that into all days false.
                        if (this.size != 7) {
                            throw Exception("Less than 7")
                        } else {
                            // Each day starts false, so a day whose entry is missing, false or
                            // malformed stays unselected.
                            var mon = Day(false)
                            var tue = Day(false)
                            var wed = Day(false)
                            var thu = Day(false)
                            var fri = Day(false)
                            var sat = Day(false)
                            var sun = Day(false)
                            // The entry's position picks the day, not its key, so this relies on
                            // LinkedHashMap keeping JSON order. For example,
                            // {"a":{"x":true},"b":{"y":false},...} gives mon true and tue false.
                            entries.forEachIndexed { i, entry ->
                                Log.d("CONVERTER-FROM", "$i : ")
                                // An inner map with zero or several entries is skipped, which
                                // leaves that day false.
                                if (entry.value.size == 1) {
                                    for ((_, v) in entry.value.entries) {
                                        Log.d("CONVERTER-FROM", "$v : ")
                                        if (i == 0 && v) mon = Day(v)
                                        if (i == 1 && v) tue = Day(v)
                                        if (i == 2 && v) wed = Day(v)
                                        if (i == 3 && v) thu = Day(v)
                                        if (i == 4 && v) fri = Day(v)
                                        if (i == 5 && v) sat = Day(v)
                                        if (i == 6 && v) sun = Day(v)
                                    }
                                }
                            }
                            SelectedDays(mon,tue,wed,thu,fri,sat,sun)
                        }
                    }
                } catch (e:Exception) {
                    SelectedDays(Day(false),Day(false),Day(false),Day(false),Day(false),Day(false),Day(false))
                }
            }.also {
                Log.d("CONVERTER-FROM", it.toString())
            }
    }
}
