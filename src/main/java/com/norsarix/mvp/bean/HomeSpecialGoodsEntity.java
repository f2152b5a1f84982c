package com.norsarix.mvp.bean;

public class HomeSpecialGoodsEntity extends BaseEntity {
}
