/*
 * Turns a delivery window into Polish day-month text, treating 0 as an unset date.
 */
package com.mivivik.library.Utility

import java.util.Locale

class ToolsKt {
    companion object {
        @JvmStatic
        fun formatDeliveryDates(deliveryDateFrom: Long, deliveryDateTo: Long): String {
            return when {
                deliveryDateTo != 0L && deliveryDateFrom != 0L -> {
                    // Same month shows the start as day only, e.g. "3 - 7" plus the month.
                    if (Tools.isSameMonthInTwoDates(deliveryDateTo, deliveryDateFrom)) {
                        "${Tools.convertDate(deliveryDateFrom, "d", Locale("pl"))} - ${Tools.convertDate(deliveryDateTo, "d MMMM", Locale("pl"))}"
                    } else {
                        "${Tools.convertDate(deliveryDateFrom, "d MMMM", Locale("pl"))} - ${Tools.convertDate(deliveryDateTo, "d MMMM", Locale("pl"))}"
                    }
                }
                // With no end only the start date shows; a missing start gives "" even when the
                // end is set.
                deliveryDateFrom != 0L -> {
                    Tools.convertDate(deliveryDateFrom, "d MMMM", Locale("pl"))
                }

                else -> {
                    ""
                }
            }
        }
    }
}
