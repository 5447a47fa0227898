package app.ui;

import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

/**
 * 密码可见性切换工具类
 * <p>
 * 提供密码输入框明文/密文显示切换的统一方法
 */
public class PasswordToggle {

    /**
     * 切换密码可见性
     * <p>
     * 如果当前为明文模式（inputType = 128），则切换为密码模式（inputType = 129），
     * 并显示 showIcon；
     * 否则切换为明文模式（inputType = 128），并显示 hideIcon。
     * 切换后将光标移到文本末尾。
     *
     * @param passwordText  密码输入框（EditText）
     * @param passwordShow  密码可见性切换图标（ImageView）
     * @param hideIcon      明文状态下显示的图标资源
     * @param showIcon      密码状态下显示的图标资源
     */
    public static void togglePasswordVisibility(EditText passwordText, ImageView passwordShow,
                                                 @DrawableRes int hideIcon, @DrawableRes int showIcon) {
        // 128 is TYPE_TEXT_VARIATION_PASSWORD without a class, which shows the text; 129 adds
        // TYPE_CLASS_TEXT (1) to hide it. Any other input type falls into the else branch.
        if (passwordText.getInputType() == 128) {
            // 当前为明文模式，切换为密码
            passwordText.setInputType(129);
            passwordShow.setImageResource(showIcon);
        } else {
            // 当前为密码模式，切换为明文
            passwordText.setInputType(128);
            passwordShow.setImageResource(hideIcon);
        }
        // 将光标移到文本末尾
        passwordText.setSelection(passwordText.getText().length());
    }
}
