package com.norsarix.mvp.bean;

public class BankPayConfirmEntity extends BaseEntity {
}
