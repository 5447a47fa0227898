/*
 * Saves the enable flag in the core settings as 1 for true or 0 for false. Any failure is reported
 * instead of thrown.
 */
package com.zx.manager.core;

/**
 * 包名：com.zx.manager.core
 */
public class SetEnableTask implements Runnable {

    public final boolean enable;

    public SetEnableTask(ZXManager manager, boolean enable) {
        this.enable = enable;
    }

    @Override
    public void run() {
        try {
            ZXCore.Holder.INSTANCE.settings.setEnableState(enable ? 1 : 0);
        } catch (Throwable t) {
            ErrorReporter.report(t, StringBuilderFactory.create("ZXCore setEnable failed: "));
        }
    }
}
