/*
 * Shows the filter panel. Filter categories come from the activity-scoped WatermarkViewModel, and
 * each category becomes one FiltersFragment page in a ViewPager2, with a MagicIndicator tab strip
 * kept in step with it. The chosen filter is held in the static sCurrentCategory and
 * sCurrentPosition. Only select() changes them, and newInstance() resets them. select() writes
 * them, shows or hides the intensity row, asks every attached page to redraw, and then hands the
 * filter to the host. The host wires the panel in through the nullable on... callbacks, and a
 * callback left null is simply skipped.
 */
package com.hd.watermarkcamera.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hd.watermarkcamera.R
import com.hd.watermarkcamera.WatermarkViewModel
import com.hd.watermarkcamera.WatermarkViewModelFactory
import com.hd.watermarkcamera.data.network.response.FilterBean
import com.hd.watermarkcamera.data.network.response.FilterCategory
import com.hd.watermarkcamera.databinding.WmcDialogFiltersBinding
import com.ho.baselib.presentation.activity.BaseFragment
import com.ho.baselib.presentation.ext.onClick
import com.ho.baselib.presentation.ext.setVisible
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * The filter panel: the server's filter categories as tabs, each with its list of filters, the
 * intensity of the chosen filter, and a shutter button. The host sets the on... actions.
 */
class FiltersDialog : BaseFragment(R.layout.wmc_dialog_filters) {

    private val binding by viewBinding<WmcDialogFiltersBinding>()

    /**
     * Scoped to the activity, not to this fragment, so the category list outlives the panel's view
     * and lives in the activity's store.
     */
    private val mViewModel by lazy {
        ViewModelProvider(requireActivity(), WatermarkViewModelFactory()).get(WatermarkViewModel::class.java)
    }

    /**
     * Links page changes to the tab strip. initCategories attaches it to the tabs and feeds it
     * each selected page.
     */
    private val mFragmentContainerHelper = FragmentContainerHelper()

    /**
     * Set by the host. While a callback is null, its event is dropped.
     */
    var onFilterSelected: ((FilterBean?) -> Unit)? = null
    var onIntensityChanged: ((Float) -> Unit)? = null
    var onTakePicture: (() -> Unit)? = null
    var onClose: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The intensity row shows only while a filter is chosen. Because the position is static, a
        // recreated view still shows the row if a filter was chosen before.
        binding.llIntensity.setVisible(sCurrentPosition >= 0)
        // The seek bar starts at full each time the view is created, whatever intensity was in use
        // before.
        binding.bsbProcessSeekbar.progress = 100
        binding.tvPercent.text = "100%"
        binding.bsbProcessSeekbar.onSeekChangeListener = object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                binding.tvPercent.text = "${seekParams.progress}%"
                // Maps the seek bar's percent to a fraction; for example, progress 75 shows "75%"
                // and sends 0.75.
                onIntensityChanged?.invoke(seekParams.progress / 100f)
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
            }
        }
        // Passing -1 and -1 with a null filter hides the intensity row, redraws every page, and
        // gives the host null.
        binding.btnClear.onClick { select(-1, -1, null) }
        binding.btnClose.onClick { onClose?.invoke() }
        binding.btnTakePicture.onClick { onTakePicture?.invoke() }

        // Each time the list arrives, the pager adapter and the tab navigator are rebuilt from it.
        mViewModel.mFilterCategoriesLiveData.observe(viewLifecycleOwner) { initCategories(it) }
        mViewModel.getFilterCategories()
    }

    private fun initCategories(categories: List<FilterCategory>) {
        // Built on this fragment, so the pages are child fragments. select() finds them through
        // childFragmentManager, and they reach back here through parentFragment.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = categories.size

            override fun createFragment(position: Int): Fragment =
                FiltersFragment.newInstance(categories[position].id)
        }
        // Makes the tab strip follow swipes between pages.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                mFragmentContainerHelper.handlePageSelected(position)
            }
        })
        binding.tabLayout.navigator = CommonNavigator(requireContext()).apply {
            // Spreads the tab titles across the strip's full width.
            isAdjustMode = true
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int = categories.size

                override fun getTitleView(context: Context, index: Int): IPagerTitleView =
                    SimplePagerTitleView(context).apply {
                        text = categories[index].name
                        // A tap turns the pager, and the page-change callback then moves the tab
                        // highlight.
                        setOnClickListener { binding.viewPager.currentItem = index }
                    }

                // No indicator is drawn under the selected title.
                override fun getIndicator(context: Context): IPagerIndicator? = null
            }
        }
        // Once attached, handlePageSelected updates this tab strip.
        mFragmentContainerHelper.attachMagicIndicator(binding.tabLayout)
    }

    /**
     * Marks the filter at [position] of category [categoryId] as chosen (-1 for none) in every list
     * and hands it to the host.
     */
    fun select(categoryId: Int, position: Int, filter: FilterBean?) {
        // The new values are written before the pages redraw, so the redraw already sees them.
        sCurrentCategory = categoryId
        sCurrentPosition = position
        binding.llIntensity.setVisible(position >= 0)
        // Reaches only pages that are currently attached. refresh() itself skips pages whose view
        // is gone.
        childFragmentManager.fragments.filterIsInstance<FiltersFragment>().forEach { it.refresh() }
        // The host hears about the choice last, after the panel's own state has been updated.
        onFilterSelected?.invoke(filter)
    }

    companion object {
        /**
         * The chosen filter's category id and position in that category's list; -1 when none.
         */
        var sCurrentCategory = -1
        /**
         * Static, so these values carry over from one panel instance to the next until
         * newInstance() resets them.
         */
        var sCurrentPosition = -1

        /**
         * A new panel starts with no filter chosen.
         */
        fun newInstance(): FiltersDialog {
            // Without this reset, a new panel would start with the previous panel's choice.
            sCurrentCategory = -1
            sCurrentPosition = -1
            return FiltersDialog()
        }
    }
}
