/*
 * Builds a dialog fragment from a layout in a fixed order. onCreateView inflates getLayoutId, and
 * onViewCreated hands the dialog to bindDialogViews. Once the window exists, onStart applies
 * initWindow, then any animation style, then applyWindowParams. Subclasses change the dialog by
 * overriding these hooks. showDialog and dismissDialog check isAdded, so a second show and a
 * dismiss of a dialog that is not added do nothing.
 */
package com.base.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.base.util.system.ScreenTool;

/**
 * A dialog built from a layout. Subclasses give the layout (getLayoutId), bind its views
 * (bindDialogViews), and may place the window (applyWindowParams) and animate it (getAnimStyle).
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected abstract int getLayoutId();

    protected void bindDialogViews(Dialog dialog) {
    }

    /** Centred, 80% of the screen wide, as high as its content. */
    protected void applyWindowParams(Window window, WindowManager.LayoutParams params) {
        params.gravity = Gravity.CENTER;
        // Integer math: on a screen 1080 px wide, 1080 * 4 / 5 gives 864 px.
        params.width = ScreenTool.getScreenWidth() * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /** A window animation style, or 0 for none. */
    protected int getAnimStyle() {
        return 0;
    }

    /** No frame of its own: the layout draws the dialog's background. */
    protected void initWindow(Window window) {
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(0, 0, 0, 0);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The feature is requested before the dialog has content, as window features must be;
        // without it a title bar would sit above the layout.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindDialogViews(requireDialog());
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, so the hooks run again each time the dialog starts; with no
        // window, none of them run.
        Window window = requireDialog().getWindow();
        if (window == null) return;
        initWindow(window);
        if (getAnimStyle() != 0) window.setWindowAnimations(getAnimStyle());
        applyWindowParams(window, window.getAttributes());
    }

    public BaseActivity getBaseActivity() {
        return getActivity() instanceof BaseActivity ? (BaseActivity) getActivity() : null;
    }

    public void showDialog(FragmentManager manager) {
        // isAdded blocks a second show while one is attached; the tag is the subclass's simple
        // name.
        if (manager != null && !isAdded()) show(manager, getClass().getSimpleName());
    }

    public void dismissDialog() {
        // Allowing state loss lets the dismiss go through even after the host has saved its state.
        if (isAdded()) dismissAllowingStateLoss();
    }
}
