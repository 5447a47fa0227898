package ui.dialog

import android.content.Context
import ui.datepicker.TimePickerBuilder

/**
 * Sets up a time picker with block and shows it.
 */
fun Context.showTimePicker(block: TimePickerBuilder.() -> Unit) =
    TimePickerBuilder(this).apply(block).buildPicker().show()
