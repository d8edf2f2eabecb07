/*
 * Acts as the entry screen. It first closes itself when a launcher relaunch lands on a task that
 * already exists. Otherwise it applies the app theme and checks the agreement flag kept in Sp. If
 * the flag is set, it goes straight to the delayed hand-off to MainActivity. If not, it shows
 * PrivacyDialog, and only the dialog's confirm callback sets the flag and starts that same
 * hand-off.
 */
package com.telvora.eggplant.presentation.activity

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ho.baselib.presentation.activity.BaseActivity
import com.ho.profilelib.data.global.Sp
import com.ho.profilelib.presentation.dialog.PrivacyDialog
import com.telvora.eggplant.R
import com.telvora.eggplant.databinding.ActivitySplashBinding

class SplashActivity : BaseActivity(R.layout.activity_splash) {

    private val binding: ActivitySplashBinding by viewBinding()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Launched again from the launcher while a task already exists: keep the existing task
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action == Intent.ACTION_MAIN) {
            finish()
            return
        }

        // This runs only after the early-exit check, so an instance that is about to finish never
        // applies the theme.
        setTheme(R.style.Theme_AppTheme)

        if (Sp.isAgreed) {
            toHome()
        } else {
            PrivacyDialog().apply {
                // The flag is stored before navigating, so the next launch skips the dialog.
                onConfirm = {
                    Sp.isAgreed = true
                    toHome()
                }
            }.show(supportFragmentManager, null)
        }
    }

    private fun toHome() {
        // The hand-off is posted on the root view with a 1000 ms delay. It then starts
        // MainActivity and finishes, so back from the main screen does not return here.
        binding.root.postDelayed({
            // Closed within the second (back pressed, or rebuilt), this screen moves on no more.
            if (isFinishing || isDestroyed) return@postDelayed
            startActivity(Intent(this, MainActivity::class.java).apply {
                putExtras(bundleOf())
            })
            finish()
        }, 1000)
    }
}
