package com.norsarix.mvp.bean;

public class ForgetPasswordEntity extends BaseEntity {
}
