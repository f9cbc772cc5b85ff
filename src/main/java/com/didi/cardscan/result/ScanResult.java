package com.didi.cardscan.result;

import android.graphics.Bitmap;

/**
 * Defines the result of a card scan.
 **/
public class ScanResult {
    /**
     * Recognised text from the scan, held alongside the captured image.
     */
    public String text;
    public Bitmap bitmap;
}
