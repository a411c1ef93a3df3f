// Stand-in for Forge's MinecraftForge and its event bus, which calls @SubscribeEvent methods.
package net.minecraftforge.common;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus();

    public static class EventBus {
        private final List<Object> targets = new ArrayList<>();

        public void register(Object target) {
            targets.add(target);
        }

        /**
         * Forge's post honours priorities and returns whether the event was cancelled; this one
         * does neither.
         */
        public void post(Object event) throws ReflectiveOperationException {
            for (Object target : targets) {
                for (Method method : target.getClass().getMethods()) {
                    if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes()[0].isInstance(event)) {
                        method.invoke(target, event);
                    }
                }
            }
        }
    }
}
