package com.sdk.poibase.model.search;

import java.io.Serializable;

/** The answer of one POI search. */
public class SearchResult implements Serializable {
}
