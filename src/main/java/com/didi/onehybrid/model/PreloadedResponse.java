package com.didi.onehybrid.model;

/** A page response loaded ahead of its page. */
public class PreloadedResponse {
}
