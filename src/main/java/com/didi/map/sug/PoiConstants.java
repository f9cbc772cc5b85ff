/*
 * Shared constants for the POI screens and requests: request and result codes, the key for passing
 * a POI, and limits on results and pages.
 */
package com.didi.map.sug;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface PoiConstants {
     int REVERSE_GEO_REQUEST_CODE = 257;
     int RECOMMEND_REQUEST_CODE = 258;
     int POI_DETAIL_REQUEST_CODE = 260;
     String PARAMS_POI_KEY = "params_poi";
     /**
      * Has the same value as RECOMMEND_REQUEST_CODE (258), so a check on this number alone cannot
      * tell the two apart.
      */
     int RESULT_CODE_OK = 258;
     int RESULT_CODE_FAIL = 259;

     int MAX_RESULT_COUNT = 6;
     int DEFAULT_PAGE_COUNT = 2;
     /**
      * Has the same value as POI_DETAIL_REQUEST_CODE (260), so a result handler cannot separate a
      * text search from a POI detail request by this code alone.
      */
     int TEXT_SEARCH_REQUEST_CODE = POI_DETAIL_REQUEST_CODE;

     /**
      * Source retention means the compiler drops this annotation, so it is not visible at runtime.
      */
     @Retention(RetentionPolicy.SOURCE)
     @interface SourceOnly {}
}
