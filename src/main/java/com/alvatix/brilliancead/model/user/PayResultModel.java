package com.alvatix.brilliancead.model.user;

import java.io.Serializable;

// One entry of an upgrade payment's state (MyInfoApi.payState); the screen only checks that it arrived.
public class PayResultModel implements Serializable {
}
