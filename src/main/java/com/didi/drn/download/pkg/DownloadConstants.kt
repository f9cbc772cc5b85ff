/*
 * Holds the shared log tag string for this download package.
 */
package com.didi.drn.download.pkg

const val TAG: String = "DRN-Bundle-Download"
