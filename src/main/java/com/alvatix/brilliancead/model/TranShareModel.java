package com.alvatix.brilliancead.model;

import java.io.Serializable;

// The result of a share or TDXP exchange (MyInfoApi); the screens only wait for it to arrive.
public class TranShareModel implements Serializable {
}
