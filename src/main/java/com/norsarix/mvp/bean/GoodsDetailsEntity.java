package com.norsarix.mvp.bean;

public class GoodsDetailsEntity extends BaseEntity {
}
