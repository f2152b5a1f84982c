package com.norsarix.mvp.bean;

public class PaymentChannelEntity extends BaseEntity {
}
