// Replacement for the MagicIndicator library class, written for this project (MagicIndicator is not on any Maven registry).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A title that can report where its content (text) is, in its parent's coordinates, so
 * indicators can wrap the text rather than the whole title.
 */
public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
