// Stand-in for AndroidEventBus (org.simple.eventbus): the members this app calls.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * register() finds the @Subscriber methods of an object (and its superclasses); post() calls
 * each one whose parameter type accepts the event, on the main thread.
 */
public final class EventBus {
    private static final EventBus DEFAULT = new EventBus();

    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();
    private Handler mainHandler;

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        if (subscriber == null || isRegistered(subscriber)) {
            return;
        }
        for (Class<?> c = subscriber.getClass(); c != null && !isFrameworkClass(c); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Subscriber annotation = method.getAnnotation(Subscriber.class);
                if (annotation != null && method.getParameterTypes().length == 1) {
                    method.setAccessible(true);
                    subscriptions.add(new Subscription(subscriber, method));
                }
            }
        }
    }

    public void unregister(Object subscriber) {
        for (Subscription s : subscriptions) {
            if (s.target == subscriber) {
                subscriptions.remove(s);
            }
        }
    }

    public void post(Object event) {
        if (event == null) {
            return;
        }
        for (final Subscription s : subscriptions) {
            if (!s.method.getParameterTypes()[0].isInstance(event)) {
                continue;
            }
            // The annotation's mode() is never read here, so every subscriber runs on the main
            // thread; the library does that only for ThreadMode.MAIN.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                s.invoke(event);
            } else {
                mainHandler().post(() -> {
                    if (subscriptions.contains(s)) {
                        s.invoke(event);
                    }
                });
            }
        }
    }

    private boolean isRegistered(Object subscriber) {
        for (Subscription s : subscriptions) {
            if (s.target == subscriber) {
                return true;
            }
        }
        return false;
    }

    private synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    private static boolean isFrameworkClass(Class<?> c) {
        String name = c.getName();
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                || name.startsWith("androidx.");
    }

    private static final class Subscription {
        final Object target;
        final Method method;

        Subscription(Object target, Method method) {
            this.target = target;
            this.method = method;
        }

        /** As the library does, a subscriber's exception is logged and delivery goes on. */
        void invoke(Object event) {
            try {
                method.invoke(target, event);
            } catch (IllegalAccessException | InvocationTargetException e) {
                Log.e("EventBus", "subscriber " + method + " failed on " + event, e.getCause() != null ? e.getCause() : e);
            }
        }
    }
}
