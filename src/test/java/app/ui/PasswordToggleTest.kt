/*
 * Exercises four small UI helpers under Robolectric, each test on its own: the password eye
 * toggle, starting a screen from the application context, reflective construction of an inner
 * class, and disposal of a text-change observable. Every check reads the result back through
 * Robolectric shadows or the view itself rather than through mocks.
 */
package app.ui

import android.app.Application
import android.content.Intent
import android.widget.EditText
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import com.daltato.bidding.ui.activity.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PasswordToggleTest {

    @Test
    fun togglesBetweenHiddenAndShownKeepingTheCursorAtTheEnd() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The field starts at input type 128 with seven characters. The first toggle must give 129
        // and the second must restore 128, and the icon must be swapped each time.
        val password = EditText(context).apply { inputType = 128; setText("secret1") }
        val eye = ImageView(context)
        val hideIcon = android.R.drawable.ic_menu_view
        val showIcon = android.R.drawable.ic_secure

        PasswordToggle.togglePasswordVisibility(password, eye, hideIcon, showIcon)
        assertEquals(129, password.inputType)
        assertEquals(showIcon, shadowOf(eye.drawable).createdFromResId)
        // "secret1" has 7 characters, so a cursor at 7 means it was put back at the end after the
        // input type changed.
        assertEquals(7, password.selectionStart)

        PasswordToggle.togglePasswordVisibility(password, eye, hideIcon, showIcon)
        assertEquals(128, password.inputType)
        assertEquals(hideIcon, shadowOf(eye.drawable).createdFromResId)
        assertEquals(7, password.selectionEnd)
    }

    @Test
    fun aScreenStartedFromTheApplicationContextOpensInANewTask() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        IntentBuilder.createFor(app, LoginActivity::class.java).startActivityFromContext()

        val started = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, started.component!!.className)
        // Masking with the flag lets the intent carry other flags as well. An application context
        // is not an activity, so Android needs FLAG_ACTIVITY_NEW_TASK to start a screen from it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    /**
     * An inner class's constructor takes the enclosing PasswordToggleTest as a hidden first
     * parameter, so a plain no-argument newInstance could not build it.
     */
    inner class Inner

    @Test
    fun newInstanceMakesAnInnerClassWithAnOuterInstance() {
        assertNotNull(ReflectionUtils.newInstance<Inner>(Inner::class.java))
    }

    @Test
    fun aDisposedTextObservableLeavesNoWatcherOnTheView() {
        val field = EditText(ApplicationProvider.getApplicationContext())
        // The count is taken first because the view may already hold watchers of its own; only the
        // difference matters.
        val before = shadowOf(field).watchers.size

        // Subscribing adds a watcher and disposing must take it off again, leaving the count as it
        // was before.
        TextChangeObservables.observeText(field).subscribe().dispose()
        assertEquals(before, shadowOf(field).watchers.size)
    }
}
