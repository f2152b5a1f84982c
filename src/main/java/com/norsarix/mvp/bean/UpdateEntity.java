package com.norsarix.mvp.bean;

public class UpdateEntity extends BaseEntity {
}
