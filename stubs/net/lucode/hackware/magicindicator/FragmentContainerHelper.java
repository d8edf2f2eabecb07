// Stand-in for the tab indicator library's FragmentContainerHelper (no registry here serves it):
// tells the attached indicators which page is selected when the page changes without a pager.
package net.lucode.hackware.magicindicator;

import java.util.ArrayList;
import java.util.List;

public class FragmentContainerHelper {
  private final List<MagicIndicator> indicators = new ArrayList<>();
  private int lastIndex;

  public void attachMagicIndicator(MagicIndicator indicator) {
    indicators.add(indicator);
  }

  public void handlePageSelected(int selectedIndex) {
    if (selectedIndex == lastIndex) return;
    lastIndex = selectedIndex;
    for (MagicIndicator indicator : indicators) {
      indicator.onPageSelected(selectedIndex);
    }
  }
}
