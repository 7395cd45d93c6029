/*
 * Has no fields, so receivers can tell it apart only by its type.
 */
package com.my.base.commonui.eventbus;

public class EvaluateSuccessEvent {
}
