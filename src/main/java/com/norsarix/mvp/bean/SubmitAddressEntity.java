package com.norsarix.mvp.bean;

public class SubmitAddressEntity extends BaseEntity {
}
