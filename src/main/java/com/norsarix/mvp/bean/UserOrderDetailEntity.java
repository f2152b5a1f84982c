package com.norsarix.mvp.bean;

public class UserOrderDetailEntity extends BaseEntity {
}
