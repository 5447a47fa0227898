/*
 * Wraps PermissionX: init returns the PermissionX mediator for an activity, through which
 * permission requests are built, and isGranted checks one permission now.
 */
package permission

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.PermissionMediator

/**
 * Runtime permissions through PermissionX.
 */
object PermissionUtil {

    fun init(activity: FragmentActivity): PermissionMediator = PermissionX.init(activity)

    fun isGranted(context: Context, permission: String): Boolean = PermissionX.isGranted(context, permission)
}
