package com.norsarix.mvp.bean;

public class AfterSalesReasonsEntity extends BaseEntity {
}
