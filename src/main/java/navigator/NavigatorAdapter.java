package navigator;

import android.content.Context;

/**
 * Makes the titles and the indicator of a navigator.
 */
public abstract class NavigatorAdapter {

    /**
     * createTitleView is meant for indices from 0 to getCount() - 1.
     */
    public abstract int getCount();

    public abstract PagerTitleView createTitleView(Context context, int index);

    public abstract PagerIndicator createIndicator(Context context);
}
