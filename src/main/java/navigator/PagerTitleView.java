package navigator;

/**
 * One tab title of a navigator.
 */
public interface PagerTitleView {

    /**
     * onSelected and onDeselected are required. The enter and leave steps are empty by default, so
     * static titles can skip them.
     */
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** Told how far this title has come in (0 to 1) while the pages move towards it. */
    default void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    /** Told how far this title has gone out (0 to 1) while the pages move away from it. */
    default void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }
}
