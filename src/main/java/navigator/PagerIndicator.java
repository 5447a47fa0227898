package navigator;

import android.graphics.Rect;

import java.util.List;

/**
 * The mark under the current tab. It is handed the bounds of every title, then follows the pages.
 */
public interface PagerIndicator {

    /**
     * positionOffset runs from 0 to 1 as the pages move from position towards the next page.
     */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPositionDataProvide(List<Rect> titleBounds);
}
