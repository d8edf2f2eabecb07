/*
 * Shows the user's saved works in a three-column grid, grouped under date headers, with a footer
 * row and an empty view that leads to the watermark camera. onViewCreated wires the adapters, the
 * click handlers and the view model observer. Each list the view model emits goes to initList,
 * which builds header and work rows inside ioExecute and submits them to mAdapter. Records whose
 * file is missing or empty are deleted through WorksManager while the rows are built.
 */
package com.telvora.eggplant.presentation.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.chad.library.adapter.base.QuickAdapterHelper
import com.chad.library.adapter.base.layoutmanager.QuickGridLayoutManager
import com.ho.baselib.di.KotlinViewModelProvider
import com.ho.baselib.presentation.activity.BaseFragment
import com.ho.baselib.presentation.ext.ioExecute
import com.ho.baselib.presentation.ext.onClick
import com.ho.baselib.presentation.ext.toast
import com.ho.profilelib.data.room.Works
import com.ho.profilelib.data.room.WorksManager
import com.ho.profilelib.data.sensors.Sensors
import com.ho.profilelib.utils.CommonUtil
import com.ho.profilelib.utils.StringUtils
import com.telvora.eggplant.R
import com.telvora.eggplant.data.model.WorksBean
import com.telvora.eggplant.databinding.FragmentWorksBinding
import com.telvora.eggplant.databinding.LayoutWorksEmptyBinding
import com.telvora.eggplant.presentation.adapter.WorksAdapter
import com.telvora.eggplant.presentation.adapter.WorksFooterAdapter
import com.telvora.eggplant.presentation.viewmodel.WorksViewModel
import com.telvora.eggplant.route.Router
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WorksFragment : BaseFragment(R.layout.fragment_works) {
    private val binding: FragmentWorksBinding by viewBinding(CreateMethod.BIND)

    private val mAdapter: WorksAdapter by lazy { WorksAdapter() }

    private val viewModel: WorksViewModel by lazy {
        KotlinViewModelProvider.of(this) { WorksViewModel() }
    }

    /**
     * The getter inflates a new layout and attaches a new click listener on every read, so it is
     * read only once, when the empty view is set. The layout is inflated against the recycler view
     * for its layout params but is not attached to it.
     */
    private val emptyDataView: View
        get() {
            val emptyBinding = LayoutWorksEmptyBinding.inflate(layoutInflater, binding.recyclerView, false)
            with(emptyBinding) {
                btnWatermarkCamera.onClick {
                    Sensors.trackClick(workName = "水印相机", spm = "作品", className = this@WorksFragment.javaClass.name)
                    Router.toWatermarkCamera(requireContext())
                }
                return root
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnConsumer.onClick { Sensors.trackClick(workName = "客服", spm = "作品", className = javaClass.name); CommonUtil.consumerServices(requireContext()) }
        binding.recyclerView.layoutManager = QuickGridLayoutManager(requireContext(), 3)

        // The helper puts WorksFooterAdapter after the works, so the recycler view gets the
        // helper's combined adapter rather than mAdapter itself.
        val helper = QuickAdapterHelper.Builder(mAdapter).build()
        helper.addAfterAdapter(WorksFooterAdapter())
        binding.recyclerView.adapter = helper.adapter

        mAdapter.isEmptyViewEnable = true
        mAdapter.emptyView = emptyDataView
        // Header rows carry no data, so tapping one does nothing and only work rows open the
        // preview.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            adapter.getItem(position)?.data?.let {
                CommonUtil.toPreview(requireContext(), it)
            }
        }
        // Errors appear as a toast, and each list delivered here rebuilds the grid through
        // initList.
        viewModel.observer(viewLifecycleOwner, { error -> requireContext().toast(error) }) { initList(it) }
    }

    private var job: Job? = null
    private fun initList(data: List<Works>) {
        // Any build still in progress is cancelled before a new one starts, so builds are not
        // launched side by side.
        job?.cancel("")
        job = lifecycleScope.launch {
            ioExecute {
                // Each build has a map of its own, so a cancelled build that is still running
                // cannot change the entries of a newer one.
                val dataMap = mutableMapOf<String, MutableList<WorksBean>>()
                val list = mutableListOf<WorksBean>()
                // Newest first means a header is added the first time a formatted date is seen,
                // and later works with the same string follow it. For example, two works that
                // format to A and then one that formats to B give the rows: header A, work, work,
                // header B, work.
                val sortedWorks = data.sortedByDescending { it.create_time }
                sortedWorks.forEach {
                    // A work with a null path is skipped and kept in storage.
                    it.path?.let { path ->
                        val file = File(path)
                        // Only a file that exists and is longer than zero bytes is shown; any
                        // other file's record is deleted.
                        if (file.exists() && file.length() > 0) {
                            val createTime = StringUtils.format(it.create_time)
                            if (dataMap.containsKey(createTime)) {
                                val item = WorksBean(data = it)
                                list.add(item)
                                dataMap[createTime]?.add(item)
                            } else {
                                list.add(
                                    WorksBean(
                                        isSection = true, date = createTime
                                    )
                                )
                                val item = WorksBean(data = it)
                                list.add(item)
                                dataMap[createTime] = mutableListOf(
                                    item
                                )
                            }
                        } else {
                            WorksManager.delete(it)
                        }
                    }
                }

                delay(10) //加入延時10ms
                // The finished rows are the result of the IO block and are passed to submitList.
                list
            }.let { mAdapter.submitList(it) }
        }
    }
}
