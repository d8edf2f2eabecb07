/*
 * Home screen that wires each tool button to an analytics click event followed by navigation. It
 * also starts a looping Lottie animation that serves as the watermark camera entry. Apart from
 * settings, each handler calls Sensors.trackClick with the button label, the home position label
 * and this fragment's class name before routing, so the event is recorded before navigation
 * starts. initLottie runs after the buttons are wired, once per view creation.
 */
package com.telvora.eggplant.presentation.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.airbnb.lottie.LottieDrawable
import com.ho.baselib.presentation.activity.BaseFragment
import com.ho.baselib.presentation.ext.onClick
import com.ho.profilelib.data.sensors.Sensors
import com.ho.profilelib.utils.CommonUtil
import com.telvora.eggplant.R
import com.telvora.eggplant.databinding.FragmentHomeBinding
import com.telvora.eggplant.presentation.activity.SettingsActivity
import com.telvora.eggplant.route.Router

class HomeFragment : BaseFragment(R.layout.fragment_home) {
    /**
     * Binds to the layout already inflated from the constructor's layout id rather than inflating
     * a new one, so access belongs within the view's lifetime.
     */
    private val binding: FragmentHomeBinding by viewBinding(CreateMethod.BIND)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnConsumer.onClick {
            Sensors.trackClick(
                elementContent = "客服",
                elementPosition = "首页",
                screenName = javaClass.name,
            )
            CommonUtil.consumerServices(requireContext())
        }
        // Settings opens directly with an empty extras bundle and, unlike the other buttons,
        // records no click event.
        binding.btnSettings.onClick {
            val context = requireContext()
            val intent = Intent(context, SettingsActivity::class.java)
            intent.putExtras(bundleOf())
            context.startActivity(intent)
        }
        binding.ivImgResize.onClick {
            Sensors.trackClick(
                elementContent = "图片改尺寸",
                elementPosition = "首页",
                screenName = javaClass.name,
            )
            Router.toSingleResize(requireActivity())
        }

        binding.ivImgAddWatermark.onClick {
            Sensors.trackClick(
                elementContent = "图片加水印",
                elementPosition = "首页",
                screenName = javaClass.name,
            )
            Router.toPictureAddWatermark(requireActivity())
        }

        initLottie()
    }

    private fun initLottie() {
        binding.lavWatermark.run {
            // Both paths resolve inside the app's assets. The animation's image references are
            // looked up in the images folder.
            setImageAssetsFolder("lottie/watermark_camera/images")
            setAnimation("lottie/watermark_camera/data.json")
            // INFINITE keeps the animation looping for as long as the view plays it.
            repeatCount = LottieDrawable.INFINITE

            playAnimation()

            onClick {
                Sensors.trackClick(
                    elementContent = "水印相机",
                    elementPosition = "首页",
                    screenName = this@HomeFragment.javaClass.name,
                )
                // Passes a Context here, while the image tools hand the router an Activity.
                Router.toWatermarkCamera(requireContext())
            }
        }
    }
}
