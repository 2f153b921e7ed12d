/*
 * Runs a two-step time-then-date pick for ViewProductSimple when its view is clicked. onClick
 * opens a time picker seeded from the activity's stored hour and minute. Its OK button hands off
 * to TimeSetHandler, which writes the time into timeText and stores it back on the activity. Only
 * while dateText is empty, it then opens a date picker seeded from calendar. The nested listeners
 * keep the activity's date-time-selected flag in step: each cancel sets it false, a confirmed time
 * leaves it false, and the date OK sets it true.
 */
package lorvilia.opencart.mobikul

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TimePicker
import java.util.Calendar

internal class DateTimeClickListener(
    private val simple: ViewProductSimple,
    private val timeText: EditText,
    private val dateText: EditText,
    private val calendar: Calendar,
    private val dateSetListener: DatePickerDialog.OnDateSetListener
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val hour = simple.getHour()
        val minute = simple.getMinute()
        val listener = TimeSetHandler()
        // The false argument puts the picker in 12-hour mode with AM/PM.
        val timePicker = TimePickerDialog(
            simple,
            StyleIds.AlertDialogTheme,
            listener,
            hour,
            minute,
            false
        )
        timePicker.setTitle(StringResources.select_time)
        timePicker.setButton(
            TimePickerDialog.BUTTON_POSITIVE,
            "OK",
            TimePickerOkListener(timePicker)
        )
        timePicker.setButton(
            TimePickerDialog.BUTTON_NEGATIVE,
            "Cancel",
            TimePickerCancelListener()
        )
        timePicker.show()
    }

    inner class TimePickerOkListener(private val dialog: TimePickerDialog) : DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface?, which: Int) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                simple.setDateTimeSelected(true)
                // The dialog's own onClick runs TimeSetHandler.onTimeSet, which resets the flag to
                // false, so the true set just above does not last.
                dialog.onClick(dialogInterface, which)
            }
        }
    }

    inner class TimePickerCancelListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            if (which == DialogInterface.BUTTON_NEGATIVE) {
                simple.setDateTimeSelected(false)
                dialog?.cancel()
            }
        }
    }

    inner class TimeSetHandler : TimePickerDialog.OnTimeSetListener {
        override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
            println(" ************  $hourOfDay:$minute")
            // The parts are not zero-padded, so 9:05 is written as 9:5.
            timeText.setText("$hourOfDay:$minute")
            simple.setDateTimeSelected(false)
            simple.setHour(hourOfDay)
            simple.setMinute(minute)

            // If a date is already entered, choosing a time ends here and no date picker opens.
            if (dateText.text.toString() == "") {
                // No date listener is passed; DatePickerOkListener reads the picker itself and
                // forwards the values.
                val datePicker = DatePickerDialog(
                    simple,
                    StyleIds.AlertDialogTheme,
                    null,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                )
                datePicker.setCanceledOnTouchOutside(true)
                datePicker.setButton(
                    DatePickerDialog.BUTTON_POSITIVE,
                    "OK",
                    DatePickerOkListener(datePicker)
                )
                datePicker.setButton(
                    DatePickerDialog.BUTTON_NEGATIVE,
                    "Cancel",
                    DatePickerCancelListener()
                )
                datePicker.show()
            }
        }

        inner class DatePickerOkListener(private val dialog: DatePickerDialog) : DialogInterface.OnClickListener {
            override fun onClick(dialogInterface: DialogInterface?, which: Int) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    simple.setDateTimeSelected(true)
                    val picker = dialog.datePicker
                    // The month forwarded is zero-based, as DatePicker reports it, so March
                    // arrives as 2.
                    dateSetListener.onDateSet(picker, picker.year, picker.month, picker.dayOfMonth)
                }
            }
        }

        inner class DatePickerCancelListener : DialogInterface.OnClickListener {
            override fun onClick(dialogInterface: DialogInterface?, which: Int) {
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    dialogInterface?.cancel()
                    simple.setDateTimeSelected(false)
                }
            }
        }
    }
}
