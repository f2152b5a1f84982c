package com.norsarix.mvp.bean;

public class DelAppraiseEntity extends BaseEntity {
}
