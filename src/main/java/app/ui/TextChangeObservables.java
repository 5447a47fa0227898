package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * 文本变化观察工具类
 * <p>
 * 提供基于响应式编程的文本变化监听功能，将TextWatcher封装为可订阅的Observable
 */
public class TextChangeObservables {

    /**
     * 将TextView的文本变化转换为Observable
     * <p>
     * 订阅后会立即发送当前文本内容，之后每次文本变化都会通知订阅者
     *
     * @param textView 目标TextView
     * @return Observable，发射String类型的文本变化
     */
    public static Observable<String> observeText(TextView textView) {
        // A new watcher is created per subscription and removed from the view on dispose.
        return Observable.create(emitter -> {
            bindTextWatcher(textView, emitter);
        });
    }

    /**
     * 绑定TextWatcher到TextView
     *
     * @param textView 目标TextView
     * @param emitter  ObservableEmitter
     * @throws Exception 绑定异常
     */
    private static void bindTextWatcher(TextView textView, ObservableEmitter<String> emitter) throws Exception {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                emitter.onNext(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        if (textView != null) {
            // This watcher was just created and is not attached yet, so this remove has no effect.
            textView.removeTextChangedListener(textWatcher);
            // 添加新的TextWatcher监听
            textView.addTextChangedListener(textWatcher);
            emitter.setCancellable(() -> textView.removeTextChangedListener(textWatcher));
            // The current text is emitted right after attaching, so subscribers get a value even
            // before any edit.
            String initText = textView.getText().toString();
            // 获取初始值并发送给订阅者
            emitter.onNext(initText);
        }
    }
}
