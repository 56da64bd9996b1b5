/*
 * Stand-in for the managed runtime's TypeManager (the real runtime can't be had here). It checks
 * an activation as the runtime resolves it: the managed type must be the one registered for the
 * peer's class, and the signature must name one managed type per argument. It creates no managed
 * peer, since the managed assembly is not here either.
 */
package mono.android;

public final class TypeManager {
    private TypeManager() {
    }

    /**
     * Activates the managed peer of instance.
     *
     * @param typeName  the assembly-qualified managed type
     * @param signature the managed parameter types, separated by ":", empty for none
     * @param instance  the Java peer being constructed
     * @param args      the constructor arguments
     * @throws IllegalArgumentException when the type or the signature does not match
     */
    public static void Activate(String typeName, String signature, Object instance, Object[] args) {
        if (!typeName.equals(Runtime.managedTypeOf(instance.getClass()))) {
            throw new IllegalArgumentException(typeName + " is not registered for " + instance.getClass().getName());
        }
        int count = signature.isEmpty() ? 0 : signature.split(":").length;
        if (count != args.length) {
            throw new IllegalArgumentException("Signature '" + signature + "' does not take " + args.length + " arguments");
        }
    }
}
