package com.norsarix.mvp.bean;

public class UserOrderEntity extends BaseEntity {
}
