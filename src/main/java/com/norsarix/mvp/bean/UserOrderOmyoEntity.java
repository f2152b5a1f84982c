package com.norsarix.mvp.bean;

public class UserOrderOmyoEntity extends BaseEntity {
}
