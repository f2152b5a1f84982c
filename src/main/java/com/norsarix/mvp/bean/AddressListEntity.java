package com.norsarix.mvp.bean;

public class AddressListEntity extends BaseEntity {
}
