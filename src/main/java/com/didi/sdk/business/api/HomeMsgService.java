package com.didi.sdk.business.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The message cards on the home page (such as "location permission is off"): one card per key;
 * showing a key again replaces its card, hiding removes it. The home list listens and follows them.
 */
public final class HomeMsgService {

    /** One card: its texts and the page path its button opens. */
    public static final class MsgCard {
        public final String key;
        public final int type;
        public final int subType;
        public final String title;
        public final String content;
        public final String button;
        public final String buttonClickPath;
        public final boolean closable;

        MsgCard(String key, int type, int subType, String title, String content, String button,
                String buttonClickPath, boolean closable) {
            this.key = key;
            this.type = type;
            this.subType = subType;
            this.title = title;
            this.content = content;
            this.button = button;
            this.buttonClickPath = buttonClickPath;
            this.closable = closable;
        }
    }

    private static final HomeMsgService instance = new HomeMsgService();
    private final Map<String, MsgCard> cards = new LinkedHashMap<>();
    private final CopyOnWriteArrayList<Runnable> listeners = new CopyOnWriteArrayList<>();

    private HomeMsgService() {
    }

    public static HomeMsgService getInstance() { return instance; }

    public void addListener(Runnable listener) { listeners.addIfAbsent(listener); }

    public void removeListener(Runnable listener) { listeners.remove(listener); }

    private void notifyChanged() {
        for (Runnable listener : listeners) listener.run();
    }

    /** Shows the card under its key and reports the show event. */
    public synchronized void showMsgCard(String key, int type, int subType, String title, String content,
                                         String showEvent, String button, String buttonClickPath, boolean closable) {
        cards.put(key, new MsgCard(key, type, subType, title, content, button, buttonClickPath, closable));
        Tracker.getInstance().trackEvent(showEvent);
        notifyChanged();
    }

    /** Removes the card shown under the key with this type and sub type. */
    public synchronized void hideMsgCard(String key, int type, int subType, String msgId) {
        MsgCard card = cards.get(key);
        if (card != null && card.type == type && card.subType == subType) {
            cards.remove(key);
            notifyChanged();
        }
    }

    /** The cards showing now, oldest first. */
    public synchronized List<MsgCard> getCards() { return new ArrayList<>(cards.values()); }
}
