package com.norsarix.mvp.bean;

public class UserToolEntity extends BaseEntity {
}
