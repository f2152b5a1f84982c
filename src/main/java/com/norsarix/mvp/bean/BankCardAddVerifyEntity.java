package com.norsarix.mvp.bean;

public class BankCardAddVerifyEntity extends BaseEntity {
}
