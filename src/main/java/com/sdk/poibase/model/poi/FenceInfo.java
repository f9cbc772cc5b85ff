package com.sdk.poibase.model.poi;

import java.io.Serializable;

/** The recommended fence around a POI. */
public class FenceInfo implements Serializable {
}
