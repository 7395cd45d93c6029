package com.alvatix.brilliancead.model;

import java.io.Serializable;

// The state of an upgrade payment (MyInfoApi.upgradeUserPayStatus); the screen only checks that it arrived.
public class UpgradePayBean implements Serializable {
}
