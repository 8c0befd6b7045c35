// Stands in for the host platform's class of this name.
package com.pb.spectrum.profiling.common.locale;

import stubhost.HostStore;

/**
 * Turns message keys into text, from the messages of the store.
 */
public class LocalizationManager {
    private final HostStore store;

    public LocalizationManager(HostStore store) {
        this.store = store;
    }

    /**
     * Returns the text of this key, or the key itself when there is none.
     */
    public String getLocalizedValue(String key) {
        return store.getMessages().getOrDefault(key, key);
    }
}
