package navigator;

/**
 * What MagicIndicator drives: told of page changes and of being attached or detached.
 */
public interface PagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    /**
     * state is the pager's scroll state: idle, dragging or settling.
     */
    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();
}
