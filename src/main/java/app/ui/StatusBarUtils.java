/*
 * Controls the status bar's look: a black overlay view tagged TAG_ALPHA drawn over a transparent
 * bar, dark or light bar icons chosen by ROM type through MIUI or Meizu reflection or standard
 * system UI flags, and fullscreen and immersive window flags. setStatusBarAlpha runs three steps
 * in order: it hides any TAG_COLOR view, makes the bar transparent, and then adds or reuses the
 * overlay. The overlay height comes from the system status_bar_height dimen, read through the
 * app-wide context.
 */
package app.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import device.RomUtils;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Properties;

public final class StatusBarUtils {
    /**
     * paddingToActionBar picks the decor view, which spans the whole window, or else the content
     * frame; reusing the overlay by its tag keeps repeated calls from stacking views.
     */
    private static void applyStatusBarAlpha(Activity activity, int alpha, boolean paddingToActionBar) {
        ViewGroup targetViewGroup;
        if (paddingToActionBar) {
            targetViewGroup = (ViewGroup) activity.getWindow().getDecorView();
        } else {
            targetViewGroup = (ViewGroup) activity.findViewById(android.R.id.content);
        }
        View alphaView = targetViewGroup.findViewWithTag("TAG_ALPHA");
        if (alphaView != null) {
            // A previously hidden overlay is shown again before recoloring.
            if (alphaView.getVisibility() == View.GONE) {
                alphaView.setVisibility(View.VISIBLE);
            }
            alphaView.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
            return;
        }
        targetViewGroup.addView(createAlphaView(targetViewGroup.getContext(), alpha));
    }

    private static View createAlphaView(Context context, int alpha) {
        View view = new View(context);
        // The height matches the status bar so the overlay covers exactly that strip.
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight()));
        // alpha 0 gives fully transparent black and 255 opaque black; 128 is about half opacity.
        view.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
        view.setTag("TAG_ALPHA");
        return view;
    }

    public static int getStatusBarHeight() {
        Context context = AppResources.getAppContext();
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the platform has no such dimen, which selects the fallback
        // below.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        // 取不到系统尺寸时使用固定的像素值
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 96;
    }

    private static void hideColorView(Activity activity) {
        View colorView = ((ViewGroup) activity.getWindow().getDecorView()).findViewWithTag("TAG_COLOR");
        if (colorView == null) {
            return;
        }
        // The view is hidden rather than removed, so it can be shown again later.
        colorView.setVisibility(View.GONE);
    }

    private static boolean isMiuiUi() {
        try {
            Properties properties = new Properties();
            // build.prop is read from the system root directory; a missing file, unreadable data
            // or a non-numeric code all return false.
            properties.load(new FileInputStream(new File(Environment.getRootDirectory(), "build.prop")));
            String version = properties.getProperty("ro.miui.ui.version.code", null);
            // A version code of 4 or more counts as MIUI UI; for example "3" gives false.
            return version != null && Integer.parseInt(version) >= 4;
        } catch (Exception e) {
            return false;
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setFullscreenLayout(@NonNull Window window) {
        View view = window.getDecorView();
        // 清除 FLAG_LAYOUT_NO_LIMITS，并隐藏导航栏（沉浸式粘性模式）
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    public static void setStatusBarAlpha(@NonNull Activity activity, @IntRange(from = 0, to = 255) int alpha, boolean paddingToActionBar) {
        // The color view is hidden first so the overlay is not combined with a solid color view.
        hideColorView(activity);
        setTransparentStatusBar(activity);
        applyStatusBarAlpha(activity, alpha, paddingToActionBar);
    }

    static boolean setMeizuDarkIcon(Activity activity, boolean darkIcon) {
        try {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class
                    .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class
                    .getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The static flag is read with a null instance, then OR-ed in to set the dark bit or
            // AND-ed with its complement to clear it, leaving the other Meizu bits unchanged.
            int darkFlagValue = darkFlag.getInt(null);
            int originalFlags = meizuFlags.getInt(lp);
            meizuFlags.setInt(lp, darkIcon ? originalFlags | darkFlagValue : originalFlags & (~darkFlagValue));
            // Writing the params back is what makes the window apply the changed flags.
            activity.getWindow().setAttributes(lp);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // 按 ROM 类型选择设置状态栏图标颜色的方式
    public static void setDarkIconByRom(Activity activity, boolean darkIcon) {
        // A ROM type that matches none of these three cases changes nothing.
        switch (RomUtils.getRomType()) {
            case RomUtils.ROM_MIUI:
                setMiuiDarkIcon(activity, darkIcon);
                break;
            case RomUtils.ROM_OTHER:
                setSystemUiDarkIcon(activity, darkIcon);
                break;
            case RomUtils.ROM_FLYME:
                setMeizuDarkIcon(activity, darkIcon);
                break;
        }
    }

    static boolean setMiuiDarkIcon(Activity activity, boolean darkIcon) {
        Window window = activity.getWindow();
        if (window == null) {
            return false;
        }
        Class clazz = window.getClass();
        try {
            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", Integer.TYPE, Integer.TYPE);
            if (darkIcon) {
                // The same flag passed as both arguments turns dark mode on; 0 with the flag as
                // the second argument turns it off.
                extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
            } else {
                extraFlagField.invoke(window, 0, darkModeFlag);
            }
            try {
                // On Android M and later MIUI builds, the standard light-status-bar flag is also
                // set; a failure here still returns true because the extra-flags call already
                // succeeded.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isMiuiUi()) {
                    if (darkIcon) {
                        activity.getWindow().getDecorView().setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    } else {
                        activity.getWindow().getDecorView().setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    }
                }
                return true;
            } catch (Exception e) {
                return true;
            }
        } catch (Exception e2) {
            return false;
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setFullscreen(@NonNull Activity activity) {
        // KITKAT is required because the immersive sticky flag first exists at that level.
        setFullscreenLayout(activity.getWindow());
    }

    private static void setSystemUiDarkIcon(Activity activity, boolean darkIcon) {
        View decorView = activity.getWindow().getDecorView();
        // darkIcon：内容延伸到状态栏并使用深色图标；否则内容延伸到状态栏（浅色图标）
        if (darkIcon) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    public static void setFullscreenFlag(@NonNull Window window, boolean fullscreen) {
        if (fullscreen) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    private static void setTransparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // 由窗口绘制系统栏背景，并将状态栏设为透明
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setSystemUiVisibility replaces every earlier flag, so dark icons set before this call
        // through setSystemUiDarkIcon are lost.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // setStatusBarColor needs API 21, which is later than the KITKAT target on the methods
        // above.
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setStatusBarTransparent(@NonNull Activity activity) {
        // Alpha 0 with the decor view as target adds a fully transparent overlay across the top of
        // the window, so the status bar stays see-through.
        setStatusBarAlpha(activity, 0, true);
    }
}
