/*
 * Gives fragments the progress and subscription helpers of BaseActivity, plus a toolbar found
 * inside the fragment's own view. bindUi adds its subscriptions to composite, and onDestroy clears
 * them, so no stream delivers after the fragment is destroyed.
 */
package com.base;

import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.base.base.BaseActivity;
import com.base.http.R;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 * Base of the app's fragments: the host screen, its progress overlay, the toolbar that a fragment
 * layout includes (id toolbar) and the RxJava subscriptions that end with the fragment.
 */
public class BaseFragment extends Fragment {

    public final CompositeDisposable composite = new CompositeDisposable();

    public BaseActivity getBaseActivity() {
        // The host must be a BaseActivity here; setProgressVisible checks the host's type before
        // calling it.
        return (BaseActivity) getActivity();
    }

    public void setProgressVisible(boolean visible) {
        if (getActivity() instanceof BaseActivity) getBaseActivity().setProgressVisible(visible);
    }

    public View findViewById(int id) {
        // Returns null before onCreateView and after the view is destroyed, since the lookup goes
        // through getView.
        return getView() == null ? null : getView().findViewById(id);
    }

    public <T> void bindUi(Observable<T> observable, Consumer<T> onNext) {
        // Errors are printed, not rethrown, so a failing stream ends without crashing the app.
        composite.add(observable.subscribe(onNext, Throwable::printStackTrace));
    }

    private Toolbar toolbar() {
        // The toolbar is looked up on each call, so the setters below work only once the view
        // exists and holds R.id.toolbar.
        return (Toolbar) findViewById(R.id.toolbar);
    }

    public void setTitle(String title) {
        toolbar().setTitle(title);
    }

    public void setTitle(@StringRes int title) {
        toolbar().setTitle(title);
    }

    public void setTitleColor(@ColorRes int color) {
        toolbar().setTitleTextColor(ContextCompat.getColor(requireContext(), color));
    }

    public void setToolbarColor(@ColorRes int color) {
        toolbar().setBackgroundColor(ContextCompat.getColor(requireContext(), color));
    }

    public void setToolbarNotBack() {
        toolbar().setNavigationIcon(null);
    }

    @Override
    public void onDestroy() {
        composite.clear();
        super.onDestroy();
    }
}
