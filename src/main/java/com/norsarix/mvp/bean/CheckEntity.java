package com.norsarix.mvp.bean;

public class CheckEntity extends BaseEntity {
}
