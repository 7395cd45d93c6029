/*
 * Empty event type: its class alone is the signal, with no data.
 */
package com.alvatix.brilliancead.model.msg;

public class CxSuccessEvent {
}
