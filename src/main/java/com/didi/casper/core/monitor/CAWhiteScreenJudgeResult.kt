package com.didi.casper.core.monitor

/** A white-screen check's result; a negative code means the view was not judged. */
enum class CAWhiteScreenJudgeResult(val code: Int) {
    CAWhiteScreenJudgeResultSkip(-1),
    CAWhiteScreenJudgeResultSuccess(0),
    CAWhiteScreenJudgeResultViewAvailablity(1),
    CAWhiteScreenJudgeResultSubview(2),
    CAWhiteScreenJudgeResultScreenshot(3);

    val judgeResult: Int get() = code
}

typealias CAWhiteScreenJudgeTool = WhiteScreenJudgeTool
