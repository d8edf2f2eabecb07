// Stand-in for the tab indicator library's IPagerIndicator (no registry here serves it): a view
// drawn over the tab titles that follows the selected tab.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
  void onPageSelected(int position);
}
