/*
 * Opens a date-only dialog at the current date; showPicker shows the same dialog, and the shared
 * instance holds no state.
 */
package lorvilia.opencart.mobikul.marketplace.picker

import android.app.Activity
import android.app.DatePickerDialog
import java.util.Calendar
import java.util.Locale
import lorvilia.opencart.mobikul.marketplace.listener.CalendarListener

/**
 * Date picker for the product forms; hands the picked date back as yyyy-MM-dd.
 */
class DateTimePicker {

    fun showDatePicker(activity: Activity, listener: CalendarListener) {
        val calendar = Calendar.getInstance()
        // Months arrive zero-based, hence month + 1: month 0, day 9 is written as -01-09, and
        // Locale.US keeps the digits ASCII.
        DatePickerDialog(activity, { _, year, month, day ->
            listener.getCalenderData(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day))
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    fun showPicker(activity: Activity, listener: CalendarListener) = showDatePicker(activity, listener)

    companion object {
        val instance = DateTimePicker()
    }
}
