package com.sdk.poibase.model.startpoint;

import java.io.Serializable;

/** The bubble shown over a pickup point: an icon and a top and bottom line. */
public class StartBubbleInfo implements Serializable {
    public String bubbleIcon;
    public BubbleContent bubbleTop;
    public BubbleContent bubbleBottom;

    public static class BubbleContent implements Serializable {
        public String content;
        public String contentColor;
        public String backgroundColor;
    }
}
