package debug

import android.content.pm.ApplicationInfo
import app.select.AppContext

/**
 * The app's one debug switch: on when the installed build is debuggable.
 */
object DebugConfig {

    /**
     * This reads the debuggable flag of the installed app, not any one module's build type.
     */
    fun isDebug(): Boolean =
        (AppContext.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}
