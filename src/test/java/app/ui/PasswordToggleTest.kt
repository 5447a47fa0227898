package app.ui

import android.widget.EditText
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PasswordToggleTest {

    @Test
    fun togglesBetweenHiddenAndShownKeepingTheCursorAtTheEnd() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val password = EditText(context).apply { inputType = 128; setText("secret1") }
        val eye = ImageView(context)
        val hideIcon = android.R.drawable.ic_menu_view
        val showIcon = android.R.drawable.ic_secure

        PasswordToggle.togglePasswordVisibility(password, eye, hideIcon, showIcon)
        assertEquals(129, password.inputType)
        assertEquals(showIcon, shadowOf(eye.drawable).createdFromResId)
        assertEquals(7, password.selectionStart)

        PasswordToggle.togglePasswordVisibility(password, eye, hideIcon, showIcon)
        assertEquals(128, password.inputType)
        assertEquals(hideIcon, shadowOf(eye.drawable).createdFromResId)
        assertEquals(7, password.selectionEnd)
    }
}
