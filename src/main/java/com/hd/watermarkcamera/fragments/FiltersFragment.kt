/*
 * Shows one category's filters in a horizontal list. The category id comes from the arguments. A
 * view model scoped to this fragment loads the filters, and the progress bar is hidden once data
 * or an error arrives. Tapping a row sends the category id, the row's position and its item to the
 * parent FiltersDialog. The dialog then calls refresh() on every attached page, so each page
 * redraws its rows.
 */
package com.hd.watermarkcamera.fragments

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hd.watermarkcamera.R
import com.hd.watermarkcamera.WatermarkViewModel
import com.hd.watermarkcamera.WatermarkViewModelFactory
import com.hd.watermarkcamera.adapter.FilterAdapter
import com.hd.watermarkcamera.databinding.WmcFragmentFiltersBinding
import com.ho.baselib.presentation.activity.BaseFragment
import com.ho.baselib.presentation.ext.setVisible
import com.ho.baselib.presentation.ext.toast

/**
 * The filters of one category, loaded by its own view model; a tap chooses one in the parent
 * [FiltersDialog].
 */
class FiltersFragment : BaseFragment(R.layout.wmc_fragment_filters) {

    private val binding by viewBinding<WmcFragmentFiltersBinding>()

    /**
     * Set only through newInstance(). requireArguments() throws if the fragment is created without
     * arguments.
     */
    private val mCategoryId by lazy { requireArguments().getInt(KEY_CATEGORY_ID) }

    private val mViewModel by lazy {
        // Scoped to this fragment, so each page has its own filter list and error message,
        // separate from the dialog's view model.
        ViewModelProvider(this, WatermarkViewModelFactory()).get(WatermarkViewModel::class.java)
    }

    private val mAdapter by lazy { FilterAdapter(mCategoryId) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // No item animator, so rebinding every row on refresh does not animate each one.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, _, position ->
            (parentFragment as FiltersDialog).select(mCategoryId, position, adapter.getItem(position))
        }
        mViewModel.mFiltersLiveData.observe(viewLifecycleOwner) {
            // The progress bar hides on data as well as on error.
            binding.pb.setVisible(false)
            mAdapter.submitList(it)
        }
        mViewModel.errMsg.observe(viewLifecycleOwner) {
            binding.pb.setVisible(false)
            requireContext().toast(it)
        }
        // The request is made again each time the view is created.
        mViewModel.getFiltersByCategory(mCategoryId)
    }

    /**
     * Redraws the rows after the chosen filter changed.
     */
    fun refresh() {
        // The dialog can call this on a page whose view is gone, and then there is nothing to
        // redraw.
        if (view != null) {
            // Rebinds every row, so both the newly chosen row and the previously chosen row
            // update.
            mAdapter.notifyItemRangeChanged(0, mAdapter.itemCount)
        }
    }

    companion object {
        private const val KEY_CATEGORY_ID = "categoryId"

        fun newInstance(categoryId: Int): FiltersFragment {
            // The id travels in the arguments, so it survives the fragment being recreated.
            return FiltersFragment().apply { arguments = bundleOf(KEY_CATEGORY_ID to categoryId) }
        }
    }
}
