// Stand-in for the tab indicator library's IPagerNavigator (no registry here serves it): what a
// MagicIndicator shows.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
  void onAttachToMagicIndicator();

  void onPageSelected(int position);
}
