package com.norsarix.mvp.bean;

public class UserCenterEntity extends BaseEntity {
}
