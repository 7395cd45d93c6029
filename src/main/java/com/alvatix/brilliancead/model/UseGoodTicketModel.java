package com.alvatix.brilliancead.model;

import java.io.Serializable;

// One deduction record of the ticket boost (MyInfoApi.getUseGoodTicket); no screen reads it.
public class UseGoodTicketModel implements Serializable {
}
