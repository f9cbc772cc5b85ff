/*
 * Plain data holder with public name, type and description strings, each null until set.
 */
package com.didi.map.sdk.assistant;

/**
 * 自定义 item
 */
public class AssistantItem {

    public String name;
    public String type;
    public String description;
}
