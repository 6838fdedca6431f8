// Stand-in for App Inventor's EventDispatcher: which forms handle which component's events.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Keeps, for each weakly held form, the component names registered under each event name. Dispatch
 * copies both levels before iterating, so a handler may register or unregister while an event is
 * being offered.
 */
public final class EventDispatcher {
    /** For each form, the component names registered under each event name. */
    private static final Map<HandlesEventDispatching, Map<String, Set<String>>> registry = new WeakHashMap<>();

    private EventDispatcher() {}

    public static void registerEventForDelegation(HandlesEventDispatching dispatcher, String componentName,
            String eventName) {
        registry.computeIfAbsent(dispatcher, key -> new HashMap<>())
                .computeIfAbsent(eventName, key -> new LinkedHashSet<>()).add(componentName);
    }

    public static void unregisterEventForDelegation(HandlesEventDispatching dispatcher, String componentName,
            String eventName) {
        registry.getOrDefault(dispatcher, new HashMap<>()).getOrDefault(eventName, new LinkedHashSet<>())
                .remove(componentName);
    }

    /** Offers the event to each form under each name registered for it; true when a handler ran. */
    public static boolean dispatchEvent(Component component, String eventName, Object... args) {
        boolean handled = false;
        for (Map.Entry<HandlesEventDispatching, Map<String, Set<String>>> entry : new ArrayList<>(registry.entrySet())) {
            for (String componentName : new ArrayList<>(entry.getValue().getOrDefault(eventName, Set.of()))) {
                handled |= entry.getKey().dispatchEvent(component, componentName, eventName, args);
            }
        }
        return handled;
    }

    public static String makeFullEventName(String componentName, String eventName) {
        return componentName + "$" + eventName;
    }
}
