/*
 * A FrameLayout that draws a watermark template. setWaterMark fetches the template's background
 * bitmap in a lifecycle coroutine, sizes itself to it, then builds one child per editor item
 * through a creator picked by item type and places it from the item's position array. The items
 * and mItemViews stay index-aligned, and each update method walks both together, doing nothing
 * when their sizes differ, such as while a load is still running. A 5-second countdown timer
 * refreshes Date, Time and Week texts; it restarts after each load and stops on clear or detach.
 * Frozen items keep their stored text instead of live values.
 */
package com.hd.watermarkcamera.widget.watermark

import android.content.Context
import android.graphics.Typeface
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.hd.watermarkcamera.R
import com.hd.watermarkcamera.data.network.response.EditorItem
import com.hd.watermarkcamera.data.network.response.WaterMark
import com.ho.baselib.presentation.ext.ioExecute
import com.ho.profilelib.utils.BitmapUtil
import com.willy.ratingbar.ScaleRatingBar
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WatermarkView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attr, defStyle) {
    private var mWatermark: WaterMark? = null
    /**
     * The in-flight load; setWaterMark and clear cancel it so a stale load cannot add children.
     */
    private var mCurrentJob: Job? = null
    /**
     * Both stay 0 until the background bitmap is decoded and are reset to 0 by setWaterMark and
     * clear; onMeasure reads them.
     */
    private var mWidth: Int = 0
    private var mHeight: Int = 0
    /**
     * Default weather and location texts that non-frozen items get until the setters supply
     * others; mWeatherImg is the key passed to Weather.get and ImageCreator.
     */
    private var mWeatherInfo: String = "\u6674  29\u2103"
    private var mLocationInfo: String = "\u6211\u5728\u8fd9\u91cc"
    private var mWeatherImg = Weather.FINE.getWeather()
    /**
     * One day in milliseconds; at a 5_000 ms interval that is about 17,280 ticks, and onFinish
     * does nothing, so refreshing stops after a day unless startAutoRefreshDateAndTime runs again.
     */
    private val mTotalTime = 24 * 60 * 60 * 1000L
    private val mCountDownTimer by lazy {
        object : CountDownTimer(mTotalTime, 5_000) {
            override fun onTick(millisUntilFinished: Long) {
                updateTimes()
            }

            override fun onFinish() {

            }

        }
    }
    /**
     * Font name to font file path, filled by setFontFace and read by getTypeFace.
     */
    private val mTypeFaceMap: MutableMap<String, String> by lazy {
        mutableMapOf()
    }

    /**
     * Reset to false at the start of setWaterMark and set while it scans items; each says whether
     * the template has a TextView item of that kind, hasNotes covering WeatherDes and Mood.
     */
    var hasTime: Boolean = false
    var hasDate: Boolean = false
    var hasLocation: Boolean = false
    var hasNotes: Boolean = false
    /**
     * Views built for editor items in editor_items order; the background image and today icons are
     * not added here, so index i always matches item i.
     */
    private val mItemViews: MutableList<View> by lazy {
        ArrayList()
    }

    /**
     * Until both sizes are known (no bitmap yet, or after clear) the view reports the stored
     * sizes, normally 0x0, and takes no space; afterwards normal FrameLayout measuring applies,
     * driven by the background's mWidth x mHeight LayoutParams.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (mWidth != 0 && mHeight != 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            setMeasuredDimension(mWidth, mHeight)
        }
    }

    /**
     * A null weatherImg keeps the previous icon key; the text is applied now if items are loaded,
     * and otherwise used by the next setWaterMark.
     */
    fun setWeatherInfo(info: String, weatherImg: String?) {
        weatherImg?.let {
            mWeatherImg = it
        }
        mWeatherInfo = info
        updateWeatherInfo()
    }

    fun setLocationInfo(info: String) {
        mLocationInfo = info
        updateLocationInfo()
    }


    /**
     * Replaces the whole map, so names absent from fontMap stop resolving; text views whose font
     * name has no entry keep their current typeface.
     */
    fun setFontFace(fontMap: Map<String, String>) {
        mTypeFaceMap.clear()
        mTypeFaceMap.putAll(fontMap)
        updateFontFace()
    }

    private fun updateFontFace() {
        val watermark = mWatermark ?: return
        if (watermark.editor_items.isEmpty() || watermark.editor_items.size != mItemViews.size) {
            return
        }
        watermark.editor_items.forEachIndexed { index, item ->
            val view = mItemViews[index]
            if (view is TextView) {
                getTypeFace(item.fontType)?.let {
                    view.typeface = it
                }
            }
        }

    }

    /**
     * Same guards and index pairing as the update methods, running block with each child view as
     * receiver.
     */
    private fun iteration(block: View.(item: EditorItem) -> Unit) {
        val watermark = mWatermark ?: return
        if (watermark.editor_items.isEmpty() || watermark.editor_items.size != mItemViews.size) {
            return
        }
        watermark.editor_items.forEachIndexed { index, item ->
            val view = mItemViews[index]
            view.block(item)
        }
    }


    /**
     * Cancelling first restarts the one-day countdown from the beginning.
     */
    internal fun startAutoRefreshDateAndTime() {
        mCountDownTimer.cancel()
        mCountDownTimer.start()
    }

    /**
     * Non-frozen Date and Time items get freshly formatted text from their format, written back to
     * item.text; frozen or format-less items redisplay their stored text. Week items always show
     * the current weekday.
     */
    fun updateTimes() {
        val watermark = mWatermark ?: return
        if (watermark.editor_items.isEmpty() || watermark.editor_items.size != mItemViews.size) {
            return
        }
        watermark.editor_items.forEachIndexed { index, item ->
            val view = mItemViews[index]
            if (view is TextView) {
                when (item.textType) {
                    "Date", "Time" -> {
                        if (!item.isFrozen) {
                            item.format?.let {
                                item.text = DateUtil.getCurrentDateStr(it)
                            }
                        }
                        view.text = item.text
                    }

                    "Week" -> {
                        view.text = DateUtil.getDayOfWeekStr()
                    }
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mCountDownTimer.cancel()
    }

    /**
     * A Weather TextView gets mWeatherInfo unless frozen; a Weather ImageView gets the icon for
     * mWeatherImg, and an unknown key leaves its image unchanged.
     */
    private fun updateWeatherInfo() {
        val watermark = mWatermark ?: return
        if (watermark.editor_items.isEmpty() || watermark.editor_items.size != mItemViews.size) {
            return
        }
        watermark.editor_items.forEachIndexed { index, item ->
            val view = mItemViews[index]
            when {
                view is TextView && item.textType == "Weather" -> {
                    if (!item.isFrozen) {
                        item.text = mWeatherInfo
                    }
                    view.text = item.text
                }
                view is ImageView && item.textType == "Weather" -> {
                    Weather.get(mWeatherImg)?.let {
                        view.setImageResource(it.icon)
                    }
                }
            }
        }
    }

    fun updateLocationInfo() {
        val watermark = mWatermark ?: return
        if (watermark.editor_items.isEmpty() || watermark.editor_items.size != mItemViews.size) {
            return
        }
        watermark.editor_items.forEachIndexed { index, item ->
            val view = mItemViews[index]
            if (item.textType == "Location" && view is TextView) {
                if (!item.isFrozen) {
                    item.text = mLocationInfo
                }
                view.text = item.text
            }
        }
    }

    /**
     * Re-applies stored text for WeatherDes and Mood items and resets width to position[2], the
     * item box width, so text wraps inside the box.
     */
    fun updateNotes() {
        val watermark = mWatermark ?: return
        if (watermark.editor_items.isEmpty() || watermark.editor_items.size != mItemViews.size) {
            return
        }
        watermark.editor_items.forEachIndexed { index, item ->
            val view = mItemViews[index]
            if (view is TextView && (item.textType == "WeatherDes" || item.textType == "Mood")) {
                view.text = item.text
                val lp = view.layoutParams
                lp.width = item.position[2].toInt()
                view.layoutParams = lp
            }
        }
    }

    /**
     * Each ScaleRatingBar child is set to its item's initValue.
     */
    fun updateMood() {
        val watermark = mWatermark ?: return
        if (watermark.editor_items.isEmpty() || watermark.editor_items.size != mItemViews.size) {
            return
        }
        watermark.editor_items.forEachIndexed { index, item ->
            val view = mItemViews[index]
            when (view) {
                is ScaleRatingBar -> {
                    view.rating = item.initValue.toFloat()
                }
            }
        }
    }

    /**
     * -1 when nothing is loaded, including after clear.
     */
    fun getWatermarkId(): Int {
        return mWatermark?.id ?: -1
    }

    /**
     * State and children are reset synchronously, then loading runs in the lifecycle coroutine.
     * block runs after a successful or failed load, but not after cancellation, and never when
     * launch finds no lifecycle owner and returns null.
     */
    fun setWaterMark(waterMark: WaterMark, block: () -> Unit) {
        mCurrentJob?.cancel("")
        mWidth = 0
        mHeight = 0
        hasNotes = false
        hasDate = false
        hasTime = false
        hasLocation = false
        mItemViews.clear()
        mWatermark = waterMark
        removeAllViews()
        mCurrentJob = launch {
            runCatching {
                // delay is a suspension point, so a cancel from a newer setWaterMark or clear can
                // take effect here before any view is built.
                val bitmap = ioExecute {
                    val bitmap = BitmapUtil.getBitmap(context, waterMark.image)
                    delay(10)
                    bitmap
                }
                // The view takes the bitmap's size, so item positions are in bitmap pixels.
                mWidth = bitmap.width
                mHeight = bitmap.height
                // Added first, the background is drawn beneath every item view.
                AppCompatImageView(context).run {
                    setImageBitmap(bitmap)
                    layoutParams = LayoutParams(mWidth, mHeight)
                    addView(this)
                }
                DateUtil.fixDays(waterMark.editor_items)
                // Pixel sizes: rating bars are shifted starPadding left and up from their
                // position, and the today circle is a 23px square shifted 3 left and 2 up.
                val starW = 30
                val starH = 28
                val starPadding = 5
                val circleViewSize = 23
                val circleLeftOffset = 3
                val circleTopOffset = 2
                waterMark.editor_items.forEach { item ->
                    item.fixContent()
                    if (item.type == "TextView" && (item.textType == "WeatherDes" || item.textType == "Mood")) {
                        hasNotes = true
                    }
                    if (item.type == "TextView" && item.textType == "Time") {
                        hasTime = true
                    }
                    if (item.type == "TextView" && item.textType == "Date") {
                        hasDate = true
                    }
                    if (item.type == "TextView" && item.textType == "Location") {
                        hasLocation = true

                        // Frozen Location and Weather items keep the template's text.
                        if (!item.isFrozen) {
                            item.text = mLocationInfo
                        }
                    }
                    if (item.type == "TextView" && item.textType == "Weather" && !item.isFrozen) {
                        item.text = mWeatherInfo
                    }
                    // Position holds left, top, width and height, read as indices 0 to 3.
                    val position = item.position
                    val left = position[0].toInt()
                    val top = position[1].toInt()
                    val width = position[2].toInt()
                    val height = position[3].toInt()
                    // TextView items get their font size and a typeface (null if the font is not
                    // in the map), RatingBar items get the star sizes, and every other type
                    // becomes an image with the current weather key.
                    val creator: ViewCreator<*> = when (item.type) {
                        "TextView" -> {
                            TextCreator(item, item.fontSize.toFloat(), getTypeFace(item.fontType))
                        }
                        "RatingBar" -> {
                            RatingBarCreator(item, starW, starH, starPadding)
                        }
                        else -> {
                            ImageCreator(item, mWeatherImg)
                        }
                    }
                    val view = creator.create(context)
                    val lp = creator.generateLayoutParams()
                    // Image views are forced to the item box; other views keep the creator's size.
                    when (view) {
                        is ImageView -> {
                            lp.width = width
                            lp.height = height
                        }
                    }
                    // Texts over 15 characters get the box width so they wrap; a 20-character text
                    // with width 200 gets lp.width 200, while shorter texts keep the creator's
                    // width.
                    if (view is TextView && item.text != null) {
                        if (item.text!!.length > 15) {
                            lp.width = width
                        }
                    }

                    // A Day item whose text equals today's string gets a circle icon, added before
                    // the item view so the text draws on top.
                    if (item.textType == "Day" && item.text == DateUtil.getTodayStr()) {
                        val todayIcon = AppCompatImageView(context).apply {
                            setImageResource(R.mipmap.wmc_ic_today)
                        }
                        LayoutParams(circleViewSize, circleViewSize).run {
                            leftMargin = left - circleLeftOffset
                            topMargin = top - circleTopOffset
                            addView(todayIcon, this)
                        }
                    }

                    when (creator) {
                        is RatingBarCreator -> {
                            lp.leftMargin = left - starPadding
                            lp.topMargin = top - starPadding
                        }
                        is TextCreator -> {
                            view.measure(
                                LayoutParams.WRAP_CONTENT,
                                LayoutParams.WRAP_CONTENT
                            )
                            // Centres the text vertically on the box: measured 40 with box 30
                            // gives diff 5 and topMargin top - 5; measured 20 gives diff -5,
                            // pushing it down by 5.
                            val diff = (view.measuredHeight - height) / 2
                            lp.leftMargin = left
                            lp.topMargin = top - diff
                        }
                        else -> {
                            lp.leftMargin = left
                            lp.topMargin = top
                        }
                    }
                    // Added in item order so mItemViews stays aligned with editor_items.
                    addView(view, lp)
                    mItemViews.add(view)
                }
                // Lets onMeasure see the new mWidth and mHeight; the timer start then fills Date
                // and Time.
                requestLayout()
                startAutoRefreshDateAndTime()
            }.onFailure {
                // A load cancelled by a newer watermark or clear() ends here, without block().
                if (it is CancellationException) throw it
                // Other failures are printed and block still runs.
                it.printStackTrace()
            }
            block()
        }
    }

    /**
     * Creates a new Typeface from the file on every call; null for an unknown name.
     */
    internal fun getTypeFace(name: String): Typeface? {
        return mTypeFaceMap[name]?.let {
            Typeface.createFromFile(it)
        }
    }

    /**
     * Returns null when no lifecycle owner is found, for example before the view is attached; the
     * job is tied to that owner's lifecycle scope.
     */
    private inline fun launch(crossinline block: suspend () -> Unit): Job? {
        return findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            block()
        }
    }

    /**
     * Stops the load and the timer; the has* flags keep their last values.
     */
    fun clear() {
        mCurrentJob?.cancel("")
        mWidth = 0
        mHeight = 0
        mCountDownTimer.cancel()
        mWatermark = null
        mItemViews.clear()
        removeAllViews()
    }

    /**
     * The background counts as a child, so this is true once the bitmap is added, even before item
     * views exist.
     */
    fun hasChild(): Boolean = childCount > 0
}
