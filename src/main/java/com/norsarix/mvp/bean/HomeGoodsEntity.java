package com.norsarix.mvp.bean;

public class HomeGoodsEntity extends BaseEntity {
}
