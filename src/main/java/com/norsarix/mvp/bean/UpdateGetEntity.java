package com.norsarix.mvp.bean;

public class UpdateGetEntity extends BaseEntity {
}
