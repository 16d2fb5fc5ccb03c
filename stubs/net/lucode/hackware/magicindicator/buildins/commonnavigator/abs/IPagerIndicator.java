// Stand-in for MagicIndicator's IPagerIndicator (JitPack-only, not served): the mark under the
// selected title; an implementation is a View that the navigator lays under its titles.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
    /**
     * Lacks the library's pixel offset argument.
     */
    void onPageScrolled(int position, float positionOffset);

    void onPageSelected(int position);
}
