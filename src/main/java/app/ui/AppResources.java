package app.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import app.select.AppContext;

import java.util.List;

/**
 * 应用资源工具类
 * <p>
 * 提供应用上下文及常用资源（颜色、字符串、Drawable）的便捷访问方法，
 * 以及已安装包名查询功能
 */
public final class AppResources {

    /**
     * 获取应用全局Context
     *
     * @return 应用的全局Context
     */
    public static Context getAppContext() {
        return AppContext.context;
    }

    /**
     * 获取颜色值
     *
     * @param colorRes 颜色资源ID
     * @return 颜色值
     */
    public static int getColor(@ColorRes int colorRes) {
        return getAppContext().getResources().getColor(colorRes);
    }

    /**
     * 获取Drawable
     *
     * @param drawableRes Drawable资源ID
     * @return Drawable实例
     */
    public static Drawable getDrawable(@DrawableRes int drawableRes) {
        return getAppContext().getResources().getDrawable(drawableRes);
    }

    /**
     * 获取字符串资源
     *
     * @param stringRes 字符串资源ID
     * @return 字符串
     */
    public static String getString(@StringRes int stringRes) {
        return getAppContext().getResources().getString(stringRes);
    }

    /**
     * 获取带格式化参数的字符串
     *
     * @param stringRes 字符串资源ID
     * @param args      格式化参数
     * @return 格式化后的字符串
     */
    public static String getFormattedString(@StringRes int stringRes, Object... args) {
        return getAppContext().getResources().getString(stringRes, args);
    }

    /**
     * 判断指定包名的APP是否安装
     *
     * @param packageName 包名
     * @return true表示已安装，false表示未安装
     */
    public static boolean isPackageInstalled(String packageName) {
        // Loads the full installed package list on every call; on newer Android versions, package
        // visibility rules limit what appears in it.
        List<PackageInfo> installedPackages = getAppContext().getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < installedPackages.size(); i++) {
            PackageInfo packageInfo = installedPackages.get(i);
            // Exact, case-sensitive match; a null packageName always returns false.
            if (packageInfo.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }
}
