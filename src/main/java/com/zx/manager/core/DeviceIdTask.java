/*
 * Reads a device-unique ID from a MediaDrm instance for the scheme given by the UUID,
 * Base64-encodes it without line breaks and passes it to the callback. If opening or reading
 * fails, the error goes to ErrorHandler and deviceId stays an empty string. The finally block
 * frees the MediaDrm and then calls back, so a non-null callback is reached whether or not the
 * read succeeded.
 */
package com.zx.manager.core;

import android.media.MediaDrm;
import android.os.Build;
import android.util.Base64;

import com.zx.module.base.Callback;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * 包名：com.zx.manager.core
 */
public class DeviceIdTask implements Runnable {

    public final Callback callback;

    public DeviceIdTask(Callback callback) {
        this.callback = callback;
    }


    @Override
    public void run() {

        MediaDrm mediaDrm = null;
        String deviceId = "";
        try {
            UUID normalWidevineDrmUuid = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);
            mediaDrm = new MediaDrm(normalWidevineDrmUuid);
            byte[] deviceUniqueId = mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID);
            deviceId = new String(Base64.encode(deviceUniqueId, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (Throwable th) {
            ErrorHandler.handle(th);
        } finally {
            try {
                // close is available from API 28 (P). Older versions free the MediaDrm with
                // release instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    if (mediaDrm != null) {
                        mediaDrm.close();
                    }
                } else if (mediaDrm != null) {
                    mediaDrm.release();
                }
                if (this.callback != null) {
                    this.callback.callback(deviceId);
                }
            } catch (Throwable th2) {
                // ignore
            }
        }
    }
}
