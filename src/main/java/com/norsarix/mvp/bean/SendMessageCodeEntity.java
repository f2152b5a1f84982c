package com.norsarix.mvp.bean;

public class SendMessageCodeEntity extends BaseEntity {
}
