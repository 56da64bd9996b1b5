/*
 * Stand-in for the managed runtime's registration entry point (the real runtime can't be had
 * here). It checks a peer's method table as the runtime binds it: each line names a native method
 * that the class declares with exactly that JNI signature. Nothing binds the natives, so a
 * forwarded callback ends at its native method; only the real runtime runs the managed handler.
 */
package mono.android;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Runtime {
    private static final List<Class<?>> PRIMITIVES = Arrays.asList(
            boolean.class, byte.class, char.class, short.class, int.class, long.class, float.class, double.class, void.class);
    private static final String PRIMITIVE_CODES = "ZBCSIJFDV";
    private static final Map<Class<?>, String> managedTypes = new ConcurrentHashMap<>();

    private Runtime() {
    }

    /**
     * Binds the method table of type to managedType.
     *
     * @param managedType the assembly-qualified managed type
     * @param type        the Java peer class
     * @param methods     lines of the form name:JNI signature:handler[:invoker], each ending in a newline
     * @throws IllegalArgumentException when a line names no native method of type with that signature
     */
    public static void register(String managedType, Class type, String methods) {
        for (String line : methods.split("\n")) {
            if (line.isEmpty()) {
                continue;
            }
            String[] parts = line.split(":", 3);
            if (parts.length < 3 || findNative(type, parts[0], parts[1]) == null) {
                throw new IllegalArgumentException("Cannot bind " + line + " to " + type.getName());
            }
        }
        managedTypes.put(type, managedType);
    }

    /**
     * Returns the managed type registered for the class, or null.
     */
    static String managedTypeOf(Class<?> type) {
        return managedTypes.get(type);
    }

    private static Method findNative(Class<?> type, String name, String signature) {
        for (Method method : type.getDeclaredMethods()) {
            if (Modifier.isNative(method.getModifiers()) && method.getName().equals(name)
                    && descriptor(method).equals(signature)) {
                return method;
            }
        }
        return null;
    }

    private static String descriptor(Method method) {
        StringBuilder builder = new StringBuilder("(");
        for (Class<?> parameter : method.getParameterTypes()) {
            builder.append(descriptor(parameter));
        }
        return builder.append(')').append(descriptor(method.getReturnType())).toString();
    }

    private static String descriptor(Class<?> type) {
        if (type.isArray()) {
            return type.getName().replace('.', '/');
        }
        if (type.isPrimitive()) {
            return String.valueOf(PRIMITIVE_CODES.charAt(PRIMITIVES.indexOf(type)));
        }
        return "L" + type.getName().replace('.', '/') + ";";
    }
}
