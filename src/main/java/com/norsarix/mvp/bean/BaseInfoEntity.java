package com.norsarix.mvp.bean;

public class BaseInfoEntity extends BaseEntity {
}
