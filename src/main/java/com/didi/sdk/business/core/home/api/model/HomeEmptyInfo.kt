package com.didi.sdk.business.core.home.api.model

/** What the home page shows when it has no content: the tip's text. */
class HomeEmptyInfo(var tipContent: TipContent? = null) {
    class TipContent(var text: String? = null)
}
