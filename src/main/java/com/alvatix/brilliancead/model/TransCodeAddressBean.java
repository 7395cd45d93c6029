package com.alvatix.brilliancead.model;

import java.io.Serializable;

// A live channel's replay addresses (HomeApi.transCodeAddress); no screen reads it.
public class TransCodeAddressBean implements Serializable {
}
