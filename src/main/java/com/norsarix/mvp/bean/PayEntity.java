package com.norsarix.mvp.bean;

public class PayEntity extends BaseEntity {
}
