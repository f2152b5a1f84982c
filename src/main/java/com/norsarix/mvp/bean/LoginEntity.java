package com.norsarix.mvp.bean;

public class LoginEntity extends BaseEntity {
}
