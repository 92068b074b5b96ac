/*
 * Fills RecyclerView rows from a list of store entries, showing stock level, distance, a tappable
 * phone number, address and an expandable opening-hours list with a current open or closed status.
 * onBindViewHolder fills each row and calls getShopOpenTexts for the status texts. That method
 * scans the week from today, using getTime to turn "HH:mm" strings into minutes since midnight and
 * getActualTime for the current minute. All rows share one SimpleDateFormat instance.
 */
package com.mivivik.library.Modules.MiviVikProduct.availability

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mivivik.library.Modules.MiviVikProduct.availability.model.AvailableStoresResponse
import com.mivivik.library.Modules.MiviVikProduct.availability.model.OpeningHours
import com.mivivik.library.R
import com.mivivik.library.Utility.getStr
import com.mivivik.library.Utility.isVisible
import com.mivivik.library.Utility.setVisible
import kotlinx.android.synthetic.main.view_store.view.*
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class StoresAdapter(
    var stores: List<AvailableStoresResponse.StoreContainer>,
    var showLocationDistance: Boolean = false,
    var storesAdapterCallback: StoresAdapterCallback
) : RecyclerView.Adapter<StoresAdapter.VH>() {

    private val dataFormat: SimpleDateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            LayoutInflater.from(parent.context).inflate(R.layout.view_store, parent, false)
        )
    }

    override fun onBindViewHolder(viewHolder: VH, position: Int) {
        with(viewHolder.itemView) {
            val store = stores[position].store
            // More than two available articles shows the available text; 0, 1, 2 or a null count
            // shows the last-items text, so 3 gives available.
            quantity_status.text =
                    if ((stores[position].numberOfArticlesAvailable ?: 0) > 2) getStr(R.string.product_available)
                    else getStr(R.string.last_items)
            distance_container.setVisible(showLocationDistance)
            distance.text = store?.distanceToRequestedLocalization ?: ""
            // The shown text keeps the spaces, while the number passed to the callback has them
            // removed, so "22 123 45" is dialled as "2212345".
            val phoneNumber = "tel: ${store?.phone}"
            val phoneNumberToCall = store?.phone?.replace(" ", "")
            phone_number.setOnClickListener { storesAdapterCallback.onPhoneNumberClick(phoneNumberToCall) }
            phone_number.text = phoneNumber
            phone_number.setVisible(!store?.phone.isNullOrEmpty())
            store_name.text = store?.name
            store_address.text = store?.address
            store_status_container.setOnClickListener {
                // The angle is chosen from visibility before the toggle below, so the arrow turns
                // to 180 when the list opens and back to 0 when it closes.
                show_hours.animate()
                    .rotation(if (!open_hours_container.isVisible()) 180f else 0f)
                    .setDuration(300)
                    .start()
                open_hours_container.setVisible(!open_hours_container.isVisible())
            }
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday) and starts the week scan in
            // getShopOpenTexts.
            val actualDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)

            with(shops_hours_recycler) {
                // Without opening hours, the status texts and the hours list are cleared here.
                store?.openingHours?.value?.let { openingHours ->
                    adapter = StoreOpenHoursAdapter(openingHours, actualDay)
                    getShopOpenTexts(actualDay, openingHours).let {
                        viewHolder.itemView.store_status.text = it.first
                        viewHolder.itemView.store_status_info.text = it.second
                    }
                } ?: run {
                    // Views are reused, so without this reset a recycled row would keep the
                    // previous store's hours and status.
                    adapter = null
                    viewHolder.itemView.store_status.text = ""
                    viewHolder.itemView.store_status_info.text = ""
                }
            }
        }
    }


    /**
     * Minutes since midnight, so 14:35 gives 875.
     */
    private fun getActualTime(): Int = Calendar.getInstance().let { calendar ->
        calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
    }

    /**
     * Looks up keys daysInc % 7 for seven days from today, so day 3 checks 3,4,5,6,0,1,2 and day 7
     * checks 0 to 6. Only the first step equals actualDay and counts as today. It returns the
     * first case that matches, and falls back to closed with no info.
     */
    private fun getShopOpenTexts(actualDay: Int, openingHours: OpeningHours): Pair<String, String> {
        (actualDay..actualDay + 6).forEach { daysInc ->
            openingHours[daysInc % 7]?.let { pair ->
                if (pair.first != null) {
                    pair.first?.let { openingHour ->
                        val shopOpenTime = getTime(openingHour.from ?: "24:00", -1)
                        // Entries that fail to parse become -1.
                        val shopCloseTime = getTime(openingHour.to ?: "00:00", -1)
                        val actualTime = getActualTime()
                        // With hours 09:00–17:00 (540–1020), the shop counts as open from 09:01
                        // until 16:59. Before 09:00 today it shows the opening time. After 17:00
                        // today no case matches, so the scan moves to the next day.
                        when {
                            //Zwracamy Otwarte od minuty po otwarciu do zamknięcia, jeśli to dzisiejszy dzień
                            shopOpenTime + 1 <= actualTime && actualTime < shopCloseTime && daysInc == actualDay ->
                                return "Otwarte" to "Zamknięcie: ${openingHour.to}"

                            //Zwracamy dzisiejszą godzinę otwarcia, jeśli sklep zostanie otwarty
                            getActualTime() < shopOpenTime && daysInc == actualDay && shopOpenTime != -1 ->
                                return "Zamknięte" to "Otwarte od ${openingHour.from}"

                            //Zwracamy kolejny dzień i godzinę otwarcia
                            daysInc != actualDay -> {
                                // A later day lacking either time is skipped, so the scan keeps
                                // looking.
                                if (openingHour.from != null && openingHour.to != null) {
                                    return "Zamknięte" to "Otwarte od: ${pair.second.capitalize(Locale.getDefault())} ${openingHour.from}"
                                }
                            }
                        }
                    }
                }
            }
        }
        return "Zamknięte" to ""
    }

    /**
     * Returns the parsed time as minutes since midnight, so "08:30" gives 510. It returns 0 when
     * parsing yields null and defaultValue on a ParseException.
     */
    private fun getTime(value: String, defaultValue: Int): Int {
        val time = Calendar.getInstance()
        return try {
            dataFormat.parse(value)?.let { date ->
                time.time = date
            } ?: return 0
            time.get(Calendar.HOUR_OF_DAY) * 60 + time.get(Calendar.MINUTE)
        } catch (e: ParseException) {
            defaultValue
        }
    }


    override fun getItemCount(): Int = stores.size


    class VH(itemView: View) : RecyclerView.ViewHolder(itemView)


}
