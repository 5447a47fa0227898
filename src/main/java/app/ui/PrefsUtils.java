package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences工具类
 * <p>
 * 提供布尔值的读取和保存方法，封装SharedPreferences的通用操作
 */
public class PrefsUtils {
    /**
     * 读取布尔类型的SharedPreferences值
     *
     * @param context            上下文
     * @param preferenceName     偏好设置文件名
     * @param key                键
     * @param defaultValue       默认值
     * @return 存储的布尔值；读取失败时返回false
     */
    public static boolean getPrefBoolean(Context context, String preferenceName, String key, boolean defaultValue) {
        // Any exception returns false, not defaultValue.
        boolean result = false;
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
            result = sharedPreferences.getBoolean(key, defaultValue);
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * 保存布尔类型的SharedPreferences值
     *
     * @param context        上下文
     * @param preferenceName 偏好设置文件名
     * @param key            键
     * @param value          要保存的值
     */
    public static void putPrefBoolean(Context context, String preferenceName, String key, boolean value) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
            // commit() writes synchronously, so the value is on disk when this returns.
            sharedPreferences.edit().putBoolean(key, value).commit();
        } catch (Exception ignored) {
        }
    }
}
