package com.norsarix.mvp.bean;

public class RegisterEntity extends BaseEntity {
}
