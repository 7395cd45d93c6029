/*
 * Holds no state at all; its class alone is what an instance conveys.
 */
package com.alvatix.brilliancead.model.eventbus;

public class LianMaiMsg {
}
