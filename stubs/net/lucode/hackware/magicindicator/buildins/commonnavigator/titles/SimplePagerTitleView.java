// Stand-in for the tab indicator library's SimplePagerTitleView (no registry here serves it): a
// centred text tab, dark and bold when selected, grey otherwise.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class SimplePagerTitleView extends AppCompatTextView implements IPagerTitleView {
  public SimplePagerTitleView(Context context) {
    super(context);
    setGravity(Gravity.CENTER);
    int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
    setPadding(padding, 0, padding, 0);
    onDeselected(0, 0);
  }

  @Override
  public void onSelected(int index, int totalCount) {
    setSelected(true);
    setTextColor(0xFF222222);
    setTypeface(Typeface.DEFAULT_BOLD);
  }

  @Override
  public void onDeselected(int index, int totalCount) {
    setSelected(false);
    setTextColor(0xFF999999);
    setTypeface(Typeface.DEFAULT);
  }
}
