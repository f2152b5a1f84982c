package com.norsarix.mvp.bean;

public class AppraiseEntity extends BaseEntity {
}
