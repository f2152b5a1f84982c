package com.norsarix.mvp.bean;

public class PayTimeCountDownEntity extends BaseEntity {
}
