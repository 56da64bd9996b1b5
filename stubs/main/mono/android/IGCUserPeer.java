/*
 * Stand-in for the managed runtime's IGCUserPeer (the real one ships with the runtime, which can't
 * be had here). Every Java peer implements it, so the runtime's garbage collector can keep Java
 * objects reachable for the managed peer.
 */
package mono.android;

public interface IGCUserPeer {
    void monodroidAddReference(Object obj);

    void monodroidClearReferences();
}
