/*
 * A process-wide singleton, created lazily through the holder class, that stores the bubble
 * TextContent list and phrase lists keyed by product. Callers fill it with setBubbleContents and
 * putPhrases and read back random picks. Reads return null or EMPTY_TEXT when nothing suitable is
 * stored.
 */
package com.didi.map.sdk.assistant;

import android.os.SystemClock;

import com.didi.map.sdk.assistant.net.bubble.TextContent;
import com.didi.sdk.util.collection.CollectionUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class BubbleTextManager {
    public static final String EMPTY_TEXT = "";
    private List<TextContent> bubbleContents;
    private Map<String, List<String>> phraseMap = new HashMap<>();

    private BubbleTextManager() {
    }

    public static BubbleTextManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Keeps the caller's list reference as given. Passing null or an empty list makes pickBubble
     * return null.
     */
    public void setBubbleContents(List<TextContent> contents) {
        this.bubbleContents = contents;
    }

    /**
     * A fresh Random picks a uniform index from 0 to size-1. For example, with three contents it
     * returns element 0, 1 or 2.
     */
    public TextContent pickBubble() {
        if (!CollectionUtil.isEmpty(bubbleContents)) {
            return bubbleContents.get(new Random().nextInt(bubbleContents.size()));
        }
        return null;
    }

    /**
     * A null or empty list is ignored, so an earlier entry for the product stays in place. A
     * non-empty list replaces it.
     */
    public void putPhrases(String product, List<String> picks) {
        if (!CollectionUtil.isEmpty(picks)) {
            phraseMap.put(product, picks);
        }
    }

    public String getPhrase(String product) {
        String text = EMPTY_TEXT;
        // Falls back to EMPTY_TEXT when the map is empty, the product is absent, or its list is
        // empty.
        if (!CollectionUtil.isMapEmpty(phraseMap)) {
            List<String> phrases = phraseMap.get(product);
            if (!CollectionUtil.isEmpty(phrases)) {
                text = phrases.get(new Random().nextInt(phrases.size()));
            }
        }
        return text;
    }

    public String getDefaultTitle() {
        // Chooses between two fixed titles by the parity of uptime milliseconds. For example, 1001
        // gives the first title and 1000 gives the second.
        if (SystemClock.uptimeMillis() % 2 == 1) {
            return "搜索天安门";
        }
        return "导航到天安门";
    }

    /**
     * Returns true only when the product maps to a non-empty list, which matches the cases where
     * getPhrase returns a phrase and not EMPTY_TEXT.
     */
    public boolean hasPhrases(String product) {
        boolean result = false;
        if (!CollectionUtil.isMapEmpty(phraseMap)) {
            List<String> phrases = phraseMap.get(product);
            result = !CollectionUtil.isEmpty(phrases);
        }
        return result;
    }

    private static class SingletonHolder {
        final static BubbleTextManager INSTANCE = new BubbleTextManager();
    }
}
