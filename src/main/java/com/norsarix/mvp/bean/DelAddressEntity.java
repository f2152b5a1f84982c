package com.norsarix.mvp.bean;

public class DelAddressEntity extends BaseEntity {
}
