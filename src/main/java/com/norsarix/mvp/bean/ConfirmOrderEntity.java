package com.norsarix.mvp.bean;

public class ConfirmOrderEntity extends BaseEntity {
}
