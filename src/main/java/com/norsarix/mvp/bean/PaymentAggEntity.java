package com.norsarix.mvp.bean;

public class PaymentAggEntity extends BaseEntity {
}
