/*
 * Collects settings for the pickerview library's time picker and turns them into a TimePickerView
 * in buildPicker. The companion object builds Calendars for the range and initial dates.
 * buildPicker reads the properties once, so they must be set first. The selection listener is read
 * from the field only when a date is chosen, so it can be set even after building.
 */
package ui.datepicker

import android.content.Context
import app.ui.AppResources
import com.bigkoo.pickerview.builder.TimePickerBuilder as PickerViewBuilder
import com.base.http.R
import com.bigkoo.pickerview.view.TimePickerView
import java.util.Calendar

class TimePickerBuilder(private val context: Context) {

    companion object CalendarFactory {
        /**
         * Any null argument keeps that field from the current time, and seconds and milliseconds
         * are never reset. month uses Calendar's zero-based numbering, so 0 is January, while the
         * listener later reports 1 to 12.
         */
        fun create(
            year: Int? = null,
            month: Int? = null,
            day: Int? = null,
            hour: Int? = null,
            minute: Int? = null
        ): Calendar {
            val baseCalendar = Calendar.getInstance()
            year?.let { baseCalendar.set(Calendar.YEAR, it) }
            month?.let { baseCalendar.set(Calendar.MONTH, it) }
            day?.let { baseCalendar.set(Calendar.DAY_OF_MONTH, it) }
            hour?.let { baseCalendar.set(Calendar.HOUR_OF_DAY, it) }
            minute?.let { baseCalendar.set(Calendar.MINUTE, it) }
            return baseCalendar
        }

        /**
         * For example, createAtTime(8, 30) gives today at 08:30 with the current seconds.
         */
        fun createAtTime(hour: Int = 0, minute: Int = 0): Calendar =
            create(hour = hour, minute = minute)
    }

    /**
     * All three dates default to the moment of construction, so the start and end of the range are
     * equal unless changed.
     */
    var startDate: Calendar? = Calendar.getInstance()
    var endDate: Calendar? = Calendar.getInstance()
    var selectedDate: Calendar? = Calendar.getInstance()
    var isCyclic = false
        private set
    var showLabel = true
    var labelTextSize: Int? = null
        private set
    var mainTextLabel: String? = null
        private set
    /**
     * The flags are in year, month, day, hour, minute, second order for setType, so by default
     * only hour and minute are shown.
     */
    var visibleFields = booleanArrayOf(false, false, false, true, true, false)
        private set
    private var onDateSelectedListener: ((year: Int?, month: Int?, day: Int?, hour: Int?, minute: Int?) -> Unit)? =
        null

    fun buildPicker(): TimePickerView {
        val pickerBuilder = PickerViewBuilder(context) { date, _ ->
            val selectedTime = Calendar.getInstance().apply { time = date }
            // Calendar months are zero-based; the listener receives 1-12.
            onDateSelectedListener?.invoke(
                selectedTime[Calendar.YEAR],
                selectedTime[Calendar.MONTH] + 1,
                selectedTime[Calendar.DAY_OF_MONTH],
                selectedTime[Calendar.HOUR_OF_DAY],
                selectedTime[Calendar.MINUTE]
            )
        }
        pickerBuilder.setType(visibleFields)
        pickerBuilder.setCancelText("取消")
        pickerBuilder.setSubmitText("确定")
        pickerBuilder.setContentTextSize(18)

        labelTextSize?.let { pickerBuilder.setTitleSize(it) }
        mainTextLabel?.let { pickerBuilder.setTitleText(it) }
        pickerBuilder.setOutSideCancelable(true)
        // isCyclic has a private setter and nothing in this class changes it, so the wheels never
        // wrap here.
        pickerBuilder.isCyclic(isCyclic)

        pickerBuilder.setTitleColor(AppResources.getColor(R.color.colorPrimary))
        pickerBuilder.setSubmitColor(AppResources.getColor(R.color.colorPrimary))
        pickerBuilder.setCancelColor(AppResources.getColor(R.color.colorRed))
        pickerBuilder.setBgColor(AppResources.getColor(R.color.white))
        pickerBuilder.isDialog(true)

        pickerBuilder.setRangDate(startDate, endDate)
        // One label for each of the six fields in the same order as visibleFields.
        // isCenterLabel(showLabel) decides whether they appear only on the centre row.
        pickerBuilder.setLabel("年", "月", "日", "时", "分", "秒")
        pickerBuilder.isCenterLabel(showLabel)
        pickerBuilder.isDialog(false)
        pickerBuilder.setDate(selectedDate)
        return pickerBuilder.build()
    }

    fun setOnDateSelectedListener(listener: ((year: Int?, month: Int?, day: Int?, hour: Int?, minute: Int?) -> Unit)?) {
        this.onDateSelectedListener = listener
    }
}
