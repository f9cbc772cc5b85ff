/*
 * Decides whether a view group shows a blank screen by running checks in a fixed order, each gated
 * by flags read through CALogger from the casper_whitescreen_config config. judgeWhiteScreen
 * returns Skip when the tool flag is off or the view cannot be judged. Otherwise it tries zero
 * size, then empty nested children, then a sampled screenshot, and returns the first check that
 * reports blank, else Success. The screenshot check turns on the view's drawing cache and turns it
 * off again after sampling or after a failure.
 */
package com.didi.casper.core.monitor

import android.graphics.Bitmap
import android.view.ViewGroup
import com.didi.casper.core.base.protocol.CAProtocolManager
import com.didi.casper.core.base.protocol.CALogger
import com.didi.casper.core.base.util.CACasperUtil

object WhiteScreenJudgeTool {

    private const val CASPER_WHITESCREEN_CONFIG = "casper_whitescreen_config"

    /**
     * The order matters: the first check that returns true decides the result, and the later
     * checks are not run.
     */
    fun judgeWhiteScreen(view: ViewGroup?): CAWhiteScreenJudgeResult {
        if (!isJudgeToolEnable()) return CAWhiteScreenJudgeResult.CAWhiteScreenJudgeResultSkip
        if (!isViewCanBeJudged(view)) return CAWhiteScreenJudgeResult.CAWhiteScreenJudgeResultSkip
        if (judgeWhiteScreenByViewAvailablity(view)) return CAWhiteScreenJudgeResult.CAWhiteScreenJudgeResultViewAvailablity
        if (judgeWhiteScreenBySubview(view)) return CAWhiteScreenJudgeResult.CAWhiteScreenJudgeResultSubview
        if (judgeWhiteScreenByScreenshot(view)) return CAWhiteScreenJudgeResult.CAWhiteScreenJudgeResultScreenshot
        return CAWhiteScreenJudgeResult.CAWhiteScreenJudgeResultSuccess
    }

    /**
     * Requires a non-null view that has a parent and a registered white-screen protocol that
     * reports itself enabled; with no protocol registered this returns false, so the result is
     * Skip.
     */
    private fun isViewCanBeJudged(view: ViewGroup?): Boolean {
        if (view == null) return false
        if (view.parent == null) return false
        val whiteScreenProtocol = CAProtocolManager.getWhiteScreenProtocol()
        return whiteScreenProtocol?.let {
            return it.isEnabled()
        } ?: false
    }

    /**
     * Returns true (blank) only when the flag is on, the rate lies strictly between 0 and 1, a
     * drawing-cache bitmap is obtained, and no more than about 100 × (1 − rate) of the sampled
     * pixels are non-white. With the default rate of 0.95, the sixth non-white sample ends the
     * check with false.
     */
    private fun judgeWhiteScreenByScreenshot(view: ViewGroup?): Boolean {
        if (view == null) return true
        val screenshotCheckEnabled =
            CALogger.getBoolean(CASPER_WHITESCREEN_CONFIG, "screenshot_check_enabled", false)
        val screenshotRate =
            CALogger.getFloat(CASPER_WHITESCREEN_CONFIG, "screenshot_rate", 0.95f)
        // A rate of 0, 1 or anything outside that range turns the screenshot check off, so it
        // falls through to false.
        val needCheck =
            screenshotCheckEnabled && !(screenshotRate <= 0 || screenshotRate >= 1)
        if (needCheck) {
            try {
                var shouldPrintLog = false
                // Per-pixel logging happens only when the context reports debug mode.
                view.context?.let {
                    shouldPrintLog = CACasperUtil.isDebugMode(it)
                }

                view.isDrawingCacheEnabled = true
                view.buildDrawingCache()
                val bitmap: Bitmap? = view.drawingCache
                // Samples the centre of each cell of a 10x10 grid and counts non-white pixels
                bitmap?.let {
                    val startIndex = 0
                    val loopCount = 10
                    val maxCount = (loopCount * loopCount).toFloat()
                    val limitCount = maxCount * screenshotRate
                    // Integer division: for width 1080, itemWidth is 108 and the sampled x values
                    // are 54, 162, …, 1026. For a width under 10, every sample lands on x = 0.
                    val itemWidth = (view.width / loopCount)
                    val itemHeight = (view.height / loopCount)
                    var noWhiteCount = 0
                    for (i in startIndex until loopCount) {
                        for (j in startIndex until loopCount) {
                            val x = itemWidth * i + itemWidth / 2
                            val y = itemHeight * j + itemHeight / 2
                            val color = bitmap.getPixel(x, y)
                            // Multiplication binds tighter than the infix ushr and and, so this
                            // reads as (color ushr 24) and 0xFF, the same form as the
                            // parenthesised lines below.
                            val colorA = color ushr 8 * 3 and 0xFF
                            val colorR = (color ushr 8 * 2) and 0xFF
                            val colorG = (color ushr 8 * 1) and 0xFF
                            val colorB = (color ushr 8 * 0) and 0xFF
                            // Used only in log text; the components are not zero-padded, so a
                            // component of 0x05 prints as "5".
                            val dotColor =
                                "#${colorA.toUByte().toString(16)}${colorR.toUByte()
                                    .toString(16)}${colorG.toUByte()
                                    .toString(16)}${colorB.toUByte().toString(16)}"
                            if (shouldPrintLog) {
                                CALogger.log("CAWhiteScreenJudgeTool judgeByScreenshotInView dotColor: $dotColor dotColorA-R-G-B: $colorA-$colorR-$colorG-$colorB noWhiteCount: $noWhiteCount")
                            }
                            // A pixel counts as non-white when any of R, G or B is below 250 and
                            // its alpha is at least 10; nearly transparent pixels count as white
                            // whatever their colour.
                            if ((colorR < 250 || colorG < 250 || colorB < 250) && colorA >= 10) {
                                noWhiteCount++
                                if (shouldPrintLog) {
                                    CALogger.log("CAWhiteScreenJudgeTool judgeByScreenshotInView noWhiteCount: $noWhiteCount dotColor: $dotColor ")
                                }
                            }
                            // Ends early as soon as the non-white count passes the allowed
                            // threshold, so a busy screen rarely needs all 100 samples.
                            if (noWhiteCount > (maxCount - limitCount)) {
                                view.isDrawingCacheEnabled = false
                                return false
                            }
                        }
                    }
                    // All 100 samples stayed within the threshold, so the view is judged blank.
                    view.isDrawingCacheEnabled = false
                    return true
                }
            } catch (e: Throwable) {
                CALogger.log("CAWhiteScreenJudgeTool judgeByScreenshotInView getDrawableCache failure: $e")
            }
            // Runs only when the bitmap was null or an exception was caught; the returns from
            // inside the sampling disable the drawing cache themselves.
            try {
                view.isDrawingCacheEnabled = false
            } catch (e: Throwable) {
                CALogger.log("CAWhiteScreenJudgeTool judgeByScreenshotInView isDrawingCacheEnabled failure: $e")
            }
        }
        return false
    }

    /**
     * Public, and independent of the tool's enabled flag. It returns false when its own flag is
     * off. It returns true when the view has no children, when the first child is a ViewGroup with
     * no children, or when that child's first child is a ViewGroup with no children. A first child
     * that is not a ViewGroup gives false.
     */
    fun judgeWhiteScreenBySubview(view: ViewGroup?): Boolean {
        val subviewCheckEnabled =
            CALogger.getBoolean(CASPER_WHITESCREEN_CONFIG, "subview_check_enabled", false)
        if (!subviewCheckEnabled) return false
        if (view == null) return true
        val childCount = view.childCount
        if (childCount == 0) return true
        val firstChild: ViewGroup? = (view.getChildAt(0) as? ViewGroup)
        if (firstChild != null && firstChild.childCount == 0) return true
        if (firstChild != null && firstChild.getChildAt(0) != null && firstChild.getChildAt(0) is ViewGroup
            && (firstChild.getChildAt(0) as ViewGroup?)?.childCount == 0
        ) {
            return true
        }
        return false
    }

    private fun judgeWhiteScreenByViewAvailablity(view: ViewGroup?): Boolean {
        if (view == null) return true
        // True only when both width and height are zero; a view with just one zero dimension is
        // not flagged.
        return !(view.height != 0 || view.width != 0)
    }

    private fun isJudgeToolEnable(): Boolean {
        // Defaults to false, so the whole tool stays off unless the config turns it on.
        return CALogger.getBoolean(CASPER_WHITESCREEN_CONFIG, "enabled", false)
    }
}
