// Stand-in for IndicatorSeekBar's OnSeekChangeListener (com.warkiz.widget), which no registry here serves.
package com.warkiz.widget

interface OnSeekChangeListener {
    /** The progress changed, by a touch or by setting progress. */
    fun onSeeking(seekParams: SeekParams)
    fun onStartTrackingTouch(seekBar: IndicatorSeekBar)
    fun onStopTrackingTouch(seekBar: IndicatorSeekBar)
}
