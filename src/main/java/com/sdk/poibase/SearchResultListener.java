package com.sdk.poibase;

import com.sdk.poibase.model.search.SearchResult;

/**
 * 搜索结果监听器接口
 */
public interface SearchResultListener {
    /**
     * 搜索结果回调接口
     *
     * @param poiResult 搜索结果
     */
    void onSearchResult(SearchResult poiResult);
}
