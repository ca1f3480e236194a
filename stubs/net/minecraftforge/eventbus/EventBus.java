// Stand-in for Forge's event bus; an added listener takes every event.
package net.minecraftforge.eventbus;

import java.util.*;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private final Map<Consumer<Object>, Class<?>> handlers = new HashMap<>();

    @Override
    public <T> void addListener(Consumer<T> listener) {
        // Receives every posted event, while Forge's addListener passes only the listener's event
        // type.
        handlers.put((Consumer<Object>) listener, Object.class);
    }

    @Override
    public void register(Object target) {
        for (var method : ((Class<?>) target).getMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class)) continue;
            handlers.put(event -> {
                try {
                    method.invoke(null, event);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }, method.getParameterTypes()[0]);
        }
    }

    @Override
    public void post(Object event) {
        // Calls handlers in HashMap order, not in Forge's priority order.
        handlers.forEach((handler, type) -> {
            if (type.isInstance(event)) handler.accept(event);
        });
    }
}
