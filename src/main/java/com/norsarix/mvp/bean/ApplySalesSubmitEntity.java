package com.norsarix.mvp.bean;

public class ApplySalesSubmitEntity extends BaseEntity {
}
