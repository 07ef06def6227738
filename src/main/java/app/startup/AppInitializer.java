/*
 * Creates startup components on demand, running each component's declared dependencies first,
 * depth first, and caching every created value in results so a later request returns it without
 * building again. initialize is the single entry point. It holds the static lock for the whole
 * walk, tracks the classes being built in the caller-supplied stack to detect cycles, and wraps
 * any failure in a StartupException.
 */
package app.startup;

import android.content.Context;
import android.os.Trace;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppInitializer {
    /**
     * Static, so all AppInitializer objects share it. Java monitors are reentrant, so the
     * recursive initialize calls on the same thread do not block themselves.
     */
    public static final Object lock = new Object();
    public static volatile AppInitializer instance;

    // Map of initializers that have already been initialized.
    public final Map<Class<?>, Object> results;
    public final Set<Class<? extends Initializer<?>>> initializers;

    public final Context appContext;

    public AppInitializer(Context context) {
        appContext = context.getApplicationContext();
        initializers = new HashSet<>();
        results = new HashMap<>();
    }

    /**
     * Example with A depending on B and B on A: initialize(A) adds A to stack, and initialize(B)
     * adds B. The inner initialize(A) then finds A in stack and throws IllegalStateException,
     * which B's catch block and then A's each wrap in a StartupException.
     */
    public <T> T initialize(Class<? extends Initializer<?>> component,
                     Set<Class<?>> stack) {
        synchronized (lock) {
            boolean isTracingEnabled = androidx.tracing.Trace.isEnabled();
            try {
                if (isTracingEnabled) {
                    Trace.beginSection(component.getSimpleName());
                }

                if (stack.contains(component)) {
                    String message = String.format(
                            "Cannot initialize %s. Cycle detected.", component.getName()
                    );
                    throw new IllegalStateException(message);
                }
                T result;
                if (!results.containsKey(component)) {
                    stack.add(component);
                    try {
                        Initializer<?> initializer = component.getDeclaredConstructor().newInstance();
                        List<Class<? extends Initializer<?>>> dependencies = initializer.dependencies();
                        if (!dependencies.isEmpty()) {
                            for (Class<? extends Initializer<?>> dependency : dependencies) {
                                if (!results.containsKey(dependency)) {
                                    initialize(dependency, stack);
                                }
                            }
                        }
                        result = (T) initializer.create(appContext);

                        stack.remove(component);
                        results.put(component, result);
                    } catch (Throwable throwable) {
                        throw new StartupException(throwable);
                    }
                } else {
                    result = (T) results.get(component);
                }

                return result;
            } finally {
                Trace.endSection();
            }
        }
    }
}
