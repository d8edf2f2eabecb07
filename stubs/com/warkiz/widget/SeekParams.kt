// Stand-in for IndicatorSeekBar's SeekParams (com.warkiz.widget), which no registry here serves.
package com.warkiz.widget

/** What onSeeking reports: the bar, its progress as Int and Float, and whether a touch moved it. */
class SeekParams(val seekBar: IndicatorSeekBar, val progress: Int, val progressFloat: Float, val fromUser: Boolean)
