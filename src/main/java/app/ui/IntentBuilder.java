package app.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.base.http.R;

import log.MessageToast;

/**
 * Intent构建器工具类
 * <p>
 * 提供链式调用方式构建Intent，
 * 以及常用系统操作（拨号、打开微信等）的封装方法
 */
public class IntentBuilder {

    /** Intent实例 */
    private Intent intent;
    /** 上下文引用（用于startActivityFromContext） */
    private Context context;
    /** 动画效果资源ID（进入动画） */
    private int enterAnim;
    /** 动画效果资源ID（退出动画） */
    private int exitAnim;

    /**
     * 无参构造方法
     */
    public IntentBuilder() {
        // Both constructors set the same default transition pair used by the start methods.
        enterAnim = R.anim.anim_right_in;
        exitAnim = R.anim.scale_in;
        intent = new Intent();
    }

    /**
     * 构造方法（带目标Activity类）
     *
     * @param context 上下文
     * @param cls     目标Activity的Class对象
     */
    public IntentBuilder(Context context, Class<?> cls) {
        this.context = context;
        enterAnim = R.anim.anim_right_in;
        exitAnim = R.anim.scale_in;
        intent = new Intent(context, cls);
    }

    /**
     * 创建空Intent构建器
     *
     * @return IntentBuilder实例
     */
    public static IntentBuilder create() {
        return new IntentBuilder();
    }

    /**
     * 创建指定Activity的Intent构建器
     *
     * @param context 上下文
     * @param cls     目标Activity的Class对象
     * @return IntentBuilder实例
     */
    public static IntentBuilder createFor(Context context, Class<?> cls) {
        return new IntentBuilder(context, cls);
    }

    /**
     * 拨打电话
     *
     * @param context 上下文（需要是Activity以使用动画）
     * @param phone   电话号码
     */
    public void dialPhone(Activity context, String phone) {
        setAction(Intent.ACTION_DIAL);
        setData(Uri.parse("tel:" + phone));
        startActivityWithAnim(context);
    }

    /**
     * 启动微信
     *
     * @param context Activity上下文
     */
    public void openWeChat(Activity context) {
        try {
            setAction("android.intent.action.MAIN");
            // The WeChat launcher activity is targeted explicitly; if it is not installed,
            // startActivity throws and a toast is shown instead.
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory("android.intent.category.LAUNCHER");
            // NEW_TASK starts WeChat in its own task rather than on top of this app's back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            context.startActivity(intent);
        } catch (Exception e) {
            new MessageToast(context).show("您可能没安装微信！");
        }
    }

    /**
     * 通过存储的上下文启动Activity
     *
     * @return IntentBuilder实例（支持链式调用）
     */
    public IntentBuilder startActivityFromContext() {
        // Only the (Context, Class) constructor sets context, so after create() this does nothing.
        // A context that is not an Activity starts the screen in a new task, without the transition.
        if (context != null) {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnim, exitAnim);
            }
        }
        return this;
    }

    /**
     * 以动画方式启动Activity
     *
     * @param context 需要是Activity以使用动画
     */
    public void startActivityWithAnim(Activity context) {
        // The transition must be set right after startActivity to apply to this launch.
        context.startActivity(intent);
        context.overridePendingTransition(enterAnim, exitAnim);
    }

    /**
     * 添加额外数据
     *
     * @param name   键
     * @param value  值
     * @return IntentBuilder实例（支持链式调用）
     */
    public IntentBuilder putExtra(String name, String value) {
        intent.putExtra(name, value);
        return this;
    }

    /**
     * 设置Action
     *
     * @param action Action字符串
     * @return IntentBuilder实例（支持链式调用）
     */
    public IntentBuilder setAction(String action) {
        intent.setAction(action);
        return this;
    }

    /**
     * 设置Data
     *
     * @param data Data Uri
     * @return IntentBuilder实例（支持链式调用）
     */
    public IntentBuilder setData(Uri data) {
        intent.setData(data);
        return this;
    }
}
