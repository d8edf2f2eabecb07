/*
 * Full-screen preview of one Works item. go puts the item into the Intent under the key "works",
 * and onCreate reads it back and shows its name. Image loading and the share button are set inside
 * the block given to checkReadImageMedia.
 */
package com.ho.profilelib.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.core.os.bundleOf

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.davemorrissey.labs.subscaleview.ImageSource
import com.ho.baselib.presentation.activity.BaseActivity
import com.ho.baselib.presentation.ext.onClick
import com.ho.prfilelib.R
import com.ho.prfilelib.databinding.PActivityPreviewBinding
import com.ho.profilelib.data.room.Works
import com.ho.profilelib.ext.checkReadImageMedia
import com.ho.profilelib.utils.ShareUtils

/**
 * 预览
 */
internal class PreviewActivity : BaseActivity(R.layout.p_activity_preview) {

    private lateinit var works: Works
    private val binding: PActivityPreviewBinding by viewBinding(CreateMethod.BIND)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 and above use the typed getParcelableExtra, and older versions use the deprecated
        // form. Both require the extra, so callers must start this screen through go.
        works = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent!!.getParcelableExtra("works", Works::class.java)!!
        } else {
            @Suppress("DEPRECATION")
            intent!!.getParcelableExtra("works")!!
        }
        // A null path returns early, leaving the title and close button unset.
        val url = works.path ?: return
        binding.tvTitle.text = works.name
        binding.btnX.onClick {
            finish()
        }
        checkReadImageMedia {
            binding.sivContent.setImage(ImageSource.uri(url))
            binding.btnShare.onClick {
                ShareUtils.share(this, url)
            }
        }
    }

    companion object {
        fun go(
            context: Context, works: Works
        ) {
            val intent = Intent(context, PreviewActivity::class.java)
            // The key comes from the property name, "works", and must match the literal read in
            // onCreate.
            intent.putExtras(bundleOf(PreviewActivity::works.name to works))
            context.startActivity(intent)
        }
    }
}
