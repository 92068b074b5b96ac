/*
 * Decides whether chat is open at this moment from a weekly schedule in a ChatConfigResponse. The
 * current time is read in a fixed GMT offset built from the config's timezone hours, then matched
 * to that weekday's Day and compared in minutes since midnight against its start and stop. Week
 * and Day are the JSON shapes of that schedule.
 */
package com.mivivik.library.Pages.ChatPage

import com.mivivik.library.ChatConfig
import com.google.gson.annotations.SerializedName
import java.util.Calendar
import java.util.TimeZone
import kotlin.jvm.JvmStatic
import kotlin.math.abs

class ChatAvailability {


    companion object {

        @JvmStatic
        fun isAvailable() : Boolean{
            return isAvailable(ChatConfig.config)
        }

        @JvmStatic
        fun isAvailable(config: ChatConfigResponse?) : Boolean {
            // With no config or no schedule, chat is reported as unavailable.
            val availability = config?.availability ?: return false
            // The timezone is taken as whole hours from GMT, and GMT itself is used when it is
            // absent.
            val offset = config.timezone ?: 0
            val tz = TimeZone.getTimeZone(getGMTTimeZoneAsString(offset))
            val calendar = Calendar.getInstance()
            calendar.timeZone = tz
            val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
            // A weekday with no Day entry counts as closed.
            val day = when(dayOfWeek) {
                Calendar.MONDAY -> availability.monday
                Calendar.TUESDAY -> availability.tuesday
                Calendar.WEDNESDAY  -> availability.wednesday
                Calendar.THURSDAY  -> availability.thursday
                Calendar.FRIDAY  -> availability.friday
                Calendar.SATURDAY -> availability.saturday
                Calendar.SUNDAY -> availability.sunday
                else -> null
            } ?: return false
            // Minutes since local midnight, so 14:30 gives 14 * 60 + 30 = 870.
            val time = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
            // A missing start falls back to the end of the day (1440 minutes), so the chat stays closed
            val start = day.startInMinutes ?: 1440
            // A missing stop becomes 0, so at most the single minute 00:00 can match.
            val end = day.stopInMinutes ?: 0
            // Both bounds are inclusive, so start 540 and stop 1020 open from 09:00 through 17:00.
            return start <= time && time <= end
        }

        @JvmStatic
        fun getGMTTimeZoneAsString(
            offset:
            Int
        ) : String {
            // Offsets above zero get "+" and all others get "-": 2 gives "GMT+2", -5 gives "GMT-5"
            // and 0 gives "GMT-0".
            return "GMT${if(offset > 0) "+" else "-"}${abs(offset)}"
        }
    }


    data class Week(
            @SerializedName("monday")
            val monday: ChatAvailability.Day?,
            @SerializedName("tuesday")
            val tuesday: ChatAvailability.Day?,
            @SerializedName("wednesday")
            val wednesday: ChatAvailability.Day?,
            @SerializedName("thursday")
            val thursday: ChatAvailability.Day?,
            @SerializedName("friday")
            val friday: ChatAvailability.Day?,
            @SerializedName("sunday")
            val sunday: ChatAvailability.Day?,
            @SerializedName("saturday")
            val saturday: ChatAvailability.Day?
    )

    data class Day(
            @SerializedName("startInMinutes")
            val startInMinutes: Int?,
            @SerializedName("stopInMinutes")
            val stopInMinutes: Int?
    )

}
