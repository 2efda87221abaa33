// Stand-in for AndroidEventBus (org.simple.eventbus): the members this app calls.
package org.simple.eventbus;

/**
 * Only MAIN is defined here; the library also has POST and ASYNC.
 */
public enum ThreadMode {
    /** Delivered on the main thread. */
    MAIN
}
