// Stands in for Forge in this project: calls each registered @SubscribeEvent method that takes the event's type.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private final Map<Object, List<Method>> listeners = new LinkedHashMap<>();

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        List<Method> methods = new ArrayList<>();
        for (Method method : (isClass ? (Class<?>) target : target.getClass()).getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass) {
                methods.add(method);
            }
        }
        listeners.putIfAbsent(target, methods);
    }

    @Override
    public void post(Event event) {
        // Unlike Forge, listeners run in registration order, with no priority ordering and no
        // cancellation.
        for (Map.Entry<Object, List<Method>> entry : listeners.entrySet()) {
            for (Method method : entry.getValue()) {
                if (!method.getParameterTypes()[0].isInstance(event)) continue;
                try {
                    method.invoke(entry.getKey() instanceof Class<?> ? null : entry.getKey(), event);
                } catch (InvocationTargetException e) {
                    // Forge rethrows the listener's own exception; this stub wraps its cause in
                    // IllegalStateException.
                    throw new IllegalStateException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
