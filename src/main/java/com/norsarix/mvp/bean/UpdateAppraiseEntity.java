package com.norsarix.mvp.bean;

public class UpdateAppraiseEntity extends BaseEntity {
}
