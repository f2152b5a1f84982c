package com.norsarix.mvp.bean;

public class HFBUnifiedEntity extends BaseEntity {
}
