/*
 * Lazily creates one shared Guava EventBus on the first call and returns that same instance on
 * every later call.
 */
package com.zaltabex.lib_base.utils;

import com.google.common.eventbus.EventBus;

public class EventBusUtils {
    private static EventBus eventBus;

    public static EventBus getInstence(){
        if (eventBus == null) {
            eventBus = new EventBus();
        }
        return eventBus;
    }
}
