/*
 * Stores whether the permission dialog is allowed as 1 or 0, both in the shared ZXStatics value
 * and under KEY_PERMISSION_DIALOG in the core settings. Any failure is reported instead of thrown.
 */
package com.zx.manager.core;

/**
 * 包名：com.zx.manager.core
 */
public class SetPermissionDialogTask implements Runnable {

    public final boolean enable;

    public SetPermissionDialogTask(ZXManager manager, boolean enable) {
        this.enable = enable;
    }

    @Override
    public void run() {
        try {
            CoreSettings settings = ZXCore.Holder.INSTANCE.settings;
            int toSet = enable ? 1 : 0;
            // 仅在状态变化时保存
            if (toSet != ZXStatics.permissionDialogState) {
                ZXStatics.permissionDialogState = toSet;
                // The shared value is updated first and then saved, so both hold the same value.
                // Concatenating with "" turns the int into the text "1" or "0".
                settings.putValue(CoreSettings.KEY_PERMISSION_DIALOG, "" + ZXStatics.permissionDialogState, false);
            }
        } catch (Throwable th) {
            ErrorReporter.report(th, StringBuilderFactory.create("ZXManager.allowPermissionDialog failed: "));
        }
    }
}
