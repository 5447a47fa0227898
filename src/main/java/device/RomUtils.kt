package device

import android.os.Build

/**
 * Which phone maker's system the app runs on, for the places that use vendor hooks.
 */
object RomUtils {
    const val ROM_MIUI = 1
    const val ROM_FLYME = 2
    const val ROM_OTHER = 3

    /** 1 on Xiaomi's MIUI, 2 on Meizu's Flyme, 3 on any other system. */
    @JvmStatic
    fun getRomType(): Int = when {
        // Case is ignored, so "XIAOMI" counts too; any maker not named here gives ROM_OTHER.
        Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true) -> ROM_MIUI
        Build.MANUFACTURER.equals("Meizu", ignoreCase = true) -> ROM_FLYME
        else -> ROM_OTHER
    }

    /** The Android release, e.g. "8.1.0" or "10". */
    fun getSystemVersion(): String = Build.VERSION.RELEASE

    fun getManufacturer(): String = Build.MANUFACTURER
}
