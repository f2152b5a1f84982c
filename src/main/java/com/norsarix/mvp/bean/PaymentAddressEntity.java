package com.norsarix.mvp.bean;

public class PaymentAddressEntity extends BaseEntity {
}
