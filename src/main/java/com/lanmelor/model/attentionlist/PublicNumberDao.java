package com.lanmelor.model.attentionlist;

import java.util.HashMap;
import java.util.Map;

/**
 * The accounts the user follows as last seen, by account id: the follow calls keep it current, so a screen can tell
 * on return whether a follow changed elsewhere.
 */
public class PublicNumberDao {
    private static final PublicNumberDao INSTANCE = new PublicNumberDao();
    private final Map<String, PublicNumber> numbers = new HashMap<>();

    public static PublicNumberDao getInstance() {
        return INSTANCE;
    }

    public synchronized Map<String, PublicNumber> queryAll() {
        return new HashMap<>(numbers);
    }

    public synchronized void save(String userId, boolean attention) {
        if (userId == null) return;
        if (attention) {
            PublicNumber n = new PublicNumber();
            n.setUserId(userId);
            n.setAttention(true);
            numbers.put(userId, n);
        } else {
            numbers.remove(userId);
        }
    }
}
