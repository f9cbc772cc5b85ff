package com.didi.map.sdk.assistant.business;

/** The voice assistant's runtime values: the product it serves and the text last spoken; nothing sets them in this app. */
public final class AssistantConfig {
    private static final AssistantConfig INSTANCE = new AssistantConfig();
    private int productType;
    private String text = "";

    private AssistantConfig() {
    }

    public static AssistantConfig get() {
        return INSTANCE;
    }

    public int getProductType() {
        return productType;
    }

    public String getText() {
        return text;
    }
}
