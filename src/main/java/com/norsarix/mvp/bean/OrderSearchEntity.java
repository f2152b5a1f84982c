package com.norsarix.mvp.bean;

public class OrderSearchEntity extends BaseEntity {
}
