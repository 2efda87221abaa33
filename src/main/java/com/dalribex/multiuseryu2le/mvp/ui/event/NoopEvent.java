/*
 * Defines no fields or methods; an instance conveys nothing beyond its class.
 */
package com.dalribex.multiuseryu2le.mvp.ui.event;

public class NoopEvent {
}
