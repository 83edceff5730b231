/*
 * Carries no data, so only its type tells receivers anything.
 */
package com.lorroro.zxbb.ui.eventbus;

public class DoSearchEvent {
}
