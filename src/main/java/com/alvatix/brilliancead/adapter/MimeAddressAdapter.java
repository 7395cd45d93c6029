/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.alvatix.brilliancead.adapter;

public class MimeAddressAdapter
{
}
