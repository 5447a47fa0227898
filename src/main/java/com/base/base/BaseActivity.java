/*
 * Sets up what every screen shares. The first setContentView adds a toolbar above the content
 * frame and a centred progress bar over the window. The screen is registered with AppManager from
 * onCreate to onDestroy. bindUi subscriptions end in onDestroy, and finish asks the listener given
 * to setOnActivityFinishListener before closing.
 */
package com.base.base;

import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.base.http.R;
import com.base.util.system.AppManager;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import log.MessageToast;

/**
 * Base of every screen: a toolbar above the content, a progress overlay, error messages, the
 * RxJava subscriptions that end with the screen and a hook that may stop the screen from closing.
 */
public class BaseActivity extends AppCompatActivity {

    /** Returns true to keep the screen open. */
    public interface OnActivityFinishListener {
        boolean onFinish();
    }

    public final CompositeDisposable composite = new CompositeDisposable();
    public Dialog errorDialog;
    private Toolbar toolbar;
    private View rootView;
    private ProgressBar progressBar;
    private OnActivityFinishListener finishListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is added here and removed in onDestroy, so AppManager holds the screens that
        // are alive.
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        attachToolbar();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        attachToolbar();
    }

    /**
     * The toolbar goes above the content frame, not inside it, so the content frame keeps the
     * layout as its only child (data binding binds that child).
     */
    private void attachToolbar() {
        // Both setContentView overloads call this method, and this check makes sure the toolbar
        // and the progress bar are added only once.
        if (toolbar != null) return;
        View content = findViewById(android.R.id.content);
        ViewGroup parent = (ViewGroup) content.getParent();
        toolbar = (Toolbar) getLayoutInflater().inflate(R.layout.base_toolbar, parent, false);
        // Adding the toolbar at the content frame's own index places it just before the frame in
        // their shared parent.
        parent.addView(toolbar, parent.indexOfChild(content));
        toolbar.setTitle(getTitle());
        // The navigation button goes through onBackPressed, so it behaves like the device's back
        // key.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // getRootView returns this parent, which holds both the toolbar and the content frame.
        rootView = parent;
        // The bar is added to the decor view, not the content, so it is centred over the toolbar
        // and the layout alike; it starts hidden.
        progressBar = new ProgressBar(this);
        progressBar.setVisibility(View.GONE);
        ((ViewGroup) getWindow().getDecorView()).addView(progressBar,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Keeps the toolbar in step with setTitle. Before the content is set there is no toolbar,
        // and only the window title changes.
        if (toolbar != null) toolbar.setTitle(title);
    }

    public BaseActivity getBaseActivity() {
        return this;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public View getRootView() {
        return rootView;
    }

    public void setTitleTextColor(@ColorRes int color) {
        toolbar.setTitleTextColor(ContextCompat.getColor(this, color));
    }

    public void setToolbarColor(@ColorRes int color) {
        toolbar.setBackgroundColor(ContextCompat.getColor(this, color));
    }

    public void setBackIcon(@DrawableRes int icon) {
        toolbar.setNavigationIcon(icon);
    }

    public void setBlackBackIcon() {
        setBackIcon(R.drawable.svg_back_black);
    }

    public void setWhiteBackIcon() {
        setBackIcon(R.drawable.svg_back_white);
    }

    /** Puts one text item at the right of the toolbar, in place of any earlier one. */
    public void setToolbarRight(String text, @ColorRes int color, Toolbar.OnMenuItemClickListener listener) {
        toolbar.getMenu().clear();
        SpannableString title = new SpannableString(text);
        title.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, color)), 0, text.length(), 0);
        toolbar.getMenu().add(title).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        toolbar.setOnMenuItemClickListener(listener);
    }

    public void setProgressVisible(boolean visible) {
        // Until setContentView has run there is no progress bar, and this call does nothing.
        if (progressBar != null) progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void error(String msg) {
        // A null or empty message shows no toast, so callers can pass a server message as it
        // comes.
        if (msg != null && !msg.isEmpty()) new MessageToast(this).show(msg);
    }

    /** Subscribes for as long as the screen lives. */
    public <T> void bindUi(Observable<T> observable, Consumer<T> onNext) {
        composite.add(observable.subscribe(onNext, Throwable::printStackTrace));
    }

    public void setOnActivityFinishListener(OnActivityFinishListener listener) {
        finishListener = listener;
    }

    @Override
    public void finish() {
        // finish asks the listener on every call. When the listener returns true, super.finish is
        // never reached, so the screen stays open and onDestroy does not follow.
        if (finishListener != null && finishListener.onFinish()) return;
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // The subscriptions are cleared before super.onDestroy, so no callback reaches a screen
        // that is being torn down.
        composite.clear();
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
