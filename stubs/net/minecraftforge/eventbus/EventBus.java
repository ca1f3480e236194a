// Stand-in for Forge's event bus.
package net.minecraftforge.eventbus;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private final Map<Consumer<Object>, Class<?>> handlers = new HashMap<>();

    @Override
    public <T> void addListener(Consumer<T> listener) {
        handlers.put((Consumer<Object>) listener, TypeResolver.resolveRawArgument(Consumer.class, listener.getClass()));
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
        handlers.forEach((handler, type) -> {
            if (type.isInstance(event)) handler.accept(event);
        });
    }
}
