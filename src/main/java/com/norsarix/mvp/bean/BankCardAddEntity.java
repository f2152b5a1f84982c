package com.norsarix.mvp.bean;

public class BankCardAddEntity extends BaseEntity {
}
