/*
 * Holds the state of a watermark camera screen and loads its remote data: fonts, location,
 * weather, watermark templates and filter lists, each published through its own LiveData for the
 * UI to observe. Each network job runs in viewModelScope and is wrapped by promise, so a thrown
 * error becomes a Promise value rather than crashing the coroutine. getBasicInfo starts the font,
 * location/weather and watermark loads at once. getConfigs merges the current location and the
 * editor texts into the cached per-watermark config list. saveResult renders the watermark layer
 * over the filtered photo and stores it as a new work.
 */
package com.hd.watermarkcamera

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.view.View
import androidx.core.view.drawToBitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.hd.watermarkcamera.data.WatermarkConfig
import com.hd.watermarkcamera.data.network.response.EditorItem
import com.hd.watermarkcamera.data.network.response.FilterBean
import com.hd.watermarkcamera.data.network.response.FilterCategory
import com.hd.watermarkcamera.data.network.response.WaterMark
import com.hd.watermarkcamera.data.network.response.WeatherBean
import com.hd.watermarkcamera.data.network.service.WatermarkService
import com.hd.watermarkcamera.data.repository.WatermarkRepositoryImpl
import com.ho.baselib.presentation.ext.Promise
import com.ho.baselib.presentation.ext.ioExecute
import com.ho.baselib.presentation.viewmodel.BaseViewModel
import com.ho.baselib.result.IResult
import com.ho.profilelib.data.global.IFunction
import com.ho.profilelib.data.room.Works
import com.ho.profilelib.data.room.WorksManager
import com.ho.profilelib.ext.asRetrofit
import com.ho.profilelib.utils.BitmapUtil
import com.ho.profilelib.utils.CommonUtil
import com.ho.profilelib.utils.PathUtil
import java.io.File
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import kotlinx.coroutines.launch

class WatermarkViewModel : BaseViewModel() {

    /**
     * Created on first use from a Retrofit service for WatermarkCamera.BASE_URL plus the shared
     * base services.
     */
    private val mWaterMarkRepository by lazy {
        WatermarkRepositoryImpl(
            WatermarkCamera.BASE_URL.asRetrofit().create(WatermarkService::class.java),
            CommonUtil.getBaseServices()
        )
    }

    val mLocationLiveData: MutableLiveData<String> by lazy {
        MutableLiveData()
    }

    val mWeatherLiveData: MutableLiveData<WeatherBean> by lazy {
        MutableLiveData()
    }

    val mFontFaceLiveData: MutableLiveData<Map<String, String>> by lazy {
        MutableLiveData()
    }

    val mResult: MutableLiveData<Works> by lazy {
        MutableLiveData()
    }

    val mSaveLoading: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }

    val mWatermarkLiveData: MutableLiveData<List<WaterMark>> by lazy {
        MutableLiveData()
    }

    val mFilterCategoriesLiveData: MutableLiveData<List<FilterCategory>> by lazy {
        MutableLiveData()
    }

    val mFiltersLiveData: MutableLiveData<List<FilterBean>> by lazy {
        MutableLiveData()
    }

    /**
     * Keyed by watermark id. The same list objects are returned on every later getConfigs call, so
     * their values are overwritten again each time.
     */
    private val mWatermarkConfigCache: MutableMap<Int, List<WatermarkConfig>> by lazy {
        mutableMapOf()
    }

    /**
     * Runs [block] and wraps its value, or the error it threw, in a [Promise].
     */
    private inline fun <T> promise(block: () -> T): Promise<T> = try {
        Promise(block(), null)
    } catch (e: Throwable) {
        e.printStackTrace()
        Promise(null, e)
    }

    /**
     * The trailing separator stops a sibling such as "/fonts2/a" from passing as inside "/fonts".
     * Canonical paths resolve ".." segments, so a font name like "../x" is rejected.
     */
    private fun isInsideDir(dir: File, file: File): Boolean {
        val base = dir.canonicalPath.trimEnd(File.separatorChar) + File.separator
        return file.canonicalPath.startsWith(base)
    }

    fun getConfigs(waterMark: WaterMark): List<WatermarkConfig> {
        var timeEditor: EditorItem? = null
        var dateEditor: EditorItem? = null
        var locationEditor: EditorItem? = null
        // If several editor items share a textType, the last one found wins.
        waterMark.editor_items.forEach {
            if (it.type == "TextView") {
                when (it.textType) {
                    "Location" -> locationEditor = it
                    "Date" -> dateEditor = it
                    "Time" -> timeEditor = it
                }
            }
        }
        // Example: the first call for id 7 builds the configs from editor_items and caches them.
        // Later calls reuse that list and only refresh the location, date and time entries.
        return (mWatermarkConfigCache.get(waterMark.id) ?: WatermarkConfig.fromEditorItem(
            waterMark.editor_items
        ).apply {
            mWatermarkConfigCache[waterMark.id] = this
        }).onEach { config ->
            when (config.name) {
                "位置" -> locationEditor?.let {
                    if (!it.isFrozen) {
                        config.value = mLocationLiveData.value ?: config.value
                    }
                } ?: kotlin.run {
                    config.value = mLocationLiveData.value ?: "我在这里"
                }
                "日期" -> dateEditor?.let {
                    if (!it.isFrozen) {
                        config.value = it.text ?: config.value
                    }
                }
                "时间" -> timeEditor?.let {
                    if (!it.isFrozen) {
                        config.value = it.text ?: config.value
                    }
                }
            }
        }
    }

    /**
     * Starts three independent jobs, so fonts, location/weather and watermarks may arrive in any
     * order.
     */
    fun getBasicInfo() {
        viewModelScope.launch {
            val rootDir = PathUtil.getWatermarkFontDir().absolutePath
            promise {
                when (val result = mWaterMarkRepository.getFonts()) {
                    is IResult.Success -> result.value.forEach {
                        // Each font is stored under rootDir using its server name.
                        val file = File("${rootDir}/${it.name}")
                        if (!isInsideDir(File(rootDir), file)) {
                            return@forEach
                        }
                        // A non-empty local copy counts as already downloaded. A zero-length file
                        // is fetched again.
                        if (file.exists() && file.length() > 0) {
                            return@forEach
                        }
                        // A failed download throws, which ends the loop, so later fonts are not
                        // fetched in this run. The catch in promise still lets the font map below
                        // be posted.
                        when (val downloadResult = mWaterMarkRepository.download(it.file)) {
                            is IResult.Success -> downloadResult.value?.let { path ->
                                File(path).copyTo(file, true)
                            }
                            else -> throw Throwable("")
                        }
                    }
                    is IResult.Failure -> {
                    }
                }
            }
            // Only non-empty files are published, as a map from file name to absolute path. A
            // missing directory, where listFiles returns null, gives an empty map.
            mFontFaceLiveData.postValue(File(rootDir).listFiles { f -> f.length() > 0 }
                ?.associate { it.name to it.absolutePath } ?: emptyMap())
        }
        viewModelScope.launch {
            promise {
                when (val result = mWaterMarkRepository.getLocation()) {
                    is IResult.Success -> {
                        mLocationLiveData.postValue(result.value.asString())
                        // Weather is requested only when the location result carries an ip.
                        result.value.ip?.let {
                            when (val weatherResult = mWaterMarkRepository.getWeather(it)) {
                                is IResult.Success -> {
                                    mWeatherLiveData.postValue(weatherResult.value)
                                }
                                is IResult.Failure -> {
                                }
                            }
                        }
                    }
                    is IResult.Failure -> {
                    }
                }
            }
        }
        getWatermark(false)
    }

    /**
     * Errors are shown to the user only when showToast is true. Loading is cleared on both
     * outcomes.
     */
    fun getWatermark(showToast: Boolean) {
        viewModelScope.launch {
            promise {
                setLoading(true)
                when (val result = mWaterMarkRepository.getWatermarks(5, 1)) {
                    is IResult.Success -> result.value
                    is IResult.Failure -> throw result.throwable
                }
            }.then {
                setLoading(false)
                mWatermarkLiveData.postValue(it)
            }.catch {
                setLoading(false)
                if (showToast) {
                    handleError("获取水印失败", it)
                }
            }
        }
    }

    /**
     * 保存处理结果
     * @param saveDir 保存目录
     * @param watermarkView 包含所有公共和非公共水印的布局
     * @param picture 底图
     * @param degree 图片角度
     */
    fun saveResult(
        saveDir: File,
        filter: GPUImageFilter?,
        watermarkView: View,
        picture: String,
        degree: Float
    ) {
        // mSaveLoading is reset both after the block finishes and in catch, so the spinner clears
        // on success, early return and error.
        viewModelScope.launch {
            mSaveLoading.postValue(true)
            promise {
                ioExecute {
                    // The view is captured as it is currently drawn, so all visible watermarks are
                    // included in the output.
                    val bm = watermarkView.drawToBitmap(Bitmap.Config.ARGB_8888)
                    var picBm = BitmapUtil.getBitmap(watermarkView.context, picture)
                    // A zero-sized layer or picture stops the save without producing a file or a
                    // result.
                    if (bm.width == 0 || bm.height == 0 || picBm.width == 0 || picBm.height == 0) {
                        return@ioExecute
                    }
                    filter?.let {
                        GPUImage(watermarkView.context).let { gpuImage ->
                            gpuImage.setFilter(it)
                            picBm = gpuImage.getBitmapWithFilterApplied(picBm)
                        }
                    }
                    // Scale the watermark layer to the picture's width and draw it on top
                    val scale = picBm.width.toFloat() / bm.width
                    val matrix = Matrix().apply { postScale(scale, scale) }
                    Canvas(picBm).drawBitmap(bm, matrix, Paint().apply { isAntiAlias = true })
                    // Rotating by 360 - degree means a degree of 90 turns the image by 270. A null
                    // from rotate throws here and ends in catch.
                    BitmapUtil.rotate(picBm, 360 - degree)!!.let {
                        it to PathUtil.randomJpgFile(saveDir)
                    }.let {
                        BitmapUtil.save(it.first, it.second)
                        CommonUtil.saveMedia2Album("jpg", it.second)
                    }.let {
                        if (it.isNotEmpty()) {
                            // Only the first saved media entry is recorded as a work and posted to
                            // mResult.
                            mResult.postValue(WorksManager.add(IFunction.WATERMARK_CAMERA.title, it.first()))
                        }
                    }
                }
                mSaveLoading.postValue(false)
            }.catch {
                mSaveLoading.postValue(false)
            }
        }
    }

    /**
     * Skips the request when categories are already loaded. A null or empty list triggers a new
     * fetch.
     */
    fun getFilterCategories() {
        mFilterCategoriesLiveData.value?.let {
            if (it.isNotEmpty()) {
                return@getFilterCategories
            }
        }
        viewModelScope.launch {
            promise {
                when (val result = mWaterMarkRepository.getFilterCategories()) {
                    is IResult.Success -> result.value
                    is IResult.Failure -> throw result.throwable
                }
            }.then {
                mFilterCategoriesLiveData.postValue(it)
            }.catch {
                handleError("获取滤镜分类失败", it)
            }
        }
    }

    /**
     * Returns early whenever any filters are already loaded, and it does not check which
     * categoryId they came from.
     */
    fun getFiltersByCategory(categoryId: Int) {
        mFiltersLiveData.value?.let {
            if (it.isNotEmpty()) {
                return@getFiltersByCategory
            }
        }
        viewModelScope.launch {
            promise {
                when (val result = mWaterMarkRepository.getFiltersByCategory(categoryId)) {
                    is IResult.Success -> result.value
                    is IResult.Failure -> throw result.throwable
                }
            }.then {
                mFiltersLiveData.postValue(it)
            }.catch {
                handleError("获取滤镜分类失败", it)
            }
        }
    }

}
