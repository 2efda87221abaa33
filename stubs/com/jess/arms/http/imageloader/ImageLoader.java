// Stand-in for MVPArms (com.jess.arms): the members this app calls.
package com.jess.arms.http.imageloader;

/** Injected into presenters as a type only; nothing in the app calls it. */
public class ImageLoader {
}
