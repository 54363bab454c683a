// Replacement for the MagicIndicator library class, written for this project (MagicIndicator is not on any Maven registry).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** A title in a CommonNavigator. */
public interface IPagerTitleView {
    /** This title became the selected one. */
    void onSelected(int index, int totalCount);

    /** This title is no longer the selected one. */
    void onDeselected(int index, int totalCount);

    /**
     * While scrolling, this title is leaving the selection; leavePercent goes 0 (fully selected)
     * to 1 (fully left). leftToRight is true when the pager scrolls towards higher positions.
     */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** While scrolling, this title is becoming selected; enterPercent goes 0 to 1. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
