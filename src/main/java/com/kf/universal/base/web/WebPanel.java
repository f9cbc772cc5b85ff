package com.kf.universal.base.web;

/** A pay SDK page that shows a web page ({@link WebActivity}). */
public interface WebPanel {
}
