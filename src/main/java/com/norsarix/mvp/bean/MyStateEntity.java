package com.norsarix.mvp.bean;

public class MyStateEntity extends BaseEntity {
}
