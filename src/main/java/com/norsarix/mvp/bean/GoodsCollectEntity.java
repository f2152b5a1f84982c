package com.norsarix.mvp.bean;

public class GoodsCollectEntity extends BaseEntity {
}
