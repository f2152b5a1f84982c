package com.norsarix.mvp.bean;

public class BankCardListEntity extends BaseEntity {
}
