// Stand-in for the tab indicator library's CommonNavigator (no registry here serves it): a row of
// the adapter's tab titles (sharing the width in adjust mode, else scrolling) with the optional
// indicator over them; it marks the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {
  private boolean adjustMode;
  private CommonNavigatorAdapter adapter;
  private LinearLayout titles;
  private IPagerIndicator indicator;
  private int selected;

  public CommonNavigator(Context context) {
    super(context);
  }

  public boolean isAdjustMode() {
    return adjustMode;
  }

  public void setAdjustMode(boolean adjustMode) {
    this.adjustMode = adjustMode;
  }

  public CommonNavigatorAdapter getAdapter() {
    return adapter;
  }

  public void setAdapter(CommonNavigatorAdapter adapter) {
    this.adapter = adapter;
    if (titles != null) onAttachToMagicIndicator();
  }

  @Override
  public void onAttachToMagicIndicator() {
    removeAllViews();
    titles = new LinearLayout(getContext());
    if (adjustMode) {
      addView(titles, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    } else {
      HorizontalScrollView scroll = new HorizontalScrollView(getContext());
      scroll.setHorizontalScrollBarEnabled(false);
      scroll.addView(titles, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
      addView(scroll, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
    if (adapter == null) return;
    for (int i = 0; i < adapter.getCount(); i++) {
      View title = (View) adapter.getTitleView(getContext(), i);
      titles.addView(title, adjustMode
          ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
          : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
    indicator = adapter.getIndicator(getContext());
    // The indicator is laid over the whole navigator, outside the scroll view, so it does not
    // scroll with the titles, unlike the library, which puts it in a container beside the titles
    // inside the scrolling layout.
    if (indicator instanceof View) {
      addView((View) indicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
    onPageSelected(Math.min(selected, Math.max(0, adapter.getCount() - 1)));
  }

  @Override
  public void onPageSelected(int position) {
    selected = position;
    if (titles == null) return;
    int count = titles.getChildCount();
    for (int i = 0; i < count; i++) {
      IPagerTitleView title = (IPagerTitleView) titles.getChildAt(i);
      if (i == position) {
        title.onSelected(i, count);
      } else {
        title.onDeselected(i, count);
      }
    }
    if (indicator != null) indicator.onPageSelected(position);
  }
}
